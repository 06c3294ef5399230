/*
 * Declares the two replies the dynamic links service can send back for a request.
 */
package firebase.dynamiclinks;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import javax.annotation.Nullable;

public interface IDynamicLinksCallbacks extends IInterface {
    /**
     * DynamicLinksCallbackStub routes transaction code 1 here; data may be null.
     */
    void onDynamicLinkData(Status status, @Nullable DynamicLinkData data) throws RemoteException;
    /**
     * Transaction code 2 arrives here; DynamicLinksCallbackAdapter throws
     * UnsupportedOperationException for it.
     */
    void onDynamicLinkPayload(Status status, @Nullable DynamicLinkPayload payload) throws RemoteException;
}
