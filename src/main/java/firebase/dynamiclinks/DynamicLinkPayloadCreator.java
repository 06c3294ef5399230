/*
 * Rebuilds a DynamicLinkPayload from the layout that DynamicLinkPayload.writeToParcel produces,
 * reading headers up to the object's end and filling one local per known field id.
 */
package firebase.dynamiclinks;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class DynamicLinkPayloadCreator implements Parcelable.Creator<DynamicLinkPayload> {

    public final DynamicLinkPayload createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        Uri dynamicLink = null;
        Uri fallbackLink = null;
        // Stays null if field 3 is absent; the DynamicLinkPayload constructor then puts an empty
        // list in its place.
        ArrayList<DynamicLinkComponent> segments = null;
        while (in.dataPosition() < end) {
            int start = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(start)) {
                case 1:
                    // Both Uri fields are nested Parcelables read with Uri.CREATOR; a missing one
                    // stays null.
                    dynamicLink = SafeParcelReader.createParcelable(in, start, Uri.CREATOR);
                    break;
                case 2:
                    fallbackLink = SafeParcelReader.createParcelable(in, start, Uri.CREATOR);
                    break;
                case 3:
                    // Each element is rebuilt with DynamicLinkComponent.CREATOR, so the component
                    // layout must match what its writeToParcel emits.
                    segments = SafeParcelReader.createTypedList(in, start, DynamicLinkComponent.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, not rejected.
                    SafeParcelReader.skipUnknownField(in, start);
                    break;
            }
        }
        // Throws if reading did not end exactly at the end from the header.
        SafeParcelReader.ensureAtEnd(in, end);
        return new DynamicLinkPayload(dynamicLink, fallbackLink, segments);
    }

    public final DynamicLinkPayload[] newArray(int size) {
        return new DynamicLinkPayload[size];
    }
}
