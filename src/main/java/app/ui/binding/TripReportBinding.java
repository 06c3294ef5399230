/*
 * Binds the trip report screen: a map config container, a bottom-sheet card, a column of floating
 * buttons with a recenter button, two loading indicators, and two included layouts for the report
 * content and the playback controls. inflate creates the FrameLayout-rooted tree, and bind
 * resolves nine ids in order, wraps the two includes in their own bindings and passes everything
 * to the constructor. root and rootLayout refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class TripReportBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView bottomSheetCardview;

  @NonNull
  public final LinearLayout fabLayout;

  @NonNull
  public final FrameLayout mapConfigContainer;

  @NonNull
  public final PartialTripReportBinding partialTripReport;

  @NonNull
  public final PlaybackControlBinding playerCard;

  @NonNull
  public final LoadingIndicatorView progressBarContent;

  @NonNull
  public final LoadingIndicatorView progressBarMap;

  @NonNull
  public final LocoFloatingActionButtonMap recenter;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The parameter order differs from the field order: rootLayout comes third, after fabLayout, so
   * positional callers must follow this signature rather than the field list.
   */
  public TripReportBinding(@NonNull FrameLayout rootView,
      @NonNull CardView bottomSheetCardview, @NonNull LinearLayout fabLayout,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout mapConfigContainer,
      @NonNull PartialTripReportBinding partialTripReport,
      @NonNull PlaybackControlBinding playerCard, @NonNull LoadingIndicatorView progressBarContent,
      @NonNull LoadingIndicatorView progressBarMap,
      @NonNull LocoFloatingActionButtonMap recenter, @NonNull RelativeLayout relativeLayout) {
    this.root = rootView;
    this.bottomSheetCardview = bottomSheetCardview;
    this.fabLayout = fabLayout;
    this.mapConfigContainer = mapConfigContainer;
    this.partialTripReport = partialTripReport;
    this.playerCard = playerCard;
    this.progressBarContent = progressBarContent;
    this.progressBarMap = progressBarMap;
    this.recenter = recenter;
    this.relativeLayout = relativeLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TripReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops any layout params set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_trip_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripReportBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it at the id that failed.
    missingId: {
      id = R.id.bottom_sheet_cardview;
      CardView bottomSheetCardview = rootView.findViewById(id);
      if (bottomSheetCardview == null) {
        break missingId;
      }

      id = R.id.fab_layout;
      LinearLayout fabLayout = rootView.findViewById(id);
      if (fabLayout == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a FrameLayout throws
      // ClassCastException ahead of any missing-id error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.partial_trip_report;
      View partialTripReport = rootView.findViewById(id);
      if (partialTripReport == null) {
        break missingId;
      }
      // Binding the include right after finding it means an error inside the report layout
      // surfaces before player_card is checked.
      PartialTripReportBinding binding_partialTripReport = PartialTripReportBinding.bind(partialTripReport);

      id = R.id.player_card;
      View playerCard = rootView.findViewById(id);
      if (playerCard == null) {
        break missingId;
      }
      PlaybackControlBinding binding_playerCard = PlaybackControlBinding.bind(playerCard);

      id = R.id.progress_bar_content;
      LoadingIndicatorView progressBarContent = rootView.findViewById(id);
      if (progressBarContent == null) {
        break missingId;
      }

      id = R.id.progress_bar_map;
      LoadingIndicatorView progressBarMap = rootView.findViewById(id);
      if (progressBarMap == null) {
        break missingId;
      }

      id = R.id.recenter;
      LocoFloatingActionButtonMap recenter = rootView.findViewById(id);
      if (recenter == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as rootLayout, so both fields hold the same view.
      return new TripReportBinding((FrameLayout) rootView, bottomSheetCardview, fabLayout,
          rootLayout, mapConfigContainer, binding_partialTripReport, binding_playerCard,
          progressBarContent, progressBarMap, recenter, relativeLayout);
    }
    // The message carries the resource name of the first id that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
