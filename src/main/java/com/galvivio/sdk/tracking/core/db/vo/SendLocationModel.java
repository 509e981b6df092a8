/*
 * Plain data holder for one location sample together with device, network and sensor readings,
 * with one getter and one setter per field and no logic between them. Nothing is computed here:
 * every value arrives through a setter, and fields never set keep the defaults declared below.
 * Unlike SendLocationModelTcp, it has no constructor that reads an android Location, and it has no
 * meta_data or greenDriveType field.
 */
package com.galvivio.sdk.tracking.core.db.vo;

import androidx.annotation.Keep;

@Keep
public class SendLocationModel {
    /**
     * uniqueId, serviceProvider, areaCode, wifissid and gprs_type start as empty strings rather
     * than null, so their getters return non-null values until a setter stores null. cellId and
     * wifiStrength have no initializer and start as null.
     */
    private String uniqueId = "";
    /**
     * Stays 0 until setTimestamp is called, because nothing in this class fills it.
     */
    private long timestamp;
    private double latitude;
    private double longitude;
    private double altitude;
    private int accuracy;
    private int heading;
    private int speed;
    private int sos;
    private double accelerometerX;
    private double accelerometerY;
    private double accelerometerZ;
    private double gyroX;
    private double gyroY;
    private double gyroZ;
    /**
     * phoneEvent is a boxed Integer, so unlike the int fields it can be null, which keeps "never
     * set" apart from 0.
     */
    private Integer phoneEvent;
    private int gsmlevel;
    private String cellId;
    private int cellIdSignalStrength;
    private String serviceProvider = "";
    private int numberOfSatellites;
    private double hdop;
    private int callStatus;
    private int gpsState;
    private int gprsState;
    private String areaCode = "";
    /**
     * Defaults to 2. SendLocationModelTcp sets the same field to 1 only when the fix reports an
     * accuracy of 50 or less, and to 2 otherwise. A model filled by hand without setLocationSource
     * therefore reads as the 2 case.
     */
    private int locationSource = 2;
    private int internalBatteryLevel;
    private double internalBatteryVoltage;
    /**
     * The field is named isAirplanemode while its accessors are isAirplanemode() and
     * setAirplanemode(boolean). Renaming the field does not by itself rename either accessor.
     */
    private boolean isAirplanemode;
    private String wifissid = "";
    private int power = 0;
    private String gprs_type = "";
    /**
     * tripStatus starts at 1 rather than the int default 0, so a model never passed to
     * setTripStatus reports 1. device_state and power are set to 0 explicitly, the value they
     * would get anyway.
     */
    private int tripStatus = 1;
    private int device_state = 0;
    private int mockLocation;
    private String wifiStrength;
    /**
     * The four sensor readings are boxed Float values that start as null, so a reading that was
     * never supplied stays null instead of 0.0.
     */
    private Float light_sensor;
    private Float temperature_sensor;
    private Float proximity_sensor;
    private Float barometer_sensor;

    public double getAccelerometerX() {
        return accelerometerX;
    }

    public double getAccelerometerY() {
        return accelerometerY;
    }

    public double getAccelerometerZ() {
        return accelerometerZ;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Float getBarometer_sensor() {
        return barometer_sensor;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public String getCellId() {
        return cellId;
    }

    public int getCellIdSignalStrength() {
        return cellIdSignalStrength;
    }

    public int getDevice_state() {
        return device_state;
    }

    public int getGprsState() {
        return gprsState;
    }

    public String getGprs_type() {
        return gprs_type;
    }

    public int getGpsState() {
        return gpsState;
    }

    public int getGsmlevel() {
        return gsmlevel;
    }

    public double getGyroX() {
        return gyroX;
    }

    public double getGyroY() {
        return gyroY;
    }

    public double getGyroZ() {
        return gyroZ;
    }

    public double getHdop() {
        return hdop;
    }

    public int getHeading() {
        return heading;
    }

    public int getInternalBatteryLevel() {
        return internalBatteryLevel;
    }

    public double getInternalBatteryVoltage() {
        return internalBatteryVoltage;
    }

    public double getLatitude() {
        return latitude;
    }

    public Float getLight_sensor() {
        return light_sensor;
    }

    public int getLocationSource() {
        return locationSource;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMockLocation() {
        return mockLocation;
    }

    public int getNumberOfSatellites() {
        return numberOfSatellites;
    }

    public Integer getPhoneEvent() {
        return phoneEvent;
    }

    public int getPower() {
        return power;
    }

    public Float getProximity_sensor() {
        return proximity_sensor;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public int getSos() {
        return sos;
    }

    public int getSpeed() {
        return speed;
    }

    public Float getTemperature_sensor() {
        return temperature_sensor;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getWifiStrength() {
        return wifiStrength;
    }

    public String getWifissid() {
        return wifissid;
    }

    public boolean isAirplanemode() {
        return isAirplanemode;
    }

    public void setAccelerometerX(double accelerometerX) {
        this.accelerometerX = accelerometerX;
    }

    public void setAccelerometerY(double accelerometerY) {
        this.accelerometerY = accelerometerY;
    }

    public void setAccelerometerZ(double accelerometerZ) {
        this.accelerometerZ = accelerometerZ;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * The parameter name differs from the field, which is why the assignment needs no this
     * qualifier.
     */
    public void setAirplanemode(boolean airplanemode) {
        isAirplanemode = airplanemode;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBarometer_sensor(Float barometer_sensor) {
        this.barometer_sensor = barometer_sensor;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setCellIdSignalStrength(int cellIdSignalStrength) {
        this.cellIdSignalStrength = cellIdSignalStrength;
    }

    public void setDevice_state(int device_state) {
        this.device_state = device_state;
    }

    public void setGprsState(int gprsState) {
        this.gprsState = gprsState;
    }

    public void setGprs_type(String gprs_type) {
        this.gprs_type = gprs_type;
    }

    public void setGpsState(int gpsState) {
        this.gpsState = gpsState;
    }

    public void setGsmlevel(int gsmlevel) {
        this.gsmlevel = gsmlevel;
    }

    public void setGyroX(double gyroX) {
        this.gyroX = gyroX;
    }

    public void setGyroY(double gyroY) {
        this.gyroY = gyroY;
    }

    public void setGyroZ(double gyroZ) {
        this.gyroZ = gyroZ;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

    public void setHeading(int heading) {
        this.heading = heading;
    }

    public void setInternalBatteryLevel(int internalBatteryLevel) {
        this.internalBatteryLevel = internalBatteryLevel;
    }

    public void setInternalBatteryVoltage(double internalBatteryVoltage) {
        this.internalBatteryVoltage = internalBatteryVoltage;
    }

    /**
     * No setter in this class checks its argument. Latitude, battery level, speed and the rest
     * hold whatever the caller passes, with no range enforced.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLight_sensor(Float light_sensor) {
        this.light_sensor = light_sensor;
    }

    public void setLocationSource(int locationSource) {
        this.locationSource = locationSource;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMockLocation(int mockLocation) {
        this.mockLocation = mockLocation;
    }

    public void setNumberOfSatellites(int numberOfSatellites) {
        this.numberOfSatellites = numberOfSatellites;
    }

    /**
     * Passing null is allowed and restores the unset state.
     */
    public void setPhoneEvent(Integer phoneEvent) {
        this.phoneEvent = phoneEvent;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setProximity_sensor(Float proximity_sensor) {
        this.proximity_sensor = proximity_sensor;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setSos(int sos) {
        this.sos = sos;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTemperature_sensor(Float temperature_sensor) {
        this.temperature_sensor = temperature_sensor;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * wifiStrength is stored as a String rather than a number, so its format is whatever the
     * caller supplies.
     */
    public void setWifiStrength(String wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }
}
