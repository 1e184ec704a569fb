// Stand-in for the chart library org.achartengine (not served by any registry): the chart settings.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Keeps what the view draws (title, x labels, label colour and sizes, y maximum, series colours);
// the other settings are accepted and ignored.
public class XYMultipleSeriesRenderer {

	private String titulo = "";
	private float tamanhoTitulo = 15;
	private float tamanhoRotulos = 10;
	private int corRotulos = 0xFFFFFFFF;
	private double yMaximo;
	private final Map<Double, String> rotulosX = new TreeMap<Double, String>();
	private final List<SimpleSeriesRenderer> series = new ArrayList<SimpleSeriesRenderer>();

	public void setChartTitle(String titulo) {
		this.titulo = titulo;
	}

	public String getChartTitle() {
		return titulo;
	}

	public void setChartTitleTextSize(float tamanho) {
		tamanhoTitulo = tamanho;
	}

	public float getChartTitleTextSize() {
		return tamanhoTitulo;
	}

	public void setLabelsTextSize(float tamanho) {
		tamanhoRotulos = tamanho;
	}

	public float getLabelsTextSize() {
		return tamanhoRotulos;
	}

	public void setLabelsColor(int cor) {
		corRotulos = cor;
	}

	public int getLabelsColor() {
		return corRotulos;
	}

	public void setYAxisMax(double maximo) {
		yMaximo = maximo;
	}

	public double getYAxisMax() {
		return yMaximo;
	}

	public void addXTextLabel(double x, String texto) {
		rotulosX.put(x, texto);
	}

	public Map<Double, String> getXTextLabels() {
		return rotulosX;
	}

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		series.add(renderer);
	}

	public List<SimpleSeriesRenderer> getSeriesRenderers() {
		return series;
	}

	public void setXTitle(String titulo) {
	}

	public void setYTitle(String titulo) {
	}

	public void setShowLabels(boolean mostra) {
	}

	public void setAxisTitleTextSize(float tamanho) {
	}

	public void setBarSpacing(double espaco) {
	}

	public void setLegendTextSize(float tamanho) {
	}

	public void setShowLegend(boolean mostra) {
	}

	public void setApplyBackgroundColor(boolean aplica) {
	}

	public void setBackgroundColor(int cor) {
	}

	public void setXAxisMin(double minimo) {
	}

	public void setXAxisMax(double maximo) {
	}

	public void setYAxisMin(double minimo) {
	}

	public void setYLabelsAlign(Paint.Align alinhamento) {
	}

	public void setXLabels(int quantidade) {
	}

	public void setZoomEnabled(boolean x, boolean y) {
	}

	public void setShowCustomTextGrid(boolean mostra) {
	}

	public void setShowGridX(boolean mostra) {
	}

	public void setShowGridY(boolean mostra) {
	}

}
