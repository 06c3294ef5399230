/*
 * Shows performance data for one TimeframeChart passed in arguments, treating type 1 as idling and
 * any other type as mileage for screen names and analytics. setupController reads the chart, sets
 * the title and builds a PerformanceController, which onResume starts, onPause stops and the
 * search callbacks drive. onStart stamps startTime; onStop uses the elapsed time for a
 * RatingManager screen save and for the duration event sent by sendAnalytics.
 */
package f.k.n.d.performance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.ixlevio.R;
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;
import com.ixlevio.dashboard.performance.fragment.PerformanceController;

import java.util.List;

import app.analytics3.AnalyticsEventBuilder;
import app.analytics3.AnalyticsEvents;
import app.analytics3.AnalyticsTracker;
import app.analytics3.AnalyticsTracker2;
import app.analytics3.EventLogger;
import ui.base.BaseLegacyFragment;
import app.core.manager.RatingManager;
import app.map.marker.DateFormatter;
import app.ui.view.MenuHelper;
import app.model.TimeframeChart;

public class PerformanceFragment extends BaseLegacyFragment {

    /**
     * Set in setupController and cleared in onDestroyView; getScreenName, onStop and sendAnalytics
     * read its type.
     */
    public TimeframeChart asset;
    public PerformanceController controller;

    public long startTime;

    /**
     * The chart travels as a Parcelable under performance_asset_model, the key that
     * setupController and onOptionsItemSelected read back.
     */
    public static PerformanceFragment newInstance(TimeframeChart asset) {

        Bundle args = new Bundle();
        args.putParcelable("performance_asset_model", asset);

        PerformanceFragment fragment = new PerformanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        if (asset.getType() == 1) {
            return "Idling_card";
        }
        return "Mileage_card";
    }

    @Override
    public void initSearch(SearchView searchView) {
        if (controller != null) {
            controller.initSearch(searchView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every child fragment, including the date picker found in onViewCreated, gets the same
        // request code, result code and data.
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        for (Fragment f : childFragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return setupUI(inflater, container, R.layout.fragment_dashboard_performance);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases view-bound objects; setupController assigns both again on its next call.
        asset = null;
        controller = null;
    }

    @Override
    public void onMenuItemActionCollapse() {
        MenuHelper.onSearchCollapse((androidx.appcompat.app.AppCompatActivity) getActivity());
        controller.resetSearch();
    }

    @Override
    public void onMenuItemActionExpand() {
        MenuHelper.onSearchExpand((androidx.appcompat.app.AppCompatActivity) getActivity());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the SearchView item is customised here; any other item goes to default handling.
        if (!(item.getActionView() instanceof SearchView)) {
            return super.onOptionsItemSelected(item);
        }
        SearchView searchView = (SearchView) item.getActionView();
        // Integer.MAX_VALUE lets the expanded field span the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        AppCompatImageView close = searchView.findViewById(R.id.search_close_btn);
        close.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_close_black));
        searchView.setIconifiedByDefault(false);
        // Reads the chart from arguments rather than the asset field, so it still works after
        // onDestroyView has cleared that field.
        AnalyticsTracker2.trackSearchClick(
                (TimeframeChart) getArguments().getParcelable("performance_asset_model"));
        ImageView icon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        icon.setImageDrawable(null);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        controller.stop();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.verify_driver).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Example: a mileage chart with controller.count 5, stopped 600000 ms after onStart, saves
        // LANDING only if TIME_THRESHOLD is below 600000; an idling chart or a zero count never
        // saves it.
        if (asset.getType() != 1 && controller.count > 0 && System.currentTimeMillis() -
                startTime > DateFormatter.TIME_THRESHOLD) {
            RatingManager.Companion.saveScreen("LANDING");
        }
        // Analytics are sent on every stop, whatever the rating check decided.
        sendAnalytics();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DatePickerFragment fragment =
                (DatePickerFragment) getChildFragmentManager().findFragmentById(R.id.date_time_picker);
        if (fragment != null){
            fragment.setSelectedReport(DatePickerFragment.ReportTab.PERFORMANCE);
        }
    }

    /**
     * Logs the time since onStart under the current session id, then replaces the session id with
     * Idling or Mileage for later events. Example: stopping 2000 ms after onStart on an idling
     * chart sends the idling event with duration 2000, then sets the id to Idling.
     */
    public final void sendAnalytics() {
        String value;
        String eventName;
        if (asset.getType() == 1) {
            eventName = AnalyticsEvents.INSTANCE.getIdlingEvent();
            value = "Idling";
        } else {
            eventName = AnalyticsEvents.INSTANCE.getMileageEvent();
            value = "Mileage";
        }
        EventLogger.EventLoggerCompanion.trackEventWithProps(eventName,
                AnalyticsTracker.INSTANCE.getSessionId(),
                new AnalyticsEventBuilder().addProperty(AnalyticsEvents.INSTANCE.getDurationKey(),
                        System.currentTimeMillis() - startTime));
        AnalyticsTracker.INSTANCE.setSessionId(value);
    }

    @Override
    public void setupController(View containerView) {
        asset = getArguments().getParcelable("performance_asset_model");
        super.setupController(containerView);
        // A missing argument leaves asset null, so neither the title nor the controller is set.
        if (asset != null) {
            setTitle(asset.getTitle());
            controller = new PerformanceController(asset, containerView, getChildFragmentManager());
        }
    }
}
