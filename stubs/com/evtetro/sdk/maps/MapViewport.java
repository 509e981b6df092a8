// Stand-in for the map SDK's UI settings/viewport (the vendor SDK is not available). Written from its
// caller GestureHandler: which gestures are on, and the view size.
package com.evtetro.sdk.maps;

public class MapViewport {

    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private float width;
    private float height;

    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
