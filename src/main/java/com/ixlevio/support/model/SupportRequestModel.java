/*
 * Carries a support-desk request to Gson: each private field is written under the JSON key in its
 * SerializedName annotation, and the plain getters and setters are the only way to fill or read
 * it. Nothing is checked or defaulted, so any field left unset stays null.
 */
package com.ixlevio.support.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a support-desk request: what happened, where, the vehicle it concerns and a number to
 * call back.
 */
public class SupportRequestModel {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Named after its JSON key, so the accessors are getCountry_code and setCountry_code; renaming
     * the field alone would not change the key sent.
     */
    @SerializedName("country_code")
    private String country_code;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("vehicle_id")
    private Long vehicleId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
