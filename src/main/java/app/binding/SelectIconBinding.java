/*
 * Inflates the select-icon screen layout and binds its continue button, loader and list. The
 * loader and list go to VehicleIconBinding, and the button binding is kept here. A layout missing
 * any of the three fails with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import app.core.databinding.VehicleIconBinding;
import app.ui.binding.ContinueButtonBinding;
import app.ui.binding.ViewLoaderBinding;

/**
 * Holds the views of fragment_select_icon: the icon list and loader of VehicleIconBinding, and the
 * continue button below them.
 */
public final class SelectIconBinding extends VehicleIconBinding {
  @NonNull
  public final ContinueButtonBinding continueButtonLayout;

  public SelectIconBinding(@NonNull View rootView,
      @NonNull ContinueButtonBinding continueButtonLayout, @NonNull ViewLoaderBinding progressView,
      @NonNull RecyclerView recyclerView) {
    super(rootView, progressView, recyclerView);
    this.continueButtonLayout = continueButtonLayout;
  }

  @NonNull
  public static SelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params; the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.continue_button_layout;
      // Unlike findChildViewById, findViewById also checks rootView itself.
      View continueButtonLayout = rootView.findViewById(id);
      if (continueButtonLayout == null) {
        break missingId;
      }
      // Lookups run in the order button, loader, list, so when several views are missing the
      // button's id is the one reported.
      ContinueButtonBinding continueButtonBinding = ContinueButtonBinding.bind(continueButtonLayout);

      id = R.id.progress_view;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding progressViewBinding = ViewLoaderBinding.bind(progressView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // rootView is kept as a plain View, so a root of any view type is accepted.
      return new SelectIconBinding(rootView, continueButtonBinding, progressViewBinding,
          recyclerView);
    }
    // Here id is the last id assigned, which is the view whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
