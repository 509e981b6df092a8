// Stand-in for the map SDK's camera position (the vendor SDK is not available). Written from its
// caller MapActivity, which builds it with the minified builder CameraPosition.b.
package com.evtetro.sdk.maps.camera;

import com.evtetro.sdk.maps.geometry.LatLng;

public final class CameraPosition {

    /** May be null in a position built without a target (then the current target is kept). */
    public final LatLng target;
    /** NaN when not set (then the current value is kept). */
    public final double zoom;
    public final double tilt;
    public final double bearing;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + (target == null ? null : target.getLatitude() + "," + target.getLongitude())
                + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }

    /** Builder. */
    public static final class b {
        private LatLng target;
        private double zoom = Double.NaN;
        private double tilt = Double.NaN;
        private double bearing = Double.NaN;

        public b() {
        }

        /** target. */
        public b d(LatLng target) {
            this.target = target;
            return this;
        }

        /** zoom. */
        public b f(double zoom) {
            this.zoom = zoom;
            return this;
        }

        /** tilt in degrees. */
        public b e(double tilt) {
            this.tilt = tilt;
            return this;
        }

        /** build. */
        public CameraPosition b() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
