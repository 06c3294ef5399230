/*
 * Holds typed references to the views of the fragment_verify_account layout, including several
 * custom widgets. inflate creates the layout, attaches it to viewGroup when z is true, and passes
 * it to bind. bind looks up ten children in a fixed order, updating missingId before each lookup,
 * and returns a holder only when every one is found. Otherwise it throws a NullPointerException
 * naming the resource of the first ID that returned null. All fields are final and assigned once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoImageView;
import com.ixlevio.common.widget.PinEntryEditText;

public final class VerifyAccountBinding {
    public final ConstraintLayout rootView;

    public final ImageView backArrowIv;

    public final LocoButton verifyButton;

    public final PinEntryEditText etOtp;

    public final LocoImageView forgotPasswordIcon;

    public final TextView identityText;

    public final TextView otpTimer;

    public final LoadingIndicatorView progressBar;

    public final TextView resendSms;

    public final TextView resendText;

    public final TextView verifyAccHeading;

    /**
     * The five TextView parameters are assigned by position, so swapping two still compiles but
     * wires the wrong views. bind passes them in the order identityText, otpTimer, resendSms,
     * resendText, verifyAccHeading.
     */
    public VerifyAccountBinding(ConstraintLayout constraintLayout, ImageView imageView,
            LocoButton locoButton, PinEntryEditText pinEntryEditText,
            LocoImageView locoImageView, TextView textView, TextView textView2, LoadingIndicatorView loadingIndicatorView, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.backArrowIv = imageView;
        this.verifyButton = locoButton;
        this.etOtp = pinEntryEditText;
        this.forgotPasswordIcon = locoImageView;
        this.identityText = textView;
        this.otpTimer = textView2;
        this.progressBar = loadingIndicatorView;
        this.resendSms = textView3;
        this.resendText = textView4;
        this.verifyAccHeading = textView5;
    }

    public static VerifyAccountBinding bind(View view) {
        // missingId tracks the ID being looked up so the exception can name it. For example, if
        // otp_timer is absent, the check after its lookup fails and the message reports
        // R.id.otp_timer.
        int missingId = R.id.back_arrow_iv;
        ImageView imageView = (ImageView) view.findViewById(R.id.back_arrow_iv);
        if (imageView != null) {
            missingId = R.id.button_verify;
            // A view with this ID whose class is not LocoButton makes the cast throw
            // ClassCastException rather than the missing-view exception. The same holds for each
            // custom widget cast below.
            LocoButton locoButton = (LocoButton) view.findViewById(R.id.button_verify);
            if (locoButton != null) {
                missingId = R.id.et_otp;
                PinEntryEditText pinEntryEditText = (PinEntryEditText) view.findViewById(R.id.et_otp);
                if (pinEntryEditText != null) {
                    missingId = R.id.forgot_password_icon;
                    LocoImageView locoImageView = (LocoImageView) view.findViewById(R.id.forgot_password_icon);
                    if (locoImageView != null) {
                        missingId = R.id.identity_text;
                        TextView textView = (TextView) view.findViewById(R.id.identity_text);
                        if (textView != null) {
                            missingId = R.id.otp_timer;
                            TextView textView2 = (TextView) view.findViewById(R.id.otp_timer);
                            if (textView2 != null) {
                                // This ID comes from the com.simplytracking1 R class rather than
                                // com.ixlevio.R. Swapping the import would change which ID is
                                // looked up.
                                missingId = com.simplytracking1.R.id.progress_bar;
                                LoadingIndicatorView loadingIndicatorView = (LoadingIndicatorView) view.findViewById(com.simplytracking1.R.id.progress_bar);
                                if (loadingIndicatorView != null) {
                                    missingId = R.id.resend_sms;
                                    TextView textView3 = (TextView) view.findViewById(R.id.resend_sms);
                                    if (textView3 != null) {
                                        missingId = R.id.resend_text;
                                        TextView textView4 = (TextView) view.findViewById(R.id.resend_text);
                                        if (textView4 != null) {
                                            missingId = R.id.verify_acc_heading;
                                            TextView textView5 = (TextView) view.findViewById(R.id.verify_acc_heading);
                                            if (textView5 != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all ten lookups succeed. Any other root type
                                                // throws ClassCastException here.
                                                return new VerifyAccountBinding((ConstraintLayout) view, imageView, locoButton, pinEntryEditText, locoImageView, textView, textView2, loadingIndicatorView, textView3, textView4, textView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check, because the single return is on the all-found
        // path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static VerifyAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters while attachToRoot stays false. The view is added
        // below only when z is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_verify_account, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same object that bind cast from its argument.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
