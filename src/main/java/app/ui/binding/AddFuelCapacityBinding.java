/*
 * Holds typed references to the views of the dialog_add_fuel_capacity layout. inflate builds the
 * view tree, optionally attaches it to a parent, and passes the root to bind. bind looks up each
 * required child by id and throws as soon as one is absent. The resulting object exposes the
 * ConstraintLayout root and five child views as final fields.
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

import com.ixlevio.R;

public final class AddFuelCapacityBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout addCapacityLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView saveChangesText;

  public AddFuelCapacityBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout addCapacityLayout, @NonNull TextView cancelText,
      @NonNull TextView descriptionText, @NonNull TextView headingText,
      @NonNull TextView saveChangesText) {
    this.root = root;
    this.addCapacityLayout = addCapacityLayout;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
    this.saveChangesText = saveChangesText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddFuelCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated view stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFuelCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so bind always
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_add_fuel_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFuelCapacityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first missing view. The code after the block turns that id into a resource name for the
    // exception message, so the lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.add_capacity_ll;
      LinearLayout addCapacityLayout = rootView.findViewById(id);
      if (addCapacityLayout == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.tv_save_changes;
      TextView saveChangesText = rootView.findViewById(id);
      if (saveChangesText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all five lookups have passed.
      return new AddFuelCapacityBinding((ConstraintLayout) rootView, addCapacityLayout, cancelText,
          descriptionText, headingText, saveChangesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
