/*
 * Holds the title, message, cancel and confirm views of the block/unblock confirmation dialog
 * layout. inflate creates the RelativeLayout-rooted tree, and bind locates the four children by id
 * and throws with the resource name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.simplytracking1.R;

public final class ConfirmationDialogBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LocoBrandColorTextView tvCancel;

  @NonNull
  public final LocoBrandColorTextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public ConfirmationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LocoBrandColorTextView tvCancel, @NonNull LocoBrandColorTextView tvConfirm,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with com.ixlevio.R because the imported R is another package's
    // class.
    View root = inflater.inflate(com.ixlevio.R.layout.dialog_block_unblock_confirmation, parent, false);
    // The view is added only here, never by the inflater, so attachToParent true needs a non-null
    // parent or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id is updated before each one so the exception names
    // the first absent view.
    missingId: {
      id = R.id.tv_cancel;
      LocoBrandColorTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      LocoBrandColorTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tv_message is taken from com.ixlevio.R while the other ids use the imported class.
      id = com.ixlevio.R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; another type fails this cast.
      return new ConfirmationDialogBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
          tvMessage, tvTitle);
    }
    // getResourceName converts the numeric id into its full resource name; if the id maps to no
    // resource, this call throws a not-found exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
