/*
 * Binds a dialog layout whose root is a ConstraintLayout, giving typed access to two TextViews, a
 * LinearLayout, a LoadingIndicatorView, a LocoButton and one more TextView. inflate builds the
 * view tree and delegates to bind, which looks up each child by id in declaration order. Only a
 * complete set of children produces an instance. A missing child stops the lookup at once and
 * surfaces as a NullPointerException that carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

/**
 * View binding for dialog_wallet_passbook_download.xml
 */
public final class DialogPassbookDownloadBinding implements ViewBinding {
  /**
   * The root of the inflated tree and the instance getRoot returns, so adding this one view to a
   * window or container brings every bound child with it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadModeButton;

  @NonNull
  public final TextView emailModeButton;

  @NonNull
  public final LinearLayout emailEditLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final LocoButton submitButton;

  @NonNull
  public final TextView cancelButton;

  private DialogPassbookDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadModeButton,
      @NonNull TextView emailModeButton,
      @NonNull LinearLayout emailEditLayout,
      @NonNull LoadingIndicatorView progressBar,
      @NonNull LocoButton submitButton,
      @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.downloadModeButton = downloadModeButton;
    this.emailModeButton = emailModeButton;
    this.emailEditLayout = emailEditLayout;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassbookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place the view themselves, such as a dialog setting its content view: no
    // parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassbookDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build layout params for the root; attachToRoot stays false so the
    // returned view is the layout root and not the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_wallet_passbook_download, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassbookDownloadBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first gap, so a layout missing both
      // progress_bar and cancel_button reports only progress_bar.
      id = R.id.download_mode_button;
      TextView downloadModeButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadModeButton == null) {
        break missingId;
      }

      id = R.id.email_mode_button;
      TextView emailModeButton = ViewBindings.findChildViewById(rootView, id);
      if (emailModeButton == null) {
        break missingId;
      }

      id = R.id.email_edit_layout;
      LinearLayout emailEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      LocoButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though
      // every child was found.
      return new DialogPassbookDownloadBinding((ConstraintLayout) rootView,
          downloadModeButton,
          emailModeButton,
          emailEditLayout,
          progressBar,
          submitButton,
          cancelButton);
    }
    // Turns the numeric id left by the failed step into its resource name for the message, e.g.
    // the name of R.id.submit_button when only the submit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
