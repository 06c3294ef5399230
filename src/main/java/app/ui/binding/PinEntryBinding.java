/*
 * Data binding base for a PIN entry layout with a heading, PIN input, subtitle, loading indicator,
 * resend and timer texts and an error text. It passes the binding component, root and local field
 * count to ViewDataBinding, then stores the views that a subclass hands in; it has no bind or
 * inflate of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.PinEntryEditText;

public abstract class PinEntryBinding extends ViewDataBinding {
  public final TextView headingText;

  public final PinEntryEditText pinInput;

  public final TextView subtitleText;

  public final LoadingIndicatorView loadingIndicator;

  public final TextView resendText;

  public final TextView timerText;

  public final TextView errorText;

  public PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headingText, PinEntryEditText pinInput, TextView subtitleText,
      LoadingIndicatorView loadingIndicator, TextView resendText, TextView timerText,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingText = headingText;
    this.pinInput = pinInput;
    this.subtitleText = subtitleText;
    this.loadingIndicator = loadingIndicator;
    this.resendText = resendText;
    this.timerText = timerText;
    this.errorText = errorText;
  }
}
