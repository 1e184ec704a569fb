// Stand-in for the chart library org.achartengine (not served by any registry): the bar chart type.
package org.achartengine.chart;

public class BarChart {

	public enum Type { STACKED }

}
