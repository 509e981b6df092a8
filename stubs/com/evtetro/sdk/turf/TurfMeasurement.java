// Stand-in for the SDK's geodesic measurement helper (the vendor SDK is not available). Written
// from its caller: NavigationFragment's roundabout exit estimate.
package com.evtetro.sdk.turf;

import com.evtetro.sdk.geojson.Point;

public final class TurfMeasurement {

    private TurfMeasurement() {
    }

    /** Initial great-circle bearing from one point to another, in degrees -180..180. */
    public static double bearing(Point from, Point to) {
        double p1 = Math.toRadians(from.latitude());
        double p2 = Math.toRadians(to.latitude());
        double dl = Math.toRadians(to.longitude() - from.longitude());
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return Math.toDegrees(Math.atan2(y, x));
    }
}
