package firebase.dynamiclinks;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

/**
 * A one-shot call that asks the service to resolve the link in dataString, passed to TaskApiCall
 * with feature code 13201.
 */
public final class GetDynamicLinkCall extends TaskApiCall {
    public final String dataString;
    public final Provider<AnalyticsConnector> provider;

    public GetDynamicLinkCall(Provider<AnalyticsConnector> provider, String dataString) {
        super(null, false, 13201);
        this.dataString = dataString;
        this.provider = provider;
    }

    @Override
    public final void doExecute(Api.AnyClient client, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // Cast is safe
        DynamicLinksClient dynamicLinksClient = (DynamicLinksClient) client;
        // The callback holds the completion source and completes the task, unless the request
        // itself fails below.
        DynamicLinksCallbackImpl dynamicLinksCallback = new DynamicLinksCallbackImpl(provider, taskCompletionSource);
        String dataString = this.dataString;
        try {
            // On a RemoteException, taskCompletionSource is failed with that exception here.
            dynamicLinksClient.getService().requestDynamicLink(dynamicLinksCallback, dataString);
        } catch (RemoteException e) {
            taskCompletionSource.trySetException(e);
        }
    }
}
