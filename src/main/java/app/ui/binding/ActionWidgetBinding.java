/*
 * View binding over the action widget layout: a LinearLayout root with two LinearLayout children
 * found by id, a tabs container and a filters row. inflate builds the layout and passes the root
 * to bind, which throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for action_widget.xml
 */
public final class ActionWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final LinearLayout llFilters;

  /**
   * Private: only bind creates instances, after both lookups succeed.
   */
  private ActionWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabsContainer,
      @NonNull LinearLayout llFilters) {
    this.rootView = rootView;
    this.tabsContainer = tabsContainer;
    this.llFilters = llFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the returned root is the layout's own; attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.action_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionWidgetBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // A failed lookup breaks out with id set to that view, so tabs_container is reported before
    // ll_filters when both are missing.
    missingId: {
      id = R.id.tabs_container;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.ll_filters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ActionWidgetBinding((LinearLayout) rootView,
          tabsContainer,
          llFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
