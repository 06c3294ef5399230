/*
 * Dispatches incoming binder transactions for the callback interface. Code 1 goes to
 * onDynamicLinkData and code 2 to onDynamicLinkPayload, each with a Status followed by the data
 * object.
 */
package firebase.dynamiclinks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_dynamic_links.zzb;
import com.google.android.gms.internal.firebase_dynamic_links.zzc;

public abstract class DynamicLinksCallbackStub extends zzb implements IDynamicLinksCallbacks {

    public DynamicLinksCallbackStub() {
        super("com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks");
    }

    @Override
    public final boolean v0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false without reading the parcel; handled codes return true.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Java evaluates arguments left to right, so the Status is taken from the parcel
            // before the data, and the sender must write them in that order.
            onDynamicLinkPayload(zzc.a(data, Status.CREATOR), zzc.a(data, DynamicLinkPayload.CREATOR));
        } else {
            onDynamicLinkData(zzc.a(data, Status.CREATOR), zzc.a(data, DynamicLinkData.CREATOR));
        }
        return true;
    }
}
