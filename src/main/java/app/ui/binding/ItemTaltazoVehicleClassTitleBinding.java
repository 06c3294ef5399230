/*
 * Binding for a layout whose root is itself the title TextView, so bind does no lookup and passes
 * the same view as both the root and the title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevio.R;

import java.util.Objects;

public final class ItemTaltazoVehicleClassTitleBinding {
    public final TextView titleText;
    public final TextView rootTextView;

    public ItemTaltazoVehicleClassTitleBinding(TextView rootText, TextView titleText2) {
        this.rootTextView = rootText;
        this.titleText = titleText2;
    }

    /**
     * Returns rootTextView, which bind sets to the same view as titleText.
     */
    public TextView getTitleText() {
        return this.rootTextView;
    }

    public static ItemTaltazoVehicleClassTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_taltazo_vehicle_class_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaltazoVehicleClassTitleBinding bind(View rootView) {
        // A null root is rejected with a NullPointerException whose message is rootView; a root
        // that is not a TextView fails on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new ItemTaltazoVehicleClassTitleBinding(textView, textView);
    }
}
