/*
 * Binds the dialog_service_dashboard layout: a ConstraintLayout root with two action texts, a
 * divider, close, logo and service images, and five text views. bind looks the eleven children up
 * in a fixed order and builds the binding only if all of them are present. The first missing one
 * aborts with a NullPointerException carrying its resource name. Both inflate overloads end in
 * bind, so an inflated dialog layout is always checked in full before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class ServiceDashboardDialogBinding {
  public final ConstraintLayout rootView;

  public final LocoBrandColorTextView action1Text;

  public final LocoBrandColorTextView action2Text;

  public final View dividerView;

  public final ImageView closeButton;

  public final ImageView logoImage;

  public final TextView poweredByText;

  public final TextView requestStatusText;

  public final ImageView serviceImage;

  public final TextView subtitle1Text;

  public final TextView subtitle2Text;

  public final TextView titleText;

  public ServiceDashboardDialogBinding(ConstraintLayout rootView,
      LocoBrandColorTextView action1Text, LocoBrandColorTextView action2Text,
      View dividerView, ImageView closeButton, ImageView logoImage,
      TextView poweredByText, TextView requestStatusText,
      ImageView serviceImage, TextView subtitle1Text,
      TextView subtitle2Text, TextView titleText) {
    this.rootView = rootView;
    this.action1Text = action1Text;
    this.action2Text = action2Text;
    this.dividerView = dividerView;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.poweredByText = poweredByText;
    this.requestStatusText = requestStatusText;
    this.serviceImage = serviceImage;
    this.subtitle1Text = subtitle1Text;
    this.subtitle2Text = subtitle2Text;
    this.titleText = titleText;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static ServiceDashboardDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ServiceDashboardDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens below, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_service_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceDashboardDialogBinding bind(View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    // Lookups run top to bottom, so when several views are missing only the first one is named,
    // for example the action_1 text.
    missingId: {
      id = R.id.action_1;
      LocoBrandColorTextView action1Text = rootView.findViewById(id);
      if (action1Text == null) {
        break missingId;
      }

      id = R.id.action_2;
      LocoBrandColorTextView action2Text = rootView.findViewById(id);
      if (action2Text == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type at this id passes.
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.powered_by;
      TextView poweredByText = rootView.findViewById(id);
      if (poweredByText == null) {
        break missingId;
      }

      id = R.id.req_status;
      TextView requestStatusText = rootView.findViewById(id);
      if (requestStatusText == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.sub_title_1;
      TextView subtitle1Text = rootView.findViewById(id);
      if (subtitle1Text == null) {
        break missingId;
      }

      id = R.id.sub_title_2;
      TextView subtitle2Text = rootView.findViewById(id);
      if (subtitle2Text == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type fails with ClassCastException only after
      // all eleven lookups succeed.
      return new ServiceDashboardDialogBinding((ConstraintLayout) rootView, action1Text,
          action2Text, dividerView, closeButton, logoImage, poweredByText, requestStatusText,
          serviceImage, subtitle1Text, subtitle2Text, titleText);
    }
    // id still holds the value of the failing lookup, e.g. R.id.req_status if the status text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
