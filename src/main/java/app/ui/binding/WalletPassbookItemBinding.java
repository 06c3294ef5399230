/*
 * Binds one wallet passbook list row, a RelativeLayout root, into typed fields for ten child
 * views. inflate builds the row, and bind resolves each child by id in field order before the
 * constructor stores them. The root also fills parentLayout, so both fields hold the same view. A
 * missing child stops bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.simplytracking1.R;

/**
 * A view binding for the {@code /layout/item_wallet_passbook_list.xml} layout resource file.
 */
public final class WalletPassbookItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView cardNumber;

  /**
   * Holds the same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final View lowerBond;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView transactionType;

  @NonNull
  public final AppCompatImageView transactionTypeImage;

  public WalletPassbookItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout body, @NonNull TextView cardNumber,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout head, @NonNull View lowerBond,
      @NonNull TextView referenceNumber, @NonNull TextView time,
      @NonNull TextView transactionType, @NonNull AppCompatImageView transactionTypeImage) {
    this.rootView = rootView;
    this.amount = amount;
    this.body = body;
    this.cardNumber = cardNumber;
    this.parentLayout = parentLayout;
    this.head = head;
    this.lowerBond = lowerBond;
    this.referenceNumber = referenceNumber;
    this.time = time;
    this.transactionType = transactionType;
    this.transactionTypeImage = transactionTypeImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletPassbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPassbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is taken from com.ixlevio.R while most ids below use the imported R
    // class.
    View root = inflater.inflate(com.ixlevio.R.layout.item_wallet_passbook_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If both body and head are missing, bind stops at body, and only
   * that name appears in the exception.
   */
  @NonNull
  public static WalletPassbookItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids here are drawn from several R classes. Each one is a plain int, and every lookup
      // searches the same rootView.
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      // Assigned from the root without a lookup. The cast runs after amount, body and card_number
      // are found, so a wrong root type surfaces as ClassCastException only then.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = com.ixlevio.R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.refrence_number;
      TextView referenceNumber = rootView.findViewById(id);
      if (referenceNumber == null) {
        break missingId;
      }

      // This id comes from a third R class, unlike the rest of the lookups in this method.
      id = butterknife.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      TextView transactionType = rootView.findViewById(id);
      if (transactionType == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.transaction_type_image;
      AppCompatImageView transactionTypeImage = rootView.findViewById(id);
      if (transactionTypeImage == null) {
        break missingId;
      }

      // This repeats the RelativeLayout cast made for parentLayout, so it cannot fail once
      // execution reaches here.
      return new WalletPassbookItemBinding((RelativeLayout) rootView, amount, body, cardNumber,
          parentLayout, head, lowerBond, referenceNumber, time, transactionType,
          transactionTypeImage);
    }
    // Reached only through a break, so id holds the first missing view's id, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
