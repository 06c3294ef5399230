/*
 * Wraps an image attachment tile whose FrameLayout root holds the attachment ImageView and a
 * LoadingIndicatorView. inflate builds the tile, attaches it if asked, and calls bind, which
 * resolves both children by id in a fixed order. The holder is built only once both views exist,
 * so its fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

/**
 * View binding for item_image_attachment_view.xml
 */
public final class ItemImageAttachmentViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView documentAttachementImageView;

  @NonNull
  public final LoadingIndicatorView progressBar;

  private ItemImageAttachmentViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView documentAttachementImageView,
      @NonNull LoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.documentAttachementImageView = documentAttachementImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAttachmentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone controls the add; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_image_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAttachmentViewBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.document_attachement_image_view;
      ImageView documentAttachementImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentAttachementImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The lookup is typed: if the view with this id is not a LoadingIndicatorView, the
      // assignment throws ClassCastException instead of taking the missing-view path.
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top-level view; any other root type fails here with a
      // ClassCastException.
      return new ItemImageAttachmentViewBinding((FrameLayout) rootView,
          documentAttachementImageView,
          progressBar);
    }
    // id is whichever lookup failed, e.g. progress_bar when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
