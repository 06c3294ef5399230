package app.injection.inputdetail;

import app.map.marker.MapUtils2;
import app.reports.request.ReportRequest;
import app.clock.TimeUtils;

import g.b_2;

/**
 * Static setters for the search fragment; each overwrites one field with no null check.
 */
public final class InputDetailMembersInjector implements b_2<ReportSearchFragment> {
    public static void injectNavigator(ReportSearchFragment instance,
                                ReportRequest reportRequest) {
        instance.httpReportRequest = reportRequest;
    }

    /**
     * Despite its name, this method assigns the map helper.
     */
    public static void injectPresenter(ReportSearchFragment instance, MapUtils2 mapUtils) {
        instance.mapUtils = mapUtils;
    }

    /**
     * Despite its name, this method assigns the time helper.
     */
    public static void injectResources(ReportSearchFragment instance, TimeUtils timeUtils) {
        instance.reportUtil = timeUtils;
    }
}
