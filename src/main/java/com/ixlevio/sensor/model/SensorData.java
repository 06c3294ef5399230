/*
 * Gson fills every field except sensorId, which the app sets afterwards. equals compares identity
 * and reading fields but ignores description and configurationRequired. hashCode uses only some of
 * the fields equals compares, so objects that are equal always hash alike.
 */
package com.ixlevio.sensor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Model of one sensor reading of a vehicle. sensorId is the sensor's key in the server's sensor
 * map ("fuel" for the fuel sensor). A fuel sensor also has a fill percentage and, until it is
 * set up, the configuration it still needs (tank capacities, fuel rod).
 */
public class SensorData {

    /**
     * Because the field is transient, it is never read from or written to JSON, and it stays null
     * until setSensorId is called.
     */
    private transient String sensorId;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("name")
    private String sensorName;
    @SerializedName("description")
    private String description;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON: a number becomes a Double,
     * text a String, true/false a Boolean, and an object a map.
     */
    @SerializedName("value")
    private Object value;
    @SerializedName("unit")
    private String unit;
    @SerializedName("value_percentage")
    private Double valuePercentage;
    @SerializedName("is_summarized")
    private Boolean isSummarized;
    @SerializedName("configuration_required")
    private List<Configuration> configurationRequired;

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSensorName() {
        return sensorName;
    }

    public String getDescription() {
        return description;
    }

    public Object getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public Double getValuePercentage() {
        return valuePercentage;
    }

    public Boolean getIsSummarized() {
        return isSummarized;
    }

    public List<Configuration> getConfigurationRequired() {
        return configurationRequired;
    }

    /** A setup step the sensor still needs: its type (e.g. "fuel_rod") and, for tanks, the tank. */
    public static class Configuration {
        @SerializedName("type")
        private String type;
        @SerializedName("display_name")
        private String displayName;
        @SerializedName("fuel_tank_id")
        private String fuelTankId;

        public String getType() {
            return type;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getFuelTankId() {
            return fuelTankId;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SensorData)) return false;
        SensorData other = (SensorData) o;
        // value is compared with its own equals: two Doubles of 12.0 match, but a Double and a
        // String with the same digits do not.
        return Objects.equals(sensorId, other.sensorId) && Objects.equals(uuid, other.uuid)
                && Objects.equals(sensorName, other.sensorName) && Objects.equals(value, other.value)
                && Objects.equals(unit, other.unit) && Objects.equals(valuePercentage, other.valuePercentage)
                && Objects.equals(isSummarized, other.isSummarized);
    }

    @Override
    public int hashCode() {
        // Leaves out valuePercentage and isSummarized, so readings that differ only there share a
        // hash but are still told apart by equals.
        return Objects.hash(sensorId, uuid, sensorName, value, unit);
    }
}
