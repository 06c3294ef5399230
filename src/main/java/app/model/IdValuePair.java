/*
 * Holds a key string and a value string read from JSON by Gson, where the key arrives under "id",
 * and carries them across Android Parcels.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IdValuePair implements Parcelable {

    @com.google.gson.annotations.SerializedName("id")
    @com.google.gson.annotations.Expose
    private String key;
    @com.google.gson.annotations.SerializedName("value")
    @com.google.gson.annotations.Expose
    private String value;

    /**
     * Lets Gson build an instance through the no-argument constructor before setting its fields.
     */
    public IdValuePair() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reads the key and then the value, the same order writeToParcel writes them; swapping either
     * side would swap the fields.
     */
    public IdValuePair(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<IdValuePair> CREATOR = new Creator<IdValuePair>() {
        @Override
        public IdValuePair createFromParcel(Parcel in) {
            return new IdValuePair(in);
        }

        @Override
        public IdValuePair[] newArray(int size) {
            return new IdValuePair[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(value);
    }
}
