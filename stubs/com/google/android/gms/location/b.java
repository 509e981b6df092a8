// Stand-in for Google Play services' LocationServices entry class (Play services are not available
// here). Written from its caller: TrackingService only reads the field `a` before creating the fused
// client; the client itself is com.google.android.gms.internal.location.i.
package com.google.android.gms.location;

public final class b {

    /** The priority the fused client favours when a request sets none. */
    public static final int a = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

    private b() {
    }
}
