/*
 * Holds typed references to the views of the edit-drivers screen layout that the code reaches by
 * id: input layouts with their text fields for name, license and guarantor, plus the assigned-to
 * field, a checked row, two phone-number widgets and a submit button. inflate creates the tree and
 * calls bind. bind checks each id in a fixed order and wraps the included phone and button layouts
 * in their own bindings. The first id that finds no view ends bind with a NullPointerException
 * naming it, so bind never returns a partly filled holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class EditDriversBinding {
  public final FrameLayout root;

  public final LocoTextInputLayout assignedLayout;

  public final LocoTextInputEditText assignedToText;

  public final LinearLayout checkLayout;

  public final CheckedTextView checkedTextView;

  public final PhoneNumberBinding driverPhoneContainer;

  public final PhoneNumberBinding guarantorPhoneContainer;

  public final FrameLayout container;

  public final LocoTextInputLayout guarantorLayout;

  public final LocoTextInputEditText guarantorText;

  public final LocoTextInputLayout licenseLayout;

  public final LocoTextInputEditText licenseText;

  public final LocoTextInputLayout nameLayout;

  public final LocoTextInputEditText nameText;

  public final ItemButtonBinding submitButton;

  public EditDriversBinding(FrameLayout root, LocoTextInputLayout assignedLayout,
      LocoTextInputEditText assignedToText, LinearLayout checkLayout, CheckedTextView checkedTextView,
      PhoneNumberBinding driverPhoneContainer, PhoneNumberBinding guarantorPhoneContainer,
      FrameLayout container, LocoTextInputLayout guarantorLayout,
      LocoTextInputEditText guarantorText, LocoTextInputLayout licenseLayout,
      LocoTextInputEditText licenseText, LocoTextInputLayout nameLayout,
      LocoTextInputEditText nameText, ItemButtonBinding submitButton) {
    this.root = root;
    this.assignedLayout = assignedLayout;
    this.assignedToText = assignedToText;
    this.checkLayout = checkLayout;
    this.checkedTextView = checkedTextView;
    this.driverPhoneContainer = driverPhoneContainer;
    this.guarantorPhoneContainer = guarantorPhoneContainer;
    this.container = container;
    this.guarantorLayout = guarantorLayout;
    this.guarantorText = guarantorText;
    this.licenseLayout = licenseLayout;
    this.licenseText = licenseText;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.submitButton = submitButton;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static EditDriversBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and adding happens separately, so a caller
    // passing attachToParent false still gets the unattached view. A null parent is only valid in
    // that case.
    View root = inflater.inflate(R.layout.fragment_edit_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditDriversBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.assigned;
      LocoTextInputLayout assignedLayout = rootView.findViewById(id);
      if (assignedLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to;
      LocoTextInputEditText assignedToText = rootView.findViewById(id);
      if (assignedToText == null) {
        break missingId;
      }

      id = R.id.check;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkedTextView;
      CheckedTextView checkedTextView = rootView.findViewById(id);
      if (checkedTextView == null) {
        break missingId;
      }

      // Only the presence of the container view is checked here. The nested binding is created
      // right away, before the remaining ids are looked up, so a later missing view still throws
      // after it exists.
      id = R.id.cl_driver_phone_no;
      View clDriverPhoneNoView = rootView.findViewById(id);
      if (clDriverPhoneNoView == null) {
        break missingId;
      }
      PhoneNumberBinding driverPhoneContainer = PhoneNumberBinding.bind(clDriverPhoneNoView);

      // The guarantor widget is bound the same way as the driver's, which gives a second, separate
      // PhoneNumberBinding over its own subtree.
      id = R.id.cl_gurantor_phone_no;
      View clGurantorPhoneNoView = rootView.findViewById(id);
      if (clGurantorPhoneNoView == null) {
        break missingId;
      }
      PhoneNumberBinding guarantorPhoneContainer = PhoneNumberBinding.bind(clGurantorPhoneNoView);

      // container is the root itself cast to FrameLayout, so it needs no lookup and can never be
      // missing. A root of another type fails here with ClassCastException rather than the
      // missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.guarantor;
      LocoTextInputLayout guarantorLayout = rootView.findViewById(id);
      if (guarantorLayout == null) {
        break missingId;
      }

      id = R.id.guarantor_text;
      LocoTextInputEditText guarantorText = rootView.findViewById(id);
      if (guarantorText == null) {
        break missingId;
      }

      id = R.id.license;
      LocoTextInputLayout licenseLayout = rootView.findViewById(id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.license_text;
      LocoTextInputEditText licenseText = rootView.findViewById(id);
      if (licenseText == null) {
        break missingId;
      }

      id = R.id.name;
      LocoTextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      LocoTextInputEditText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      View submitButtonView = rootView.findViewById(id);
      if (submitButtonView == null) {
        break missingId;
      }
      ItemButtonBinding submitButton = ItemButtonBinding.bind(submitButtonView);

      // Reached only when all thirteen lookups succeeded. root and container are passed as the
      // same FrameLayout object.
      return new EditDriversBinding((FrameLayout) rootView, assignedLayout, assignedToText,
          checkLayout, checkedTextView, driverPhoneContainer, guarantorPhoneContainer, container,
          guarantorLayout, guarantorText, licenseLayout, licenseText, nameLayout, nameText,
          submitButton);
    }
    // Example: if every view is present except R.id.license, id was last set to that value, so the
    // message ends with its resource name. The license_text, name, name_text and submit_button
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
