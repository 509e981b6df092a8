/*
 * Builds one outgoing location record from an android Location and two three-axis sensor arrays,
 * then exposes every field through plain getters and setters. The constructor holds all the logic.
 * It converts units and writes zeros when the fix is null or lacks accuracy, altitude, speed or
 * bearing. It also picks locationSource, the satellite count and hdop from the fix. Fields it
 * leaves alone, such as timestamp, meta_data and the battery and network values, keep their
 * declared defaults until a setter writes them.
 */
package com.galvivio.sdk.tracking.core.db.vo;

import android.location.Location;

import androidx.annotation.Keep;
import androidx.annotation.Size;

@Keep
public class SendLocationModelTcp {
    private String uniqueId = "";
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
    private int locationSource=2;
    private MetaData meta_data;
    private int internalBatteryLevel;
    private double internalBatteryVoltage;
    private boolean isAirplanemode;
    private String wifissid="";
    private int power=0;
    /**
     * gprs_type starts as null here, whereas SendLocationModel starts it as an empty string.
     */
    private String gprs_type=null;
    private int tripStatus=1;
    private int device_state;
    private int mockLocation;
    private String wifiStrength;
    /**
     * greenDriveType is a boxed Integer set to 0, so it stays non-null unless
     * setGreenDriveType(null) is called.
     */
    private Integer greenDriveType = 0;
    private Float light_sensor;
    private Float temperature_sensor;
    private Float proximity_sensor;
    private Float barometer_sensor;

    /**
     * A null location is accepted and yields zeros for every value derived from it. Each array is
     * read at indices 0, 1 and 2 only when it is non-null, so a null array leaves those axes at
     * 0.0. An array shorter than three elements throws ArrayIndexOutOfBoundsException.
     */
    public SendLocationModelTcp(String uniqueId, Location location, @Size(value = 3) double[] accelerometerReading,
                                int serviceProviderInfo, @Size(value = 3) double[] gyroscopeReading){

        setUniqueId(uniqueId);
        setLatitude(location!=null?location.getLatitude():0.00);
        setLongitude(location!=null?location.getLongitude():0.00);
        // The float accuracy in metres is truncated by the int cast, so 12.9 becomes 12.
        setAccuracy(location!=null && location.hasAccuracy()?(int)location.getAccuracy():0);
        setAltitude(location!=null && location.hasAltitude()?location.getAltitude():0);
        // getSpeed is in metres per second, and multiplying by 3.6 gives km/h. The cast then
        // truncates, so 12.5 m/s gives 45.0 and stores 45, while 4.9 m/s gives 17.64 and stores
        // 17.
        setSpeed(location!=null && location.hasSpeed()?(int)(location.getSpeed()*3.6):0);
        // The bearing is truncated to whole degrees, so 359.7 becomes 359.
        setHeading(location!=null && location.hasBearing()?(int)location.getBearing():0);

        if(accelerometerReading!=null) {
            setAccelerometerX(accelerometerReading[0]);
            setAccelerometerY(accelerometerReading[1]);
            setAccelerometerZ(accelerometerReading[2]);
        }
        if(gyroscopeReading!=null) {
            setGyroX(gyroscopeReading[0]);
            setGyroY(gyroscopeReading[1]);
            setGyroZ(gyroscopeReading[2]);
        }
        // An accuracy of 50 or less gives 1, and anything larger, a missing accuracy or a null
        // location gives 2. For example, 50.0 gives 1 and 50.5 gives 2.
        setLocationSource(location!=null && location.hasAccuracy() && location.getAccuracy()<=50?1:2);
        // A non-zero serviceProviderInfo is taken as the satellite count and takes precedence over
        // the fix extras, including negative values, which also pass this check. Only when it is 0
        // are the extras read, and Bundle.getInt returns 0 when the "satellites" key is absent.
        if (serviceProviderInfo != 0) {
            setNumberOfSatellites(serviceProviderInfo);
        }
        else if (location!=null && location.getExtras()!=null) {
            setNumberOfSatellites(location.getExtras().getInt("satellites"));
        }

        // This runs after both sources have been tried. If neither gave a count, a fix with a
        // positive latitude is reported as 4 satellites. A null location, or a latitude of 0 or
        // below such as -33.9, stays at 0.
        if (getNumberOfSatellites() == 0) {
            setNumberOfSatellites(location!=null && location.getLatitude()>0?4:0);
        }
        // sos and cellIdSignalStrength are set explicitly to 0, the value fresh int fields already
        // hold.
        setSos(0);
        // hdop is a quarter of the raw float accuracy, not of the truncated int stored in
        // accuracy. An accuracy of 20.0 gives 5.0, and 12.5 gives 3.125 while accuracy stores 12.
        setHdop(location!=null && location.hasAccuracy()?location.getAccuracy() * 0.25:0.0);
        setCellIdSignalStrength(0);
    }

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

    public Integer getGreenDriveType() {
        return greenDriveType;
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

    /**
     * Returns null until setMetaData is called, because the constructor never sets it.
     */
    public MetaData getMetaData() {
        return meta_data;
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

    public void setGreenDriveType(Integer greenDriveType) {
        this.greenDriveType = greenDriveType;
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

    public void setMetaData(MetaData meta_data) {
        this.meta_data = meta_data;
    }

    public void setMockLocation(int mockLocation) {
        this.mockLocation = mockLocation;
    }

    /**
     * Overwrites the count the constructor derived, including the fallback value of 4.
     */
    public void setNumberOfSatellites(int numberOfSatellites) {
        this.numberOfSatellites = numberOfSatellites;
    }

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

    /**
     * Stores the value unchanged, while the constructor fills this field in km/h.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTemperature_sensor(Float temperature_sensor) {
        this.temperature_sensor = temperature_sensor;
    }

    /**
     * This is the only way timestamp leaves 0, because the constructor never sets it.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    /**
     * The constructor also calls this setter, so an override in a subclass would run during
     * construction.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setWifiStrength(String wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }
}
