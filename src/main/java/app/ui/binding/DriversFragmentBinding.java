/*
 * Binds the fragment_drivers layout. Its CoordinatorLayout root contains two nested layouts, a
 * loading indicator, a swipe-refresh container and an error text. bind checks the children in a
 * fixed order and wraps each nested layout with its own binding's bind as soon as it is found. The
 * first id that yields no view ends the search with a NullPointerException carrying its resource
 * name. inflate goes through bind, so an inflated layout is checked the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoTextView;

public final class DriversFragmentBinding {
  public final CoordinatorLayout rootView;

  public final AddDriverFabBinding addDriverFabLayout;

  public final NoDataBinding noDataLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final LoadingIndicatorView progressBar;

  public final SwipeRefreshLayout swipeContainer;

  public final LocoTextView errorText;

  public DriversFragmentBinding(CoordinatorLayout rootView,
      AddDriverFabBinding addDriverFabLayout, NoDataBinding noDataLayout,
      CoordinatorLayout coordinatorLayout, LoadingIndicatorView progressBar,
      SwipeRefreshLayout swipeContainer, LocoTextView errorText) {
    this.rootView = rootView;
    this.addDriverFabLayout = addDriverFabLayout;
    this.noDataLayout = noDataLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.errorText = errorText;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DriversFragmentBinding inflate(LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static DriversFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drivers, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriversFragmentBinding bind(View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      View addDriverFabLayout;
      id = R.id.add_driver_fab_layout;
      addDriverFabLayout = rootView.findViewById(id);
      if (addDriverFabLayout == null) {
        break missingId;
      }
      // Wrapped right after the lookup, so any exception from the nested bind comes before the
      // later views are checked.
      AddDriverFabBinding _addDriverFabLayout = AddDriverFabBinding.bind(addDriverFabLayout);

      View noDataLayout;
      id = R.id.no_data_layout;
      noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataBinding _noDataLayout = NoDataBinding.bind(noDataLayout);

      // Cast once and reused; the constructor call below casts rootView again, so rootView and
      // coordinatorLayout hold the same object.
      CoordinatorLayout _coordinatorLayout = (CoordinatorLayout) rootView;

      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      LocoTextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      return new DriversFragmentBinding((CoordinatorLayout) rootView, _addDriverFabLayout,
          _noDataLayout, _coordinatorLayout, progressBar, swipeContainer, errorText);
    }
    // Example: a layout without the error text arrives here with id set to R.id.text_error_string,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
