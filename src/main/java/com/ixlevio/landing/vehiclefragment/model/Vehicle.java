/*
 * Gson model for one row of the vehicle list, filled from the server JSON or built by hand through
 * the long constructor for rows made in the app. It acts as a CacheItem keyed by uniqueId and as a
 * Searchable matched on vehicleNumber. sensorDataList and id are transient, so Gson neither reads
 * nor writes them. equals and hashCode decide how list diffs and hash-based collections treat two
 * snapshots of a vehicle.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;

import app.core.cache.CacheItem;
import com.ixlevio.sensor.model.SensorData;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;

import java.util.List;
import java.util.Objects;

/**
 * Model for a vehicle in the vehicle list: its state, last location and today's report.
 * Two vehicles are equal when every field is equal, so list diffing sees any change.
 */
public class Vehicle extends CacheItem implements ui.base.Searchable {

    /**
     * This is the value getUniqueId reports as the CacheItem id.
     */
    @SerializedName("unique_id")
    private String uniqueId;
    @SerializedName("vehicle_number")
    private String vehicleNumber;
    /**
     * The flags are primitive booleans, so a key missing from the JSON reads as false rather than
     * unknown.
     */
    @SerializedName("is_gps_installed")
    private boolean gpsInstalled;
    @SerializedName("is_expired")
    private boolean expired;
    @SerializedName("is_expiring")
    private boolean expiring;
    /** Expiry time in epoch milliseconds. */
    @SerializedName("expires_at")
    private long expires_at;
    /** 0 while a renewal request is pending. */
    @SerializedName("renewal_status")
    private Integer renewal_status;
    /**
     * Primitive int, so a missing movement_status reads as 0. It is one of the five fields
     * hashCode uses.
     */
    @SerializedName("movement_status")
    private int movementStatus;
    @SerializedName("movement_since")
    private String movementSince;
    @SerializedName("status_last_updated")
    private Long statusLastUpdated;
    @SerializedName("state")
    private Integer state;
    @SerializedName("speed_with_unit")
    private UnitModel speed;
    @SerializedName("location")
    private Location location;
    @SerializedName("today_report")
    private TodayReport todayReport;
    @SerializedName("icon_details")
    private VehicleIconDetail vehicleIcon;
    @SerializedName("active_duty")
    private Company activeDuty;
    /**
     * It has a getter but no setter, as do expires_at, todayReport and vehicleIcon, so only Gson
     * fills it.
     */
    @SerializedName("vehicle_permissions")
    private Long vehiclePermissions;
    @SerializedName("uses_immobilization")
    private boolean usesImmobilization;
    @SerializedName("driver_id")
    private Long driver;
    /** Filled in the app from the sensor data, not sent by the server. */
    private transient List<SensorData> sensorDataList;
    /** Set only on rows built in the app, such as the search list's placeholder (-1). */
    private transient Long id;

    /**
     * Gson creates instances through this no-argument constructor, so fields start at plain Java
     * defaults before parsing.
     */
    public Vehicle() {
    }

    /**
     * This is the only way to set id. gpsInstalled, expired, expiring, usesImmobilization,
     * todayReport, vehicleIcon, activeDuty, vehiclePermissions and driver keep their defaults
     * (false or null).
     */
    public Vehicle(Long id, String vehicleNumber, String uniqueId, Integer renewal_status,
                   int movementStatus, long expires_at, String movementSince, Long statusLastUpdated,
                   Integer state, UnitModel speed, Location location) {
        this.id = id;
        this.vehicleNumber = vehicleNumber;
        this.uniqueId = uniqueId;
        this.renewal_status = renewal_status;
        this.movementStatus = movementStatus;
        this.expires_at = expires_at;
        this.movementSince = movementSince;
        this.statusLastUpdated = statusLastUpdated;
        this.state = state;
        this.speed = speed;
        this.location = location;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public boolean isGpsInstalled() {
        return gpsInstalled;
    }

    public void setGpsInstalled(boolean gpsInstalled) {
        this.gpsInstalled = gpsInstalled;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isExpiring() {
        return expiring;
    }

    public void setExpiring(boolean expiring) {
        this.expiring = expiring;
    }

    /**
     * A vehicle sent without expires_at returns 0 here rather than a missing value.
     */
    public long getExpires_at() {
        return expires_at;
    }

    /**
     * This may be null. A comparison like getRenewal_status() == 0 unboxes and throws
     * NullPointerException on null.
     */
    public Integer getRenewal_status() {
        return renewal_status;
    }

    public void setRenewal_status(Integer renewal_status) {
        this.renewal_status = renewal_status;
    }

    public int getMovementStatus() {
        return movementStatus;
    }

    public void setMovementStatus(int movementStatus) {
        this.movementStatus = movementStatus;
    }

    public String getMovementSince() {
        return movementSince;
    }

    public void setMovementSince(String movementSince) {
        this.movementSince = movementSince;
    }

    public Long getStatusLastUpdated() {
        return statusLastUpdated;
    }

    public void setStatusLastUpdated(Long statusLastUpdated) {
        this.statusLastUpdated = statusLastUpdated;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public UnitModel getSpeed() {
        return speed;
    }

    public void setSpeed(UnitModel speed) {
        this.speed = speed;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public TodayReport getTodayReport() {
        return todayReport;
    }

    public VehicleIconDetail getVehicleIcon() {
        return vehicleIcon;
    }

    public Company getActiveDuty() {
        return activeDuty;
    }

    public void setActiveDuty(Company activeDuty) {
        this.activeDuty = activeDuty;
    }

    public Long getVehiclePermissions() {
        return vehiclePermissions;
    }

    /** Whether the vehicle's device can be immobilised from the app. */
    public boolean isUsesImmobilization() {
        return usesImmobilization;
    }

    /** Id of the driver assigned to the vehicle, or null. */
    public Long getDriver() {
        return driver;
    }

    public List<SensorData> getSensorDataList() {
        return sensorDataList;
    }

    /**
     * Replacing the sensor list changes neither equals nor hashCode, which skip both transient
     * fields.
     */
    public void setSensorDataList(List<SensorData> sensorDataList) {
        this.sensorDataList = sensorDataList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and lets a subclass instance with the same fields compare equal.
        if (!(o instanceof Vehicle)) return false;
        Vehicle other = (Vehicle) o;
        // Primitives compare with == and references with Objects.equals, so two nulls match.
        // Nested models such as Location and UnitModel use their own equals. TodayReport, a data
        // class, compares field by field.
        return gpsInstalled == other.gpsInstalled && expired == other.expired
                && expiring == other.expiring && expires_at == other.expires_at
                && movementStatus == other.movementStatus
                && Objects.equals(uniqueId, other.uniqueId)
                && Objects.equals(vehicleNumber, other.vehicleNumber)
                && Objects.equals(movementSince, other.movementSince)
                && Objects.equals(statusLastUpdated, other.statusLastUpdated)
                && Objects.equals(state, other.state)
                && Objects.equals(speed, other.speed)
                && Objects.equals(location, other.location)
                && Objects.equals(vehiclePermissions, other.vehiclePermissions)
                && usesImmobilization == other.usesImmobilization
                && Objects.equals(renewal_status, other.renewal_status)
                && Objects.equals(todayReport, other.todayReport)
                && Objects.equals(vehicleIcon, other.vehicleIcon)
                && Objects.equals(activeDuty, other.activeDuty)
                && Objects.equals(driver, other.driver);
    }

    @Override
    public int hashCode() {
        // Only five fields are used, all also checked in equals, so equal vehicles always hash
        // alike. Two snapshots that differ only in location share a hash but are unequal.
        return Objects.hash(uniqueId, vehicleNumber, movementStatus, movementSince, statusLastUpdated);
    }

    /** A vehicle matches a search when its number contains the query, ignoring case. */
    @Override
    public boolean doesSearchPresent(String query) {
        // Lowercasing with Locale.ROOT keeps matching independent of the device language. A null
        // query matches every vehicle, even one with no number. Query "xy1" matches number
        // "XY123", and a null number never matches a non-null query.
        return query == null || (vehicleNumber != null
                && vehicleNumber.toLowerCase(java.util.Locale.ROOT).contains(query.toLowerCase(java.util.Locale.ROOT)));
    }
}
