// Stand-in for the navigation SDK's coordinate (the vendor SDK is not available). Written from its
// callers: RouteRequest/ZeroLocationSource (latitude, longitude) and SuggestedPoiItem (a named place:
// type and name, no position).
package com.evtetro.sdk.navigation.data;

public final class GeoCoordinate {

    private final double latitude;
    private final double longitude;
    private final String type;
    private final String name;

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = null;
        this.name = null;
    }

    public GeoCoordinate(String type, String name) {
        this.latitude = Double.NaN;
        this.longitude = Double.NaN;
        this.type = type;
        this.name = name;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getType() { return type; }

    public String getName() { return name; }

    /** true when built from a position, false for a named place. */
    public boolean hasPosition() {
        return !Double.isNaN(latitude) && !Double.isNaN(longitude);
    }
}
