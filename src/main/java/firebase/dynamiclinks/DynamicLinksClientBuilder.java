/*
 * Lets the API framework create DynamicLinksClient instances on demand; DynamicLinksApi registers
 * it as CLIENT_BUILDER.
 */
package firebase.dynamiclinks;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class DynamicLinksClientBuilder extends Api.AbstractClientBuilder<DynamicLinksClient, Api.ApiOptions.NoOptions> {
    @Override
    public final DynamicLinksClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The NoOptions argument is dropped because the client takes no options; every other
        // argument is forwarded unchanged.
        return new DynamicLinksClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
