/*
 * Holds typed references to the add-document sheet's root, list, floating action button and reveal
 * sheet, so callers avoid repeated view lookups. inflate builds the view tree and passes it to
 * bind, which finds each required child by id and throws as soon as one is absent; the constructor
 * only stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoFloatingActionButton;

public final class AddDocumentSheetBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final RecyclerView addDocumentRv;

  @NonNull
  public final LocoFloatingActionButton addFab;

  @NonNull
  public final CircularRevealFrameLayout sheet;

  public AddDocumentSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addDocumentRv, @NonNull LocoFloatingActionButton addFab,
      @NonNull CircularRevealFrameLayout sheet) {
    this.root = rootView;
    this.addDocumentRv = addDocumentRv;
    this.addFab = addFab;
    this.sheet = sheet;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddDocumentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the inflated root are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDocumentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added afterwards, so attachToParent true
    // needs a non-null parent, while passing the parent with false still lets its layout params
    // apply.
    View root = inflater.inflate(R.layout.fragment_add_document_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDocumentSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // naming the first view that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.add_document_rv;
      RecyclerView addDocumentRv = rootView.findViewById(id);
      if (addDocumentRv == null) {
        break missingId;
      }

      id = R.id.add_fab;
      LocoFloatingActionButton addFab = rootView.findViewById(id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.sheet;
      CircularRevealFrameLayout sheet = rootView.findViewById(id);
      if (sheet == null) {
        break missingId;
      }

      // The layout's root must be a CoordinatorLayout; any other root type makes this cast throw
      // ClassCastException.
      return new AddDocumentSheetBinding((CoordinatorLayout) rootView, addDocumentRv, addFab,
          sheet);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
