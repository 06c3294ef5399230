/*
 * Wraps a dialog layout made of two AppCompatImageViews inside a ConstraintLayout root. The
 * inflate overloads build the layout and pass it to bind. bind looks up both image views by id and
 * throws a NullPointerException naming the first id it cannot find. Callers reach the views
 * through the final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ImageDisplayDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageDisplayCloseIv;

  @NonNull
  public final AppCompatImageView imageDisplayIv;

  public ImageDisplayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDisplayCloseIv, @NonNull AppCompatImageView imageDisplayIv) {
    this.rootView = rootView;
    this.imageDisplayCloseIv = imageDisplayCloseIv;
    this.imageDisplayIv = imageDisplayIv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout parameters from a
   * parent and stays detached until the caller adds it.
   */
  @NonNull
  public static ImageDisplayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDisplayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dilaog_image_display_full, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDisplayDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.image_display_close_iv;
      AppCompatImageView imageDisplayCloseIv = rootView.findViewById(id);
      if (imageDisplayCloseIv == null) {
        break missingId;
      }

      id = R.id.image_display_iv;
      AppCompatImageView imageDisplayIv = rootView.findViewById(id);
      if (imageDisplayIv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ImageDisplayDialogBinding((ConstraintLayout) rootView, imageDisplayCloseIv,
          imageDisplayIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
