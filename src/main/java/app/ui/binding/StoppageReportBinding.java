/*
 * Binds the fragment_stoppage_report layout, a FrameLayout root holding an included partial report
 * and a CardView. inflate builds the tree and passes it to bind. bind wraps the included view with
 * StoppageReportBinding2.bind, then looks up the CardView, throwing NullPointerException with the
 * resource name of any missing view.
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

public final class StoppageReportBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final StoppageReportBinding2 partialStoppageReport;

  @NonNull
  public final CardView spinner;

  public StoppageReportBinding(@NonNull FrameLayout root, @NonNull FrameLayout layout,
      @NonNull StoppageReportBinding2 partialStoppageReport, @NonNull CardView spinner) {
    this.root = root;
    this.layout = layout;
    this.partialStoppageReport = partialStoppageReport;
    this.spinner = spinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoppageReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated view stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind gets the layout's own root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stoppage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself, so root and layout refer to the same FrameLayout. The cast
      // throws ClassCastException before any lookup if the root is of another type.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.partial_stoppage_report;
      View partialStoppageReport = rootView.findViewById(id);
      if (partialStoppageReport == null) {
        break missingId;
      }
      // The nested bind runs before the spinner lookup, so anything StoppageReportBinding2.bind
      // throws comes out before the spinner is checked.
      StoppageReportBinding2 binding_partialStoppageReport = StoppageReportBinding2.bind(partialStoppageReport);

      id = R.id.spinner;
      CardView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      return new StoppageReportBinding((FrameLayout) rootView, layout,
          binding_partialStoppageReport, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
