package com.ixlevio.user.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the signed-in user: identity, contact details, fleet facts (entity type,
 * vehicle count, transporter role and type, KYC status) and settings (timezone, region, unit).
 * Also sent back, with name and alert email filled, to update the profile.
 */
public class UserDataResponse {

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
    @SerializedName("kyc_status")
    private Integer kycStatus;
    @SerializedName("client_id")
    private Long clientId;
    @SerializedName("parent_id")
    private Long parentId;
    @SerializedName("authentication_token")
    private String authenticationToken;
    @SerializedName("region_name")
    private String regionName;
    @SerializedName("slug")
    private String slug;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("distance_unit")
    private String distanceUnit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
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

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public Integer getVehiclesCount() {
        return vehiclesCount;
    }

    public void setVehiclesCount(Integer vehiclesCount) {
        this.vehiclesCount = vehiclesCount;
    }

    public String getTransporterRole() {
        return transporterRole;
    }

    public void setTransporterRole(String transporterRole) {
        this.transporterRole = transporterRole;
    }

    public String getTransporterType() {
        return transporterType;
    }

    public void setTransporterType(String transporterType) {
        this.transporterType = transporterType;
    }

    public Integer getKycStatus() {
        return kycStatus;
    }

    public void setKycStatus(Integer kycStatus) {
        this.kycStatus = kycStatus;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }
}
