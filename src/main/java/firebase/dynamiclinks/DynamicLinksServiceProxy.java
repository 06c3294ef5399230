/*
 * Client-side binder proxy for the dynamic links service, returned by
 * DynamicLinksClient.createServiceInterface.
 */
package firebase.dynamiclinks;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_dynamic_links.zza;
import com.google.android.gms.internal.firebase_dynamic_links.zzc;

public final class DynamicLinksServiceProxy extends zza implements IInterface {

    public DynamicLinksServiceProxy(IBinder binder) {
        super(binder, "com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
    }

    /**
     * The parcel holds the callbacks (written by zzc.b) and then dataString, so the service side
     * must read them in that order. The reply comes through the callbacks, since this method
     * returns nothing.
     */
    public final void requestDynamicLink(IDynamicLinksCallbacks callbacks, String dataString) throws RemoteException {
        Parcel parcel = v0();
        zzc.b(parcel, callbacks);
        parcel.writeString(dataString);
        I0(1, parcel);
    }
}
