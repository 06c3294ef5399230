/*
 * Declares a data-binding class for the sensor information screen. It holds final references to a
 * title, a status text, a swipe-to-refresh container, the sensor RecyclerView, a content layout
 * and a nested app-bar binding, plus a settable view model. The abstract setViewModel leaves it to
 * concrete subclasses to decide how the view model is applied to these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

public abstract class SensorInformationBinding extends ViewDataBinding {
  /**
   * Public and non-final, unlike the view fields, so it can be reassigned after construction. Its
   * value is only as current as the last assignment.
   */
  public SensorInformationViewModel viewModel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView sensorList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final PartialAppBarBinding headerBinding;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * The first three arguments go straight to the ViewDataBinding constructor. The remaining views
   * are stored in the matching final fields.
   */
  public SensorInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout, RecyclerView sensorList,
      SwipeRefreshLayout refreshLayout, PartialAppBarBinding headerBinding, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.sensorList = sensorList;
    this.refreshLayout = refreshLayout;
    this.headerBinding = headerBinding;
    this.statusText = statusText;
  }

  /**
   * Declared abstract, so the effect of passing a view model, including null, depends entirely on
   * the concrete subclass.
   */
  public abstract void setViewModel(SensorInformationViewModel viewModel);

}
