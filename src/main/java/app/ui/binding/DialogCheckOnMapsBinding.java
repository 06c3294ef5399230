/*
 * View binding for a dialog layout whose LinearLayout root holds an address TextView and a button
 * for opening maps. inflate never lets the inflater attach; it adds the root to the parent itself
 * when asked and then passes the root to bind. bind finds the two children by id in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * View binding for dialog_check_on_maps.xml
 */
public final class DialogCheckOnMapsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LocoButton openMapsButton;

  /**
   * Private, so bind is the only way in and has already checked both views against null.
   */
  private DialogCheckOnMapsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText,
      @NonNull LocoButton openMapsButton) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.openMapsButton = openMapsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckOnMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckOnMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_check_on_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckOnMapsBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // id is set before each lookup, so on break it names the absent view; if open_maps_button is
    // missing, address_text has been found and the message names open_maps_button.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.open_maps_button;
      LocoButton openMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (openMapsButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCheckOnMapsBinding((LinearLayout) rootView,
          addressText,
          openMapsButton);
    }
    // The resource name rather than the raw integer goes into the message, so the absent view is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
