// Stand-in for the map SDK's style transition (the vendor SDK is not available). Written from its
// caller LocationLayerController: duration and delay in milliseconds.
package com.evtetro.sdk.maps.style.layers;

public class TransitionOptions {

    public final long duration;
    public final long delay;

    public TransitionOptions(long duration, long delay) {
        this.duration = duration;
        this.delay = delay;
    }
}
