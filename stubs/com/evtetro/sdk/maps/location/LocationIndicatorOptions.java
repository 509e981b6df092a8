// Stand-in for the map SDK's location indicator settings (the vendor SDK is not available). Written from
// its caller LocationLayerController, which only keeps it.
package com.evtetro.sdk.maps.location;

public class LocationIndicatorOptions {
}
