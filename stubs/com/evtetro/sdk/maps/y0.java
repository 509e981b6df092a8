// Stand-in for the map SDK's style, under the minified name its caller uses (MapActivity). There is
// no renderer here, so the style holds no layers; it is "loaded" once c0.D delivers it.
package com.evtetro.sdk.maps;

public final class y0 {

    /** Style-loaded callback. */
    public interface b {
        void a(y0 style);
    }
}
