package firebase.dynamiclinks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a DynamicLinkComponent from the layout that DynamicLinkComponent.writeToParcel
 * produces, reading field headers until the object's end position.
 */
public final class DynamicLinkComponentCreator implements Parcelable.Creator<DynamicLinkComponent> {

    public final DynamicLinkComponent createFromParcel(Parcel in) {
        // Returns the end offset of this object; the loop below reads no further than it.
        int end = SafeParcelReader.validateObjectHeader(in);
        String pathSegment = null;
        while (in.dataPosition() < end) {
            int start = SafeParcelReader.readHeader(in);
            // Any id other than 2 is skipped, so extra fields do not stop the read; if id 2 is
            // absent, pathSegment stays null.
            if (SafeParcelReader.getFieldId(start) != 2) {
                SafeParcelReader.skipUnknownField(in, start);
            } else {
                pathSegment = SafeParcelReader.createString(in, start);
            }
        }
        // Throws if the read position does not land exactly on the end from the header.
        SafeParcelReader.ensureAtEnd(in, end);
        return new DynamicLinkComponent(pathSegment);
    }

    public final DynamicLinkComponent[] newArray(int size) {
        return new DynamicLinkComponent[size];
    }
}
