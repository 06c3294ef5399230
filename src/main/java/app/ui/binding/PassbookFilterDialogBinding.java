/*
 * Gives typed access to the passbook_filter_dialog views: a close icon, a nested bottom-bar
 * binding, two RecyclerViews for filters and sub-filters, the filters heading, the vehicle
 * selection card with its text, and a separator. Both inflate overloads end in bind, which can
 * also be called on an existing root. bind checks eight ids in a fixed order, builds the
 * bottom-bar binding as soon as its container is found, and throws naming the first id it cannot
 * find. Field names differ from the layout ids in places, for example view5 fills separator.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

/**
 * This class holds a convenient reference to each of the given views, making it easy to collect
 * references to them.
 */
public final class PassbookFilterDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView filterCloseIcon;

  /**
   * Holds the binding built from the layout_bottom_bar container, not the container View itself.
   */
  @NonNull
  public final BottomBarBinding bottomBar;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final RecyclerView subfilterRecycler;

  @NonNull
  public final TextView filtersText;

  @NonNull
  public final CardView vehicleSelectionFilter;

  @NonNull
  public final TextView vehicleSelectionFilterText;

  @NonNull
  public final View separator;

  public PassbookFilterDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView filterCloseIcon, @NonNull BottomBarBinding bottomBar,
      @NonNull RecyclerView filterRecycler, @NonNull RecyclerView subfilterRecycler,
      @NonNull TextView filtersText, @NonNull CardView vehicleSelectionFilter,
      @NonNull TextView vehicleSelectionFilterText, @NonNull View separator) {
    this.root = root;
    this.filterCloseIcon = filterCloseIcon;
    this.bottomBar = bottomBar;
    this.filterRecycler = filterRecycler;
    this.subfilterRecycler = subfilterRecycler;
    this.filtersText = filtersText;
    this.vehicleSelectionFilter = vehicleSelectionFilter;
    this.vehicleSelectionFilterText = vehicleSelectionFilterText;
    this.separator = separator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PassbookFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassbookFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.passbook_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassbookFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, if recycler_subfilter is
    // missing, the close icon, the bottom bar and recycler_filter have already been resolved, and
    // the exception names recycler_subfilter.
    missingId: {
      id = R.id.iv_filter_close;
      ImageView filterCloseIcon = rootView.findViewById(id);
      if (filterCloseIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      // The bottom bar is bound immediately, so any exception from BottomBarBinding.bind is raised
      // before the two RecyclerViews are looked up.
      BottomBarBinding binding_bottomBar = BottomBarBinding.bind(bottomBar);

      id = R.id.recycler_filter;
      RecyclerView filterRecycler = rootView.findViewById(id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_subfilter;
      RecyclerView subfilterRecycler = rootView.findViewById(id);
      if (subfilterRecycler == null) {
        break missingId;
      }

      id = R.id.tv_filters_text;
      TextView filtersText = rootView.findViewById(id);
      if (filtersText == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_filter;
      CardView vehicleSelectionFilter = rootView.findViewById(id);
      if (vehicleSelectionFilter == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_filter_tv;
      TextView vehicleSelectionFilterText = rootView.findViewById(id);
      if (vehicleSelectionFilterText == null) {
        break missingId;
      }

      // The id view5 fills the separator field. A plain View lookup means any view class satisfies
      // it.
      id = R.id.view5;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException. The arguments
      // must follow the constructor's order.
      return new PassbookFilterDialogBinding((ConstraintLayout) rootView, filterCloseIcon,
          binding_bottomBar, filterRecycler, subfilterRecycler, filtersText,
          vehicleSelectionFilter, vehicleSelectionFilterText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
