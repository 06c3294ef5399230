/*
 * Gives typed access to a document spinner row made of a heading text, a card and the spinner
 * inside it. inflate builds the row and bind resolves the three children, throwing on the first id
 * it cannot find; only the form of inflate that takes a parent is offered.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSpinner;

public final class ItemDocumentSpinnerBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LocoSpinner documentSpinner;

  @NonNull
  public final CardView documentSpinnerCv;

  @NonNull
  public final TextView spinnerHeadingTv;

  public ItemDocumentSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoSpinner documentSpinner, @NonNull CardView documentSpinnerCv,
      @NonNull TextView spinnerHeadingTv) {
    this.root = rootView;
    this.documentSpinner = documentSpinner;
    this.documentSpinnerCv = documentSpinnerCv;
    this.spinnerHeadingTv = spinnerHeadingTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDocumentSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the row take layout params from that parent without being
    // attached; when attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id naming the view that was not found, and the exception
    // below is built from it.
    missingId: {
      id = R.id.document_spinner;
      LocoSpinner documentSpinner = rootView.findViewById(id);
      if (documentSpinner == null) {
        break missingId;
      }

      id = R.id.document_spinner_cv;
      CardView documentSpinnerCv = rootView.findViewById(id);
      if (documentSpinnerCv == null) {
        break missingId;
      }

      id = R.id.spinner_heading_tv;
      TextView spinnerHeadingTv = rootView.findViewById(id);
      if (spinnerHeadingTv == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout for this cast to succeed.
      return new ItemDocumentSpinnerBinding((ConstraintLayout) rootView, documentSpinner,
          documentSpinnerCv, spinnerHeadingTv);
    }
    // The message carries the resource name of the failing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
