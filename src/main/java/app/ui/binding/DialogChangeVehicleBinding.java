/*
 * Holds typed references to the views of the vehicle-change dialog layout, built either by
 * inflating that layout or by binding a root that is already inflated. Both inflate methods end in
 * bind, which looks up each required view by id in a fixed order and throws as soon as one is
 * absent, so a returned instance never holds a null view. The button row is wrapped in its own
 * nested binding. Two extra fields give the same button binding and the same spinner a second
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.ixlevio.R;

public final class DialogChangeVehicleBinding {
    /**
     * Both members of each alias pair get the same argument, so dialogButtons is
     * dialogButtonLayout and vehicleNumberSpinner is selectVehicleNumber; changes made through
     * either name land on one object.
     */
    public DialogChangeVehicleBinding(RelativeLayout rootView, DialogButtonLayoutBinding dialogButtonLayout,
                                      TextView dialogHeading, AppCompatSpinner selectVehicleNumber,
                                      TextView vehicleNumberOld) {
        this.rootView = rootView;
        this.dialogButtonLayout = dialogButtonLayout;
        this.dialogButtons = dialogButtonLayout;
        this.dialogHeading = dialogHeading;
        this.selectVehicleNumber = selectVehicleNumber;
        this.vehicleNumberSpinner = selectVehicleNumber;
        this.vehicleNumberOld = vehicleNumberOld;
    }

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final DialogButtonLayoutBinding dialogButtonLayout;
    @NonNull
    public final TextView dialogHeading;
    @NonNull
    public final AppCompatSpinner selectVehicleNumber;
    @NonNull
    public final TextView vehicleNumberOld;
    /** The names ChangeVehicleDialog uses for the button row and the spinner. */
    @NonNull
    public final DialogButtonLayoutBinding dialogButtons;
    @NonNull
    public final AppCompatSpinner vehicleNumberSpinner;

    public static DialogChangeVehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and only then added by hand, so root is the inflated view
     * itself rather than the parent that an attached inflate would return; passing attachToParent
     * true with a null parent fails at addView.
     */
    public static DialogChangeVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        root = inflater.inflate(R.layout.dialog_change_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id being tried when a break leaves the block, which is how the message
     * names the first missing view; the cast of rootView throws if the root is not a
     * RelativeLayout.
     */
    public static DialogChangeVehicleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_button_layout;
            View dialogButtonLayoutView = rootView.findViewById(id);
            DialogButtonLayoutBinding dialogButtonLayout = null;
            if (dialogButtonLayoutView != null) {
                dialogButtonLayout = DialogButtonLayoutBinding.bind(dialogButtonLayoutView);
            } else {
                break missingId;
            }
            id = R.id.dialog_heading;
            TextView dialogHeading = rootView.findViewById(id);
            if (dialogHeading == null) {
                break missingId;
            }
            id = R.id.select_vehicle_number;
            AppCompatSpinner selectVehicleNumber = rootView.findViewById(id);
            if (selectVehicleNumber == null) {
                break missingId;
            }
            id = R.id.vehicle_number_old;
            TextView vehicleNumberOld = rootView.findViewById(id);
            if (vehicleNumberOld == null) {
                break missingId;
            }

            return new DialogChangeVehicleBinding((RelativeLayout) rootView, dialogButtonLayout, dialogHeading,
                    selectVehicleNumber, vehicleNumberOld);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
