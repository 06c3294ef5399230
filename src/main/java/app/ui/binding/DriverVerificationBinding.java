/*
 * Binds a screen layout whose root is a LinearLayout to seventeen typed children, one of which is
 * a nested binding for an included layout. inflate builds the tree and calls bind. bind looks up
 * each child by id in a fixed order and, for the button_layout entry, passes the view it found to
 * ItemButtonBinding.bind so that layout's own binding is built too. Any missing id stops the
 * process with a NullPointerException naming that id, and no partial instance is ever returned.
 * The fields are final and public, so callers read and configure the views through them directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

/**
 * View binding for driver_verification.xml
 */
public final class DriverVerificationBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; the CardView, inputs and nested button binding
   * all live beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView manageDriverCard;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView discImage;

  @NonNull
  public final ImageView tickIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView licenseNumber;

  @NonNull
  public final TextView dobText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView lastTransactionPlace;

  @NonNull
  public final TextView verifyDriverText;

  @NonNull
  public final TextView addDriverText;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final LocoTextInputEditText numberInput;

  @NonNull
  public final RelativeLayout saveLayout;

  /**
   * Holds the nested binding built from the view found under button_layout rather than that view
   * itself; the included layout's inner widgets are reached through this object.
   */
  @NonNull
  public final ItemButtonBinding buttonLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all seventeen lookups have
   * succeeded.
   */
  private DriverVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView manageDriverCard,
      @NonNull FrameLayout imageFrame,
      @NonNull ImageView discImage,
      @NonNull ImageView tickIcon,
      @NonNull TextView nameText,
      @NonNull TextView statusText,
      @NonNull TextView licenseNumber,
      @NonNull TextView dobText,
      @NonNull TextView validityText,
      @NonNull TextView lastTransactionPlace,
      @NonNull TextView verifyDriverText,
      @NonNull TextView addDriverText,
      @NonNull LinearLayout phoneNumberLayout,
      @NonNull TextView phoneNumberText,
      @NonNull LocoTextInputEditText numberInput,
      @NonNull RelativeLayout saveLayout,
      @NonNull ItemButtonBinding buttonLayout) {
    this.rootView = rootView;
    this.manageDriverCard = manageDriverCard;
    this.imageFrame = imageFrame;
    this.discImage = discImage;
    this.tickIcon = tickIcon;
    this.nameText = nameText;
    this.statusText = statusText;
    this.licenseNumber = licenseNumber;
    this.dobText = dobText;
    this.validityText = validityText;
    this.lastTransactionPlace = lastTransactionPlace;
    this.verifyDriverText = verifyDriverText;
    this.addDriverText = addDriverText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
    this.numberInput = numberInput;
    this.saveLayout = saveLayout;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; the caller is responsible for adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent; attaching, when
    // requested, is done separately just below.
    View root = inflater.inflate(R.layout.driver_verification, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverVerificationBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      // Each step sets id first, so that if the lookup fails, the code after the block can report
      // exactly which view was absent.
      id = R.id.manage_driver_card;
      CardView manageDriverCard = ViewBindings.findChildViewById(rootView, id);
      if (manageDriverCard == null) {
        break missingId;
      }

      id = R.id.image_frame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.disc_image;
      ImageView discImage = ViewBindings.findChildViewById(rootView, id);
      if (discImage == null) {
        break missingId;
      }

      id = R.id.tick_icon;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.license_number;
      TextView licenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumber == null) {
        break missingId;
      }

      id = R.id.dob_text;
      TextView dobText = ViewBindings.findChildViewById(rootView, id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.validity_text;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // Each of these TextView lookups only checks that the id exists somewhere under rootView;
      // nothing here checks its position in the layout.
      id = R.id.last_transaction_place;
      TextView lastTransactionPlace = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionPlace == null) {
        break missingId;
      }

      id = R.id.verify_driver_text;
      TextView verifyDriverText = ViewBindings.findChildViewById(rootView, id);
      if (verifyDriverText == null) {
        break missingId;
      }

      id = R.id.add_driver_text;
      TextView addDriverText = ViewBindings.findChildViewById(rootView, id);
      if (addDriverText == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_text;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      // The result is cast to LocoTextInputEditText on assignment, so a different view class under
      // number_input throws ClassCastException instead of returning null.
      id = R.id.number_input;
      LocoTextInputEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.save_layout;
      RelativeLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      // Found as a plain View because only the nested binding below needs to interpret it.
      id = R.id.button_layout;
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      // Runs only after the view was found; any exception from this nested call passes out of bind
      // unchanged, since nothing here catches it.
      ItemButtonBinding binding_buttonLayout = ItemButtonBinding.bind(buttonLayout);

      // Receives the nested binding, not the raw view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DriverVerificationBinding((LinearLayout) rootView,
          manageDriverCard,
          imageFrame,
          discImage,
          tickIcon,
          nameText,
          statusText,
          licenseNumber,
          dobText,
          validityText,
          lastTransactionPlace,
          verifyDriverText,
          addDriverText,
          phoneNumberLayout,
          phoneNumberText,
          numberInput,
          saveLayout,
          binding_buttonLayout);
    }
    // Example: if every lookup through save_layout succeeds but button_layout is absent, id still
    // holds R.id.button_layout and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
