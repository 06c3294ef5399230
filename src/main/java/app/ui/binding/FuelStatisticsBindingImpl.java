/*
 * Concrete data binding for the fuel statistics layout. A static table maps eleven view slots: 2,
 * 6 and 7 are includes in the root, 3 to 5 are includes in the scroll content at slot 1, and 8 to
 * 10 are plain views with IDs. The constructor maps the view tree into that array, registers every
 * included binding, and calls invalidateAll, which sets a dirty flag and requests a rebind. Change
 * callbacks from the includes each set one bit in mDirtyFlags. executeBindings clears the flags
 * and runs each include's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public class FuelStatisticsBindingImpl
  extends FuelStatisticsBinding
{
  /**
   * Records which layouts are included under which parent slot; filled once in the static block.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the IDs of plain views to their slot in the mapped array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bit set of pending changes; starts with all bits set so a fresh binding counts as pending.
   */
  public long mDirtyFlags = -1L;
  /**
   * The root and scroll-content layouts are kept only so their tags can be cleared in the
   * constructor.
   */
  public final ConstraintLayout mboundView0;
  public final ConstraintLayout mboundView1;
  
  static
  {
    // layouts included in the root (0) and in the scrollable content (1)
    ViewDataBinding.IncludedLayouts localIncludedLayouts = new ViewDataBinding.IncludedLayouts(11);
    sIncludes = localIncludedLayouts;
    // The three arrays match by position: partial_appbar_layout fills slot 2, layout_api_failed
    // slot 6 and view_loader slot 7.
    localIncludedLayouts.setIncludes(0, new String[] { "partial_appbar_layout", "layout_api_failed", "view_loader" }, new int[] { 2, 6, 7 }, new int[] { R.layout.partial_appbar_layout, R.layout.layout_api_failed, R.layout.view_loader });
    // Slot 1 is the parent of these includes: fuel details fills slot 3, the spinner slot 4 and
    // the chart slot 5.
    sIncludes.setIncludes(1, new String[] { "layout_fuel_details", "layout_time_interval_spinner", "layout_fuel_statistic_chart" }, new int[] { 3, 4, 5 }, new int[] { R.layout.layout_fuel_details, R.layout.layout_time_interval_spinner, R.layout.layout_fuel_statistic_chart });
    // Views with IDs but no expressions take slots 8 to 10, after the includes.
    sViewsWithIds.put(R.id.spinner_cv, 8);
    sViewsWithIds.put(R.id.scrollable_layout, 9);
    sViewsWithIds.put(R.id.view_divider, 10);
  }
  
  public FuelStatisticsBindingImpl(androidx.databinding.DataBindingComponent paramLayoutBindingComponent, View paramView)
  {
    // mapBindings walks the view tree once and returns an 11-entry array indexed by the slots
    // above.
    this(paramLayoutBindingComponent, paramView, ViewDataBinding.mapBindings(paramLayoutBindingComponent, paramView, 11, sIncludes, sViewsWithIds));
  }
  
  public FuelStatisticsBindingImpl(androidx.databinding.DataBindingComponent paramLayoutBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Each argument is picked by slot; for example, slot 6 is the API-failure include and slot 2
    // the app bar. The 6 is the local field count, one per include.
    super(paramLayoutBindingComponent, paramView, 6, (ActionDialogBinding)paramArrayOfObject[6], (LayoutFuelDetailsBinding)paramArrayOfObject[3], (FuelStatisticChartBinding)paramArrayOfObject[5], (TimeIntervalSpinnerBinding)paramArrayOfObject[4], (ViewLoaderBinding)paramArrayOfObject[7], (ScrollView)paramArrayOfObject[9], (CardView)paramArrayOfObject[8], (PartialAppBarBinding)paramArrayOfObject[2], (View)paramArrayOfObject[10]);
    // Registering each include as contained routes its rebind requests through this binding.
    setContainedBinding(this.partialAppbarLayout);
    setContainedBinding(this.layoutFuelDetails);
    setContainedBinding(this.layoutApiFailure);
    setContainedBinding(this.layoutTimeIntervalSpinner);
    this.mboundView0 = ((ConstraintLayout)paramArrayOfObject[0]);
    // Clearing the tags removes the markers the layout carried for mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = ((ConstraintLayout)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    setContainedBinding(this.progressView);
    setContainedBinding(this.layoutFuelStatisticChart);
    // Stores this binding on the root view so DataBindingUtil can retrieve it from the view later.
    setRootTag(paramView);
    // Called last, after every field is set, because invalidateAll touches each included binding.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Only the flag read is locked; the includes are checked outside the lock. Any include with
    // pending work makes this binding pending.
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.layoutFuelStatisticChart.hasPendingBindings()) {
      return true;
    }
    if (this.layoutFuelDetails.hasPendingBindings()) {
      return true;
    }
    if (this.layoutTimeIntervalSpinner.hasPendingBindings()) {
      return true;
    }
    if (this.layoutApiFailure.hasPendingBindings()) {
      return true;
    }
    if (this.partialAppbarLayout.hasPendingBindings()) {
      return true;
    }
    if (this.progressView.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 128 is bit 7, above the six include bits 1 to 32 that the change handlers set.
      this.mDirtyFlags = 128L;
    }
    // Every include is invalidated too, so the next executeBindings rebinds all of them.
    this.layoutFuelStatisticChart.invalidateAll();
    this.layoutFuelDetails.invalidateAll();
    this.layoutTimeIntervalSpinner.invalidateAll();
    this.layoutApiFailure.invalidateAll();
    this.partialAppbarLayout.invalidateAll();
    this.progressView.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // paramInt1 is the local field index and paramInt2 the change ID; indices outside 0 to 5
    // report no change. Index n ends up setting bit 1 << n; for example, index 4 sets 0x10 through
    // the spinner handler.
    switch (paramInt1)
    {
    default: 
      return false;
    case 5: 
      return onChangeViewLoader((ViewLoaderBinding)paramObject, paramInt2);
    case 4: 
      return onChangeLayoutTimeIntervalSpinner((TimeIntervalSpinnerBinding)paramObject, paramInt2);
    case 3: 
      return onChangePartialAppbarLayout((ActionDialogBinding)paramObject, paramInt2);
    case 2: 
      return onChangeLayoutApiFailed((FuelStatisticChartBinding)paramObject, paramInt2);
    case 1: 
      return onChangeFuelStatisticChart((PartialAppBarBinding)paramObject, paramInt2);
    case 0: 
      return onChangeLayoutFuelDetails((LayoutFuelDetailsBinding)paramObject, paramInt2);
    }
  }
  
  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner paramLifecycleOwner)
  {
    // The owner is stored by the base class and then passed to each include.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.layoutFuelStatisticChart.setLifecycleOwner(paramLifecycleOwner);
    this.layoutFuelDetails.setLifecycleOwner(paramLifecycleOwner);
    this.layoutTimeIntervalSpinner.setLifecycleOwner(paramLifecycleOwner);
    this.layoutApiFailure.setLifecycleOwner(paramLifecycleOwner);
    this.partialAppbarLayout.setLifecycleOwner(paramLifecycleOwner);
    this.progressView.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public void setViewModel(FuelStatisticsViewModel paramFuelStatisticsViewModel)
  {
    // Stores the model in the base-class field that getViewModel reads; no dirty bit is set here.
    this.mViewModel = paramFuelStatisticsViewModel;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // The only variable is the view model, so any FuelStatisticsViewModel is taken as it.
    if (variable instanceof FuelStatisticsViewModel) {
      setViewModel((FuelStatisticsViewModel) variable);
      return true;
    }
    // Any other value, including null, is not accepted and false is returned.
    return false;
  }

  /**
   * Each change handler below records a change only for change ID 0: it ORs in its own bit under
   * the lock and returns true. Other IDs return false and leave the flags alone.
   */
  public final boolean onChangePartialAppbarLayout(ActionDialogBinding paramActionDialogBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeLayoutFuelDetails(LayoutFuelDetailsBinding paramLayoutFuelDetailsBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeLayoutApiFailed(FuelStatisticChartBinding paramFuelStatisticChartBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeLayoutTimeIntervalSpinner(TimeIntervalSpinnerBinding paramTimeIntervalSpinnerBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeViewLoader(ViewLoaderBinding paramViewLoaderBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeFuelStatisticChart(PartialAppBarBinding paramPartialAppBarBinding, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Flags are cleared before the includes run, so a change raised while they rebind marks this
      // binding dirty again.
      this.mDirtyFlags = 0L;
    }
    // executeBindingsOn makes each include run its pending bindings now, as part of this pass.
    ViewDataBinding.executeBindingsOn(this.layoutFuelStatisticChart);
    ViewDataBinding.executeBindingsOn(this.layoutFuelDetails);
    ViewDataBinding.executeBindingsOn(this.layoutTimeIntervalSpinner);
    ViewDataBinding.executeBindingsOn(this.layoutApiFailure);
    ViewDataBinding.executeBindingsOn(this.partialAppbarLayout);
    ViewDataBinding.executeBindingsOn(this.progressView);
    return;
  }
}
