/*
 * Holds a dynamic link Uri, a fallback Uri and a list of DynamicLinkComponent segments, written
 * under field ids 1 to 3 and read back by DynamicLinkPayloadCreator. It arrives through the second
 * method of IDynamicLinksCallbacks.
 */
package firebase.dynamiclinks;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

@SafeParcelable.Class(creator = "DynamicLinkPayloadCreator")
public final class DynamicLinkPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DynamicLinkPayload> CREATOR = new DynamicLinkPayloadCreator();

    @SafeParcelable.Field(id = 1)
    public final Uri dynamicLink;
    @SafeParcelable.Field(id = 2)
    public final Uri fallbackLink;
    /**
     * Never null after construction, because the constructor swaps a null list for an empty
     * ArrayList.
     */
    @SafeParcelable.Field(id = 3)
    public final List<DynamicLinkComponent> segments;

    @SafeParcelable.Constructor
    public DynamicLinkPayload(Uri dynamicLink, Uri fallbackLink, List<DynamicLinkComponent> segments) {
        this.dynamicLink = dynamicLink;
        this.fallbackLink = fallbackLink;
        // The given list is stored as is, not copied, so later changes made by the caller show
        // here. A parcel without field 3 gives null from the creator, which becomes an empty list
        // here.
        this.segments = segments == null ? new ArrayList<>() : segments;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, this.dynamicLink, flags, false);
        SafeParcelWriter.writeParcelable(out, 2, this.fallbackLink, flags, false);
        // Each element is written by its own writeToParcel; an empty list is still written, so it
        // reads back as an empty list.
        SafeParcelWriter.writeTypedList(out, 3, this.segments, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
