/*
 * Holds two vehicle counts that Gson reads from expired_vehicles_count and
 * expiring_vehicles_count, exposed through getters and setters.
 */
package com.ixlevio.initlializer.model;

import com.google.gson.annotations.SerializedName;

/** The fleet's vehicle counts in the initial data. */
public class VehicleSuperModel {

    /**
     * Both fields are primitive ints, so a missing key reads as 0 rather than null.
     */
    @SerializedName("expired_vehicles_count")
    private int expiredVehiclesCount;

    @SerializedName("expiring_vehicles_count")
    private int expiringVehiclesCount;

    public int getExpiredVehiclesCount() {
        return expiredVehiclesCount;
    }

    public void setExpiredVehiclesCount(int expiredVehiclesCount) {
        this.expiredVehiclesCount = expiredVehiclesCount;
    }

    public int getExpiringVehiclesCount() {
        return expiringVehiclesCount;
    }

    public void setExpiringVehiclesCount(int expiringVehiclesCount) {
        this.expiringVehiclesCount = expiringVehiclesCount;
    }
}
