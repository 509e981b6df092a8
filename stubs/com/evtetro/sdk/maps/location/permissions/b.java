// Stand-in for the map SDK's location-permission helper, under the minified name its caller uses
// (MapActivity): asks for fine and coarse location and hands the answer to the listener.
package com.evtetro.sdk.maps.location.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public final class b {

    public static final int REQUEST_CODE = 0;

    private final a listener;

    public b(a listener) {
        this.listener = listener;
    }

    /** requestLocationPermissions. */
    public void b(Activity activity) {
        String[] wanted = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, wanted[0]) && listener != null) listener.m();
        ActivityCompat.requestPermissions(activity, wanted, REQUEST_CODE);
    }

    /** onRequestPermissionsResult: granted when any location permission was granted. */
    public void a(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) return;
        boolean granted = false;
        if (grantResults != null) {
            for (int r : grantResults) granted |= r == PackageManager.PERMISSION_GRANTED;
        }
        listener.onPermissionResult(granted);
    }
}
