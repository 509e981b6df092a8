// Stand-in for the SDK's move (pan) gesture detector (the vendor SDK is not available). Callers only
// receive it in the map's move listener; it carries the pan of the current gesture.
package com.evtetro.sdk.gestures;

public final class MoveGestureDetector {

    private float lastDistanceX;
    private float lastDistanceY;

    public MoveGestureDetector() {
    }

    public void setLastDistance(float dx, float dy) {
        lastDistanceX = dx;
        lastDistanceY = dy;
    }

    public float getLastDistanceX() {
        return lastDistanceX;
    }

    public float getLastDistanceY() {
        return lastDistanceY;
    }
}
