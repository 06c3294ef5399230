/*
 * Binds a dialog layout whose root is a LinearLayout, holding direct references to its ImageView,
 * three TextViews and LocoButton so callers avoid repeated lookups. Both inflate overloads end in
 * bind, which resolves the five children in a fixed order and either builds the instance or throws
 * with the first id it could not find. The fields are final, so an instance keeps the views it was
 * built with, and getRoot hands back the same root that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * View binding for dialog_kyc_status.xml
 */
public final class DialogKycStatusBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView description;

  @NonNull
  public final LocoButton btnPrimaryAction;

  @NonNull
  public final TextView btnSecondaryAction;

  private DialogKycStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alert,
      @NonNull TextView heading,
      @NonNull TextView description,
      @NonNull LocoButton btnPrimaryAction,
      @NonNull TextView btnSecondaryAction) {
    this.rootView = rootView;
    this.alert = alert;
    this.heading = heading;
    this.description = description;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKycStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKycStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot true, LayoutInflater.inflate would return parent instead of the new view,
    // so false is always passed and attaching is done below; this keeps root as the layout's own
    // top view, which bind needs.
    View root = inflater.inflate(R.layout.dialog_kyc_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKycStatusBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.btn_primary_action;
      LocoButton btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btn_secondary_action;
      TextView btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast throws ClassCastException if
      // the root is some other view type.
      return new DialogKycStatusBinding((LinearLayout) rootView,
          alert,
          heading,
          description,
          btnPrimaryAction,
          btnSecondaryAction);
    }
    // id still holds the value from the failed step, so a layout missing heading gives a message
    // ending in the resource name of R.id.heading, in package:id/heading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
