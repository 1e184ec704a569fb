/*
 * Draws a stacked bar chart of monthly sales totals for the client code in the Cliente extra.
 * onCreate runs one grouped query into the shared cursor c and calls CriaGrafico. Its helpers each
 * rewind c and scan every row, so c is closed only after CriaGrafico returns.
 */
package br.seldalor.mobile.newkar;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.seldalor.mobile.adapters.DBAdapterVendas;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraficoCliente extends Activity {

	private GraphicalView mChartView;
	DBAdapterVendas dsVendas;
	Cursor c;
	String CodigoCliente;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.telagraficos);
		TextView t = (TextView) findViewById(android.R.id.title);
		t.setGravity(Gravity.CENTER_HORIZONTAL);
		String condicao, ordem, consulta;
		CodigoCliente = getIntent().getStringExtra("Cliente");
		dsVendas = new DBAdapterVendas(this);
		dsVendas.open();
		// aspas simples escapadas para o literal SQL
		condicao = " WHERE (cliente like '"
				+ (CodigoCliente == null ? null : CodigoCliente.replace("'", "''"))
				+ "%')";
		ordem = " ORDER BY data";
		// Result columns by index are 0 for the month name, 1 for the summed value and 2 for the
		// client. There is one row per month and client pair, ordered by data.
		consulta = "select mesnome, sum(valor) Total,cliente from vendas"
				+ condicao + " GROUP BY mesnome,cliente" + ordem;
		c = dsVendas.ConsultaVendas(consulta);
		dsVendas.close();

		CriaGrafico();
		c.close();

	}

	public void CriaGrafico() {
		// Metodo para a construcao do grafico
		XYMultipleSeriesRenderer renderer = getRenderer();
		Configuracoes(renderer);
		LinearLayout layout = (LinearLayout) findViewById(R.id.grafico);
		mChartView = ChartFactory.getBarChartView(this, getDataset(), renderer,
				BarChart.Type.STACKED);
		layout.addView(mChartView);

	}

	private XYMultipleSeriesDataset getDataset() {
		// Metodo para montar o grafico
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		CategorySeries grafico = new CategorySeries("Gráfico Cliente");
		c.moveToFirst();
		for (int i = 1; i <= c.getCount(); i++) {
			// Rounds each total to a whole number by way of text. For example, 1234.56 formats as
			// eight spaces followed by 1235, which parseDouble trims and reads as 1235.0.
			grafico.add(Double.parseDouble(String.format("%12.0f",
					c.getDouble(1))));
			c.moveToNext();

		}
		dataset.addSeries(grafico.toXYSeries());
		return dataset;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		// Metodo para configuracao do Renderer
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		// The title takes column 2 from whatever row the cursor is on, because the rewind below
		// happens after this read.
		renderer.setChartTitle("Gráfico Cliente " + c.getString(2));
		renderer.setXTitle("Meses");
		renderer.setYTitle("Valores");
		renderer.setChartTitleTextSize(18);
		renderer.setShowLabels(true);
		renderer.setAxisTitleTextSize(18);// tamanho dos titulos X e Y
		renderer.setBarSpacing(1); // espacamento de separacao das barras
		renderer.setLegendTextSize(24);
		double maior = 0;
		c.moveToFirst();
		for (int i = 1; i <= c.getCount(); i++) {
			if (c.getDouble(1) > maior) {
				maior = c.getDouble(1);
			}
			c.moveToNext();
		}
		SimpleSeriesRenderer r = new SimpleSeriesRenderer();
		r.setColor(Color.parseColor("#E0EEEE"));
		r.setGradientEnabled(true);
		// The bar gradient runs from cyan at 0 to blue at the largest total found in the scan
		// above.
		r.setGradientStop(maior, Color.parseColor("#4876FF"));// cor final
		r.setGradientStart(0, Color.CYAN); // cor inicial
		r.setDisplayChartValues(true);
		r.setChartValuesTextSize(14);
		renderer.addSeriesRenderer(r);
		renderer.setLabelsColor(Color.CYAN);
		return renderer;
	}

	private void Configuracoes(XYMultipleSeriesRenderer renderer) {
		double maior = 0;
		c.moveToFirst();
		for (int i = 1; i <= c.getCount(); i++) {
			if (c.getDouble(1) > maior) {
				maior = c.getDouble(1);
			}
			// Label positions start at 1 to line up with the x values that toXYSeries gives the
			// bars.
			renderer.addXTextLabel(i, c.getString(0));
			c.moveToNext();
		}
		renderer.setShowLegend(false);
		renderer.setApplyBackgroundColor(true);
		renderer.setBackgroundColor(Color.BLACK);
		// An X range of 0.5 to 7.5 centers positions 1 through 7, so seven months fit on screen
		// with zoom turned off.
		renderer.setXAxisMin(0.5);
		renderer.setXAxisMax(7.5);
		renderer.setYAxisMin(0);
		// Leaves 10% headroom above the tallest bar, so a maximum of 2000 gives 2200. If no total
		// is above zero, the maximum stays 0.
		renderer.setYAxisMax(maior * 1.1);
		renderer.setYLabelsAlign(Paint.Align.CENTER);
		renderer.setXLabels(0);
		renderer.setZoomEnabled(false, false);
		renderer.setShowCustomTextGrid(false);
		renderer.setShowGridY(false);// nao mostra o grid na altura Y, so mostra
										// os valores
		renderer.setShowGridX(false);
		renderer.setLabelsTextSize(12);

	}

}
