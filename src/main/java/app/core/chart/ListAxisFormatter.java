/*
 * Maps chart axis values to text labels by their position in a list.
 */
package app.core.chart;

import java.util.List;

public class ListAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

	public List<String> labels;
	public int lastIndex = -1;

	public ListAxisFormatter(List<String> labels) {
		this.labels = labels;
	}

	@Override
	public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {

		String label;
		try {

			// The float is truncated toward zero, so 2.7 picks labels.get(2). An index outside the
			// list yields an empty label.
			label = labels.get((int) value);
		} catch (IndexOutOfBoundsException e) {
			label = "";
		}

		return label;
	}
}
