/*
 * Fills a SpeedReportViewHolder with a ChartBuilder, a ReportRequest and a TimeUtils, stored in
 * chartBuilder, httpReportRequest and reportUtil. Each value comes from a provider kept since
 * construction. injectMembers fetches all three once per call and writes them through the static
 * setters.
 */
package app.injection.inputsummary;

import app.core.chart.ChartBuilder;
import app.reports.request.ReportRequest;
import app.clock.TimeUtils;

import dagger.MembersInjector;

public final class InputSummaryMembersInjector implements MembersInjector<SpeedReportViewHolder> {
  /**
   * Yields the ChartBuilder for chartBuilder.
   */
  private final javax.inject.Provider<ChartBuilder> repositoryProvider;
  /**
   * Yields the ReportRequest for httpReportRequest.
   */
  private final javax.inject.Provider<ReportRequest> navigatorProvider;
  /**
   * Yields the TimeUtils for reportUtil.
   */
  private final javax.inject.Provider<TimeUtils> resourcesProvider;

  public InputSummaryMembersInjector(javax.inject.Provider<ChartBuilder> repositoryProvider, javax.inject.Provider<ReportRequest> navigatorProvider, javax.inject.Provider<TimeUtils> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
  }

    public static void injectChartBuilder(SpeedReportViewHolder instance,
                                 ChartBuilder chartBuilder) {
        instance.chartBuilder = chartBuilder;
    }

    public static void injectHttpReportRequest(SpeedReportViewHolder instance, ReportRequest
            httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    public static void injectReportUtil(SpeedReportViewHolder instance, TimeUtils reportUtil) {
        instance.reportUtil = reportUtil;
    }

  @Override
  public void injectMembers(SpeedReportViewHolder instance) {
    // Each setter touches only its own field, so the order here only sets the sequence of provider
    // calls.
    injectChartBuilder(instance, repositoryProvider.get());
    injectHttpReportRequest(instance, navigatorProvider.get());
    injectReportUtil(instance, resourcesProvider.get());
  }
}
