/*
 * Gson fills the public fields from the snake_case keys; a missing count stays 0, and the adapter
 * treats kmsDriven 0 as hour-based.
 */
package com.ixlevio.reminder.service.model;

import com.google.gson.annotations.SerializedName;

/**
 * A service reminder of a vehicle: due after kmsDriven km or ignitionHours hours of ignition.
 */
public class ServiceReminder {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("kms_driven")
    public int kmsDriven;

    @SerializedName("ignition_hours")
    public int ignitionHours;
}
