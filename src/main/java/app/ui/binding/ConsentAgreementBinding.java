/*
 * Abstract data binding base for the consent agreement screen. It holds final references to the
 * screen's title texts, card, agreement text, accept and cancel buttons, icons, loading indicator
 * and an included phone-number binding. A subclass constructor hands all of these in after the
 * library has mapped the layout. Because the class is abstract and adds no binding logic,
 * executeBindings and the rest of the rebind cycle must come from a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextViewBorderButton;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;

public abstract class ConsentAgreementBinding extends ViewDataBinding {
  @NonNull
  public final LocoButton acceptButton;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final ConsentAgreementsCustomTextView agreementText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final CardView consentCard;

  /**
   * This field is a nested binding for the included phone-number layout, not a view. The
   * constructor receives it under the parameter name footerBinding.
   */
  @NonNull
  public final PhoneNumberBinding clPhoneNo;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final LocoTextViewBorderButton cancelButton;

  @NonNull
  public final TextView statusText;

  /**
   * Arguments are matched by position. Five parameters are TextViews and two are ImageViews, so
   * swapping two of the same type still compiles but stores the wrong view in each field.
   */
  public ConsentAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView titleText, TextView subtitleText, TextView descText,
                                    TextView footerText, CardView consentCard,
                                    PhoneNumberBinding footerBinding, LocoButton acceptButton,
                                    ImageView agreeIcon, ImageView checkIcon, TextView statusText,
                                    LinearLayout buttonsLayout, LoadingIndicatorView loadingIndicator,
                                    ConsentAgreementsCustomTextView agreementText,
                                    LocoTextViewBorderButton cancelButton) {
    // The component, the root and the count of observed local fields go to ViewDataBinding before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descText = descText;
    this.footerText = footerText;
    this.consentCard = consentCard;
    this.clPhoneNo = footerBinding;
    this.acceptButton = acceptButton;
    this.agreeIcon = agreeIcon;
    this.checkIcon = checkIcon;
    this.statusText = statusText;
    this.buttonsLayout = buttonsLayout;
    this.loadingIndicator = loadingIndicator;
    this.agreementText = agreementText;
    this.cancelButton = cancelButton;
  }
}
