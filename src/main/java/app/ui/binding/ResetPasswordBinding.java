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
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * Holds every view of fragment_reset_password, looked up once so callers need no findViewById of
 * their own.
 */
public final class ResetPasswordBinding {

  public final ConstraintLayout rootView;

  public final ImageView backArrow;

  public final TextView cancelButton;

  public final LocoButton saveButton;

  public final LocoTextInputLayout confirmNewPasswordLayout;

  public final LocoTextInputEditText confirmPasswordInput;

  public final LocoImageView forgotPasswordIcon;

  public final TextView identityText;

  public final ImageView showConfirmPassIcon;

  public final ImageView showPassIcon;

  public final LocoTextInputLayout newPasswordLayout;

  public final LocoTextInputEditText passwordInput;

  /**
   * Nested binding for the included password rules layout, built from that include's root view.
   */
  public final PasswordRulesBinding passwordRules;

  public final LoadingIndicatorView progressBar;

  public final TextView resetPwdHeading;

  public ResetPasswordBinding(ConstraintLayout rootView, ImageView backArrow,
      TextView cancelButton, LocoButton saveButton, LocoTextInputLayout confirmNewPasswordLayout,
      LocoTextInputEditText confirmPasswordInput, LocoImageView forgotPasswordIcon,
      TextView identityText, ImageView showConfirmPassIcon, ImageView showPassIcon,
      LocoTextInputLayout newPasswordLayout, LocoTextInputEditText passwordInput,
      PasswordRulesBinding passwordRules, LoadingIndicatorView progressBar,
      TextView resetPwdHeading) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.confirmPasswordInput = confirmPasswordInput;
    this.forgotPasswordIcon = forgotPasswordIcon;
    this.identityText = identityText;
    this.showConfirmPassIcon = showConfirmPassIcon;
    this.showPassIcon = showPassIcon;
    this.newPasswordLayout = newPasswordLayout;
    this.passwordInput = passwordInput;
    this.passwordRules = passwordRules;
    this.progressBar = progressBar;
    this.resetPwdHeading = resetPwdHeading;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false and adds the view afterwards, so bind always
   * receives the inflated root itself rather than the parent. parent must be non-null when
   * attachToParent is true.
   */
  public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in order and stops at the first one missing. The exception then
   * names that view's resource, for example "Missing required view with ID: " followed by the
   * resource name of back_arrow_iv.
   */
  public static ResetPasswordBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_save;
      LocoButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      LocoTextInputLayout confirmNewPasswordLayout = rootView.findViewById(id);
      if (confirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      LocoTextInputEditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_icon;
      LocoImageView forgotPasswordIcon = rootView.findViewById(id);
      if (forgotPasswordIcon == null) {
        break missingId;
      }

      id = R.id.identity_text;
      TextView identityText = rootView.findViewById(id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.img_show_confirm_pass;
      ImageView showConfirmPassIcon = rootView.findViewById(id);
      if (showConfirmPassIcon == null) {
        break missingId;
      }

      id = R.id.img_show_pass;
      ImageView showPassIcon = rootView.findViewById(id);
      if (showPassIcon == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocoTextInputLayout newPasswordLayout = rootView.findViewById(id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.password;
      LocoTextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_rules;
      // The include is found as a plain View because its binding, not the root view, is what gets
      // stored.
      View passwordRules = rootView.findViewById(id);
      if (passwordRules == null) {
        break missingId;
      }
      PasswordRulesBinding binding_passwordRules = PasswordRulesBinding.bind(passwordRules);

      // This id comes from a different R class than the others, so renaming it in this layout
      // alone will not change the lookup.
      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_pwd_heading;
      TextView resetPwdHeading = rootView.findViewById(id);
      if (resetPwdHeading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, not with the missing-view exception.
      return new ResetPasswordBinding((ConstraintLayout) rootView, backArrow, cancelButton,
          saveButton, confirmNewPasswordLayout, confirmPasswordInput, forgotPasswordIcon,
          identityText, showConfirmPassIcon, showPassIcon, newPasswordLayout, passwordInput,
          binding_passwordRules, progressBar, resetPwdHeading);
    }
    // Reached only through break missingId, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
