/*
 * Binds the dialog_sample_kyc_image layout, exposing its constraint-layout root, a close image, a
 * sample image and a heading text. The static inflate methods create the view tree, optionally
 * attach it, and pass it to bind. bind requires all three children and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class DialogSampleKycImageBinding
{
  public final AppCompatImageView closeButton;
  public final AppCompatImageView sampleImage;
  public final TextView sampleHeading;
  public final ConstraintLayout rootView;
  
  public DialogSampleKycImageBinding(ConstraintLayout paramConstraintLayout, AppCompatImageView paramAppCompatImageView1, AppCompatImageView paramAppCompatImageView2, TextView paramTextView)
  {
    this.rootView = paramConstraintLayout;
    this.closeButton = paramAppCompatImageView1;
    this.sampleImage = paramAppCompatImageView2;
    this.sampleHeading = paramTextView;
  }
  
  public static DialogSampleKycImageBinding bind(View paramView)
  {
    // Lookups run in the order close, image, heading, and i is updated before each one. A failure
    // therefore reports the ID that was not found, and later IDs are never checked.
    int i = R.id.sample_dialog_close;
    AppCompatImageView localAppCompatImageView1 = (AppCompatImageView)paramView.findViewById(R.id.sample_dialog_close);
    if (localAppCompatImageView1 != null)
    {
      i = R.id.sample_image;
      AppCompatImageView localAppCompatImageView2 = (AppCompatImageView)paramView.findViewById(R.id.sample_image);
      if (localAppCompatImageView2 != null)
      {
        i = R.id.sample_image_heading;
        TextView localTextView = (TextView)paramView.findViewById(R.id.sample_image_heading);
        if (localTextView != null) {
          // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
          return new DialogSampleKycImageBinding((ConstraintLayout)paramView, localAppCompatImageView1, localAppCompatImageView2, localTextView);
        }
      }
    }
    // getResourceName gives the full package:type/name form of the ID, which is appended to the
    // message.
    String str = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static DialogSampleKycImageBinding inflate(LayoutInflater paramLayoutInflater)
  {
    // Inflates with no parent, so the root's XML layout parameters are not applied until it is
    // added somewhere.
    return inflate(paramLayoutInflater, null, false);
  }
  
  public static DialogSampleKycImageBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    View localView = paramLayoutInflater.inflate(R.layout.dialog_sample_kyc_image, paramViewGroup, false);
    if (paramBoolean) {
      paramViewGroup.addView(localView);
    }
    return bind(localView);
  }
  
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
}
