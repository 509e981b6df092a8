// Stand-in for the traffic SDK's probe entity (the vendor SDK is not available). Written from its
// callers: LocationStorage (ProbeLocation(Location)), the DAO and its adapters (getters/setters), and
// the upload, where Gson writes the fields as the "gps" items of a probe.
package com.evtetro.sdk.traffic.db;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** One row of the "locations" table; time (UTC, sortable text) is the key. */
public class ProbeLocation {

    private String time;
    private double longitude;
    private double latitude;
    private float speed;
    private float heading;
    private String deviceType;
    private int engineState;
    private double altitude;

    public ProbeLocation() {
    }

    public ProbeLocation(Location location) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millis = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        this.time = format.format(new Date(millis));
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
        this.speed = location.getSpeed();
        this.heading = location.getBearing();
        this.altitude = location.getAltitude();
        this.deviceType = "android";
        // 1 = moving, 0 = standing (no engine signal on a phone).
        this.engineState = location.getSpeed() > 0 ? 1 : 0;
    }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getHeading() { return heading; }
    public void setHeading(float heading) { this.heading = heading; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public int getEngineState() { return engineState; }
    public void setEngineState(int engineState) { this.engineState = engineState; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
}
