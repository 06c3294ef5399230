/*
 * Plain view holder for a sorting dialog with a title, a divider and a RecyclerView of options.
 * Both inflate overloads go through bind, which looks up the three required children and throws a
 * NullPointerException naming the first id not found. The root must be a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class SortingDialogBinding {

  public final CoordinatorLayout rootView;

  public final View divider;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public SortingDialogBinding(CoordinatorLayout rootView, View divider,
      RecyclerView recyclerView, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static SortingDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static SortingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned root is the dialog layout's own root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.dialog_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SortingDialogBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // recycler_view and title use ids from R classes other than the one that holds divider and
      // the layout, so each lookup depends on the layout using that exact resource.
      id = com.simplytracking1.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new SortingDialogBinding((CoordinatorLayout) rootView, divider, recyclerView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
