/*
 * Binds the chart list group row and hands its four views to the ExpandableCardBinding
 * constructor, so callers work with it through that base type. The inflate overloads build the
 * tree and call bind, which finds each id in a fixed order and throws a NullPointerException
 * naming the first one missing.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import app.client.databinding.ExpandableCardBinding;
import com.ixlevio.R;

/**
 * View binding for chart_list_parent.xml, the group row of the input report list: an expandable
 * card (arrow, date, total duration), so it is an ExpandableCardBinding.
 */
public final class ChartListParentBinding extends ExpandableCardBinding {
  /**
   * Private and field-free: the views live in ExpandableCardBinding and are filled only by bind
   * after all four are found.
   */
  private ChartListParentBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView arrow, @NonNull TextView date, @NonNull TextView duration) {
    super(rootView, card, arrow, date, duration);
  }

  @NonNull
  public static ChartListParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView follows an unattached
    // inflate.
    View root = inflater.inflate(R.layout.chart_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartListParentBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // id is assigned before each lookup, so a break carries the failed id to the message.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChartListParentBinding((LinearLayout) rootView, card, arrow, date, duration);
    }
    // getResourceName gives the package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
