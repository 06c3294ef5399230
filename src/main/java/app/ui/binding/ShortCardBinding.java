/*
 * Gives typed access to the children of a short card layout whose root is a RelativeLayout. It
 * works on a view the caller has already inflated. bind looks up four required views by id in a
 * fixed order and throws NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.simplytracking1.R;

public final class ShortCardBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView movShortCardCount;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView speedValueShortCard;

  public ShortCardBinding(@NonNull RelativeLayout root, @NonNull LinearLayout layout,
      @NonNull TextView movShortCardCount, @NonNull View separator,
      @NonNull TextView speedValueShortCard) {
    this.root = root;
    this.layout = layout;
    this.movShortCardCount = movShortCardCount;
    this.separator = separator;
    this.speedValueShortCard = speedValueShortCard;
  }

  @NonNull
  public static ShortCardBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so after a break the resource name of the missing
    // view goes into the message.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.mov_short_card_count;
      TextView movShortCardCount = rootView.findViewById(id);
      if (movShortCardCount == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.speed_value_short_card;
      TextView speedValueShortCard = rootView.findViewById(id);
      if (speedValueShortCard == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type fails with
      // ClassCastException only after all four children have been found.
      return new ShortCardBinding((RelativeLayout) rootView, layout, movShortCardCount, separator,
          speedValueShortCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
