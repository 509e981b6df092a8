// Stand-in for the map SDK's UI settings/viewport (the vendor SDK is not available). Written from its
// caller GestureHandler: which gestures are on (all of them: no caller turns one off), and the view size.
package com.evtetro.sdk.maps;

public class MapViewport {

    private float width;
    private float height;

    public boolean isScrollGesturesEnabled() { return true; }

    public boolean isZoomGesturesEnabled() { return true; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
