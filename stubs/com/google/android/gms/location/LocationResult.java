// Stand-in for Google Play services' LocationResult (Play services are not available here).
// Written from its caller: TrackingService reads j() (the last fix).
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    /** The newest fix, or null when there is none. */
    public Location j() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
