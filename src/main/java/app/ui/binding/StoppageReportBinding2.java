/*
 * Binds the stoppage report screen. Its CoordinatorLayout root holds a swipe-to-refresh list of
 * stoppages, a table heading row, text views for start time, end time, duration and location, a
 * lower divider view, a loading indicator and an error text. bind looks up all ten child views by
 * id and throws NullPointerException carrying the resource name of the first one missing. No
 * inflate helper is defined, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class StoppageReportBinding2 {
    /**
     * coordinatorRoot and coordinatorLayout hold the same view, because bind passes the root for
     * both.
     */
    public final CoordinatorLayout coordinatorRoot;
    public final TextView durationText;
    public final TextView endTimeText;
    public final TextView locationText;
    /**
     * Typed as a plain View, so any widget with this id satisfies the lookup.
     */
    public final View lowerBondView;
    public final CoordinatorLayout coordinatorLayout;
    public final LoadingIndicatorView progressBar;
    public final TextView startTimeText;
    public final RecyclerView stoppageReportRecycler;
    public final SwipeRefreshLayout swipeContainer;
    public final LinearLayout tableHeading;
    public final TextView errorText;

    public StoppageReportBinding2(
            CoordinatorLayout coordinatorRoot,
            TextView durationText,
            TextView endTimeText,
            TextView locationText,
            View lowerBondView,
            CoordinatorLayout coordinatorLayout,
            LoadingIndicatorView progressBar,
            TextView startTimeText,
            RecyclerView stoppageRecycler,
            SwipeRefreshLayout swipeContainer,
            LinearLayout tableHeading,
            TextView errorText
    ) {
        this.coordinatorRoot = coordinatorRoot;
        this.durationText = durationText;
        this.endTimeText = endTimeText;
        this.locationText = locationText;
        this.lowerBondView = lowerBondView;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.startTimeText = startTimeText;
        this.stoppageReportRecycler = stoppageRecycler;
        this.swipeContainer = swipeContainer;
        this.tableHeading = tableHeading;
        this.errorText = errorText;
    }

    /**
     * Ids come from two resource classes. Most come from the imported one, while location,
     * progress bar and swipe container use the other fully qualified R. Both sets must resolve to
     * ids present in the inflated layout.
     */
    public static StoppageReportBinding2 bind(View view) {
        TextView durationText = (TextView) view.findViewById(R.id.duration);
        if (durationText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.duration));
        }

        TextView endTimeText = (TextView) view.findViewById(R.id.end_time);
        if (endTimeText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.end_time));
        }

        TextView locationText = (TextView) view.findViewById(com.simplytracking1.R.id.location);
        if (locationText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.simplytracking1.R.id.location));
        }

        View lowerBondView = view.findViewById(R.id.lower_bond);
        if (lowerBondView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.lower_bond));
        }

        // The root cast sits between lookups, so a root that is not a CoordinatorLayout throws
        // ClassCastException only after duration, end time, location and the lower view have been
        // found.
        CoordinatorLayout root = (CoordinatorLayout) view;
        LoadingIndicatorView progressBar = (LoadingIndicatorView) view.findViewById(com.simplytracking1.R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.simplytracking1.R.id.progress_bar));
        }

        TextView startTimeText = (TextView) view.findViewById(R.id.start_time);
        if (startTimeText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.start_time));
        }

        RecyclerView stoppageRecycler = (RecyclerView) view.findViewById(R.id.stoppage_report_recycler);
        if (stoppageRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.stoppage_report_recycler));
        }

        SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) view.findViewById(com.simplytracking1.R.id.swipeContainer);
        if (swipeContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.simplytracking1.R.id.swipeContainer));
        }

        LinearLayout tableHeading = (LinearLayout) view.findViewById(R.id.table_heading);
        if (tableHeading == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.table_heading));
        }

        TextView errorText = (TextView) view.findViewById(R.id.text_error_string);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_error_string));
        }

        // Argument order follows the constructor: the root appears first and sixth, and
        // stoppageRecycler fills the stoppageReportRecycler field.
        return new StoppageReportBinding2(
                root,
                durationText,
                endTimeText,
                locationText,
                lowerBondView,
                root,
                progressBar,
                startTimeText,
                stoppageRecycler,
                swipeContainer,
                tableHeading,
                errorText
        );
    }
}
