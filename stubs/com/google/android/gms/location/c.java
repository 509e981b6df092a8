// Stand-in for Google Play services' LocationSettingsResponse (Play services are not available
// here). Written from its caller: BaseActivity receives it when the settings are met and reads
// nothing from it.
package com.google.android.gms.location;

public final class c {

    private final boolean gpsUsable;
    private final boolean networkUsable;

    public c(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkUsable;
    }
}
