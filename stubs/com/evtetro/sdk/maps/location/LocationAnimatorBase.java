// Stand-in for the map SDK's location animator base (the vendor SDK is not available). Written from its
// callers (LocationKey, ZeroToValueAnimator): LocationSource is what receives the animated values.
package com.evtetro.sdk.maps.location;

import android.animation.ValueAnimator;

public abstract class LocationAnimatorBase extends ValueAnimator {

    /** Receives each animated value. */
    public interface LocationSource {
        void onNewAnimationValue(Object value);
    }
}
