/*
 * Builds a view holder for the item_payment_mode layout, whose CardView root also serves as the
 * container. It finds four required children by id: a mode label, a selection icon, a subtitle and
 * a fee value. The only inflate overload takes a parent: it inflates the layout detached, attaches
 * it on request and delegates to bind. bind throws a NullPointerException naming the first id that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.simplytracking1.R;

public final class PaymentModeItemBinding {
  public final CardView container;

  public final TextView feeValue;

  public final TextView modeText;

  public final ImageView selectionIcon;

  public final TextView subtitle;

  public final CardView root;

  public PaymentModeItemBinding(CardView root, CardView container, TextView modeText,
      ImageView selectionIcon, TextView subtitle, TextView feeValue) {
    this.root = root;
    this.container = container;
    this.modeText = modeText;
    this.selectionIcon = selectionIcon;
    this.subtitle = subtitle;
    this.feeValue = feeValue;
  }

  public CardView getRoot() {
    return root;
  }

  public static PaymentModeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.ixlevio.R.layout.item_payment_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentModeItemBinding bind(View rootView) {
    // The root is cast before the labeled block, so a root that is not a CardView fails with a
    // ClassCastException before any id is checked; container and root are the same view.
    CardView container = (CardView) rootView;
    // id keeps the last lookup so the throw below can name it.
    int id;
    missingId: {
      // These ids come from com.simplytracking1.R while the layout comes from com.ixlevio.R.
      id = R.id.pgModetv;
      TextView modeText = (TextView) rootView.findViewById(id);
      if (modeText == null) {
        break missingId;
      }
      id = R.id.pgSelectionIv;
      ImageView selectionIcon = (ImageView) rootView.findViewById(id);
      if (selectionIcon == null) {
        break missingId;
      }
      id = R.id.subtitleTv;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.txnFeeValueTv;
      TextView feeValue = (TextView) rootView.findViewById(id);
      if (feeValue == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null.
      return new PaymentModeItemBinding((CardView) rootView, container, modeText, selectionIcon, subtitle, feeValue);
    }
    // For example, if pgModetv and pgSelectionIv resolve but subtitleTv does not, id still holds
    // subtitleTv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
