// Stand-in for the map SDK's style (images and layers) as the location layer uses it (the vendor SDK
// is not available). Written from its caller LocationLayerController.
package com.evtetro.sdk.maps;

import android.graphics.Bitmap;

import com.evtetro.sdk.maps.style.layers.Layer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayerHost {

    private final Map<String, Bitmap> images = new HashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    public void addImage(String name, Bitmap bitmap, boolean sdf) {
        images.put(name, bitmap);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public void removeShadowImage() {
        images.remove("evtetro-location-shadow-icon");
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    public boolean removeLayer(Layer layer) {
        return layers.remove(layer);
    }

    public List<Layer> getLayers() {
        return layers;
    }
}
