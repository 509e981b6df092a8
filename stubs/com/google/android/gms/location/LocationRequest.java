// Stand-in for Google Play services' LocationRequest (Play services are not available here).
// Written from its callers: BaseActivity and TrackingService create one with j() and set it up with
// R0() (high accuracy), Q0(ms) (interval) and P0(ms) (fastest interval).
package com.google.android.gms.location;

public final class LocationRequest {

    /** Priority that needs the GPS provider. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    /** Priority that a network fix satisfies. */
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long intervalMs = 60 * 60 * 1000L;
    private long fastestIntervalMs = intervalMs / 6;
    private boolean fastestSet;

    private LocationRequest() {
    }

    /** A new request with balanced accuracy and a one-hour interval. */
    public static LocationRequest j() {
        return new LocationRequest();
    }

    /** Asks for high accuracy (GPS). */
    public LocationRequest R0() {
        priority = PRIORITY_HIGH_ACCURACY;
        return this;
    }

    /** The wanted interval between fixes, in ms. */
    public LocationRequest Q0(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("interval must be >= 0: " + millis);
        }
        intervalMs = millis;
        if (!fastestSet) {
            fastestIntervalMs = millis / 6;
        }
        return this;
    }

    /** The shortest interval at which fixes are delivered, in ms. */
    public LocationRequest P0(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("fastest interval must be >= 0: " + millis);
        }
        fastestIntervalMs = millis;
        fastestSet = true;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return intervalMs;
    }

    public long getFastestInterval() {
        return Math.min(fastestIntervalMs, intervalMs);
    }
}
