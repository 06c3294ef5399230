/*
 * Maps the user JSON onto private fields under their SerializedName keys and exposes them through
 * getters. Only name and alertEmail have setters, so those are the only fields a caller can change
 * before the object is sent back; every other field keeps what the server sent.
 */
package com.ixlevio.user.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the signed-in user: identity, contact details, fleet facts (entity type,
 * vehicle count, transporter role and type, KYC status) and settings (timezone, region, unit).
 * Also sent back, with name and alert email filled, to update the profile.
 */
public class UserDataResponse {

    /**
     * All fields are boxed types, so a key missing from the reply reads as null, not 0; callers of
     * getId, getVehiclesCount or getKycStatus must handle null.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("login_id")
    private String loginId;
    @SerializedName("name")
    private String name;
    @SerializedName("alert_email")
    private String alertEmail;
    @SerializedName("contact_number")
    private String contactNumber;
    /**
     * A nested PhoneNumber object, parsed apart from the plain contactNumber string; the two keys
     * are independent and either may be absent.
     */
    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;
    @SerializedName("entity")
    private String entity;
    @SerializedName("vehicles_count")
    private Integer vehiclesCount;
    @SerializedName("transporter_role")
    private String transporterRole;
    @SerializedName("transporter_type")
    private String transporterType;
    /**
     * Raw status code as the server sends it; no mapping to named states is done here.
     */
    @SerializedName("kyc_status")
    private Integer kycStatus;
    @SerializedName("client_id")
    private Long clientId;
    @SerializedName("parent_id")
    private Long parentId;
    /**
     * Parsed like any other field and exposed read-only; this class never sets or clears it.
     */
    @SerializedName("authentication_token")
    private String authenticationToken;
    @SerializedName("region_name")
    private String regionName;
    @SerializedName("slug")
    private String slug;
    @SerializedName("timezone")
    private String timezone;
    /**
     * Kept as the server's string; nothing here checks it against the unit list.
     */
    @SerializedName("distance_unit")
    private String distanceUnit;

    public Long getId() {
        return id;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlertEmail() {
        return alertEmail;
    }

    public void setAlertEmail(String alertEmail) {
        this.alertEmail = alertEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getEntity() {
        return entity;
    }

    public Integer getVehiclesCount() {
        return vehiclesCount;
    }

    public String getTransporterRole() {
        return transporterRole;
    }

    public String getTransporterType() {
        return transporterType;
    }

    public Integer getKycStatus() {
        return kycStatus;
    }

    public Long getClientId() {
        return clientId;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSlug() {
        return slug;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

}
