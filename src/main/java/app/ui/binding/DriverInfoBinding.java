/*
 * Wraps a view tree that is already inflated, finding eight required child views by id once and
 * keeping them in final fields so callers need no further lookups. bind is the only factory and
 * works from an existing view; the caller inflates the layout and hands its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public final class DriverInfoBinding {
    public DriverInfoBinding(RelativeLayout rootView, LinearLayout callDriverLayout, TextView callText,
                             LinearLayout changeDriverLayout, TextView driverName, LinearLayout nameBox,
                             LocoProgressBar progressBarForDriver, LinearLayout withDriverLayout,
                             LinearLayout withoutDriverLayout) {
        this.rootView = rootView;
        this.callDriverLayout = callDriverLayout;
        this.callText = callText;
        this.changeDriverLayout = changeDriverLayout;
        this.driverName = driverName;
        this.nameBox = nameBox;
        this.progressBarForDriver = progressBarForDriver;
        this.withDriverLayout = withDriverLayout;
        this.withoutDriverLayout = withoutDriverLayout;
    }

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout callDriverLayout;
    @NonNull
    public final TextView callText;
    @NonNull
    public final LinearLayout changeDriverLayout;
    @NonNull
    public final TextView driverName;
    @NonNull
    public final LinearLayout nameBox;
    @NonNull
    public final LocoProgressBar progressBarForDriver;
    @NonNull
    public final LinearLayout withDriverLayout;
    @NonNull
    public final LinearLayout withoutDriverLayout;

    @NonNull
    public static DriverInfoBinding bind(@NonNull View rootView) {
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // set to the id that failed; lookups run in declaration order, so if both call_text and
        // name_box are absent, only call_text is reported.
        int id;
        missingId: {
            id = R.id.call_driver;
            LinearLayout callDriverLayout = rootView.findViewById(id);
            if (callDriverLayout == null) {
                break missingId;
            }
            id = R.id.call_text;
            TextView callText = rootView.findViewById(id);
            if (callText == null) {
                break missingId;
            }
            id = R.id.change_driver;
            LinearLayout changeDriverLayout = rootView.findViewById(id);
            if (changeDriverLayout == null) {
                break missingId;
            }
            id = R.id.driver_name;
            TextView driverName = rootView.findViewById(id);
            if (driverName == null) {
                break missingId;
            }
            id = R.id.name_box;
            LinearLayout nameBox = rootView.findViewById(id);
            if (nameBox == null) {
                break missingId;
            }
            id = R.id.progress_bar_for_driver;
            // The progress bar is a custom view type; the generic result of findViewById is cast
            // to it on assignment, so a view of another class under this id throws
            // ClassCastException here rather than a missing-view error.
            LocoProgressBar progressBarForDriver = rootView.findViewById(id);
            if (progressBarForDriver == null) {
                break missingId;
            }
            id = R.id.with_driver;
            LinearLayout withDriverLayout = rootView.findViewById(id);
            if (withDriverLayout == null) {
                break missingId;
            }
            id = R.id.without_driver;
            LinearLayout withoutDriverLayout = rootView.findViewById(id);
            if (withoutDriverLayout == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; rootView itself is cast to
            // RelativeLayout and becomes the root field.
            return new DriverInfoBinding((RelativeLayout) rootView, callDriverLayout, callText,
                    changeDriverLayout, driverName, nameBox, progressBarForDriver, withDriverLayout,
                    withoutDriverLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException instead if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
