/*
 * Wraps the attachment thumbnail item layout. inflate creates the view tree and hands its root to
 * bind, which looks up the remove icon and the thumbnail image by id and builds a holder of final
 * view references. A missing view stops bind with a NullPointerException that names its id.
 * Otherwise each of the two views can be reached under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.R;

public final class AttachmentThumbBinding {
  public final ConstraintLayout root;

  public final ImageView removeIcon;

  public final ShapeableImageView thumbImage;

  /** The same views under the names of their ids (iv_remove, iv_thumb). */
  public final ImageView ivRemove;

  public final ShapeableImageView ivThumb;

  public AttachmentThumbBinding(ConstraintLayout root, ImageView removeIcon,
      ShapeableImageView thumbImage) {
    this.root = root;
    this.removeIcon = removeIcon;
    this.thumbImage = thumbImage;
    this.ivRemove = removeIcon;
    this.ivThumb = thumbImage;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static AttachmentThumbBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_attachment_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AttachmentThumbBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_remove;
      ImageView removeIcon = rootView.findViewById(id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ShapeableImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      return new AttachmentThumbBinding((ConstraintLayout) rootView, removeIcon, thumbImage);
    }
    // id still holds the lookup that failed, for example iv_thumb when only the icon was found.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
