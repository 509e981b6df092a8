// Stand-in for the map SDK's layout (image/visibility) property (the vendor SDK is not available).
// Written from its caller LocationLayerController.
package com.evtetro.sdk.maps.style.layers;

public class ImageProperty<T> extends Property<T> {

    public ImageProperty(String name, T value) {
        super(name, value);
    }
}
