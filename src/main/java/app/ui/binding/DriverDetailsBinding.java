/*
 * Holds the twenty views of the driver details screen, rooted at a NestedScrollView, found by a
 * single bind call. bind looks up nineteen child views by id in a fixed order, with one nested
 * null check per view, and builds the binding only once every lookup has succeeded. The button
 * area is wrapped in its own ItemButtonBinding. There is no inflate method, so callers inflate the
 * layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class DriverDetailsBinding {
    public final TextView addDriverText;
    /**
     * Nested binding for the button area, built by ItemButtonBinding.bind from the view found
     * under button_layout.
     */
    public final ItemButtonBinding buttonLayout;
    public final TextView dobText;
    /**
     * discImage is the ImageView under image_disc, while imageFrame is the FrameLayout under
     * image_view; the field names do not follow the ids.
     */
    public final ImageView discImage;
    public final FrameLayout imageFrame;
    public final TextView lastTransactionPlace;
    public final TextView licenseNumber;
    public final CardView manageDriverCard;
    public final TextView nameText;
    /**
     * The layout root itself, passed in as the first constructor argument.
     */
    public final NestedScrollView rootScrollView;
    /**
     * numberInput is the edit text found under number_text; numberInputLayout is the wrapping
     * layout found under input_number.
     */
    public final LocoTextInputEditText numberInput;
    public final TextView phoneNumberText;
    public final LinearLayout phoneNumberLayout;
    public final RelativeLayout saveLayout;
    public final TextView statusText;
    public final ImageView tickIcon;
    public final TextView validityText;
    public final TextView verifyDriverText;
    public final LocoTextInputLayout numberInputLayout;
    /**
     * Filled from the view under text_heading.
     */
    public final TextView headingText;

    /**
     * Parameters are not in field declaration order: numberInputLayout2 follows imageFrame2 and
     * headingText2 follows statusText2. Because several neighbouring parameters share a type, a
     * caller that swaps two of them still compiles, so bind must pass its arguments in exactly
     * this order.
     */
    public DriverDetailsBinding(NestedScrollView rootScrollView2, TextView addDriverText2, ItemButtonBinding buttonLayout2, TextView dobText2, ImageView discImage2, FrameLayout imageFrame2, LocoTextInputLayout numberInputLayout2, TextView lastTransactionPlace2, TextView licenseNumber2, CardView manageDriverCard2, TextView nameText2, LocoTextInputEditText numberInput2, TextView phoneNumberText2, LinearLayout phoneNumberLayout2, RelativeLayout saveLayout2, TextView statusText2, TextView headingText2, ImageView tickIcon2, TextView validityText2, TextView verifyDriverText2) {
        this.rootScrollView = rootScrollView2;
        this.addDriverText = addDriverText2;
        this.buttonLayout = buttonLayout2;
        this.dobText = dobText2;
        this.discImage = discImage2;
        this.imageFrame = imageFrame2;
        this.numberInputLayout = numberInputLayout2;
        this.lastTransactionPlace = lastTransactionPlace2;
        this.licenseNumber = licenseNumber2;
        this.manageDriverCard = manageDriverCard2;
        this.nameText = nameText2;
        this.numberInput = numberInput2;
        this.phoneNumberText = phoneNumberText2;
        this.phoneNumberLayout = phoneNumberLayout2;
        this.saveLayout = saveLayout2;
        this.statusText = statusText2;
        this.headingText = headingText2;
        this.tickIcon = tickIcon2;
        this.validityText = validityText2;
        this.verifyDriverText = verifyDriverText2;
    }

    /**
     * Each id is stored in id before its lookup, so when a lookup returns null, control drops out
     * of every nested if and the final throw reports that id. For example, if the tick view is
     * missing, id still holds R.id.tick when the exception is built.
     */
    public static DriverDetailsBinding bind(View rootView) {
        int id = R.id.add_driver_text;
        TextView addDriverText2 = (TextView) rootView.findViewById(R.id.add_driver_text);
        if (addDriverText2 != null) {
            id = R.id.button_layout;
            // The button area is first fetched as a plain View and then bound by
            // ItemButtonBinding.bind, which runs before any of the later lookups here.
            View buttonLayout2 = rootView.findViewById(R.id.button_layout);
            if (buttonLayout2 != null) {
                ItemButtonBinding buttonLayout3 = ItemButtonBinding.bind(buttonLayout2);
                id = R.id.dob;
                TextView dobText2 = (TextView) rootView.findViewById(R.id.dob);
                if (dobText2 != null) {
                    id = R.id.image_disc;
                    ImageView discImage2 = (ImageView) rootView.findViewById(R.id.image_disc);
                    if (discImage2 != null) {
                        id = R.id.image_view;
                        FrameLayout imageFrame2 = (FrameLayout) rootView.findViewById(R.id.image_view);
                        if (imageFrame2 != null) {
                            id = R.id.input_number;
                            // The view under input_number is cast to the layout type, not the edit
                            // text; the edit text comes from number_text further down.
                            LocoTextInputLayout numberInputLayout2 = (LocoTextInputLayout) rootView.findViewById(R.id.input_number);
                            if (numberInputLayout2 != null) {
                                id = R.id.last_transaction_place;
                                TextView lastTransactionPlace2 = (TextView) rootView.findViewById(R.id.last_transaction_place);
                                if (lastTransactionPlace2 != null) {
                                    id = R.id.license_number;
                                    TextView licenseNumber2 = (TextView) rootView.findViewById(R.id.license_number);
                                    if (licenseNumber2 != null) {
                                        id = R.id.manage_driver;
                                        CardView manageDriverCard2 = (CardView) rootView.findViewById(R.id.manage_driver);
                                        if (manageDriverCard2 != null) {
                                            id = R.id.name;
                                            TextView nameText2 = (TextView) rootView.findViewById(R.id.name);
                                            if (nameText2 != null) {
                                                id = R.id.number_text;
                                                // Cast to the edit-text type that is stored as
                                                // numberInput.
                                                LocoTextInputEditText numberInput2 = (LocoTextInputEditText) rootView.findViewById(R.id.number_text);
                                                if (numberInput2 != null) {
                                                    id = R.id.phone_number;
                                                    TextView phoneNumberText2 = (TextView) rootView.findViewById(R.id.phone_number);
                                                    if (phoneNumberText2 != null) {
                                                        id = R.id.phone_number_layout;
                                                        LinearLayout phoneNumberLayout2 = (LinearLayout) rootView.findViewById(R.id.phone_number_layout);
                                                        if (phoneNumberLayout2 != null) {
                                                            id = R.id.save_layout;
                                                            RelativeLayout saveLayout2 = (RelativeLayout) rootView.findViewById(R.id.save_layout);
                                                            if (saveLayout2 != null) {
                                                                id = R.id.status;
                                                                TextView statusText2 = (TextView) rootView.findViewById(R.id.status);
                                                                if (statusText2 != null) {
                                                                    id = R.id.text_heading;
                                                                    TextView headingText2 = (TextView) rootView.findViewById(R.id.text_heading);
                                                                    if (headingText2 != null) {
                                                                        id = R.id.tick;
                                                                        ImageView tickIcon2 = (ImageView) rootView.findViewById(R.id.tick);
                                                                        if (tickIcon2 != null) {
                                                                            id = R.id.validity_from_to;
                                                                            TextView validityText2 = (TextView) rootView.findViewById(R.id.validity_from_to);
                                                                            if (validityText2 != null) {
                                                                                id = R.id.verify_driver;
                                                                                TextView verifyDriverText2 = (TextView) rootView.findViewById(R.id.verify_driver);
                                                                                if (verifyDriverText2 != null) {
                                                                                    // The root is cast to NestedScrollView only after
                                                                                    // all nineteen lookups succeed, so a root of another
                                                                                    // type fails here with a ClassCastException, not the
                                                                                    // NullPointerException below.
                                                                                    return new DriverDetailsBinding((NestedScrollView) rootView, addDriverText2, buttonLayout3, dobText2, discImage2, imageFrame2, numberInputLayout2, lastTransactionPlace2, licenseNumber2, manageDriverCard2, nameText2, numberInput2, phoneNumberText2, phoneNumberLayout2, saveLayout2, statusText2, headingText2, tickIcon2, validityText2, verifyDriverText2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the resource held in id,
        // which is the last id assigned before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
