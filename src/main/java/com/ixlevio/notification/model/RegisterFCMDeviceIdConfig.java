/*
 * Gson writes each private field under the key in its SerializedName, so the JSON uses those
 * snake_case names rather than the Java ones. The class only takes values: setters fill it and
 * there are no getters, so the data leaves only through serialization. A field that is never set
 * stays null, and Gson by default leaves null fields out of the body.
 */
package com.ixlevio.notification.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST api/v1/devices/fcm: the push token with the device and network it belongs to.
 */
public class RegisterFCMDeviceIdConfig {

    @SerializedName("android_version")
    private String androidVersion;

    /**
     * The push token itself; the remaining fields describe the phone and its connection.
     */
    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("mac_address")
    private String macAddress;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("brand")
    private String brand;

    @SerializedName("product")
    private String product;

    @SerializedName("model")
    private String model;

    @SerializedName("screen_size")
    private String screenSize;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("location")
    private String location;

    @SerializedName("network_provider")
    private String networkProvider;

    @SerializedName("network_type")
    private String networkType;

    /**
     * Each setter overwrites its field, so the last call before serialization wins; no value is
     * checked or trimmed.
     */
    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNetworkProvider(String networkProvider) {
        this.networkProvider = networkProvider;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
