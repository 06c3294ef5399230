/*
 * Holds the root view, the loader and the RecyclerView in final fields that the constructor sets
 * once, so a subclass must pass all three from the layout it inflated. getRoot returns the stored
 * root, which is how the class meets the ViewBinding contract.
 */
package app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ViewLoaderBinding;

/**
 * The views that the vehicle-icon presenter works on: the icon list and its loader. Subclasses
 * bind them from their own layout.
 */
public abstract class VehicleIconBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final RecyclerView recyclerView;

  protected VehicleIconBinding(@NonNull View rootView, @NonNull ViewLoaderBinding progressView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
