/*
 * Gson maps one report card: cardType selects the card, and reportCardInnerData, read from the
 * "data" key, holds every figure any card type may use, so most of its fields stay null for a
 * given card. All numbers are boxed types, so a key the server leaves out reads back as null
 * rather than zero. Callers must check for null before unboxing.
 */
package com.ixlevio.reports.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.user.data.model.UnitModel;

/**
 * Model of one summary card of a vehicle's reports: its card type (0 to 3 are the movement cards,
 * then fuel, ignition, temperature and the sensor cards) and the figures it shows. The vehicle id
 * is set by the app when the card is opened.
 */
public class ReportCardData {

    @SerializedName("card_type")
    private Integer cardType;
    @SerializedName("data")
    private ReportCardInnerData reportCardInnerData;
    /**
     * Because the field is transient, Gson neither reads nor writes it, so it stays null after
     * parsing until setVehicleId is called.
     */
    private transient Long vehicleId;

    public Integer getCardType() {
        return cardType;
    }

    public ReportCardInnerData getReportCardInnerData() {
        return reportCardInnerData;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /** The figures of a card; times are in hours, temperature in degrees Celsius, fuel in percent. */
    public static class ReportCardInnerData {
        /**
         * This is the only whole-number figure; stoppages and the other readings below are
         * Doubles.
         */
        @SerializedName("trips")
        private Integer trips;
        @SerializedName("stoppages")
        private Double stoppages;
        @SerializedName("fuel")
        private Double fuel;
        @SerializedName("ignition")
        private Double ignition;
        @SerializedName("temperature")
        private Double temperature;
        @SerializedName("ac")
        private Double ac;
        @SerializedName("door")
        private Double door;
        @SerializedName("drum")
        private Double drum;
        @SerializedName("compressor")
        private Double compressor;
        /**
         * Distance and speeds arrive as UnitModel objects with their unit, while the OBD fuel
         * value below arrives as one preformatted string.
         */
        @SerializedName("distance_with_unit")
        private UnitModel distanceWithUnit;
        @SerializedName("max_speed_with_unit")
        private UnitModel maxSpeedWithUnit;
        @SerializedName("avg_speed_with_unit")
        private UnitModel avgSpeedWithUnit;
        @SerializedName("obd_fuel_value_with_unit")
        private String obdFuelValueWithUnit;

        public Integer getTrips() {
            return trips;
        }

        public Double getStoppages() {
            return stoppages;
        }

        public Double getFuel() {
            return fuel;
        }

        public Double getIgnition() {
            return ignition;
        }

        public Double getTemperature() {
            return temperature;
        }

        public Double getAc() {
            return ac;
        }

        public Double getDoor() {
            return door;
        }

        public Double getDrum() {
            return drum;
        }

        public Double getCompressor() {
            return compressor;
        }

        public UnitModel getDistanceWithUnit() {
            return distanceWithUnit;
        }

        public UnitModel getMaxSpeedWithUnit() {
            return maxSpeedWithUnit;
        }

        public UnitModel getAvgSpeedWithUnit() {
            return avgSpeedWithUnit;
        }

        public String getObdFuelValueWithUnit() {
            return obdFuelValueWithUnit;
        }
    }
}
