// Stand-in for Google Play services' LocationSettingsStatusCodes (Play services are not available
// here). Written from its caller: BaseActivity switches on these two codes.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {

    /** The settings are not met, and the user can change them (the exception is resolvable). */
    public static final int RESOLUTION_REQUIRED = 6;
    /** The settings are not met, and there is no way to change them. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8086;

    private LocationSettingsStatusCodes() {
    }
}
