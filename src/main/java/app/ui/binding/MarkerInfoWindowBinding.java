/*
 * Holds the marker info window's views: a LinearLayout root with description, subtitle and title
 * text views. The one-argument inflate creates an unattached tree, and bind finds the three
 * children in order, throwing a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;

public final class MarkerInfoWindowBinding {
    public final TextView descriptionText;
    public final LinearLayout rootLayout;
    public final TextView subTitleText;
    public final TextView titleText;

    public MarkerInfoWindowBinding(LinearLayout rootLayout2, TextView descriptionText2, TextView subTitleText2, TextView titleText2) {
        this.rootLayout = rootLayout2;
        this.descriptionText = descriptionText2;
        this.subTitleText = subTitleText2;
        this.titleText = titleText2;
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    public static MarkerInfoWindowBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static MarkerInfoWindowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.marker_info_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MarkerInfoWindowBinding bind(View rootView) {
        // id is updated before each lookup, so the exception names the view that was not found.
        // For example, if the description is present but sub_title is absent, id holds
        // R.id.sub_title at the throw.
        int id = R.id.description;
        TextView descriptionText2 = (TextView) rootView.findViewById(R.id.description);
        if (descriptionText2 != null) {
            id = R.id.sub_title;
            TextView subTitleText2 = (TextView) rootView.findViewById(R.id.sub_title);
            if (subTitleText2 != null) {
                // The title id is taken from the butterknife.R class rather than the imported R
                // class.
                id = butterknife.R.id.title;
                TextView titleText2 = (TextView) rootView.findViewById(butterknife.R.id.title);
                if (titleText2 != null) {
                    // The root is cast only after all three lookups succeed; a root of another
                    // type throws a ClassCastException here.
                    return new MarkerInfoWindowBinding((LinearLayout) rootView, descriptionText2, subTitleText2, titleText2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
