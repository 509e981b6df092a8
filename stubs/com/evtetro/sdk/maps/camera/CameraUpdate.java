// Stand-in for the map SDK's camera update (the vendor SDK is not available; callers only pass the
// values made by the factory camera.b to c0.k/c0.n). Gives the position the camera ends at.
package com.evtetro.sdk.maps.camera;

public interface CameraUpdate {

    /**
     * The new position from the current one and the viewport (width, height and padding
     * left, top, right, bottom in pixels).
     */
    CameraPosition apply(CameraPosition current, int width, int height, int[] padding);
}
