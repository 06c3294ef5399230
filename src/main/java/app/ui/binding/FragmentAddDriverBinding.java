/*
 * Gives typed access to the add-driver form in fragment_add_driver: the submit button, the name
 * field and its layout, and two nested bindings for the phone number and the progress view. Both
 * inflate overloads funnel into bind, which can also be called directly on a root inflated
 * elsewhere. bind resolves the five ids in a fixed order, building each nested binding as soon as
 * its container is found, and throws naming the first id it cannot find. Callers reach the phone
 * input only through driverPhoneNoLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * This class holds a convenient reference to each of the given views, making it easy to collect
 * references to them.
 */
public final class FragmentAddDriverBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LocoButton addDriverButton;

  @NonNull
  public final LocoTextInputEditText driverNameField;

  @NonNull
  public final LocoTextInputLayout driverNameLayout;

  @NonNull
  public final PhoneNumberBinding driverPhoneNoLayout;

  @NonNull
  public final ViewLoaderBinding progressView;

  public FragmentAddDriverBinding(@NonNull ConstraintLayout root,
      @NonNull LocoButton addDriverButton, @NonNull LocoTextInputEditText driverNameField,
      @NonNull LocoTextInputLayout driverNameLayout,
      @NonNull PhoneNumberBinding driverPhoneNoLayout, @NonNull ViewLoaderBinding progressView) {
    this.root = root;
    this.addDriverButton = addDriverButton;
    this.driverNameField = driverNameField;
    this.driverNameLayout = driverNameLayout;
    this.driverPhoneNoLayout = driverPhoneNoLayout;
    this.progressView = progressView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAddDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDriverBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed. If driver_name_til is
    // absent, the button and name field lookups have already succeeded, id is
    // R.id.driver_name_til, and the exception message names that resource.
    missingId: {
      id = R.id.add_driver_button;
      LocoButton addDriverButton = rootView.findViewById(id);
      if (addDriverButton == null) {
        break missingId;
      }

      id = R.id.driver_name_et;
      LocoTextInputEditText driverNameField = rootView.findViewById(id);
      if (driverNameField == null) {
        break missingId;
      }

      id = R.id.driver_name_til;
      LocoTextInputLayout driverNameLayout = rootView.findViewById(id);
      if (driverNameLayout == null) {
        break missingId;
      }

      id = R.id.driver_phone_no_layout;
      View driverPhoneNoLayout = rootView.findViewById(id);
      if (driverPhoneNoLayout == null) {
        break missingId;
      }
      // The phone-number container is handed to PhoneNumberBinding.bind right away, so any
      // exception it raises comes before the progress view is looked up.
      PhoneNumberBinding binding_driverPhoneNoLayout = PhoneNumberBinding.bind(driverPhoneNoLayout);

      id = R.id.progress_view;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      // The progress view is wrapped in its own binding in the same way, so callers reach the
      // loader's views through progressView rather than through a raw View.
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      // The root must be a ConstraintLayout or the cast throws ClassCastException. The arguments
      // follow the constructor's parameter order.
      return new FragmentAddDriverBinding((ConstraintLayout) rootView, addDriverButton,
          driverNameField, driverNameLayout, binding_driverPhoneNoLayout, binding_progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
