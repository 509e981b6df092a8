// Stand-in for the navigation SDK's route point (the vendor SDK is not available). Written from its
// callers (RouteHolder, TrafficSegmentRefresher): a decoded point of the route geometry.
package com.evtetro.sdk.navigation;

public final class RoutePoint {

    private final double latitude;
    private final double longitude;
    /** Metres from the start of the route along the geometry. */
    private final double distanceFromStart;

    public RoutePoint(double latitude, double longitude, double distanceFromStart) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.distanceFromStart = distanceFromStart;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public double getDistanceFromStart() { return distanceFromStart; }
}
