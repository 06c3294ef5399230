/*
 * Abstract data-binding holder for the fragment_verify_phone_no layout. It holds a nested
 * PhoneNumberBinding, a progress indicator, a submit button and two text views. The static inflate
 * methods create it through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

public abstract class VerifyPhoneNoBinding extends ViewDataBinding {
  public final PhoneNumberBinding clPhoneNo;

  public final LoadingIndicatorView progressBar;

  public final LocoButton submitButton;

  public final TextView phoneNumberText;

  public final TextView errorText;

  /**
   * The PhoneNumberBinding parameter is named toolbarBinding but is stored in clPhoneNo.
   */
  public VerifyPhoneNoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhoneNumberBinding toolbarBinding,
      LoadingIndicatorView progressBar, LocoButton submitButton,
      TextView phoneNumberText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhoneNo = toolbarBinding;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.phoneNumberText = phoneNumberText;
    this.errorText = errorText;
  }

  public static VerifyPhoneNoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyPhoneNoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The object created depends on the layout id, and the generic result is cast to
    // VerifyPhoneNoBinding. A layout that maps to another binding type fails with
    // ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_phone_no, root, attachToRoot, component);
  }
}
