/*
 * Holds one path segment string and writes it to a Parcel as a SafeParcel object whose only field
 * has id 2. DynamicLinkComponentCreator reads it back, and DynamicLinkPayload carries a list of
 * these.
 */
package firebase.dynamiclinks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "DynamicLinkComponentCreator")
public final class DynamicLinkComponent extends AbstractSafeParcelable {
    /**
     * DynamicLinkPayloadCreator uses this creator to rebuild each list element.
     */
    public static final Parcelable.Creator<DynamicLinkComponent> CREATOR = new DynamicLinkComponentCreator();

    @SafeParcelable.Field(id = 2)
    public final String pathSegment;

    @SafeParcelable.Constructor
    public DynamicLinkComponent(String pathSegment) {
        this.pathSegment = pathSegment;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Passing false means a null pathSegment is left out rather than written, so the creator
        // rebuilds it as null.
        SafeParcelWriter.writeString(out, 2, this.pathSegment, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
