/*
 * Holds the timezone screen's list, its included button layout and its included loader, each
 * reached through the ConstraintLayout root. For the two included layouts, bind first finds the
 * include's root view by id. It then hands that view to the layout's own bind, so checking the
 * views inside an include is left to ItemButtonBinding.bind or ViewLoaderBinding.bind.
 */
package app.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ItemButtonBinding;
import app.ui.binding.ViewLoaderBinding;
import com.ixlevio.R;

/**
 * Holds the views of select_timezone: the timezone list, the confirm button and the loader.
 */
public final class SelectTimezoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTimezones;

  @NonNull
  public final ItemButtonBinding buttonLayout;

  @NonNull
  public final ViewLoaderBinding llLoader;

  /**
   * Public, unlike the private constructors of the other bindings here, so code can assemble one
   * from views it already holds; no argument is checked.
   */
  public SelectTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTimezones, @NonNull ItemButtonBinding buttonLayout,
      @NonNull ViewLoaderBinding llLoader) {
    this.rootView = rootView;
    this.rvTimezones = rvTimezones;
    this.buttonLayout = buttonLayout;
    this.llLoader = llLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimezoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_timezones;
      // View.findViewById also tests rootView itself before its descendants, unlike the child-only
      // ViewBindings search used in the other bindings.
      RecyclerView rvTimezones = rootView.findViewById(id);
      if (rvTimezones == null) {
        break missingId;
      }

      id = R.id.button_layout;
      View buttonLayoutView = rootView.findViewById(id);
      if (buttonLayoutView == null) {
        break missingId;
      }
      // The included root is bound only after it has been checked for null, so the nested bind
      // never receives a null view.
      ItemButtonBinding buttonLayout = ItemButtonBinding.bind(buttonLayoutView);

      id = R.id.ll_loader;
      View llLoaderView = rootView.findViewById(id);
      if (llLoaderView == null) {
        break missingId;
      }
      ViewLoaderBinding llLoader = ViewLoaderBinding.bind(llLoaderView);
      return new SelectTimezoneBinding((ConstraintLayout) rootView, rvTimezones, buttonLayout, llLoader);
    }
    // Reached only through a break; id then holds the resource of the list or include that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
