/*
 * Binds the edit-profile screen layout: an included button layout, company name and login id text
 * views, a heading row, an email input layout, and name and username inputs. Callers either pass a
 * LayoutInflater, optionally with a parent, to inflate, or pass an existing root to bind. bind
 * looks up each id in turn and stops at the first missing one with a NullPointerException that
 * names it. It builds the holder only when all seven are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class EditProfileBinding {
  public final RelativeLayout root;

  public final ItemButtonBinding buttonLayout;

  public final TextView companyName;

  public final LinearLayout heading;

  public final LocoTextInputLayout emailLayout;

  public final LocoTextInputEditText nameInput;

  public final LocoTextInputEditText usernameInput;

  public final TextView loginId;

  public EditProfileBinding(RelativeLayout root, ItemButtonBinding buttonLayout,
      TextView companyName, LinearLayout heading, LocoTextInputLayout emailLayout,
      LocoTextInputEditText nameInput, LocoTextInputEditText usernameInput, TextView loginId) {
    this.root = root;
    this.buttonLayout = buttonLayout;
    this.companyName = companyName;
    this.heading = heading;
    this.emailLayout = emailLayout;
    this.nameInput = nameInput;
    this.usernameInput = usernameInput;
    this.loginId = loginId;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static EditProfileBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no LayoutParams from a parent, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static EditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditProfileBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_layout;
      View buttonLayoutView = rootView.findViewById(id);
      if (buttonLayoutView == null) {
        break missingId;
      }
      // The included button layout is wrapped in its own ItemButtonBinding before the remaining
      // ids are checked, so that binding already exists if a later lookup fails.
      ItemButtonBinding buttonLayout = ItemButtonBinding.bind(buttonLayoutView);

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.heading;
      LinearLayout heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      LocoTextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.input_name;
      LocoTextInputEditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.input_username;
      LocoTextInputEditText usernameInput = rootView.findViewById(id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.login_id;
      TextView loginId = rootView.findViewById(id);
      if (loginId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast here throws ClassCastException for any other
      // root type, even after all lookups have passed.
      return new EditProfileBinding((RelativeLayout) rootView, buttonLayout, companyName, heading,
          emailLayout, nameInput, usernameInput, loginId);
    }
    // For example, if input_username is absent, id holds that value and the message names it.
    // login_id is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
