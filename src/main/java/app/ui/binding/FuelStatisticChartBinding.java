/*
 * Declares the typed view fields of the fuel-statistics chart layout on top of ViewDataBinding and
 * leaves the binding logic to a concrete subclass. Several fields are aliases that point at the
 * same view object under another name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.VerticalTextView;

public abstract class FuelStatisticChartBinding extends ViewDataBinding {
  public final LocoBrandColorTextView brandText;

  public final CombinedChart chart;

  public final LinearLayout container;

  public final TextView label;

  public final VerticalTextView verticalLabel;

  /** The chart's orientation switch (portrait and landscape screens name it differently). */
  public final LocoBrandColorTextView chartOrientationButton;

  public final LocoBrandColorTextView orientationButton;

  public final CombinedChart fuelChart;

  /** The chart legend's row container. */
  public final LinearLayout fuelChartLegendLl;

  /**
   * Passes the binding component, the root and the count of observed local fields to
   * ViewDataBinding, then fills each view field and its aliases. orientationButton and
   * chartOrientationButton both refer to brandText, and fuelChart refers to chart.
   */
  public FuelStatisticChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoBrandColorTextView brandText, CombinedChart chart, LinearLayout container, TextView label,
      VerticalTextView verticalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandText = brandText;
    this.chart = chart;
    this.container = container;
    this.label = label;
    this.verticalLabel = verticalLabel;
    this.chartOrientationButton = brandText;
    this.orientationButton = brandText;
    this.fuelChart = chart;
    this.fuelChartLegendLl = container;
  }
}
