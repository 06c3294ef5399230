/*
 * Receives the service's reply to a dynamic link request and completes the task that
 * GetDynamicLinkCall handed over. It then logs the analytics events carried in the link's
 * extension Bundle. The task is completed before any analytics step, so missing event data or a
 * missing connector never holds back the result.
 */
package firebase.dynamiclinks;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.inject.Provider;

public final class DynamicLinksCallbackImpl extends DynamicLinksCallbackAdapter {

    public final Provider<AnalyticsConnector> analyticsProvider;
    public final TaskCompletionSource<PendingDynamicLinkData> taskCompletionSource;

    public DynamicLinksCallbackImpl(Provider<AnalyticsConnector> analyticsProvider, TaskCompletionSource<PendingDynamicLinkData> taskCompletionSource) {
        this.analyticsProvider = analyticsProvider;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onDynamicLinkData(Status status, DynamicLinkData data) {
        Status status2 = status;
        DynamicLinkData data2 = data;

        // Sets the result when the status is a success and an ApiException otherwise; null data
        // gives a null result.
        TaskUtil.setResultOrApiException(status2, data2 == null ? null : new PendingDynamicLinkData(data2), taskCompletionSource);
        // Events are logged whenever data is present, even if the status reported a failure.
        if (data2 == null) {
            return;
        }
        // getExtensionBundle never returns null, so only this nested scionData lookup can give
        // null.
        Bundle extensionBundle = data2.getExtensionBundle().getBundle("scionData");
        if (extensionBundle == null || extensionBundle.keySet() == null) {
            return;
        }
        // The provider may yield null; in that case nothing is logged.
        AnalyticsConnector analyticsConnector = analyticsProvider.get();
        if (analyticsConnector == null) {
            return;
        }
        // Each key of scionData is an event name, and its value is that event's parameter Bundle:
        // a key e holding Bundle p becomes logEvent("fdl", e, p).
        for (String eventName : extensionBundle.keySet()) {
            analyticsConnector.logEvent("fdl", eventName, extensionBundle.getBundle(eventName));
        }
    }
}
