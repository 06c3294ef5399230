/*
 * Declares the views of a layout with an ImageView, two LocoTextViews and a LinearLayout root for
 * the data-binding runtime. bind asks ViewDataBinding to bind an existing view as this layout and
 * returns the binding it produces, cast to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextView;
import androidx.databinding.DataBindingUtil;

public abstract class PassbookNoDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LocoTextView messageText;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LocoTextView titleText;

  public PassbookNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, LocoTextView titleText, ImageView icon, LocoTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.icon = icon;
    this.messageText = messageText;
  }

  @NonNull
  public static PassbookNoDataBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PassbookNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to create for view.
    return (PassbookNoDataBinding) ViewDataBinding.bind(component, view, R.layout.layout_passbook_no_data);
  }
}
