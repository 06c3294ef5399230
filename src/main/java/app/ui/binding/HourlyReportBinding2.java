/*
 * Binds the fragment_hourly_report layout: a FrameLayout root, an included section handed to
 * HourlyReportBinding.bind, and a CardView found by the spinner ID. The inflate methods create the
 * layout and pass it to bind. bind throws a NullPointerException naming the first required view
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class HourlyReportBinding2 {
    public final FrameLayout rootLayout;

    public final FrameLayout frameLayout;

    public final HourlyReportBinding partialHourlyReport;

    public final CardView spinner;

    public HourlyReportBinding2(FrameLayout frameLayout, FrameLayout frameLayout2,
            HourlyReportBinding hourlyReportBinding, CardView cardView ) {
        this.rootLayout = frameLayout;
        this.frameLayout = frameLayout2;
        this.partialHourlyReport = hourlyReportBinding;
        this.spinner = cardView;
    }

    public static HourlyReportBinding2 bind(View view) {
        // The cast happens before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even if every child is present.
        FrameLayout frameLayout = (FrameLayout) view;
        int missingId = R.id.partial_hourly_report;
        View findViewById = view.findViewById(R.id.partial_hourly_report);
        if (findViewById != null) {
            HourlyReportBinding bind = HourlyReportBinding.bind(findViewById);
            CardView cardView = (CardView) view.findViewById(R.id.spinner);
            if (cardView != null) {
                // The root is passed twice, so rootLayout and frameLayout refer to the same
                // object.
                return new HourlyReportBinding2(frameLayout, frameLayout, bind, cardView);
            }
            // missingId is updated only after the spinner lookup fails, which is enough with just
            // two lookups.
            missingId = R.id.spinner;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static HourlyReportBinding2 inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    public static HourlyReportBinding2 inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_hourly_report, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Returns the same object as getRoot.
     */
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }
}
