/*
 * Data binding base for a button item layout, holding its CoordinatorLayout and button. bind(view)
 * resolves the binding for the item_button layout through the data binding runtime, using the
 * default component, and casts the result to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public abstract class ItemButtonBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final LocoButton button;

  public ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, LocoButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.button = button;
  }

  public static ItemButtonBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemButtonBinding bind(View view, Object bindingComponent) {
    // The cast relies on the runtime mapping item_button to a subclass of this type.
    return (ItemButtonBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_button);
  }
}
