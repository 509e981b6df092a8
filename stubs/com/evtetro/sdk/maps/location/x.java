// Stand-in for the map SDK's camera-tracking listener of the location component, under the minified
// name its caller uses (MapActivity).
package com.evtetro.sdk.maps.location;

public interface x {

    /** The camera mode changed (24 = tracking, 34 = tracking for navigation). */
    void o(int cameraMode);

    /** Tracking was dismissed. */
    void g();
}
