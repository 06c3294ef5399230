/*
 * Rebinding works from one dirty bit. setViewModel and invalidateAll set the bit and call
 * requestRebind. executeBindings clears it and copies the current start and end text into the two
 * views. The texts are read once per pass with getValue, so later changes to them appear only
 * after another rebind is requested.
 */
package app.common2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.datetime.DateTimeRangeViewModel;
import com.ixlevio.R;
import com.squareup.timessquare.CalendarPickerView;

/**
 * Binds date_time_range_picker.xml to DateTimeRangePickerBinding: slot 0 is the root, the others are found by id. The start
 * and end views show the viewModel's startText and endText when the variable is set.
 */
public class DateTimeRangePickerBindingImpl extends DateTimeRangePickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills, and the private
    // constructor reads the views back by index. The 5 in the public constructor is the slot
    // count, with the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.start_time_view, 2);
    sViewsWithIds.put(R.id.end_time_view, 3);
    sViewsWithIds.put(R.id.calendar_picker_view, 4);
  }

  /**
   * Starts with all bits set; invalidateAll in the constructor then narrows it to the single bit
   * in use.
   */
  private long mDirtyFlags = -1L;

  public DateTimeRangePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DateTimeRangePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Toolbar) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (CalendarPickerView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // setRootTag ties the root view to this binding; invalidateAll then schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable DateTimeRangeViewModel viewModel) {
    this.mViewModel = viewModel;
    // Guarded by this object's lock, like every other read and write of mDirtyFlags.
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There is no BR class; setViewModel is the way to set the variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // A null view model leaves the views showing whatever text they already have.
    if (mViewModel != null) {
      startTimeView.setText(mViewModel.getStartText().getValue());
      endTimeView.setText(mViewModel.getEndText().getValue());
    }
  }
}
