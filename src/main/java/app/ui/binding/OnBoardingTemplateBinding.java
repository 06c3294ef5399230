/*
 * Holds typed references to the template_on_boarding layout: a RelativeLayout, two text views and
 * an image. inflate creates the tree. bind finds the four children by id and throws with the name
 * of the first one it cannot find. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class OnBoardingTemplateBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout emittingView;

  /**
   * Filled from the view with id et_description, so the field name and the layout id differ.
   */
  public final TextView tvDescription;

  /**
   * Filled from the view with id et_title.
   */
  public final TextView tvTitle;

  /**
   * Filled from the view with id iv_header_image.
   */
  public final ImageView ivImage;

  public OnBoardingTemplateBinding(ConstraintLayout rootView,
      RelativeLayout emittingView, TextView tvDescription,
      TextView tvTitle, ImageView ivImage) {
    this.rootView = rootView;
    this.emittingView = emittingView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.ivImage = ivImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload. attachToParent true needs a non-null parent, because the
   * root is added with addView after inflation.
   */
  public static OnBoardingTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnBoardingTemplateBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emitting_view;
      RelativeLayout emittingView = rootView.findViewById(id);
      if (emittingView == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_header_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all four children were found.
      return new OnBoardingTemplateBinding((ConstraintLayout) rootView, emittingView,
          tvDescription, tvTitle, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
