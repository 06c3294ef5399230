/*
 * Abstract data binding for the phone-number widget layout. It holds the code text, flag image,
 * input layout and field, hint and error views, plus the widget root. Its static bind methods
 * resolve a view through the data binding library against the widget_phone_number layout.
 * EditDriversBinding uses bind for both of its phone containers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoImageView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public abstract class PhoneNumberBinding extends ViewDataBinding {
  public final TextView codeText;

  public final LocoTextInputEditText phoneInput;

  public final LocoImageView flagImage;

  public final LinearLayout prefixLayout;

  public final LinearLayout contentLayout;

  public final LocoTextInputLayout phoneLayout;

  public final ConstraintLayout phoneContainer;

  public final TextView hintText;

  public final TextView errorText;

  /** The widget's root layout, which PhoneNumberController binds. */
  public final View phoneWidgetLayout;

  public PhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeText, LocoTextInputEditText phoneInput, LocoImageView flagImage,
      LinearLayout prefixLayout, LinearLayout contentLayout, LocoTextInputLayout phoneLayout,
      ConstraintLayout phoneContainer, TextView hintText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.phoneInput = phoneInput;
    this.flagImage = flagImage;
    this.prefixLayout = prefixLayout;
    this.contentLayout = contentLayout;
    this.phoneLayout = phoneLayout;
    this.phoneContainer = phoneContainer;
    this.hintText = hintText;
    this.errorText = errorText;
    // The root given to ViewDataBinding is also kept in a plain field, so callers can reach it
    // without getRoot.
    this.phoneWidgetLayout = _root;
  }

  public static PhoneNumberBinding bind(@NonNull View view) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one has
    // been set.
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static PhoneNumberBinding bindWithComponent(@NonNull View view,
      Object bindingComponent) {
    // The cast assumes the returned binding is for widget_phone_number. The result may be null, as
    // the annotation allows.
    return (PhoneNumberBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.widget_phone_number);
  }
}
