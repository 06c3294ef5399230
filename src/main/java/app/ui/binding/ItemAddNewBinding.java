/*
 * Binds the item_add_new layout: a ConstraintLayout root holding an add icon and a title text.
 * inflate builds the row detached, optionally adds it to the parent, and calls bind. bind looks up
 * both children and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ItemAddNewBinding
{
  public final ImageView addIcon;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout rootView;
  public final TextView titleText;
  
  public ItemAddNewBinding(ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ImageView paramImageView, TextView paramTextView)
  {
    this.rootView = paramConstraintLayout1;
    this.contentLayout = paramConstraintLayout2;
    this.addIcon = paramImageView;
    this.titleText = paramTextView;
  }
  
  public static ItemAddNewBinding bind(View paramView)
  {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here. It
    // is also passed as contentLayout, so rootView and contentLayout refer to the same view.
    ConstraintLayout localConstraintLayout = (ConstraintLayout)paramView;
    int i = R.id.iv_add;
    ImageView localImageView = (ImageView)paramView.findViewById(R.id.iv_add);
    if (localImageView != null)
    {
      i = R.id.title_tv;
      TextView localTextView = (TextView)paramView.findViewById(R.id.title_tv);
      if (localTextView != null) {
        return new ItemAddNewBinding((ConstraintLayout)paramView, localConstraintLayout, localImageView, localTextView);
      }
    }
    String str = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static ItemAddNewBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // attachToRoot is false so the root is returned; the parent still provides layout parameters
    // for it.
    View localView = paramLayoutInflater.inflate(R.layout.item_add_new, paramViewGroup, false);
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
