package firebase.dynamiclinks;

import com.google.android.gms.common.api.Status;

/**
 * Callback base that rejects dynamic link payload results.
 */
public class DynamicLinksCallbackAdapter extends DynamicLinksCallbackStub {
    /**
     * Payload results are not handled by this callback; any call fails at once.
     */
    @Override
    public void onDynamicLinkPayload(Status status, DynamicLinkPayload data) {
        throw new UnsupportedOperationException();
    }
}
