/*
 * Binds a screen layout whose root is a FrameLayout: an ImageView, TextViews, text input widgets,
 * a LocoButton, a LoadingIndicatorView, and an included layout wrapped in its own
 * PhoneNumberBinding. inflate builds the tree and delegates to bind. bind resolves the children by
 * id in order and turns the phone_layout view into its nested binding as soon as that view is
 * found. A missing id stops the process with a NullPointerException naming it; otherwise bind
 * returns one instance holding all nine references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * View binding for forgot_password.xml
 */
public final class ForgotPasswordBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final TextView forgotPwdHeading;

  /**
   * The nested binding for the included layout rather than its root view; the widgets inside it
   * are reached through this object.
   */
  @NonNull
  public final PhoneNumberBinding phoneLayout;

  @NonNull
  public final LocoTextInputLayout inputLayout;

  @NonNull
  public final LocoTextInputEditText emailInput;

  @NonNull
  public final TextView toggleModeText;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final LoadingIndicatorView progressBar;

  private ForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backArrowIv,
      @NonNull TextView forgotPwdHeading,
      @NonNull PhoneNumberBinding phoneLayout,
      @NonNull LocoTextInputLayout inputLayout,
      @NonNull LocoTextInputEditText emailInput,
      @NonNull TextView toggleModeText,
      @NonNull LocoButton continueButton,
      @NonNull LoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.forgotPwdHeading = forgotPwdHeading;
    this.phoneLayout = phoneLayout;
    this.inputLayout = inputLayout;
    this.emailInput = emailInput;
    this.toggleModeText = toggleModeText;
    this.continueButton = continueButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root itself and not parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.forgot_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_heading;
      TextView forgotPwdHeading = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdHeading == null) {
        break missingId;
      }

      // Looked up as a plain View, since only PhoneNumberBinding needs to know its structure.
      id = R.id.phone_layout;
      View phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      // The nested bind runs before input_layout and the later ids are checked, so any exception
      // it throws comes first even if later ids are also missing.
      PhoneNumberBinding binding_phoneLayout = PhoneNumberBinding.bind(phoneLayout);

      id = R.id.input_layout;
      LocoTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The result is cast to LocoTextInputEditText on assignment, so a view of another type under
      // email_input throws ClassCastException here.
      id = R.id.email_input;
      LocoTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.toggle_mode_text;
      TextView toggleModeText = ViewBindings.findChildViewById(rootView, id);
      if (toggleModeText == null) {
        break missingId;
      }

      id = R.id.continue_button;
      LocoButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ForgotPasswordBinding((FrameLayout) rootView,
          backArrowIv,
          forgotPwdHeading,
          binding_phoneLayout,
          inputLayout,
          emailInput,
          toggleModeText,
          continueButton,
          progressBar);
    }
    // Example: with the phone layout bound but input_layout absent, id holds R.id.input_layout and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
