/*
 * Carries the data of a resolved dynamic link (app id, deep link, version number, click time, an
 * extension Bundle and a redirect Uri) and writes it under field ids 1 to 6, which
 * DynamicLinkDataCreator reads with the same ids. DynamicLinksCallbackImpl and
 * FirebaseDynamicLinksImpl wrap instances in PendingDynamicLinkData, and the callback reads the
 * extension Bundle for analytics events. The fields are public and mutable.
 */
package firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "DynamicLinkDataCreator")
public class DynamicLinkData extends AbstractSafeParcelable {

    public static final Parcelable.Creator<DynamicLinkData> CREATOR = new DynamicLinkDataCreator();

    @SafeParcelable.Field(id = 1)
    public String firebaseAppId;
    @SafeParcelable.Field(id = 2)
    public String deepLink;
    @SafeParcelable.Field(id = 3)
    public int minVersion;
    @SafeParcelable.Field(id = 4)
    public long clickTimestamp;
    /**
     * May be null; getExtensionBundle hides that from callers and from writeToParcel.
     */
    @SafeParcelable.Field(id = 5)
    public Bundle extensionBundle;
    @SafeParcelable.Field(id = 6)
    public Uri redirectUri;

    @SafeParcelable.Constructor
    public DynamicLinkData(String firebaseAppId, String deepLink, int minVersion, long clickTimestamp, Bundle extensionBundle, Uri redirectUri) {
        this.firebaseAppId = firebaseAppId;
        this.deepLink = deepLink;
        this.minVersion = minVersion;
        this.clickTimestamp = clickTimestamp;
        this.extensionBundle = extensionBundle;
        this.redirectUri = redirectUri;
    }

    /**
     * When extensionBundle is null, this returns a new empty Bundle on each call without storing
     * it, so changes made to that Bundle are lost.
     */
    public final Bundle getExtensionBundle() {
        return extensionBundle == null ? new Bundle() : extensionBundle;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.firebaseAppId, false);
        SafeParcelWriter.writeString(out, 2, this.deepLink, false);
        SafeParcelWriter.writeInt(out, 3, this.minVersion);
        SafeParcelWriter.writeLong(out, 4, this.clickTimestamp);
        // Goes through getExtensionBundle, so a null bundle is written as an empty one and the
        // creator reads back an empty Bundle instead of null.
        SafeParcelWriter.writeBundle(out, 5, this.getExtensionBundle(), false);
        // The Uri is nested as its own Parcelable; a null redirectUri is left out and reads back
        // as null.
        SafeParcelWriter.writeParcelable(out, 6, this.redirectUri, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public final void setClickTimestamp(long clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }

    public final String getDeepLink() {
        return deepLink;
    }

    public final long getClickTimestamp() {
        return clickTimestamp;
    }
}
