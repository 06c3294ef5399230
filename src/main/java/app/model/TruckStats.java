/*
 * Per-truck statistics parsed by Gson from JSON, holding an id, a mileage UnitModel and two Double
 * figures, and parcelled for passing between Android components. Reading and writing follow one
 * fixed order, with a presence byte before each nullable number.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevio.user.data.model.UnitModel;

public class TruckStats implements Parcelable {
    @com.google.gson.annotations.SerializedName("truck_id")
    @com.google.gson.annotations.Expose
    private Long truckId;
    @com.google.gson.annotations.SerializedName("mileage_with_unit")
    @com.google.gson.annotations.Expose
    private UnitModel mileageWithUnit;
    @com.google.gson.annotations.SerializedName("idling")
    @com.google.gson.annotations.Expose
    private Double idling;
    @com.google.gson.annotations.SerializedName("average")
    @com.google.gson.annotations.Expose
    private Double average;

    public UnitModel getMileageWithUnit() {
        return mileageWithUnit;
    }

    public Long getTruckId() {
        return truckId;
    }

    /**
     * Reads truckId, mileage, idling and average in the order writeToParcel wrote them. For
     * example, a null idling is read as byte 0 and no double is consumed, so the byte for average
     * comes next.
     */
    public TruckStats(Parcel in) {
        if (in.readByte() == 0) {
            truckId = null;
        } else {
            truckId = in.readLong();
        }
        // Uses UnitModel's class loader so the nested Parcelable's class can be resolved when it
        // is recreated.
        mileageWithUnit = in.readParcelable(UnitModel.class.getClassLoader());
        if (in.readByte() == 0) {
            idling = null;
        } else {
            idling = in.readDouble();
        }
        if (in.readByte() == 0) {
            average = null;
        } else {
            average = in.readDouble();
        }
    }

    public static final Creator<TruckStats> CREATOR = new Creator<TruckStats>() {
        @Override
        public TruckStats createFromParcel(Parcel in) {
            return new TruckStats(in);
        }

        @Override
        public TruckStats[] newArray(int size) {
            return new TruckStats[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (truckId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(truckId);
        }
        // writeParcelable records the object's class name before its contents and handles a null
        // mileage, which readParcelable returns as null.
        parcel.writeParcelable(mileageWithUnit, i);
        if (idling == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(idling);
        }
        if (average == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(average);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
