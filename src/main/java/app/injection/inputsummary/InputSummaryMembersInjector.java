package app.injection.inputsummary;

import app.core.chart.ChartBuilder;
import app.reports.request.ReportRequest;
import app.clock.TimeUtils;

import dagger.MembersInjector;

/**
 * Static setters for the speed report view holder; each assigns one field directly.
 */
public final class InputSummaryMembersInjector implements MembersInjector<SpeedReportViewHolder> {
    /**
     * Despite its name, this method assigns the chart builder.
     */
    public static void injectRepository(SpeedReportViewHolder instance,
                                 ChartBuilder chartBuilder) {
        instance.chartBuilder = chartBuilder;
    }

    /**
     * Assigns the report request used by the holder.
     */
    public static void injectNavigator(SpeedReportViewHolder instance, ReportRequest
            httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    /**
     * Stores a time helper in the field named reportUtil, not a resources object.
     */
    public static void injectResources(SpeedReportViewHolder instance, TimeUtils reportUtil) {
        instance.reportUtil = reportUtil;
    }
}
