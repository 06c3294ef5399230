/*
 * Gives typed access to the login screen's views: the username and password fields, the
 * show-password toggle and its icon, the forgot-password link, the login button, and three text
 * lines. inflate loads activity_login and hands the root to bind. bind looks up each view in a
 * fixed order and builds the binding only when every view is present. Otherwise it throws with the
 * name of the first missing id. All fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

/**
 * View binding for activity_login.xml
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LocoTextInputEditText usernameField;

  @NonNull
  public final LocoTextInputEditText passwordField;

  /**
   * Found under R.id.show_password, not under an id matching this field's name.
   */
  @NonNull
  public final FrameLayout showPasswordButton;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Found under R.id.login.
   */
  @NonNull
  public final LocoButton loginButton;

  @NonNull
  public final TextView openMobileNumber;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView emailId;

  private LoginBinding(@NonNull LinearLayout rootView,
      @NonNull LocoTextInputEditText usernameField,
      @NonNull LocoTextInputEditText passwordField,
      @NonNull FrameLayout showPasswordButton,
      @NonNull ImageView showPasswordIcon,
      @NonNull TextView forgotPassword,
      @NonNull LocoButton loginButton,
      @NonNull TextView openMobileNumber,
      @NonNull TextView phoneNumber,
      @NonNull TextView emailId) {
    this.rootView = rootView;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
    this.showPasswordButton = showPasswordButton;
    this.showPasswordIcon = showPasswordIcon;
    this.forgotPassword = forgotPassword;
    this.loginButton = loginButton;
    this.openMobileNumber = openMobileNumber;
    this.phoneNumber = phoneNumber;
    this.emailId = emailId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself when asked. That way
    // bind receives the layout root, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // Ids are checked in field order, so when several are absent the error names the earliest. For
    // example, with both password_field and login missing, it reports password_field.
    missingId: {
      id = R.id.username_field;
      LocoTextInputEditText usernameField = ViewBindings.findChildViewById(rootView, id);
      if (usernameField == null) {
        break missingId;
      }

      id = R.id.password_field;
      LocoTextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.show_password;
      FrameLayout showPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordButton == null) {
        break missingId;
      }

      id = R.id.show_password_icon;
      ImageView showPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIcon == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      LocoButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.open_mobile_number;
      TextView openMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (openMobileNumber == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.email_id;
      TextView emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LoginBinding((LinearLayout) rootView,
          usernameField,
          passwordField,
          showPasswordButton,
          showPasswordIcon,
          forgotPassword,
          loginButton,
          openMobileNumber,
          phoneNumber,
          emailId);
    }
    // Reached only through a break, so id holds the view that was not found; getResourceName turns
    // it into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Here a NullPointerException means the layout lacks a required view, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
