/*
 * Binds a layout under a LinearLayout root in which three children are included layouts, each
 * wrapped in a HeadingValueBinding, and the rest are plain views. bind looks up the seven children
 * by id in a fixed order and binds each included layout as soon as it is found. It throws
 * NullPointerException with the resource name of the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.simplytracking1.R;

public final class TravelSummaryBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HeadingValueBinding travelLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final HeadingValueBinding stoppageLayout;

  @NonNull
  public final HeadingValueBinding totalTravelLayout;

  public TravelSummaryBinding(@NonNull LinearLayout root, @NonNull HeadingValueBinding travelLayout,
      @NonNull LinearLayout layout, @NonNull LinearLayout leftLayout, @NonNull View separator,
      @NonNull TextView speedValue, @NonNull HeadingValueBinding stoppageLayout,
      @NonNull HeadingValueBinding totalTravelLayout) {
    this.root = root;
    this.travelLayout = travelLayout;
    this.layout = layout;
    this.leftLayout = leftLayout;
    this.separator = separator;
    this.speedValue = speedValue;
    this.stoppageLayout = stoppageLayout;
    this.totalTravelLayout = totalTravelLayout;
  }

  @NonNull
  public static TravelSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each search, so after a break it names the missing view. Included views
    // are found as plain Views and only then bound.
    missingId: {
      id = R.id.distace_travel_layout;
      View travelLayout = rootView.findViewById(id);
      if (travelLayout == null) {
        break missingId;
      }
      // Binding right after the lookup means a failure inside HeadingValueBinding.bind for this
      // include is thrown before the later views are checked; the same holds for the other two
      // includes.
      HeadingValueBinding binding_travelLayout = HeadingValueBinding.bind(travelLayout);

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.left;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.speed_value;
      TextView speedValue = rootView.findViewById(id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.stoppage_layout;
      View stoppageLayout = rootView.findViewById(id);
      if (stoppageLayout == null) {
        break missingId;
      }
      HeadingValueBinding binding_stoppageLayout = HeadingValueBinding.bind(stoppageLayout);

      id = R.id.total_travel_layout;
      View totalTravelLayout = rootView.findViewById(id);
      if (totalTravelLayout == null) {
        break missingId;
      }
      HeadingValueBinding binding_totalTravelLayout = HeadingValueBinding.bind(totalTravelLayout);

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after every lookup and nested bind has succeeded.
      return new TravelSummaryBinding((LinearLayout) rootView, binding_travelLayout, layout,
          leftLayout, separator, speedValue, binding_stoppageLayout, binding_totalTravelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
