// Stand-in for the map SDK's configuration singleton (the vendor SDK is not available). Written from
// its caller: Avis.onCreate turns the raster style on.
package com.evtetro.sdk.maps;

public final class EvtetroMapConfiguration {

    private static EvtetroMapConfiguration instance;

    private EvtetroMapConfiguration() {
    }

    public static synchronized EvtetroMapConfiguration getInstance() {
        if (instance == null)
            instance = new EvtetroMapConfiguration();
        return instance;
    }

    /** The style here is plain shapes either way (MapView draws no tiles). */
    public void setUsingRasterStyle(boolean usingRasterStyle) {
    }
}
