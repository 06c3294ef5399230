/*
 * Data-binding base class for the OTP entry layout. It exposes thirteen views as public final
 * fields and offers inflate and bind entry points that go through the library with the default
 * binding component. A subclass passes the views, already cast, to the constructor, which stores
 * each one once. Nothing here reads or changes their contents.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.PinEntryEditText;

/**
 * Data-binding base for fragment_enter_otp: the phone number with a change link, the OTP field,
 * resend and timer, a loader, and the call and email help lines.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView actionCall;

  @NonNull
  public final TextView actionCallValue;

  @NonNull
  public final TextView actionEmail;

  @NonNull
  public final TextView actionEmailValue;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final PinEntryEditText etOtp;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final CardView loginBox;

  @NonNull
  public final TextView numberText;

  /**
   * Typed as LoadingIndicatorView, whatever the field name suggests.
   */
  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final TextView resendSms;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView time;

  /**
   * Each view argument is stored as passed, so callers must supply fragment_enter_otp's views in
   * this order. Most share the TextView type, so a swapped pair would still compile.
   */
  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionCall,
      TextView actionCallValue,
      TextView actionEmail,
      TextView actionEmailValue,
      TextView changeNumber,
      PinEntryEditText etOtp,
      LinearLayout linearLayout5,
      CardView loginBox,
      TextView numberText,
      LoadingIndicatorView progressBar,
      TextView resendSms,
      TextView textView2,
      TextView time) {
    // _localFieldCount tells the library how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCall = actionCall;
    this.actionCallValue = actionCallValue;
    this.actionEmail = actionEmail;
    this.actionEmailValue = actionEmailValue;
    this.changeNumber = changeNumber;
    this.etOtp = etOtp;
    this.linearLayout5 = linearLayout5;
    this.loginBox = loginBox;
    this.numberText = numberText;
    this.progressBar = progressBar;
    this.resendSms = resendSms;
    this.textView2 = textView2;
    this.time = time;
  }

  @NonNull
  public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; the returned binding
    // wraps the layout either way.
    return inflateInternal(inflater, R.layout.fragment_enter_otp, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginBindingBase inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the layout stays outside any hierarchy until the caller adds it.
    return inflateInternal(inflater, R.layout.fragment_enter_otp, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginBindingBase bind(@NonNull View view) {
    // The cast expects a view inflated from fragment_enter_otp.
    return (LoginBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_otp);
  }
}
