/*
 * Converts to km/h or mph, keeps whole numbers from 20 up and one decimal below, and lets
 * SpeedText build the final string.
 */
package com.evtetro.sdk.plugin.directions;

import java.util.HashMap;

public final class SpeedFormatter {
  private static HashMap<String, String> unitLabels = new HashMap<>();
  
  // Converts a speed in metres per second to a display string in the requested unit.
  public static String formatSpeed(double metersPerSecond, SpeedUnitType unitType) {
    if (unitLabels.isEmpty()) {
      unitLabels.put("kilometer per hour", "km/h");
      unitLabels.put("miles per hour", "mph");
    } 
    // Any unit but KILOMETERS_PER_HOUR, null included, falls to miles per hour.
    String unitName = (unitType == SpeedUnitType.KILOMETERS_PER_HOUR) ? "kilometer per hour" : "miles per hour";
    // A factor of about 3.6 gives km/h, so 10 m/s becomes about 36.
    double d = 3.5999999046325684D * metersPerSecond;
    SpeedText.FormattedSpeed formattedSpeed;
    if (unitType == SpeedUnitType.KILOMETERS_PER_HOUR) {
      if (d >= 20.0D) {
        formattedSpeed = SpeedText.create((float)Math.round(d), unitLabels.get(unitName), false, 0);
      } else {
        // For example, 12.34 becomes 123.4, rounds to 123, then gives 12.3.
        float f = Math.round(10.0D * d) / 10.0F;
        formattedSpeed = SpeedText.create(f, unitLabels.get(unitName), true, 1);
      } 
    } else {
      // Dividing by metres per mile turns 36 km/h into about 22.4 mph.
      d = d * 1000.0D / 1609.343994140625D;
      if (d >= 20.0D) {
        formattedSpeed = SpeedText.create((float)Math.round(d), unitLabels.get(unitName), false, 0);
      } else {
        float f = Math.round(10.0D * d) / 10.0F;
        formattedSpeed = SpeedText.create(f, unitLabels.get(unitName), true, 1);
      } 
    } 
    return formattedSpeed.format();
  }
}
