/*
 * Binds the item_document_card_list layout to typed fields. inflate creates the view tree and
 * optionally attaches it. bind then finds the five required text views by id under a CardView
 * root. Three of those views can be reached under two field names each, and both names hold the
 * same TextView reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class DocumentCardBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView createdDateText;

  @NonNull
  public final TextView detailsNameText;

  @NonNull
  public final TextView detailsNumberText;

  @NonNull
  public final TextView documentNameText;

  @NonNull
  public final TextView expiryDateText;

  /** The same views under the names of their ids (details_name_tv, details_number_tv, expiry_date_tv). */
  @NonNull
  public final TextView detailsNameTv;

  @NonNull
  public final TextView detailsNumberTv;

  @NonNull
  public final TextView expiryDateTv;

  /**
   * Only this constructor sets the alias fields, and it copies the same references into them. Text
   * set through detailsNameText therefore shows through detailsNameTv, and the same holds for the
   * number and expiry date views.
   */
  public DocumentCardBinding(@NonNull CardView root, @NonNull TextView createdDateText,
      @NonNull TextView detailsNameText, @NonNull TextView detailsNumberText,
      @NonNull TextView documentNameText, @NonNull TextView expiryDateText) {
    this.root = root;
    this.createdDateText = createdDateText;
    this.detailsNameText = detailsNameText;
    this.detailsNumberText = detailsNumberText;
    this.documentNameText = documentNameText;
    this.expiryDateText = expiryDateText;
    this.detailsNameTv = detailsNameText;
    this.detailsNumberTv = detailsNumberText;
    this.expiryDateTv = expiryDateText;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static DocumentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind gets the card itself; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_document_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the first missing view's id for the message
    // below. Absences are reported in this order: created date, details name, details number,
    // document name, expiry date.
    missingId: {
      id = R.id.created_date_tv;
      TextView createdDateText = rootView.findViewById(id);
      if (createdDateText == null) {
        break missingId;
      }

      id = R.id.details_name_tv;
      TextView detailsNameText = rootView.findViewById(id);
      if (detailsNameText == null) {
        break missingId;
      }

      id = R.id.details_number_tv;
      TextView detailsNumberText = rootView.findViewById(id);
      if (detailsNumberText == null) {
        break missingId;
      }

      id = R.id.document_name_tv;
      TextView documentNameText = rootView.findViewById(id);
      if (documentNameText == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateText = rootView.findViewById(id);
      if (expiryDateText == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast, which runs only
      // after all five lookups have passed.
      return new DocumentCardBinding((CardView) rootView, createdDateText, detailsNameText,
          detailsNumberText, documentNameText, expiryDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
