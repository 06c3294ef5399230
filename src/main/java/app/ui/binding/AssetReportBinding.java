/*
 * Binds the asset-report fragment layout, whose root FrameLayout also serves as the container
 * field. inflate produces the root, and bind checks the three required children in order, wrapping
 * partial_asset_report in FragmentAssetReportBinding. The constructor then stores the results in
 * final fields.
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
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class AssetReportBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FragmentAssetReportBinding partialAssetReport;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final CardView spinner;

  public AssetReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout,
      @NonNull FragmentAssetReportBinding partialAssetReport,
      @NonNull LoadingIndicatorView progressBar, @NonNull CardView spinner) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.partialAssetReport = partialAssetReport;
    this.progressBar = progressBar;
    this.spinner = spinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards so that bind receives the layout root, not the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_asset_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself becomes containerLayout, so rootView and containerLayout refer to the same
      // object. This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view exception.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.partial_asset_report;
      View partialAssetReport = rootView.findViewById(id);
      if (partialAssetReport == null) {
        break missingId;
      }
      FragmentAssetReportBinding partialAssetReportBinding = FragmentAssetReportBinding.bind(partialAssetReport);

      // This id comes from a different R class than the others, but the lookup still searches the
      // same rootView tree.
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

      return new AssetReportBinding((FrameLayout) rootView, containerLayout,
          partialAssetReportBinding, progressBar, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
