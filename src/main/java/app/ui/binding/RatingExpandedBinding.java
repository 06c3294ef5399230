/*
 * Binds the expanded rating layout: a close icon, an image, title and subtitle texts, a star
 * rating bar, a feedback text field and a submit text. bind finds the seven children in order and
 * throws with the resource name of the first absent one. The ids come from two different R
 * classes, so each lookup succeeds only if its class holds the id the layout actually uses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAppCompatEditText;

public final class RatingExpandedBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LocoAppCompatEditText etFeedback;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public RatingExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoAppCompatEditText etFeedback, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImg, @NonNull RatingBar ratingBar,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etFeedback = etFeedback;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ratingBar = ratingBar;
    this.tvSubmit = tvSubmit;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RatingExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached; when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_rating_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingExpandedBinding bind(@NonNull View rootView) {
    // Some of the ids live in the com.simplytracking1 resource class.
    int id;
    // Lookups run top to bottom in field order, and the first null result breaks out with id still
    // holding that lookup's value.
    missingId: {
      id = R.id.et_feedback;
      LocoAppCompatEditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      // This id comes from the com.simplytracking1 resource class, not com.ixlevio; both must
      // resolve to the id actually used in the layout.
      id = com.simplytracking1.R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The rating bar id, like the close and title ids, comes from the second R class.
      id = com.simplytracking1.R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new RatingExpandedBinding((ConstraintLayout) rootView, etFeedback, ivClose, ivImg,
          ratingBar, tvSubmit, tvSubtitle, tvTitle);
    }
    // If id has no resource entry, getResourceName throws a not-found exception before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
