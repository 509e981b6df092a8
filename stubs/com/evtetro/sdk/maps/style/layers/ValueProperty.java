// Stand-in for the map SDK's paint (value) property (the vendor SDK is not available). Written from its
// caller LocationLayerController.
package com.evtetro.sdk.maps.style.layers;

public class ValueProperty<T> extends Property<T> {

    public ValueProperty(String name, T value) {
        super(name, value);
    }
}
