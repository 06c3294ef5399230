package app.injection.inputcard;

import com.ixlevio.reports.inputcard.InputPagerFragmentController;

import app.reports.request.ReportRequest;

import dagger.MembersInjector;

/**
 * Static setter that writes the report request into the pager controller's field.
 */
public final class InputPagerFragmentMembersInjector implements
        MembersInjector<InputPagerFragmentController> {

    /**
     * Overwrites the field on every call; a null argument is stored as is.
     */
    public static void injectNavigator(InputPagerFragmentController instance, ReportRequest
            reportRequest) {
        instance.reportRequest = reportRequest;
    }

}
