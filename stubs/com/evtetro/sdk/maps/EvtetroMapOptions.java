// Stand-in for the map SDK's map options (the vendor SDK is not available). Written from its callers
// PublicKeyCallback and MapView.initialiseMap, which only pass it on.
package com.evtetro.sdk.maps;

public class EvtetroMapOptions {

    private double minZoom = 0;
    private double maxZoom = 22;

    public double getMinZoom() { return minZoom; }

    public double getMaxZoom() { return maxZoom; }
}
