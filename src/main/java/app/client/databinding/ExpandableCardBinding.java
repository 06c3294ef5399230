/*
 * A non-final binding whose constructor is protected, so a subclass can build on the same five
 * views. inflate and bind here always produce a plain ExpandableCardBinding. bind finds the card,
 * arrow, date and duration views under the given root and throws NullPointerException naming the
 * first missing id.
 */
package app.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for expandable_card.xml: a card with an expand arrow, a date and a duration.
 * ChartListParentBinding, whose rows are such cards, extends it.
 */
public class ExpandableCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  /**
   * Protected rather than private, so a subclass's own bind can pass up views it has already
   * found; the constructor stores them without checking.
   */
  protected ExpandableCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card,
      @NonNull ImageView arrow,
      @NonNull TextView date,
      @NonNull TextView duration) {
    this.rootView = rootView;
    this.card = card;
    this.arrow = arrow;
    this.date = date;
    this.duration = duration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned root is the card layout itself, which bind needs for its
    // LinearLayout cast; attaching comes afterwards.
    View root = inflater.inflate(R.layout.expandable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableCardBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // Each lookup searches the children of rootView. The block breaks with id set to the lookup
    // that failed, for example R.id.arrow when only the arrow view is missing.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Always builds the base type, never a subclass; a subclass needs its own bind to produce an
      // instance of its own type.
      return new ExpandableCardBinding((LinearLayout) rootView,
          card,
          arrow,
          date,
          duration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
