// Stand-in for the map SDK's polyline options (the vendor SDK is not available). Written from its
// callers MapActivity.drawRoute and RouteBoundsTask.
package com.evtetro.sdk.maps.annotations;

import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private boolean styled;
    private boolean outlined;

    public PolylineOptions() {
    }

    /** Style setter without arguments (route style); recorded only. */
    public PolylineOptions b() {
        styled = true;
        return this;
    }

    /** Style setter without arguments (route outline); recorded only. */
    public PolylineOptions h() {
        outlined = true;
        return this;
    }

    /** add. */
    public PolylineOptions a(LatLng point) {
        points.add(point);
        return this;
    }

    /** getPoints. */
    public List<LatLng> e() {
        return points;
    }
}
