// Stand-in for the map SDK's location-permission listener, under the minified name its caller uses
// (MapActivity).
package com.evtetro.sdk.maps.location.permissions;

public interface a {

    void onPermissionResult(boolean granted);

    /** An explanation should be shown before asking again. */
    void m();
}
