/*
 * Base binding that keeps five views of a single-field form: an icon, a title, a submit button,
 * and the text input with its surrounding input layout. A subclass passes them in through the
 * constructor, after the base class receives the component, root and observed-field count, and the
 * fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public abstract class FormFieldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LocoButton submitButton;

  @NonNull
  public final LocoTextInputEditText inputEt;

  @NonNull
  public final LocoTextInputLayout inputLayout;

  public FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, TextView titleTv, LocoButton submitButton, LocoTextInputEditText inputEt,
      LocoTextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.submitButton = submitButton;
    this.inputEt = inputEt;
    this.inputLayout = inputLayout;
  }
}
