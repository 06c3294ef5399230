/*
 * Binds the template documents list layout under a ConstraintLayout root, with the loader held as
 * a nested ViewLoaderBinding. The inflate overloads build the tree and pass it to bind. bind
 * searches for each id with View.findViewById in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The constructor is public, so callers may also build one
 * from views they already hold.
 */
package app.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ViewLoaderBinding;
import com.ixlevio.R;

/**
 * Holds the views of template_documents_list: the entity heading and value, the document list and the loader.
 */
public final class TemplateDocumentsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView entityHeadingView;

  @NonNull
  public final TextView entityValueView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewLoaderBinding loaderBinding;

  /**
   * Public, so the non-null fields rest on each caller passing views that exist; bind is the path
   * that checks them.
   */
  public TemplateDocumentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entityHeadingView, @NonNull TextView entityValueView,
      @NonNull RecyclerView recyclerView, @NonNull ViewLoaderBinding loaderBinding) {
    this.rootView = rootView;
    this.entityHeadingView = entityHeadingView;
    this.entityValueView = entityValueView;
    this.recyclerView = recyclerView;
    this.loaderBinding = loaderBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the view is added with addView
    // after an unattached inflate.
    View root = inflater.inflate(R.layout.template_documents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDocumentsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // View.findViewById also matches the root itself, so a root carrying one of these ids would be
    // returned in place of a child.
    missingId: {
      id = R.id.entity_heading_view;
      TextView entityHeadingView = rootView.findViewById(id);
      if (entityHeadingView == null) {
        break missingId;
      }

      id = R.id.entity_value_view;
      TextView entityValueView = rootView.findViewById(id);
      if (entityValueView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The included loader is found as a plain View and then wrapped by ViewLoaderBinding.bind.
      id = R.id.loader_binding;
      View loaderBindingView = rootView.findViewById(id);
      if (loaderBindingView == null) {
        break missingId;
      }
      ViewLoaderBinding loaderBinding = ViewLoaderBinding.bind(loaderBindingView);
      return new TemplateDocumentsListBinding((ConstraintLayout) rootView, entityHeadingView, entityValueView, recyclerView, loaderBinding);
    }
    // Reached only by break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
