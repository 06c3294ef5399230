/*
 * Holds typed references to the fragment_input_report layout: the FrameLayout root, an included
 * sub-layout bound through PartialInputReportBinding, a progress indicator and a CardView. inflate
 * builds the tree. bind looks up the children by id, stopping at the first missing one and
 * throwing with its name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class InputReportBinding {
  public final FrameLayout rootView;

  /**
   * Refers to the same view as rootView; bind takes it from the root itself rather than from an id
   * lookup.
   */
  public final FrameLayout containerView;

  public final PartialInputReportBinding partialInputReport;

  public final LoadingIndicatorView progressBar;

  public final CardView spinner;

  public InputReportBinding(FrameLayout rootView, FrameLayout containerView,
      PartialInputReportBinding partialInputReport,
      LoadingIndicatorView progressBar, CardView spinner) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.partialInputReport = partialInputReport;
    this.progressBar = progressBar;
    this.spinner = spinner;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static InputReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputReportBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any id is set. A root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view exception.
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.partial_input_report;
      View partialInputReport = rootView.findViewById(id);
      if (partialInputReport == null) {
        break missingId;
      }
      // The include's root is handed to PartialInputReportBinding.bind, which binds its own
      // children.
      PartialInputReportBinding binding_partialInputReport = PartialInputReportBinding.bind(partialInputReport);

      // This id comes from another generated R class; it must equal the id used in the layout for
      // the lookup to succeed.
      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      CardView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and containerView are one
      // object.
      return new InputReportBinding((FrameLayout) rootView, containerView,
          binding_partialInputReport, progressBar, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
