/*
 * Binds a place row's two text views, inflating place_recycler_item_layout when asked, and exposes
 * the row root twice, as root and as container, both the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevio.R;

public final class PlaceItemBinding {
    public PlaceItemBinding(
        LinearLayout root,
        TextView addressText,
        TextView areaText,
        LinearLayout container
    ) {
        this.root = root;
        this.addressText = addressText;
        this.areaText = areaText;
        this.container = container;
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final LinearLayout container;

    public static PlaceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.place_recycler_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceItemBinding bind(@NonNull View rootView) {
        TextView addressText = rootView.findViewById(R.id.place_address_tv);
        TextView areaText = rootView.findViewById(R.id.place_area_tv);

        // Both views are looked up before any check, and the reported id is chosen afterwards. If
        // addressText is null, its id is reported even when areaText is also null; only when
        // addressText is found is the area id named. So with both missing, the message names
        // place_address_tv.
        if (addressText == null || areaText == null) {
            int missingId = R.id.place_address_tv;
            if (addressText != null) {
                missingId = R.id.place_area_tv;
            }
            String missingName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }

        // rootView is cast once per argument and passed for both root and container; the cast
        // throws if the row root is not a LinearLayout.
        return new PlaceItemBinding(
            (LinearLayout) rootView,
            addressText,
            areaText,
            (LinearLayout) rootView
        );
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
