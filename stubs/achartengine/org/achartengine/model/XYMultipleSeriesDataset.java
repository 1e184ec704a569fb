// Stand-in for the chart library org.achartengine (not served by any registry): the series of a chart.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {

	private final List<CategorySeries> series = new ArrayList<CategorySeries>();

	public void addSeries(CategorySeries serie) {
		series.add(serie);
	}

	public List<CategorySeries> getSeries() {
		return series;
	}

}
