// Stand-in for the map SDK's style property (the vendor SDK is not available). Written from its caller
// LocationLayerController: a name and a value set on a Layer.
package com.evtetro.sdk.maps.style.layers;

public class Property<T> {

    public final String name;
    public final T value;

    public Property(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
