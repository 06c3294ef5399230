/*
 * View binding for a dialog layout whose LinearLayout root holds a title, a message, a vehicle
 * number, a loading indicator and two pairs of action views. inflate never lets the inflater
 * attach; it adds the root to the parent afterwards when asked and in every case passes the root
 * to bind. bind looks up the eight children by id in a fixed order and builds the binding only
 * when all are present; the first absent id becomes its resource name in a NullPointerException,
 * so a layout change that drops or renames one of these views fails at bind time rather than at
 * first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

/**
 * View binding for dialog_attach_taltazo.xml
 */
public final class ConfirmTaltazoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final LoadingIndicatorView progressView;

  @NonNull
  public final LocoButton btnConfirm;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final LocoButton saveButton;

  @NonNull
  public final TextView discardButton;

  /**
   * Private, so the only way in is bind, which has already checked every argument against null.
   */
  private ConfirmTaltazoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView messageText,
      @NonNull TextView tvVehicleNumber,
      @NonNull LoadingIndicatorView progressView,
      @NonNull LocoButton btnConfirm,
      @NonNull TextView btnDismiss,
      @NonNull LocoButton saveButton,
      @NonNull TextView discardButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.tvVehicleNumber = tvVehicleNumber;
    this.progressView = progressView;
    this.btnConfirm = btnConfirm;
    this.btnDismiss = btnDismiss;
    this.saveButton = saveButton;
    this.discardButton = discardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmTaltazoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmTaltazoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself; adding it
    // to parent is the next step.
    View root = inflater.inflate(R.layout.dialog_attach_taltazo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmTaltazoBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // Each step sets id before its lookup, so on break id names the failed view: if btn_dismiss is
    // absent, the lookups of title_text through btn_confirm succeed and the message names
    // btn_dismiss.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LoadingIndicatorView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      LocoButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.save_button;
      LocoButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.discard_button;
      TextView discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ConfirmTaltazoBinding((LinearLayout) rootView,
          titleText,
          messageText,
          tvVehicleNumber,
          progressView,
          btnConfirm,
          btnDismiss,
          saveButton,
          discardButton);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // recognised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
