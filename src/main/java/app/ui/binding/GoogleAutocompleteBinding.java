/*
 * Plain view holder for a place search screen with a back arrow, clear icon, search input, results
 * RecyclerView, progress bar, search bar row and toolbar shadow. inflate builds the layout and
 * hands the root to bind, which looks up each required view in a fixed order inside a labelled
 * block. The first null lookup breaks out with id still set, and the code after the block turns
 * that id into a resource name for a NullPointerException. The one-argument inflate has no parent,
 * so the root gets no layout params from a parent and is never attached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public final class GoogleAutocompleteBinding {

  public final ConstraintLayout rootView;

  public final ImageView backArrow;

  public final ImageView clearTextIcon;

  public final AppCompatEditText placeAutocompleteSearchInput;

  public final RecyclerView placesRecyclerView;

  public final LocoProgressBar progressBar;

  public final LinearLayout searchBarLayout;

  public final View toolbarShadow;

  public GoogleAutocompleteBinding(ConstraintLayout rootView, ImageView backArrow,
      ImageView clearTextIcon, AppCompatEditText placeAutocompleteSearchInput,
      RecyclerView placesRecyclerView, LocoProgressBar progressBar, LinearLayout searchBarLayout,
      View toolbarShadow) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.clearTextIcon = clearTextIcon;
    this.placeAutocompleteSearchInput = placeAutocompleteSearchInput;
    this.placesRecyclerView = placesRecyclerView;
    this.progressBar = progressBar;
    this.searchBarLayout = searchBarLayout;
    this.toolbarShadow = toolbarShadow;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GoogleAutocompleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GoogleAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the view is added afterwards only when asked, and bind runs on
    // it in both cases.
    View root = inflater.inflate(R.layout.activity_google_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoogleAutocompleteBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.clear_text_iv;
      ImageView clearTextIcon = rootView.findViewById(id);
      if (clearTextIcon == null) {
        break missingId;
      }

      id = R.id.place_autocomplete_search_et;
      AppCompatEditText placeAutocompleteSearchInput = rootView.findViewById(id);
      if (placeAutocompleteSearchInput == null) {
        break missingId;
      }

      id = R.id.places_recycler_view;
      RecyclerView placesRecyclerView = rootView.findViewById(id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, so the layout must use that
      // resource for the lookup to succeed.
      id = com.simplytracking1.R.id.progress_bar;
      LocoProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_bar_ll;
      LinearLayout searchBarLayout = rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after every
      // child lookup has passed.
      return new GoogleAutocompleteBinding((ConstraintLayout) rootView, backArrow, clearTextIcon,
          placeAutocompleteSearchInput, placesRecyclerView, progressBar, searchBarLayout,
          toolbarShadow);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
