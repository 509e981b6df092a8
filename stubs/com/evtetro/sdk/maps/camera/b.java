// Stand-in for the map SDK's camera-update factory, under the minified name its callers use
// (MapActivity, NavigationHomeFragment, RouteBoundsTask).
package com.evtetro.sdk.maps.camera;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;

public final class b {

    /** Tile size in pixels at zoom 0 (one world = 512 px). */
    static final double TILE = 512;
    static final double MAX_ZOOM = 22;

    private b() {
    }

    /** newLatLngZoom: target and zoom, tilt and bearing kept. */
    public static CameraUpdate e(final LatLng target, final double zoom) {
        return new CameraUpdate() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, int[] padding) {
                return new CameraPosition(new LatLng(target), zoom, current.tilt, current.bearing);
            }
        };
    }

    /** newCameraPosition: every value set in position, the rest kept. */
    public static CameraUpdate b(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, int[] padding) {
                return new CameraPosition(position.target != null ? new LatLng(position.target) : current.target,
                        Double.isNaN(position.zoom) ? current.zoom : position.zoom,
                        Double.isNaN(position.tilt) ? current.tilt : position.tilt,
                        Double.isNaN(position.bearing) ? current.bearing : position.bearing);
            }
        };
    }

    /** newLatLngBounds: centre of the bounds at the largest zoom that shows all of them inside the padding. */
    public static CameraUpdate d(final LatLngBounds bounds) {
        return new CameraUpdate() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, int[] padding) {
                double w = Math.max(1, width - padding[0] - padding[2]);
                double h = Math.max(1, height - padding[1] - padding[3]);
                double dx = Math.abs(mercX(bounds.getLonEast()) - mercX(bounds.getLonWest()));
                double dy = Math.abs(mercY(bounds.getLatNorth()) - mercY(bounds.getLatSouth()));
                double zx = dx <= 0 ? MAX_ZOOM : Math.log(w / (dx * TILE)) / Math.log(2);
                double zy = dy <= 0 ? MAX_ZOOM : Math.log(h / (dy * TILE)) / Math.log(2);
                double zoom = Math.max(0, Math.min(MAX_ZOOM, Math.min(zx, zy)));
                return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
            }
        };
    }

    /** Web-Mercator x in 0..1. */
    static double mercX(double lng) {
        return (lng + 180) / 360;
    }

    /** Web-Mercator y in 0..1. */
    static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
