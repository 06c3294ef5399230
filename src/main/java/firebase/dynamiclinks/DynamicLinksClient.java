/*
 * Connects to the dynamic links service through the GmsClient base class. It names the service
 * descriptor and the start action used to reach the service, and turns the returned binder into
 * the DynamicLinksServiceProxy that GetDynamicLinkCall calls.
 */
package firebase.dynamiclinks;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class DynamicLinksClient extends GmsClient<DynamicLinksServiceProxy> {

    public DynamicLinksClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The fixed value 131 goes to the base constructor along with the caller's settings and
        // listeners.
        super(context, looper, 131, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean W() {
        return true;
    }

    @Override
    public final DynamicLinksServiceProxy createServiceInterface(IBinder binder) {
        // A null binder gives a null interface.
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when the binder lives in this process. The
        // instanceof check reuses that object if it is already a proxy; otherwise the binder is
        // wrapped in a new DynamicLinksServiceProxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
        if (iInterface instanceof DynamicLinksServiceProxy) {
            return (DynamicLinksServiceProxy) iInterface;
        }
        return new DynamicLinksServiceProxy(binder);
    }

    @Override
    public final String getServiceDescriptor() {
        // The same string is used in queryLocalInterface above and in DynamicLinksServiceProxy's
        // constructor, so all three must change together.
        return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override
    public final String getStartServiceAction() {
        // Intent action that the GmsClient base uses to find and bind the service.
        return "com.google.firebase.dynamiclinks.service.START";
    }
}
