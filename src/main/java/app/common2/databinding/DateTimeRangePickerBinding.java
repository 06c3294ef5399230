/*
 * Abstract base that DateTimeRangePickerBindingImpl fills in. It holds the four views found in the
 * layout and the view model. The static inflate and bind go through ViewDataBinding with the
 * default DataBindingComponent and cast the result to this type.
 */
package app.common2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.datetime.DateTimeRangeViewModel;
import com.ixlevio.R;
import com.squareup.timessquare.CalendarPickerView;

/**
 * Data-binding class of date_time_range_picker: a toolbar with the done item, the start and end
 * time fields and the calendar in which the range is picked.
 */
public abstract class DateTimeRangePickerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final CalendarPickerView calendarPickerView;

  /**
   * Set through setViewModel in the subclass; getViewModel returns it unchanged and gives null
   * until it is set.
   */
  @Nullable
  protected DateTimeRangeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields. The Impl passes 0, so nothing is observed
   * through this mechanism.
   */
  protected DateTimeRangePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView startTimeView, TextView endTimeView, CalendarPickerView calendarPickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.startTimeView = startTimeView;
    this.endTimeView = endTimeView;
    this.calendarPickerView = calendarPickerView;
  }

  public abstract void setViewModel(@Nullable DateTimeRangeViewModel viewModel);

  @Nullable
  public DateTimeRangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DateTimeRangePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal creates both the view and its binding in one step; attachToRoot decides
    // whether the view is added to root.
    return inflateInternal(inflater, R.layout.date_time_range_picker, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DateTimeRangePickerBinding bind(@NonNull View view) {
    // The cast holds for views inflated from date_time_range_picker, whose layout id is passed
    // along with the view.
    return (DateTimeRangePickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.date_time_range_picker);
  }
}
