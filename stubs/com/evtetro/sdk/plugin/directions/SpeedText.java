// Stand-in for the directions plugin's speed text (the vendor SDK is not available). Written from its
// caller SpeedFormatter: create(value, unit, showDecimals, decimals).format(), e.g. "36 km/h", "18.0 km/h".
package com.evtetro.sdk.plugin.directions;

import java.util.Locale;

public final class SpeedText {

    private SpeedText() {
    }

    public static FormattedSpeed create(float value, String unit, boolean showDecimals, int decimals) {
        return new FormattedSpeed(value, unit, showDecimals ? decimals : 0);
    }

    public static final class FormattedSpeed {
        private final float value;
        private final String unit;
        private final int decimals;

        FormattedSpeed(float value, String unit, int decimals) {
            this.value = value;
            this.unit = unit;
            this.decimals = decimals;
        }

        public String format() {
            return String.format(Locale.US, "%." + decimals + "f %s", value, unit);
        }
    }
}
