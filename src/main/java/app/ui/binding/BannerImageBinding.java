/*
 * Holds typed references to a card layout's banner image and close icon. bind looks up both
 * children under the given root and returns them with the root cast to CardView. If either lookup
 * finds nothing, it throws a NullPointerException carrying that id's resource name. The
 * constructor sets each field once, and the fields are final.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.simplytracking1.R;

public final class BannerImageBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView ivBannerImage;

  @NonNull
  public final AppCompatImageView ivClose;

  public BannerImageBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivBannerImage, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
    this.ivClose = ivClose;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_banner_image;
      AppCompatImageView ivBannerImage = rootView.findViewById(id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root that is not a CardView
      // fails here with a ClassCastException rather than the missing-view error.
      return new BannerImageBinding((CardView) rootView, ivBannerImage, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
