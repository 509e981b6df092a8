// Stand-in for the map SDK's location-engine result, under the minified name its caller uses
// (MapActivity.onSuccess reads c()).
package com.evtetro.sdk.maps.location.engine;

import android.location.Location;

public final class i {

    private final Location location;

    public i(Location location) {
        this.location = location;
    }

    /** getLastLocation. */
    public Location c() {
        return location;
    }
}
