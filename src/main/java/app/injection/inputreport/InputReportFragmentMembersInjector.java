/*
 * Fills three fields of an InputReportFragmentController: a ChartBuilder into chartsBuilder, a
 * ReportRequest into httpReportRequest and an InputReportGrouper into inputReportUtil. Each comes
 * from its own provider stored at construction. injectMembers asks every provider once per call
 * and passes each result to the matching static setter, which only assigns the field.
 */
package app.injection.inputreport;

import com.ixlevio.reports.input.InputReportFragmentController;

import app.core.chart.ChartBuilder;
import app.reports.request.ReportRequest;

import dagger.MembersInjector;

public final class InputReportFragmentMembersInjector implements
        MembersInjector<InputReportFragmentController> {
  /**
   * Yields the ChartBuilder for chartsBuilder.
   */
  private final javax.inject.Provider<ChartBuilder> repositoryProvider;
  /**
   * Yields the ReportRequest for httpReportRequest.
   */
  private final javax.inject.Provider<ReportRequest> navigatorProvider;
  /**
   * Yields the InputReportGrouper for inputReportUtil.
   */
  private final javax.inject.Provider<InputReportGrouper> viewModelProvider;

  public InputReportFragmentMembersInjector(javax.inject.Provider<ChartBuilder> repositoryProvider, javax.inject.Provider<ReportRequest> navigatorProvider, javax.inject.Provider<InputReportGrouper> viewModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

    public static void injectChartsBuilder(InputReportFragmentController instance, ChartBuilder
            chartsBuilder) {
        instance.chartsBuilder = chartsBuilder;
    }

    public static void injectHttpReportRequest(InputReportFragmentController instance, ReportRequest
            httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

    public static void injectInputReportUtil(InputReportFragmentController instance,
                                InputReportGrouper inputReportUtil) {
        instance.inputReportUtil = inputReportUtil;
    }

  @Override
  public void injectMembers(InputReportFragmentController instance) {
    // The three assignments are independent, so their order affects only the sequence of provider
    // calls.
    injectChartsBuilder(instance, repositoryProvider.get());
    injectHttpReportRequest(instance, navigatorProvider.get());
    injectInputReportUtil(instance, viewModelProvider.get());
  }
}
