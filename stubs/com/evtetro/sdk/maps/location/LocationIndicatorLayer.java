// Stand-in for the map SDK's location indicator layer (the vendor SDK is not available). Written from
// its caller LocationLayerController: a Layer with its own id.
package com.evtetro.sdk.maps.location;

import com.evtetro.sdk.maps.style.layers.Layer;

public class LocationIndicatorLayer extends Layer {

    public static final String ID = "evtetro-location-indicator-layer";

    public String getId() {
        return ID;
    }
}
