// Stand-in for the map SDK's style layer (the vendor SDK is not available). Written from its caller
// LocationLayerController: properties by name; a transition is not run here (no renderer).
package com.evtetro.sdk.maps.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public class Layer {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    public void setProperties(Property<?>... properties) {
        for (Property<?> p : properties) this.properties.put(p.name, p.value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setTransition(TransitionOptions transition) {
    }
}
