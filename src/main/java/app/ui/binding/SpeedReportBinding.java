/*
 * Wraps a layout whose FrameLayout root also serves as its content frame and holds an included
 * layout and a CardView. inflate builds the layout detached and hands the root to bind. bind wraps
 * the include with PartialSpeedReportBinding.bind, then finds the card. If a lookup fails, it
 * throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class SpeedReportBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PartialSpeedReportBinding partialSpeedReport;

  @NonNull
  public final CardView spinner;

  public SpeedReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull PartialSpeedReportBinding partialSpeedReport, @NonNull CardView spinner) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.partialSpeedReport = partialSpeedReport;
    this.spinner = spinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      // No lookup is needed, because the root itself is the content frame, so rootView and
      // contentFrame refer to one FrameLayout. This cast runs before any id is set, so a wrong
      // root type fails with a ClassCastException, not the missing-view error.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.partial_speed_report;
      View partialSpeedReport = rootView.findViewById(id);
      if (partialSpeedReport == null) {
        break missingId;
      }
      // The field stores the returned binding object, not the raw included view.
      PartialSpeedReportBinding binding_partialSpeedReport = PartialSpeedReportBinding.bind(partialSpeedReport);

      id = R.id.spinner;
      CardView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentFrame.
      return new SpeedReportBinding((FrameLayout) rootView, contentFrame,
          binding_partialSpeedReport, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
