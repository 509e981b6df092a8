// Stand-in for the map SDK's float location animator (the vendor SDK is not available). Written from
// its caller ZeroToValueAnimator: animates between the given values and hands each to the source.
package com.evtetro.sdk.maps.location;

public class LocationAnimator extends LocationAnimatorBase {

    private final LocationSource source;

    public LocationAnimator(Float[] values, final LocationSource source, int durationMs) {
        float[] floats = new float[values.length];
        for (int i = 0; i < values.length; i++) floats[i] = values[i];
        setFloatValues(floats);
        setDuration(durationMs);
        this.source = source;
        addUpdateListener(animation -> source.onNewAnimationValue(animation.getAnimatedValue()));
    }

    public LocationSource getSource() {
        return source;
    }
}
