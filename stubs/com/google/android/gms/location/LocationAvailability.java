// Stand-in for Google Play services' LocationAvailability (Play services are not available here).
// Written from its caller: TrackingService reads j() (is location available).
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    /** True when a provider that the request uses is enabled. */
    public boolean j() {
        return available;
    }
}
