/*
 * Gives typed access to layout_rating_thanks: a close icon, an image, a title and a subtitle
 * inside a ConstraintLayout root. inflate creates the layout and hands it to bind, which looks up
 * four ids in order and throws naming the first one it cannot find. The layout and two ids come
 * from the fully qualified R class, while the close icon and title ids come through the imported
 * one. Callers reach the root through the public root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplytracking1.R;

/**
 * This class holds a convenient reference to each of the given views, making it easy to collect
 * references to them.
 */
public final class LayoutRatingThanksBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public LayoutRatingThanksBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView image,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static LayoutRatingThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the fully qualified R class, not from the imported one. When
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(com.ixlevio.R.layout.layout_rating_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingThanksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Two of the four ids resolve through com.simplytracking1.R and two through com.ixlevio.R,
      // so each must match the ids actually used in the inflated layout.
      id = R.id.iv_close;
      AppCompatImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.iv_img;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.tv_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException. The arguments
      // go in the constructor's order: closeIcon, image, subtitle, title.
      return new LayoutRatingThanksBinding((ConstraintLayout) rootView, closeIcon, image, subtitle,
          title);
    }
    // The resource name is looked up through the root's Resources. It therefore reports the
    // failing id the same way whichever of the two R classes supplied it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
