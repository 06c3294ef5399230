/*
 * Binds the consent-agreement update dialog layout to typed fields: an accept button, a heading, a
 * loader wrapped in ViewLoaderBinding, and the terms view. inflate creates the tree and passes its
 * root to bind. bind throws a NullPointerException naming the first required id it cannot find;
 * otherwise it returns a binding whose fields all point into that one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;

public final class ConsentAgreementUpdateBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorTextView acceptButton;

  @NonNull
  public final TextView dialogHeadingTv;

  @NonNull
  public final ViewLoaderBinding dialogLoader;

  @NonNull
  public final ConsentAgreementsCustomTextView tncView;

  public ConsentAgreementUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView acceptButton, @NonNull TextView dialogHeadingTv,
      @NonNull ViewLoaderBinding dialogLoader,
      @NonNull ConsentAgreementsCustomTextView tncView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.dialogHeadingTv = dialogHeadingTv;
    this.dialogLoader = dialogLoader;
    this.tncView = tncView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand so bind receives the dialog root rather than the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_consent_agreement_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing: accept_button is
   * checked first and tnc_view last.
   */
  @NonNull
  public static ConsentAgreementUpdateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accept_button;
      LocoBrandColorTextView acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.dialog_heading_tv;
      TextView dialogHeadingTv = rootView.findViewById(id);
      if (dialogHeadingTv == null) {
        break missingId;
      }

      id = R.id.dialog_loader;
      View dialogLoader = rootView.findViewById(id);
      if (dialogLoader == null) {
        break missingId;
      }
      // The loader is kept as a ViewLoaderBinding, so callers reach its child views through
      // dialogLoader rather than through this class.
      ViewLoaderBinding dialogLoaderBinding = ViewLoaderBinding.bind(dialogLoader);

      id = R.id.tnc_view;
      ConsentAgreementsCustomTextView tncView = rootView.findViewById(id);
      if (tncView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only once
      // all four children were found.
      return new ConsentAgreementUpdateBinding((ConstraintLayout) rootView, acceptButton,
          dialogHeadingTv, dialogLoaderBinding, tncView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
