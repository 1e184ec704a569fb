// Stand-in for the chart library org.achartengine (not served by any registry): draws the bar chart.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.List;
import java.util.Map;

// One plain bar per value (value n sits in slot n, as addXTextLabel(n, ...) numbers them from 1),
// the x labels under the bars and the title on top.
public class GraphicalView extends View {

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint pincel = new Paint(Paint.ANTI_ALIAS_FLAG);

	GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float escala = getResources().getDisplayMetrics().scaledDensity;
		float tamanhoTitulo = renderer.getChartTitleTextSize() * escala;
		float tamanhoRotulos = renderer.getLabelsTextSize() * escala;
		float topo = tamanhoTitulo * 2;
		float base = getHeight() - tamanhoRotulos * 2;
		double maximo = renderer.getYAxisMax() > 0 ? renderer.getYAxisMax() : 1;

		int slots = 0;
		for (int s = 0; s < dataset.getSeries().size(); s++)
			slots = Math.max(slots, dataset.getSeries().get(s).getValores().size());
		float largura = getWidth() / (float) slots;

		pincel.setStyle(Paint.Style.FILL);
		for (int s = 0; s < dataset.getSeries().size(); s++) {
			List<Double> valores = dataset.getSeries().get(s).getValores();
			pincel.setColor(renderer.getSeriesRenderers().get(s).getColor());
			for (int i = 0; i < valores.size(); i++) {
				float altura = (float) ((base - topo) * valores.get(i) / maximo);
				canvas.drawRect(largura * (i + 0.15f), base - altura, largura * (i + 0.85f), base, pincel);
			}
		}

		pincel.setColor(renderer.getLabelsColor());
		pincel.setTextAlign(Paint.Align.CENTER);
		pincel.setTextSize(tamanhoTitulo);
		canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, tamanhoTitulo * 1.3f, pincel);
		pincel.setTextSize(tamanhoRotulos);
		for (Map.Entry<Double, String> rotulo : renderer.getXTextLabels().entrySet())
			canvas.drawText(rotulo.getValue(), (float) (largura * (rotulo.getKey() - 0.5)),
					base + tamanhoRotulos * 1.4f, pincel);
	}

}
