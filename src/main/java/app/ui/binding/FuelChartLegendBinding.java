/*
 * Abstract binding for the fuel chart legend item, exposing its single text view. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with the legend layout. The three-argument
 * form supplies the library's default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public abstract class FuelChartLegendBinding extends ViewDataBinding {
  @NonNull
  public final TextView legendText;

  public FuelChartLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView legendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legendText = legendText;
  }

  @NonNull
  public static FuelChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FuelChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the legend layout producing a binding of this class or a subclass; any
    // other binding type throws ClassCastException here.
    return (FuelChartLegendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fuel_chart_legend, root, attachToRoot, component);
  }
}
