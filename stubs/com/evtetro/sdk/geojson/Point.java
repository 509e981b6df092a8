// Stand-in for the SDK's GeoJSON point (the vendor SDK is not available). Written from its callers:
// the navigation screens (MapActivity, NavigationFragment) and the directions stand-ins.
package com.evtetro.sdk.geojson;

import java.util.Locale;

public final class Point {

    private final double longitude;
    private final double latitude;

    private Point(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** GeoJSON order: longitude first. */
    public static Point fromLngLat(double longitude, double latitude) {
        return new Point(longitude, latitude);
    }

    public double longitude() {
        return longitude;
    }

    public double latitude() {
        return latitude;
    }

    /** GeoJSON text, e.g. {"type":"Point","coordinates":[77.2,28.5]}. */
    public String toJson() {
        return String.format(Locale.ROOT, "{\"type\":\"Point\",\"coordinates\":[%s,%s]}",
                Double.toString(longitude), Double.toString(latitude));
    }

    @Override
    public String toString() {
        return toJson();
    }
}
