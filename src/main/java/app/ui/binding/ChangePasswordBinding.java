/*
 * Holds direct references to every view of the change-password screen. These are the current, new
 * and confirmed password inputs, their show-password icons, the save and cancel buttons, a
 * forgot-password link, a loading indicator and a nested binding for the password-rules block.
 * inflate builds the layout and passes its root to bind. bind looks up fourteen views by ID in a
 * fixed order and builds the holder only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ChangePasswordBinding {

  public final ConstraintLayout root;

  public final TextView cancelButton;

  public final LocoButton saveButton;

  public final LocoTextInputLayout confirmNewPasswordLayout;

  public final LocoTextInputEditText confirmPassword;

  public final LocoTextInputEditText currPassword;

  public final LocoTextInputLayout currentPasswordLayout;

  public final AppCompatTextView forgotPasswordText;

  public final ImageView imgShowConfirmPass;

  public final ImageView imgShowCurrentPass;

  public final ImageView imgShowPassword;

  public final LocoTextInputLayout newPasswordLayout;

  public final LocoTextInputEditText password;

  public final PasswordRulesBinding passwordRules;

  public final LoadingIndicatorView progressBar;

  public ChangePasswordBinding(ConstraintLayout root, TextView cancelButton, LocoButton saveButton,
      LocoTextInputLayout confirmNewPasswordLayout, LocoTextInputEditText confirmPassword,
      LocoTextInputEditText currPassword, LocoTextInputLayout currentPasswordLayout,
      AppCompatTextView forgotPasswordText, ImageView imgShowConfirmPass,
      ImageView imgShowCurrentPass, ImageView imgShowPassword,
      LocoTextInputLayout newPasswordLayout, LocoTextInputEditText password,
      PasswordRulesBinding passwordRules, LoadingIndicatorView progressBar) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.confirmPassword = confirmPassword;
    this.currPassword = currPassword;
    this.currentPasswordLayout = currentPasswordLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.imgShowConfirmPass = imgShowConfirmPass;
    this.imgShowCurrentPass = imgShowCurrentPass;
    this.imgShowPassword = imgShowPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.password = password;
    this.passwordRules = passwordRules;
    this.progressBar = progressBar;
  }

  public static ChangePasswordBinding bind(View rootView) {
    // id always holds the ID being looked up at that moment, so after a break it names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception below, so the search stops at the first missing view.
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      LocoButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      // Paired IDs differ by type: confirm_new_password is the input layout and confirm_password
      // the edit text inside the form. Likewise current_password is a layout and curr_password an
      // edit text, and new_password a layout and password an edit text.
      id = R.id.confirm_new_password;
      LocoTextInputLayout confirmNewPassword = rootView.findViewById(id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      LocoTextInputEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.curr_password;
      LocoTextInputEditText currentPassword = rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.current_password;
      LocoTextInputLayout currentPasswordLayout = rootView.findViewById(id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      AppCompatTextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.img_show_confirm_pass;
      ImageView imgShowConfirmPass = rootView.findViewById(id);
      if (imgShowConfirmPass == null) {
        break missingId;
      }

      id = R.id.img_show_current_pass;
      ImageView imgShowCurrentPass = rootView.findViewById(id);
      if (imgShowCurrentPass == null) {
        break missingId;
      }

      id = R.id.img_show_password;
      ImageView imgShowPassword = rootView.findViewById(id);
      if (imgShowPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocoTextInputLayout newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password;
      LocoTextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      // The rules block is looked up as a plain View, because it gets its own binding rather than
      // a widget type.
      id = R.id.password_rules;
      View passwordRules = rootView.findViewById(id);
      if (passwordRules == null) {
        break missingId;
      }
      // PasswordRulesBinding.bind casts this view to LinearLayout, so a view of another type fails
      // with a ClassCastException rather than the missing-view error.
      PasswordRulesBinding passwordRulesBinding = PasswordRulesBinding.bind(passwordRules);

      // This ID comes from a different generated R class than the others. Only its int value
      // matters, and it is searched for in this same view tree.
      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root itself is cast, so a layout whose
      // root is not a ConstraintLayout fails here with a ClassCastException.
      return new ChangePasswordBinding((ConstraintLayout) rootView, buttonCancel, buttonSave,
          confirmNewPassword, confirmPassword, currentPassword, currentPasswordLayout,
          forgotPassword, imgShowConfirmPass, imgShowCurrentPass, imgShowPassword, newPassword,
          password, passwordRulesBinding, progressBar);
    }
    // getResourceName turns the int ID into its full resource name so the message identifies the
    // view; for example, a missing save button yields a name ending in id/button_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflation never attaches, so the attach decision is made below. root is still passed so the
    // inflater can build fitting layout params, and it must be non-null when attachToRoot is true.
    View view = inflater.inflate(R.layout.fragment_change_password, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return ChangePasswordBinding.bind(view);
  }

  public ConstraintLayout getRoot() {
    return root;
  }
}
