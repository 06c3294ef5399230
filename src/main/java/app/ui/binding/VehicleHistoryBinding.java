/*
 * Binds the vehicle-history fragment layout, a FrameLayout root, into typed fields for ten child
 * views. One of those children, player_card, is held as a nested PlaybackControlBinding, and the
 * root itself is reused as fragmentVehicleHistoryContainer. inflate creates the tree, and bind
 * resolves each child by id in field order before the constructor stores them. Ids are taken from
 * two R classes, but every lookup searches the same rootView. A missing child stops bind with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;
import com.simplytracking1.R;

public final class VehicleHistoryBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetLl;

  @NonNull
  public final RelativeLayout collapsableRl;

  @NonNull
  public final CardView dateTimePickerCv;

  /**
   * Holds the same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final FrameLayout fragmentVehicleHistoryContainer;

  @NonNull
  public final FrameLayout mapConfigContainer;

  /**
   * A nested binding, so the playback card's own children are reached through playerCard.
   */
  @NonNull
  public final PlaybackControlBinding playerCard;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final LocoFloatingActionButtonMap recenterFab;

  @NonNull
  public final LinearLayout spinner;

  @NonNull
  public final TextView textErrorString;

  public VehicleHistoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomSheetLl,
      @NonNull RelativeLayout collapsableRl, @NonNull CardView dateTimePickerCv,
      @NonNull FrameLayout fragmentVehicleHistoryContainer,
      @NonNull FrameLayout mapConfigContainer, @NonNull PlaybackControlBinding playerCard,
      @NonNull LoadingIndicatorView progressBar, @NonNull LocoFloatingActionButtonMap recenterFab,
      @NonNull LinearLayout spinner, @NonNull TextView textErrorString) {
    this.rootView = rootView;
    this.bottomSheetLl = bottomSheetLl;
    this.collapsableRl = collapsableRl;
    this.dateTimePickerCv = dateTimePickerCv;
    this.fragmentVehicleHistoryContainer = fragmentVehicleHistoryContainer;
    this.mapConfigContainer = mapConfigContainer;
    this.playerCard = playerCard;
    this.progressBar = progressBar;
    this.recenterFab = recenterFab;
    this.spinner = spinner;
    this.textErrorString = textErrorString;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.ixlevio.R although this file imports another R class for most ids.
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_vehicle_history, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so with both recenter_fab and text_error_string missing, only
   * recenter_fab is reported.
   */
  @NonNull
  public static VehicleHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_ll;
      FrameLayout bottomSheetLl = rootView.findViewById(id);
      if (bottomSheetLl == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.collapsable_rl;
      RelativeLayout collapsableRl = rootView.findViewById(id);
      if (collapsableRl == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.date_time_picker_cv;
      CardView dateTimePickerCv = rootView.findViewById(id);
      if (dateTimePickerCv == null) {
        break missingId;
      }

      // The root is reused as the container. Because this cast sits between lookups, a root that
      // is not a FrameLayout fails with ClassCastException only if the first three lookups
      // succeeded.
      FrameLayout fragmentVehicleHistoryContainer = (FrameLayout) rootView;

      id = com.ixlevio.R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.player_card;
      View playerCard = rootView.findViewById(id);
      if (playerCard == null) {
        break missingId;
      }
      // Built only after the null check, so PlaybackControlBinding.bind always receives the found
      // view.
      PlaybackControlBinding playerCardBinding = PlaybackControlBinding.bind(playerCard);

      // progress_bar, recenter_fab and bottom_sheet_ll come from the imported R class; the other
      // ids here are qualified.
      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recenter_fab;
      LocoFloatingActionButtonMap recenterFab = rootView.findViewById(id);
      if (recenterFab == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.spinner;
      LinearLayout spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.text_error_string;
      TextView textErrorString = rootView.findViewById(id);
      if (textErrorString == null) {
        break missingId;
      }

      // This repeats the cast already done for the container, so it cannot fail once execution
      // reaches this line.
      return new VehicleHistoryBinding((FrameLayout) rootView, bottomSheetLl, collapsableRl,
          dateTimePickerCv, fragmentVehicleHistoryContainer, mapConfigContainer, playerCardBinding,
          progressBar, recenterFab, spinner, textErrorString);
    }
    // getResourceName resolves the failing id through the view's resources, whichever R class the
    // int constant was taken from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
