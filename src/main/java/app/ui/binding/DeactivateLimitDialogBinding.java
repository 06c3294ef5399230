/*
 * Holds the views of the deactivate-limit dialog under a RelativeLayout root: a title, a message,
 * and OK and cancel texts drawn in the brand colour. inflate builds the layout, optionally adds it
 * to a parent, and passes the root to bind. bind finds the four views by ID and throws when any is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class DeactivateLimitDialogBinding {

  public final LocoBrandColorTextView cancelText;

  public final TextView messageText;

  public final LocoBrandColorTextView okText;

  public final TextView titleText;

  public final RelativeLayout root;

  public DeactivateLimitDialogBinding(final RelativeLayout root,
      final LocoBrandColorTextView cancelText, final TextView messageText,
      final LocoBrandColorTextView okText, final TextView titleText) {
    this.root = root;
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.okText = okText;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static DeactivateLimitDialogBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeactivateLimitDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deactivate_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeactivateLimitDialogBinding bind(final View rootView) {
    int id;
    // Each lookup stores its ID first and breaks out on null, so the code after this block sees
    // the ID of the first missing view.
    missingId: {
      id = R.id.cancelTv;
      LocoBrandColorTextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      LocoBrandColorTextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four views exist. A root that is not a RelativeLayout fails this
      // cast with a ClassCastException.
      return new DeactivateLimitDialogBinding((RelativeLayout) rootView, cancelTv, messageTv, okTv,
          titleTv);
    }
    // The resource name, not the raw int, goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
