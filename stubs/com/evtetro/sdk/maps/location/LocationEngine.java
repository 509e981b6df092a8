// Stand-in for the map SDK's location-layer state listener (the vendor SDK is not available). Written
// from its caller LocationTimeout: onStateChanged(true) when the location has gone stale.
package com.evtetro.sdk.maps.location;

public interface LocationEngine {
    void onStateChanged(boolean stale);
}
