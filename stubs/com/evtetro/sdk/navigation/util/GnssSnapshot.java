// Stand-in for the navigation SDK's satellite status value (the vendor SDK is not available). Written
// from its callers SatelliteStatusMonitor and LegacyGpsProvider, which fill the three fields.
package com.evtetro.sdk.navigation.util;

public class GnssSnapshot {
    public boolean hasFix;
    public int satelliteCount;
    public int usedInFixCount;

    @Override
    public String toString() {
        return "GnssSnapshot{hasFix=" + hasFix + ", satellites=" + satelliteCount + ", usedInFix=" + usedInFixCount + "}";
    }
}
