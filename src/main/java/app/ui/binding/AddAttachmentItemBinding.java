/*
 * Holds typed references to the views of the add-attachment item layout. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id. bind either returns
 * a binding over those children or throws an exception naming the first id it could not find. The
 * root view also serves as rootLayout, and the single title view fills both titleText and titleTv,
 * so those two fields always point at the same TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class AddAttachmentItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView titleText;

  /** The title under the name of its id (title_tv). */
  @NonNull
  public final TextView titleTv;

  public AddAttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView addIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.addIcon = addIcon;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so it gets the parent's
    // layout params without being attached twice. Because addView is called on parent, parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAttachmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root itself is the layout, so this cast throws ClassCastException if the inflated root
      // is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_add;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new AddAttachmentItemBinding((ConstraintLayout) rootView, rootLayout, addIcon,
          titleText);
    }
    // Turns the numeric id left by the failed lookup into its resource name, of the form
    // package:id/title_tv, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
