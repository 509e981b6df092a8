// Stand-in for the map SDK's map options (the vendor SDK is not available). Written from its callers
// PublicKeyCallback and MapView.initialiseMap, which only pass it on.
package com.evtetro.sdk.maps;

public class EvtetroMapOptions {
}
