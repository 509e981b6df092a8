// Stand-in for the map SDK's camera (the vendor SDK is not available). Written from its callers
// (GestureHandler, AnimationUpdateListener, CameraAnimatorListener): bearing, pans by screen pixels and
// transitions. It keeps the state itself; pixels become degrees through the web-mercator scale at its zoom.
package com.evtetro.sdk.maps;

public class MapCamera {

    private double latitude;
    private double longitude;
    private double zoom = 2;
    private double bearing;
    private final CameraEvents events = new CameraEvents();

    public CameraEvents getEvents() {
        return events;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public double getZoom() { return zoom; }

    public void setZoom(double zoom) {
        this.zoom = Math.max(0, Math.min(22, zoom));
        events.fireChange();
    }

    public void setCenter(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        events.fireChange();
    }

    /** Bearing in degrees, normalised to [0, 360). The focal point and duration do not change the result. */
    public void setBearing(double bearing, float focalX, float focalY, long durationMs) {
        double b = bearing % 360;
        this.bearing = b < 0 ? b + 360 : b;
        events.fireChange();
    }

    public double getBearing() {
        return bearing;
    }

    /** Every camera change here takes 0 ms, so no transition is left to cancel. */
    public void cancelTransitions() {
    }

    /** Moves the content by dx/dy screen pixels (positive dx moves the map right, so the centre goes west). */
    public void moveBy(double dx, double dy, long durationMs) {
        double pixelsPerDegree = 256 * Math.pow(2, zoom) / 360.0;
        longitude -= dx / pixelsPerDegree;
        latitude += dy / pixelsPerDegree * Math.cos(Math.toRadians(latitude));
        latitude = Math.max(-85, Math.min(85, latitude));
        if (longitude > 180) longitude -= 360;
        if (longitude < -180) longitude += 360;
        events.fireChange();
        events.fireIdle();
    }
}
