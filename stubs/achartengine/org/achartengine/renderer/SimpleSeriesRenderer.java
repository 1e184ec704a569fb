// Stand-in for the chart library org.achartengine (not served by any registry): the colour of one series.
package org.achartengine.renderer;

// Only the colour is drawn; the other settings are accepted and ignored.
public class SimpleSeriesRenderer {

	private int cor;

	public void setColor(int cor) {
		this.cor = cor;
	}

	public int getColor() {
		return cor;
	}

	public void setGradientEnabled(boolean ativo) {
	}

	public void setGradientStart(double valor, int cor) {
	}

	public void setGradientStop(double valor, int cor) {
	}

	public void setDisplayChartValues(boolean mostra) {
	}

	public void setChartValuesTextSize(float tamanho) {
	}

}
