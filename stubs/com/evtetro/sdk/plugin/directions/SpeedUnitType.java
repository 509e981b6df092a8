// Stand-in for the directions plugin's speed unit (the vendor SDK is not available). Written from its
// caller SpeedFormatter.
package com.evtetro.sdk.plugin.directions;

public enum SpeedUnitType {
    KILOMETERS_PER_HOUR,
    MILES_PER_HOUR
}
