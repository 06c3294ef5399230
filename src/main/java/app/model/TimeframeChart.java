/*
 * Chart description parsed from JSON by Gson and passed between Android components as a Parcel.
 * The constructor that takes a Parcel and writeToParcel must stay in lockstep. Nullable numbers go
 * out as a presence byte followed by the value, the Boolean as a three-state byte, and both lists
 * as typed lists of their own Parcelable items.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TimeframeChart implements Parcelable {
    @com.google.gson.annotations.SerializedName("type")
    private Integer type;
    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.SerializedName("unit")
    private String unit;
    @com.google.gson.annotations.SerializedName("expand")
    private Boolean expand;
    @com.google.gson.annotations.SerializedName("timeframe")
    private String timeframe;
    @com.google.gson.annotations.SerializedName("max_end_time")
    private Long maxEndTime;
    /**
     * Stays null when the JSON has no all_timeframes entry; the getter returns the field itself.
     */
    @com.google.gson.annotations.SerializedName("all_timeframes")
    private List<IdValuePair> allTimeframes = null;
    @com.google.gson.annotations.SerializedName("data")
    private List<TruckStats> data;

    public List<IdValuePair> getAllTimeframes() {
        return allTimeframes;
    }

    public List<TruckStats> getData() {
        return data;
    }

    public Boolean getExpand() {
        return expand;
    }

    public String getTimeframe() {
        return timeframe;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Each read consumes exactly what the matching write produced, in the same order, so a new
     * field must be added at the same position on both sides.
     */
    public TimeframeChart(Parcel in) {
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        title = in.readString();
        unit = in.readString();
        byte tmpExpand = in.readByte();
        // Byte 0 gives null, 1 gives true and 2 gives false; for example, a stored false is
        // written as 2 and read back as 2 == 1, which is false.
        expand = tmpExpand == 0 ? null : tmpExpand == 1;
        timeframe = in.readString();
        if (in.readByte() == 0) {
            maxEndTime = null;
        } else {
            maxEndTime = in.readLong();
        }
        // A null list written by writeTypedList is read back as null; otherwise a new ArrayList of
        // items is built with each type's CREATOR.
        allTimeframes = in.createTypedArrayList(IdValuePair.CREATOR);
        data = in.createTypedArrayList(TruckStats.CREATOR);
    }

    public static final Creator<TimeframeChart> CREATOR = new Creator<TimeframeChart>() {
        @Override
        public TimeframeChart createFromParcel(Parcel in) {
            return new TimeframeChart(in);
        }

        @Override
        public TimeframeChart[] newArray(int size) {
            return new TimeframeChart[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (type == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(type);
        }
        parcel.writeString(title);
        parcel.writeString(unit);
        parcel.writeByte((byte) (expand == null ? 0 : expand ? 1 : 2));
        parcel.writeString(timeframe);
        if (maxEndTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(maxEndTime);
        }
        parcel.writeTypedList(allTimeframes);
        parcel.writeTypedList(data);
    }
}
