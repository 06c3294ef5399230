/*
 * Typed holder for the info dialog layout. inflate builds the view tree and hands it to bind,
 * which looks up the message, plate, OK and details views by id and stores them with the root.
 * bind throws NullPointerException naming the first id it cannot find, so a layout that lacks any
 * of these views fails when it is bound rather than later when a field is used. The root must be a
 * LinearLayout, because bind casts it to that type.
 */
package app.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * View binding for dialog_info.xml
 */
public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView plateText;

  @NonNull
  public final LocoButton btnOk;

  @NonNull
  public final TextView btnDetails;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private DialogInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText,
      @NonNull TextView plateText,
      @NonNull LocoButton btnOk,
      @NonNull TextView btnDetails) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.plateText = plateText;
    this.btnOk = btnOk;
    this.btnDetails = btnDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root and not the
    // parent; bind needs that root for its LinearLayout cast.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // Lookups run in a fixed order and id is updated before each one. For example, if plate_text
    // is absent, id holds R.id.plate_text when the block breaks, and the error names that
    // resource.
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.plate_text;
      TextView plateText = ViewBindings.findChildViewById(rootView, id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      LocoButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_details;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      return new DialogInfoBinding((LinearLayout) rootView,
          messageText,
          plateText,
          btnOk,
          btnDetails);
    }
    // getResourceName gives the id's full package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
