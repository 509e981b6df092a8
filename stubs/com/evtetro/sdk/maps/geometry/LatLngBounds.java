// Stand-in for the map SDK's geographic bounds (the vendor SDK is not available). Written from its
// caller RouteBoundsTask, which builds it with the minified builder LatLngBounds.b.
package com.evtetro.sdk.maps.geometry;

import java.util.List;

public final class LatLngBounds {

    private final double latNorth;
    private final double lonEast;
    private final double latSouth;
    private final double lonWest;

    LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonWest() {
        return lonWest;
    }

    public LatLng getCenter() {
        return new LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2);
    }

    public boolean contains(LatLng p) {
        return p.getLatitude() <= latNorth && p.getLatitude() >= latSouth
                && p.getLongitude() <= lonEast && p.getLongitude() >= lonWest;
    }

    /** Builder. */
    public static final class b {
        private double north = -90, south = 90, east = -180, west = 180;
        private int count;

        public b() {
        }

        /** includes: grows the bounds over every point. */
        public b c(List<LatLng> points) {
            for (LatLng p : points) {
                north = Math.max(north, p.getLatitude());
                south = Math.min(south, p.getLatitude());
                east = Math.max(east, p.getLongitude());
                west = Math.min(west, p.getLongitude());
                count++;
            }
            return this;
        }

        /** build; needs at least one point. */
        public LatLngBounds a() {
            if (count == 0) throw new IllegalStateException("No points in the bounds");
            return new LatLngBounds(north, east, south, west);
        }
    }
}
