// Stand-in for the chart library org.achartengine (not served by any registry): the values of one series.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {

	private final List<Double> valores = new ArrayList<Double>();

	public CategorySeries(String titulo) {
	}

	public void add(double valor) {
		valores.add(valor);
	}

	// The stand-in has a single series type, so the series is returned as it is.
	public CategorySeries toXYSeries() {
		return this;
	}

	public List<Double> getValores() {
		return valores;
	}

}
