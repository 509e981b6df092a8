// Stand-in for the map SDK's layer visitor (the vendor SDK is not available). Written from its caller
// LocationLayerController.addLayerTo.
package com.evtetro.sdk.maps.location;

import com.evtetro.sdk.maps.style.layers.Layer;

public interface LayerVisitor {
    void visit(Layer layer);
}
