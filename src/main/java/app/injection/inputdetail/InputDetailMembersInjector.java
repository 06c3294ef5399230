/*
 * Fills three fields of a ReportSearchFragment: a ReportRequest into httpReportRequest, a MapUtils
 * into eventSource and a TimeUtils into reportUtil. injectMembers asks each of the three providers
 * once per call and writes the results through matching static setters.
 */
package app.injection.inputdetail;

import com.ixlevio.common.util.MapUtils;
import app.reports.request.ReportRequest;
import app.clock.TimeUtils;

import dagger.MembersInjector;

public final class InputDetailMembersInjector implements MembersInjector<ReportSearchFragment> {
  /**
   * Yields the ReportRequest stored in httpReportRequest.
   */
  private final javax.inject.Provider<ReportRequest> navigatorProvider;
  /**
   * Yields the MapUtils stored in eventSource.
   */
  private final javax.inject.Provider<MapUtils> presenterProvider;
  /**
   * Yields the TimeUtils stored in reportUtil.
   */
  private final javax.inject.Provider<TimeUtils> resourcesProvider;

  public InputDetailMembersInjector(javax.inject.Provider<ReportRequest> navigatorProvider, javax.inject.Provider<MapUtils> presenterProvider, javax.inject.Provider<TimeUtils> resourcesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.resourcesProvider = resourcesProvider;
  }

    public static void injectHttpReportRequest(ReportSearchFragment instance,
                                ReportRequest reportRequest) {
        instance.httpReportRequest = reportRequest;
    }

    public static void injectEventSource(ReportSearchFragment instance, MapUtils mapUtils) {
        instance.eventSource = mapUtils;
    }

    public static void injectReportUtil(ReportSearchFragment instance, TimeUtils timeUtils) {
        instance.reportUtil = timeUtils;
    }

  @Override
  public void injectMembers(ReportSearchFragment instance) {
    // The setters assign separate fields, so this order only fixes which provider is asked first.
    injectHttpReportRequest(instance, navigatorProvider.get());
    injectEventSource(instance, presenterProvider.get());
    injectReportUtil(instance, resourcesProvider.get());
  }
}
