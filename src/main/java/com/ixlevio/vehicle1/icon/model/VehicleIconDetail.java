/*
 * The class is Parcelable, and VehicleDetails writes it into its own parcel. As a CacheItem it is
 * keyed by getUniqueId. The parcel constructor reads exactly what writeToParcel writes, in the
 * same order: kind, id, custom flag as a byte, URL, then a presence byte followed by the five
 * status URLs only when the nested object exists. equals and hashCode use only kind, id, custom
 * flag and URL, so two details that differ only in their status URLs count as equal.
 */
package com.ixlevio.vehicle1.icon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.core.cache.CacheItem;

import java.util.Objects;

/**
 * Model for a vehicle's map icon: a stock icon kind, or a custom icon with its own id. The
 * icon image is served at serviceUrl, with one URL per movement status.
 */
public class VehicleIconDetail extends CacheItem implements Parcelable {

    @SerializedName("icon_kind")
    private String iconKind;
    /**
     * The id is boxed so it can be null; getUniqueId then falls back to the kind alone.
     */
    @SerializedName("vehicle_icon_id")
    private Long vehicleIconId;
    @SerializedName("is_custom")
    private boolean custom;
    @SerializedName("service_url")
    private String serviceUrl;
    @SerializedName("movement_status_icon")
    private MovementStatusIcon movementStatusIcon;

    /**
     * This constructor leaves every field null, and custom false.
     */
    public VehicleIconDetail() {
    }

    protected VehicleIconDetail(Parcel in) {
        iconKind = in.readString();
        // readValue pairs with writeValue in writeToParcel, so a null id comes back null rather
        // than 0.
        vehicleIconId = (Long) in.readValue(Long.class.getClassLoader());
        // The custom flag travels as one byte, 1 for true and 0 for false.
        custom = in.readByte() != 0;
        serviceUrl = in.readString();
        // A 0 byte means nothing more was written, so the five reads are skipped and
        // movementStatusIcon stays null.
        if (in.readByte() != 0) {
            // The nested class's private fields are set directly, which Java allows from the
            // enclosing class.
            movementStatusIcon = new MovementStatusIcon();
            movementStatusIcon.stopped = in.readString();
            movementStatusIcon.running = in.readString();
            movementStatusIcon.awaitingData = in.readString();
            movementStatusIcon.deviceOffline = in.readString();
            movementStatusIcon.defaultIcon = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconKind);
        dest.writeValue(vehicleIconId);
        dest.writeByte((byte) (custom ? 1 : 0));
        dest.writeString(serviceUrl);
        // These writes must stay in the same order as the reads in the parcel constructor; a new
        // field has to go at the same position in both.
        dest.writeByte((byte) (movementStatusIcon != null ? 1 : 0));
        if (movementStatusIcon != null) {
            dest.writeString(movementStatusIcon.stopped);
            dest.writeString(movementStatusIcon.running);
            dest.writeString(movementStatusIcon.awaitingData);
            dest.writeString(movementStatusIcon.deviceOffline);
            dest.writeString(movementStatusIcon.defaultIcon);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<VehicleIconDetail> CREATOR = new Creator<VehicleIconDetail>() {
        @Override
        public VehicleIconDetail createFromParcel(Parcel in) {
            return new VehicleIconDetail(in);
        }

        @Override
        public VehicleIconDetail[] newArray(int size) {
            return new VehicleIconDetail[size];
        }
    };

    public String getIconKind() {
        return iconKind;
    }

    /**
     * Changing the kind also changes getUniqueId, equals and hashCode for this object.
     */
    public void setIconKind(String iconKind) {
        this.iconKind = iconKind;
    }

    public Long getVehicleIconId() {
        return vehicleIconId;
    }

    public boolean isCustom() {
        return custom;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    /** Custom icons are told apart by their id, stock icons by their kind. */
    @Override
    public String getUniqueId() {
        // A custom icon of kind truck with id 12 gives truck_12. A non-custom one, or a custom one
        // with a null id, gives truck. With a null kind, a custom icon with an id gives null_12
        // and the others give null.
        return custom && vehicleIconId != null ? iconKind + "_" + vehicleIconId : iconKind;
    }

    public MovementStatusIcon getMovementStatusIcon() {
        return movementStatusIcon;
    }

    /** Icon image URLs by movement status. */
    public static class MovementStatusIcon {
        /**
         * These fields have no setters; only Gson and the parcel constructor fill them.
         */
        @SerializedName("stopped")
        private String stopped;
        @SerializedName("running")
        private String running;
        @SerializedName("awaiting_data")
        private String awaitingData;
        @SerializedName("device_offline")
        private String deviceOffline;
        /**
         * The field is named defaultIcon because default is a Java keyword; the JSON key stays
         * default.
         */
        @SerializedName("default")
        private String defaultIcon;

        public String getStopped() {
            return stopped;
        }

        public String getRunning() {
            return running;
        }

        public String getAwaitingData() {
            return awaitingData;
        }

        public String getDeviceOffline() {
            return deviceOffline;
        }

        public String getDefault() {
            return defaultIcon;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VehicleIconDetail)) return false;
        VehicleIconDetail other = (VehicleIconDetail) o;
        // movementStatusIcon is left out here as in hashCode, so equal objects always get the same
        // hash.
        return custom == other.custom && Objects.equals(iconKind, other.iconKind)
                && Objects.equals(vehicleIconId, other.vehicleIconId)
                && Objects.equals(serviceUrl, other.serviceUrl);
    }

    @Override
    public int hashCode() {
        // This uses the same four fields as equals, and Objects.hash accepts nulls and boxes
        // custom.
        return Objects.hash(iconKind, vehicleIconId, custom, serviceUrl);
    }
}
