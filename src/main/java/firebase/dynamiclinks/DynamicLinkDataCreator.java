/*
 * Rebuilds a DynamicLinkData from the layout that DynamicLinkData.writeToParcel produces. It walks
 * field headers until the object's end, fills one local per known id, skips the others, and then
 * passes all six values to the constructor.
 */
package firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DynamicLinkDataCreator implements Parcelable.Creator<DynamicLinkData> {
    @Override
    public final DynamicLinkData createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String firebaseAppId = null;
        String deepLink = null;
        Bundle extensionBundle = null;
        Uri redirectUri = null;
        // Fields missing from the parcel keep these defaults: 0 for minVersion and clickTimestamp,
        // and null for the object fields.
        long clickTimestamp = 0;
        int minVersion = 0;
        while (in.dataPosition() < end) {
            int start = SafeParcelReader.readHeader(in);
            // These ids must stay in step with the @SafeParcelable.Field ids on DynamicLinkData;
            // if they differ, a value is dropped or misread.
            switch (SafeParcelReader.getFieldId(start)) {
                case 1:
                    firebaseAppId = SafeParcelReader.createString(in, start);
                    break;
                case 2:
                    deepLink = SafeParcelReader.createString(in, start);
                    break;
                case 3:
                    minVersion = SafeParcelReader.readInt(in, start);
                    break;
                case 4:
                    clickTimestamp = SafeParcelReader.readLong(in, start);
                    break;
                case 5:
                    // writeToParcel writes an empty Bundle in place of null, so a parcel from it
                    // gives a non-null Bundle here.
                    extensionBundle = SafeParcelReader.createBundle(in, start);
                    break;
                case 6:
                    redirectUri = SafeParcelReader.createParcelable(in, start, Uri.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so a writer that adds fields can still be read.
                    SafeParcelReader.skipUnknownField(in, start);
                    break;
            }
        }
        // Throws if the read position does not land exactly on the end from the header.
        SafeParcelReader.ensureAtEnd(in, end);
        return new DynamicLinkData(firebaseAppId, deepLink, minVersion, clickTimestamp, extensionBundle, redirectUri);
    }

    @Override
    public final DynamicLinkData[] newArray(int size) {
        return new DynamicLinkData[size];
    }
}
