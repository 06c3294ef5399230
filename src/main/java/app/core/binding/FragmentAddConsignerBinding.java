/*
 * Binds the add-consigner form under a FrameLayout root: text fields, two image views, a submit
 * button and two included layouts that are wrapped in their own bindings. The inflate overloads
 * build the tree and call bind. bind looks up each id in a fixed order, stops at the first one
 * missing and throws a NullPointerException naming it. The included phone-number and loader
 * layouts are bound as soon as each is found, ahead of the lookups that follow them.
 */
package app.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.PhoneNumberBinding;
import app.ui.binding.ViewLoaderBinding;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

/**
 * View binding for fragment_add_consigner.xml
 */
public final class FragmentAddConsignerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LocoTextInputEditText nameEt;

  @NonNull
  public final LocoTextInputEditText emailEt;

  /**
   * Binding of the included layout found at consigner_phone_no_layout. It is built by
   * PhoneNumberBinding.bind rather than held as a plain view.
   */
  @NonNull
  public final PhoneNumberBinding consignerPhoneNoLayout;

  @NonNull
  public final LocoTextInputEditText passwordEt;

  @NonNull
  public final ImageView showPasswordIv;

  @NonNull
  public final LocoTextInputEditText confirmPasswordEt;

  @NonNull
  public final ImageView showConfirmPasswordIv;

  @NonNull
  public final LocoButton submitBtn;

  /**
   * Binding of the included loader layout, made by ViewLoaderBinding.bind from the view with id
   * progress_view.
   */
  @NonNull
  public final ViewLoaderBinding progressView;

  /**
   * Private: bind is the only caller, so every field is set from a view that was found.
   */
  private FragmentAddConsignerBinding(@NonNull FrameLayout rootView,
      @NonNull LocoTextInputEditText nameEt,
      @NonNull LocoTextInputEditText emailEt,
      @NonNull PhoneNumberBinding consignerPhoneNoLayout,
      @NonNull LocoTextInputEditText passwordEt,
      @NonNull ImageView showPasswordIv,
      @NonNull LocoTextInputEditText confirmPasswordEt,
      @NonNull ImageView showConfirmPasswordIv,
      @NonNull LocoButton submitBtn,
      @NonNull ViewLoaderBinding progressView) {
    this.rootView = rootView;
    this.nameEt = nameEt;
    this.emailEt = emailEt;
    this.consignerPhoneNoLayout = consignerPhoneNoLayout;
    this.passwordEt = passwordEt;
    this.showPasswordIv = showPasswordIv;
    this.confirmPasswordEt = confirmPasswordEt;
    this.showConfirmPasswordIv = showConfirmPasswordIv;
    this.submitBtn = submitBtn;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddConsignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddConsignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the parent supplies only layout params. When
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_consigner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddConsignerBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // id is set before each lookup so that on break it still holds the id that was not found.
    missingId: {
      id = R.id.name_et;
      LocoTextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.email_et;
      LocoTextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.consigner_phone_no_layout;
      // Found as a plain View; the typed views inside it are reached through PhoneNumberBinding
      // below.
      View consignerPhoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (consignerPhoneNoLayout == null) {
        break missingId;
      }
      PhoneNumberBinding binding_consignerPhoneNoLayout = PhoneNumberBinding.bind(consignerPhoneNoLayout);

      id = R.id.password_et;
      LocoTextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.show_password_iv;
      ImageView showPasswordIv = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIv == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      LocoTextInputEditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.show_confirm_password_iv;
      ImageView showConfirmPasswordIv = ViewBindings.findChildViewById(rootView, id);
      if (showConfirmPasswordIv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      LocoButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      // Throws ClassCastException if the root is not a FrameLayout. The two included layouts are
      // passed as bindings, not as views.
      return new FragmentAddConsignerBinding((FrameLayout) rootView,
          nameEt,
          emailEt,
          binding_consignerPhoneNoLayout,
          passwordEt,
          showPasswordIv,
          confirmPasswordEt,
          showConfirmPasswordIv,
          submitBtn,
          binding_progressView);
    }
    // Reached only by break: resolves the last assigned id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
