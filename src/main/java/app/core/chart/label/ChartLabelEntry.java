/*
 * An application exception with a message and, optionally, an attached data object.
 */
package app.core.chart.label;

import app.error.AppException;

public class ChartLabelEntry extends AppException {
	public ChartLabelEntry(String message) {
		super(message);
	}

	public ChartLabelEntry(String message, Object data) {
		super(message, data);
	}

}
