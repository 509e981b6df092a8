// Stand-in for the map SDK's location-component options (the vendor SDK is not available). Written
// from its caller MapActivity: u(context) gives the builder LocationComponentOptions.b.
package com.evtetro.sdk.maps.location;

import android.content.Context;
import android.graphics.Color;

public class LocationComponentOptions {

    private final int foregroundTintColor;
    private final float elevation;

    LocationComponentOptions(int foregroundTintColor, float elevation) {
        this.foregroundTintColor = foregroundTintColor;
        this.elevation = elevation;
    }

    /** builder(context). */
    public static b u(Context context) {
        return new b();
    }

    public int foregroundTintColor() {
        return foregroundTintColor;
    }

    public float elevation() {
        return elevation;
    }

    /** Same as elevation() (name used by LocationIconFactory). */
    public float getElevation() {
        return elevation;
    }

    /** The stale-location timeout is on (LocationTimeout). */
    public boolean isTimeoutEnabled() {
        return true;
    }

    /** After this long without a fix the location shows as stale (LocationTimeout). */
    public long getTimeoutMillis() {
        return 30000L;
    }

    /** Builder. */
    public static final class b {
        private int foregroundTintColor = Color.BLUE;
        private float elevation = 4f;

        b() {
        }

        /** foregroundTintColor. */
        public b v(int color) {
            foregroundTintColor = color;
            return this;
        }

        /** elevation. */
        public b h(float elevation) {
            this.elevation = elevation;
            return this;
        }

        /** build. */
        public LocationComponentOptions p() {
            return new LocationComponentOptions(foregroundTintColor, elevation);
        }
    }
}
