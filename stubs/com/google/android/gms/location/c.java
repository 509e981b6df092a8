// Stand-in for Google Play services' LocationSettingsResponse (Play services are not available
// here). Written from its caller: BaseActivity receives it when the settings are met and reads
// nothing from it.
package com.google.android.gms.location;

public final class c {
}
