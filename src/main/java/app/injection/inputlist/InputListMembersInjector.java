/*
 * Gives a ReportCardsViewHolder its httpReportRequest. The constructor keeps a ReportRequest
 * provider, and injectMembers fetches one value from it per call and writes it through the static
 * setter.
 */
package app.injection.inputlist;

import app.reports.request.ReportRequest;

import dagger.MembersInjector;

public final class InputListMembersInjector implements MembersInjector<ReportCardsViewHolder> {
  private final javax.inject.Provider<ReportRequest> navigatorProvider;

  public InputListMembersInjector(javax.inject.Provider<ReportRequest> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectHttpReportRequest(ReportCardsViewHolder instance, ReportRequest
            httpReportRequest) {
        instance.httpReportRequest = httpReportRequest;
    }

  @Override
  public void injectMembers(ReportCardsViewHolder instance) {
    injectHttpReportRequest(instance, navigatorProvider.get());
  }
}
