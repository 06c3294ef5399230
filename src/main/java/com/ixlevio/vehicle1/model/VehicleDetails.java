/*
 * Gson reads this from the details reply. As a Parcelable the whole model, nested icon included,
 * can go into an Intent or Bundle, and writeToParcel and the parcel constructor handle display
 * number, kind and icon details in the same order.
 */
package com.ixlevio.vehicle1.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

/**
 * Model of a vehicle's details screen: the name shown for it and its map icon.
 */
public class VehicleDetails implements Parcelable {

    @SerializedName("display_number")
    private String displayNumber;
    /**
     * iconKind is kept apart from iconDetails' own kind, and setIconKind changes only this copy.
     */
    @SerializedName("icon_kind")
    private String iconKind;
    @SerializedName("icon_details")
    private VehicleIconDetail iconDetails;

    public VehicleDetails() {
    }

    protected VehicleDetails(Parcel in) {
        displayNumber = in.readString();
        iconKind = in.readString();
        // readParcelable uses VehicleIconDetail's class loader so its CREATOR can be found, and a
        // null iconDetails written by writeToParcel reads back as null.
        iconDetails = in.readParcelable(VehicleIconDetail.class.getClassLoader());
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public String getIconKind() {
        return iconKind;
    }

    public void setIconKind(String iconKind) {
        this.iconKind = iconKind;
    }

    public VehicleIconDetail getIconDetails() {
        return iconDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayNumber);
        dest.writeString(iconKind);
        // writeParcelable stores the nested icon's class name before its fields, which is why the
        // constructor must read it with readParcelable.
        dest.writeParcelable(iconDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VehicleDetails> CREATOR = new Creator<VehicleDetails>() {
        @Override
        public VehicleDetails createFromParcel(Parcel in) {
            return new VehicleDetails(in);
        }

        @Override
        public VehicleDetails[] newArray(int size) {
            return new VehicleDetails[size];
        }
    };
}
