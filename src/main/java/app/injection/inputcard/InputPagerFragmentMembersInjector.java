/*
 * Gives an InputPagerFragmentController its reportRequest. injectMembers takes one ReportRequest
 * from the provider passed to the constructor on each call and writes it through the static
 * setter, which only assigns the field.
 */
package app.injection.inputcard;

import com.ixlevio.reports.inputcard.InputPagerFragmentController;

import app.reports.request.ReportRequest;

import dagger.MembersInjector;

public final class InputPagerFragmentMembersInjector implements
        MembersInjector<InputPagerFragmentController> {
  private final javax.inject.Provider<ReportRequest> navigatorProvider;

  public InputPagerFragmentMembersInjector(javax.inject.Provider<ReportRequest> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectReportRequest(InputPagerFragmentController instance, ReportRequest
            reportRequest) {
        instance.reportRequest = reportRequest;
    }

  @Override
  public void injectMembers(InputPagerFragmentController instance) {
    injectReportRequest(instance, navigatorProvider.get());
  }
}
