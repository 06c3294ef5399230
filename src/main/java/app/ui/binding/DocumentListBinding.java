/*
 * Binds the document list fragment layout. inflate builds the tree, and bind looks up six children
 * by id. Two of those children, the action widget and the empty-state container, are wrapped in
 * nested bindings of their own before the result is built. The first id not found stops the lookup
 * and is reported in a NullPointerException. Two ids, action_widget and ll_loader, resolve through
 * the imported R class, while the layout and the other four ids use a fully qualified R class, so
 * each reference must name the class that defines it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simplytracking1.R;

public final class DocumentListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionWidgetBinding actionWidget;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final LinearRootBinding noDocumentBinding;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView sortButton;

  public DocumentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionWidgetBinding actionWidget, @NonNull RecyclerView documentList,
      @NonNull LinearLayout loaderLayout, @NonNull LinearRootBinding noDocumentBinding,
      @NonNull SearchView searchView, @NonNull ImageView sortButton) {
    this.rootView = rootView;
    this.actionWidget = actionWidget;
    this.documentList = documentList;
    this.loaderLayout = loaderLayout;
    this.noDocumentBinding = noDocumentBinding;
    this.searchView = searchView;
    this.sortButton = sortButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added afterwards only when asked. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.action_widget;
      View actionWidget = rootView.findViewById(id);
      if (actionWidget == null) {
        break missingId;
      }
      // The found view is wrapped at once in its own binding, so the widget's inner views are
      // reached through binding_actionWidget rather than through fields of this class.
      ActionWidgetBinding binding_actionWidget = ActionWidgetBinding.bind(actionWidget);

      id = com.ixlevio.R.id.document_rv;
      RecyclerView documentList = rootView.findViewById(id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.no_document_ll;
      View noDocumentBinding = rootView.findViewById(id);
      if (noDocumentBinding == null) {
        break missingId;
      }
      // The empty-state container is handled the same way and is exposed as a LinearRootBinding
      // rather than a raw view.
      LinearRootBinding binding_noDocumentBinding = LinearRootBinding.bind(noDocumentBinding);

      id = com.ixlevio.R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.sort_button_iv;
      ImageView sortButton = rootView.findViewById(id);
      if (sortButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException even when all six lookups succeed.
      return new DocumentListBinding((ConstraintLayout) rootView, binding_actionWidget,
          documentList, loaderLayout, binding_noDocumentBinding, searchView, sortButton);
    }
    // id still holds the id of the lookup that failed. It is turned into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
