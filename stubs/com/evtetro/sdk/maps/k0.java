// Stand-in for the map SDK's map-ready callback, under the minified name its caller uses
// (MapActivity implements it; MapView.s(k0) answers it).
package com.evtetro.sdk.maps;

public interface k0 {

    /** onMapReady. */
    void y(c0 map);
}
