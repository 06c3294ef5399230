/*
 * Abstract data-binding class exposing the layout's AppCompatSpinner; bind obtains the concrete
 * binding for layout_time_interval_spinner through the data binding library.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

import data.binding.DefaultComponentProvider;

public abstract class TimeIntervalSpinnerBinding extends ViewDataBinding {
  public final AppCompatSpinner spinner;

  public TimeIntervalSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  public static TimeIntervalSpinnerBinding bind(@NonNull View view) {
    // Passes the component returned by DefaultComponentProvider, so callers need not supply one.
    return bind(view, DefaultComponentProvider.getDefaultComponent());
  }

  @Deprecated
  public static TimeIntervalSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding produced for that layout extends this class.
    return (TimeIntervalSpinnerBinding)bind(component, view, R.layout.layout_time_interval_spinner);
  }
}
