/*
 * Holds a vehicle's location as Gson reads it from JSON keys such as lat, long, movement_status
 * and received_at, with a plain getter and setter for most fields. Latitude and longitude stay as
 * strings, and getLatLng converts them to a map LatLng only when it is called. The latLng field is
 * transient, so Gson neither reads nor writes it.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.ixlevio.user.data.model.UnitModel;

import app.map.marker.AmountFormatter;

/**
 * Model for vehicle location details
 */
public class Location {

    @SerializedName("address")
    private String address;
    /**
     * Boxed Long, so a missing status_last_updated key leaves null rather than 0, and callers that
     * unbox it must check for null first.
     */
    @SerializedName("status_last_updated")
    private Long statusLastUpdated;
    /**
     * Primitive int, so a missing movement_status key reads as 0.
     */
    @SerializedName("movement_status")
    private int movementStatus;
    private transient LatLng latLng;
    @SerializedName("lat")
    private String latitude;
    @SerializedName("long")
    private String longitude;
    @SerializedName("movement_since")
    private String movementSince;
    @SerializedName("orientation")
    private float orientation;
    @SerializedName("received_at")
    private Long receivedTs;
    @SerializedName("speed_with_unit")
    private UnitModel speed;

    public String getAddress() {
        return address;
    }

    /**
     * Builds a new LatLng from the latitude and longitude strings on each call; for example,
     * "12.5" and "77.1" give LatLng(12.5, 77.1). It returns null unless AmountFormatter.isNotEmpty
     * accepts both strings, and Double.parseDouble throws NumberFormatException on text that is
     * not a number.
     */
    public LatLng getLatLng() {

        if (AmountFormatter.isNotEmpty(latitude) && AmountFormatter.isNotEmpty(longitude)) {
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } else {
            return null;
        }
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMovementSince() {
        return movementSince;
    }

    public int getMovementStatus() {
        return movementStatus;
    }

    public float getOrientation() {
        return orientation;
    }

    public Long getReceivedTs() {
        return receivedTs;
    }

    public UnitModel getSpeed() {
        return speed;
    }

    public Long getStatusLastUpdated() {
        return statusLastUpdated;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMovementSince(String movementSince) {
        this.movementSince = movementSince;
    }

    public void setMovementStatus(int movementStatus) {
        this.movementStatus = movementStatus;
    }

    public void setOrientation(float orientation) {
        this.orientation = orientation;
    }

    public void setReceivedTs(Long receivedTs) {
        this.receivedTs = receivedTs;
    }

    public void setSpeed(UnitModel speed) {
        this.speed = speed;
    }

    public void setStatusLastUpdated(Long statusLastUpdated) {
        this.statusLastUpdated = statusLastUpdated;
    }
}
