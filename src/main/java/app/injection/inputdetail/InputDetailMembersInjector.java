package app.injection.inputdetail;

import com.ixlevio.common.util.MapUtils;
import app.reports.request.ReportRequest;
import app.clock.TimeUtils;

import dagger.MembersInjector;

/**
 * Static setters for the search fragment; each overwrites one field with no null check.
 */
public final class InputDetailMembersInjector implements MembersInjector<ReportSearchFragment> {
    public static void injectNavigator(ReportSearchFragment instance,
                                ReportRequest reportRequest) {
        instance.httpReportRequest = reportRequest;
    }

    /**
     * Despite its name, this method assigns the map helper.
     */
    public static void injectPresenter(ReportSearchFragment instance, MapUtils mapUtils) {
        instance.mapUtils = mapUtils;
    }

    /**
     * Despite its name, this method assigns the time helper.
     */
    public static void injectResources(ReportSearchFragment instance, TimeUtils timeUtils) {
        instance.reportUtil = timeUtils;
    }
}
