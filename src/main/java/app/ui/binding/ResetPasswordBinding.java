/*
 * Plain view holder for a reset password screen with new and confirm password inputs, their
 * layouts and show-password toggles, a password rules section, save and cancel controls, a back
 * arrow, a heading, an identity text, an icon and a progress indicator. inflate creates the
 * fragment layout and passes the root to bind, which looks up each required view in a fixed order
 * and throws a NullPointerException naming the first id that is missing. The password_rules child
 * is an included layout, so bind wraps it in a PasswordRulesBinding, and the field holds that
 * nested binding rather than the raw view.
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
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ResetPasswordBinding {

  public final ConstraintLayout rootView;

  public final ImageView backArrowIv;

  public final TextView cancelButton;

  public final LocoButton saveButton;

  public final LocoTextInputLayout confirmNewPasswordLayout;

  public final LocoTextInputEditText confirmPassword;

  public final LocoImageView forgotPasswordIcon;

  public final TextView identityText;

  public final ImageView imgShowConfirmPass;

  public final ImageView imgShowPass;

  public final LocoTextInputLayout newPasswordLayout;

  public final LocoTextInputEditText password;

  /**
   * A nested binding: the views of the rules section are reached through this object, not through
   * fields of this class.
   */
  public final PasswordRulesBinding passwordRules;

  public final LoadingIndicatorView progressBar;

  public final TextView resetPwdHeading;

  /**
   * Every parameter except passwordRules is a view, and bind must pass the arguments in exactly
   * this order.
   */
  public ResetPasswordBinding(ConstraintLayout rootView, ImageView backArrowIv,
      TextView cancelButton, LocoButton saveButton, LocoTextInputLayout confirmNewPasswordLayout,
      LocoTextInputEditText confirmPassword, LocoImageView forgotPasswordIcon,
      TextView identityText, ImageView imgShowConfirmPass, ImageView imgShowPass,
      LocoTextInputLayout newPasswordLayout, LocoTextInputEditText password,
      PasswordRulesBinding passwordRules, LoadingIndicatorView progressBar,
      TextView resetPwdHeading) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.confirmPassword = confirmPassword;
    this.forgotPasswordIcon = forgotPasswordIcon;
    this.identityText = identityText;
    this.imgShowConfirmPass = imgShowConfirmPass;
    this.imgShowPass = imgShowPass;
    this.newPasswordLayout = newPasswordLayout;
    this.password = password;
    this.passwordRules = passwordRules;
    this.progressBar = progressBar;
    this.resetPwdHeading = resetPwdHeading;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind then casts;
    // attaching is done by hand afterwards when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResetPasswordBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup sets id before the check, so a break at any check reports that exact view.
      id = R.id.back_arrow_iv;
      ImageView backArrowIv = rootView.findViewById(id);
      if (backArrowIv == null) {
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
      LocoTextInputEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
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
      ImageView imgShowConfirmPass = rootView.findViewById(id);
      if (imgShowConfirmPass == null) {
        break missingId;
      }

      id = R.id.img_show_pass;
      ImageView imgShowPass = rootView.findViewById(id);
      if (imgShowPass == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocoTextInputLayout newPasswordLayout = rootView.findViewById(id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.password;
      LocoTextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_rules;
      // Found as a plain View first, so a missing include is reported by its id like any other
      // view.
      View passwordRules = rootView.findViewById(id);
      if (passwordRules == null) {
        break missingId;
      }
      // PasswordRulesBinding.bind runs before progress_bar and reset_pwd_heading are checked, so
      // its work is done even when one of those later lookups fails.
      PasswordRulesBinding binding_passwordRules = PasswordRulesBinding.bind(passwordRules);

      // progress_bar is taken from a different R class than the other ids in this method.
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

      // Reached only when all fourteen lookups found a view; the root must also be a
      // ConstraintLayout, or the cast throws.
      return new ResetPasswordBinding((ConstraintLayout) rootView, backArrowIv, cancelButton,
          saveButton, confirmNewPasswordLayout, confirmPassword, forgotPasswordIcon,
          identityText, imgShowConfirmPass, imgShowPass, newPasswordLayout, password,
          binding_passwordRules, progressBar, resetPwdHeading);
    }
    // For example, if every view up to password exists but password_rules does not, id is
    // R.id.password_rules and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
