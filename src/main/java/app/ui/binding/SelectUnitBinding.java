/*
 * Binds the unit-selection screen: a toolbar, a heading, the unit list, a button row and a loader,
 * three of which are included layouts wrapped in their own bindings. bind checks each id in turn,
 * and for an include it binds the found view with that include's bind, so a child absent inside an
 * include fails there with the include's own error. The root view also serves as rootContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class SelectUnitBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ItemButtonBinding buttonLayout;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView distanceHeading;

  @NonNull
  public final ViewLoaderBinding llLoader;

  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final PartialAppBarBinding toolbar;

  public SelectUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemButtonBinding buttonLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView distanceHeading, @NonNull ViewLoaderBinding llLoader,
      @NonNull RecyclerView rvUnits, @NonNull PartialAppBarBinding toolbar) {
    this.root = rootView;
    this.buttonLayout = buttonLayout;
    this.rootContainer = rootContainer;
    this.distanceHeading = distanceHeading;
    this.llLoader = llLoader;
    this.rvUnits = rvUnits;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_layout;
      View buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, so its failure stops this bind
      // too.
      ItemButtonBinding binding_buttonLayout = ItemButtonBinding.bind(buttonLayout);

      // The root is cast here first, so a root of another type throws ClassCastException before
      // the remaining ids are looked up; root and rootContainer end up as the same object.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.distance_heading;
      TextView distanceHeading = rootView.findViewById(id);
      if (distanceHeading == null) {
        break missingId;
      }

      // The loader is looked up by ll_loader from com.simplytracking1 but exposed as llLoader.
      id = com.simplytracking1.R.id.ll_loader;
      View llLoader = rootView.findViewById(id);
      if (llLoader == null) {
        break missingId;
      }
      // llLoader holds the loader's binding rather than the view; the view itself is reached
      // through that binding.
      ViewLoaderBinding binding_llLoader = ViewLoaderBinding.bind(llLoader);

      id = R.id.rv_units;
      RecyclerView rvUnits = rootView.findViewById(id);
      if (rvUnits == null) {
        break missingId;
      }

      // The view with id tool is bound as an app bar include and stored in the toolbar field.
      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      PartialAppBarBinding binding_tool = PartialAppBarBinding.bind(tool);

      return new SelectUnitBinding((ConstraintLayout) rootView, binding_buttonLayout, rootContainer,
          distanceHeading, binding_llLoader, rvUnits, binding_tool);
    }
    // id still holds the lookup that failed, whether it was a plain view or an include's root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
