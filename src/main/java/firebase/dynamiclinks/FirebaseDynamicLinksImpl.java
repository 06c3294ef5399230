/*
 * Answers a request for the dynamic link in an Intent. getDynamicLink hands a GetDynamicLinkCall
 * carrying the intent's data string to the API object, then checks the intent extras for
 * serialized DynamicLinkData. If that data is present, a task already holding it is returned;
 * otherwise the task from the API call is returned. GetDynamicLinkCall asks the service through
 * DynamicLinksClient, and the reply completes its task in DynamicLinksCallbackImpl.
 */
package firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.inject.Provider;

public final class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {

    public final GoogleApi<Api.ApiOptions.NoOptions> dynamicLinksApi;
    public final FirebaseApp firebaseApp;
    /**
     * Passed to each GetDynamicLinkCall so the reply handler can log analytics events.
     */
    public final Provider<AnalyticsConnector> analyticsProvider;

    @VisibleForTesting
    public FirebaseDynamicLinksImpl(GoogleApi<Api.ApiOptions.NoOptions> dynamicLinksApi, FirebaseApp firebaseApp, Provider<AnalyticsConnector> analyticsProvider) {
        this.dynamicLinksApi = dynamicLinksApi;
        // Throws NullPointerException when firebaseApp is null.
        this.firebaseApp = Preconditions.checkNotNull(firebaseApp);
        this.analyticsProvider = analyticsProvider;
        // The provider is queried once; the result is not used.
        if (analyticsProvider.get() == null) {
        }
    }

    @Override
    public final Task<PendingDynamicLinkData> getDynamicLink(Intent dynamicLink) {
        // The call is created and handed over before the extras are read, so it is handed over
        // even when the extras already hold the data. A null intent throws NullPointerException
        // here.
        Task<PendingDynamicLinkData> task = dynamicLinksApi.j(new GetDynamicLinkCall(analyticsProvider, dynamicLink.getDataString()));
        // Prefer dynamic link data already stored in the intent extras.
        DynamicLinkData dynamicLinkData = SafeParcelableSerializer.deserializeFromIntentExtra(dynamicLink, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR);
        // A missing extra gives null here, and the method falls through to the API task.
        PendingDynamicLinkData pendingDynamicLink = dynamicLinkData != null ? new PendingDynamicLinkData(dynamicLinkData) : null;
        if (pendingDynamicLink != null) {
            // Tasks.forResult gives a task that is already completed with the data from the
            // extras.
            return Tasks.forResult(pendingDynamicLink);
        }
        return task;
    }
}
