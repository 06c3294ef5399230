/*
 * Binds the six views of the document search layout under one LinearLayout root. The inflate
 * overloads build the tree and pass it to bind, which looks each view up by id in a fixed order
 * and builds the binding only when all of them are found. Otherwise bind throws a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames one of
 * these ids fails on the first bind.
 */
package app.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * View binding for document_search.xml
 */
public final class DocumentSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final LinearLayout addNewLayout;

  @NonNull
  public final TextView addNewTitle;

  @NonNull
  public final LocoButton addNewButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: only bind creates instances, and only after every view was found, so no field is ever
   * null.
   */
  private DocumentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchView,
      @NonNull LinearLayout loaderLayout,
      @NonNull LinearLayout addNewLayout,
      @NonNull TextView addNewTitle,
      @NonNull LocoButton addNewButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.loaderLayout = loaderLayout;
    this.addNewLayout = addNewLayout;
    this.addNewTitle = addNewTitle;
    this.addNewButton = addNewButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout params. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.document_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentSearchBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // Each step stores the id it is about to look up before the lookup, so when a lookup returns
    // null and breaks out, id still holds that view's id for the message below.
    missingId: {
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.add_new_layout;
      LinearLayout addNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewLayout == null) {
        break missingId;
      }

      id = R.id.add_new_title;
      TextView addNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewTitle == null) {
        break missingId;
      }

      id = R.id.add_new_button;
      LocoButton addNewButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all the children
      // were found.
      return new DocumentSearchBinding((LinearLayout) rootView,
          searchView,
          loaderLayout,
          addNewLayout,
          addNewTitle,
          addNewButton,
          recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
