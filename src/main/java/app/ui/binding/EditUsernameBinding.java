/*
 * Wraps an existing edit-username view tree in typed fields. Unlike most bindings here it has no
 * inflate method, so callers must already hold the root view and pass it to bind. bind checks four
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class EditUsernameBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final LocoTextInputLayout inputLayoutEmail;

  @NonNull
  public final LocoTextInputEditText inputUsername;

  @NonNull
  public final TextView tvInvalidEmail;

  public EditUsernameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editImage,
      @NonNull LocoTextInputLayout inputLayoutEmail,
      @NonNull LocoTextInputEditText inputUsername, @NonNull TextView tvInvalidEmail) {
    this.rootView = rootView;
    this.editImage = editImage;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputUsername = inputUsername;
    this.tvInvalidEmail = tvInvalidEmail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * edit_image is tried first and tv_invalid_email last, so if both are absent the message names
   * edit_image.
   */
  @NonNull
  public static EditUsernameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      LocoTextInputLayout inputLayoutEmail = rootView.findViewById(id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_username;
      LocoTextInputEditText inputUsername = rootView.findViewById(id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.tv_invalid_email;
      TextView tvInvalidEmail = rootView.findViewById(id);
      if (tvInvalidEmail == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new EditUsernameBinding((ConstraintLayout) rootView, editImage, inputLayoutEmail,
          inputUsername, tvInvalidEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
