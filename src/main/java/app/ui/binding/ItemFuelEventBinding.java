/*
 * Abstract data-binding holder for the item_fuel_event row, with typed title, value and date texts
 * and a divider view. Its static bind and inflate methods delegate to ViewDataBinding with the
 * default component. ViewDataBinding then creates the concrete binding for this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public abstract class ItemFuelEventBinding
  extends ViewDataBinding
{
  public final TextView dateText;
  public final TextView titleText;
  public final View viewDivider;
  public final TextView valueText;
  
  /**
   * Views arrive in the order divider, title, value, date, which differs from the field
   * declaration order.
   */
  public ItemFuelEventBinding(Object paramObject, View paramView, int paramInt, View paramView2, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramObject, paramView, paramInt);
    this.viewDivider = paramView2;
    this.titleText = paramTextView1;
    this.valueText = paramTextView2;
    this.dateText = paramTextView3;
  }
  
  public static ItemFuelEventBinding bind(View paramView)
  {
    return bind(paramView, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemFuelEventBinding bind(View paramView, Object paramObject)
  {
    return (ItemFuelEventBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.item_fuel_event);
  }
  
  public static ItemFuelEventBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Uses the component set on DataBindingUtil, null unless the app has set a default.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemFuelEventBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    // inflateInternal inflates the layout and binds it in one step, attaching to the parent when
    // paramBoolean is true.
    return (ItemFuelEventBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.item_fuel_event, paramViewGroup, paramBoolean, paramObject);
  }
}
