/*
 * Builds a view holder for the layout_custom_marker layout, whose root ConstraintLayout also
 * serves as the marker container. bind looks up two required children, a RichPathView background
 * and an ImageView. If either is absent, it throws a NullPointerException naming that id. inflate
 * attaches the view to the parent only on request, after inflating it detached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.richpath.RichPathView;

public final class CustomMarkerBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout markerContainer;

  public final RichPathView markerBackground;

  public final ImageView markerImage;

  public CustomMarkerBinding(ConstraintLayout root, ConstraintLayout markerContainer,
      RichPathView markerBackground, ImageView markerImage) {
    this.root = root;
    this.markerContainer = markerContainer;
    this.markerBackground = markerBackground;
    this.markerImage = markerImage;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static CustomMarkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomMarkerBinding bind(View rootView) {
    int id;
    missingId: {
      // markerContainer is the root view itself, not a lookup, so it can never be reported
      // missing; root and markerContainer end up as the same object.
      ConstraintLayout markerContainer = (ConstraintLayout) rootView;
      // Only the two child ids are checked, background first; the first absent one decides the
      // error message.
      id = R.id.marker_bg_rich_path_view;
      RichPathView markerBackground = (RichPathView) rootView.findViewById(id);
      if (markerBackground == null) {
        break missingId;
      }
      id = R.id.marker_image;
      ImageView markerImage = (ImageView) rootView.findViewById(id);
      if (markerImage == null) {
        break missingId;
      }

      return new CustomMarkerBinding((ConstraintLayout) rootView, markerContainer, markerBackground,
          markerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
