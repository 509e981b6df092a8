/*
 * Runnable posted by MapActivity.drawRoute that moves the map's camera to the bounding box of the
 * route just drawn, when asked to fit.
 */
package com.weldazo.avis.navigation.activity;

import com.evtetro.sdk.maps.annotations.PolylineOptions;
import com.evtetro.sdk.maps.c0;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;

import java.util.List;

final class RouteBoundsTask implements Runnable {
    final PolylineOptions polylineOptions;
    final boolean shouldFitBounds;
    final MapActivity mapActivity;

    @Override
    public final void run() {
        // With shouldFitBounds false the task does nothing.
        if (this.shouldFitBounds) {
            List<LatLng> points = polylineOptions.e();
            // An empty route or a missing map leaves the camera unchanged.
            if (!points.isEmpty()) {
                LatLngBounds.b boundsBuilder = new LatLngBounds.b();
                boundsBuilder.c(points);
                LatLngBounds bound = boundsBuilder.a();
                c0 map = this.mapActivity.evtetroMap;
                if (map != null) {
                    map.n(com.evtetro.sdk.maps.camera.b.d(bound));
                }
            }
        }
    }

    /**
     * Holds the same PolylineOptions that drawRoute passed to map.j, so it reads exactly the drawn
     * points.
     */
    RouteBoundsTask(MapActivity mapActivity, boolean shouldFitBounds, PolylineOptions polylineOptions) {
        this.mapActivity = mapActivity;
        this.shouldFitBounds = shouldFitBounds;
        this.polylineOptions = polylineOptions;
    }
}
