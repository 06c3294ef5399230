/*
 * Gives typed access to the views of the dialog_change_mobile_number layout: the heading, the
 * mobile number field and the nested button-row binding. Callers either go through one of the
 * inflate overloads, which both end in bind, or call bind on a root they already have. bind looks
 * up each required id in a fixed order and throws on the first id it cannot find, so a binding
 * returned from bind holds every view it looks for.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

/**
 * This class holds a convenient reference to each of the given views, making it easy to collect
 * references to them.
 */
public final class DialogChangeMobileNumberBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final DialogButtonLayoutBinding dialogButtons;

  @NonNull
  public final TextView dialogHeading;

  @NonNull
  public final LocoTextInputEditText mobileNumber;

  public DialogChangeMobileNumberBinding(@NonNull RelativeLayout root,
      @NonNull DialogButtonLayoutBinding dialogButtons, @NonNull TextView dialogHeading,
      @NonNull LocoTextInputEditText mobileNumber) {
    this.root = root;
    this.dialogButtons = dialogButtons;
    this.dialogHeading = dialogHeading;
    this.mobileNumber = mobileNumber;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeMobileNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still naming the view that was
    // not found. For example, if dialog_heading is absent, id holds R.id.dialog_heading and the
    // message ends with that id's full package:type/name resource name.
    missingId: {
      id = R.id.dialog_button_layout;
      View dialogButtons = rootView.findViewById(id);
      if (dialogButtons == null) {
        break missingId;
      }
      // The button row is bound as soon as it is found, so any exception from that bind is raised
      // before the heading and the field are looked up.
      DialogButtonLayoutBinding binding_dialogButtons = DialogButtonLayoutBinding.bind(dialogButtons);

      id = R.id.dialog_heading;
      TextView dialogHeading = rootView.findViewById(id);
      if (dialogHeading == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      LocoTextInputEditText mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new DialogChangeMobileNumberBinding((RelativeLayout) rootView, binding_dialogButtons,
          dialogHeading, mobileNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
