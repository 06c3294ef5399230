package app.injection.inputlist;

import app.reports.request.ReportRequest;

import dagger.MembersInjector;

/**
 * Static setter that writes the report request into the view holder's field.
 */
public final class InputListMembersInjector implements MembersInjector<ReportCardsViewHolder> {

    /**
     * Overwrites any earlier value without checking it.
     */
    public static void injectNavigator(ReportCardsViewHolder instance, ReportRequest
            httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }
}
