// Stand-in for Google Play services' LocationCallback (Play services are not available here).
// Written from its caller: TrackingService overrides a(availability) and b(result).
package com.google.android.gms.location;

public abstract class a {

    /** Called when location becomes available or unavailable. */
    public void a(LocationAvailability availability) {
    }

    /** Called with each new fix. */
    public void b(LocationResult result) {
    }
}
