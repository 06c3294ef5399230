package com.ixlevio.reminder.service.model.service;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an add service reminder request. Subclasses carry the threshold that triggers the
 * reminder (distance driven or ignition hours); both read 0 here.
 */
public class ServiceReminderAddRequest {
    @SerializedName("vehicle_id")
    private long vehicleId;

    @SerializedName("name")
    private String name;

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getKmsDriven() {
        return 0;
    }

    public int getIgnitionsHours() {
        return 0;
    }
}
