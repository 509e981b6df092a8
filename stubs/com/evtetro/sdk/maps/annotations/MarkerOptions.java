// Stand-in for the map SDK's marker options (the vendor SDK is not available). Written from its
// caller NavigationHomeFragment (destination marker). The map keeps it as the marker's annotation,
// which AnnotationQuery finds.
package com.evtetro.sdk.maps.annotations;

import com.evtetro.sdk.maps.geometry.LatLng;

public final class MarkerOptions extends MapAnnotation {

    private LatLng position;

    public MarkerOptions() {
    }

    /** position. */
    public MarkerOptions b(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
