/*
 * Three fixed identifier strings sharing one prefix, named for an intent extra, an error message
 * and a broadcast action.
 */
package com.galvivio.sdk.tracking.utils;

public class TrackingConstants {
  public static final String ACTIVITY_EXTRA_LOCATION =
      "com.weldazo.beacon.ACTIVITY_EXTRA_LOCATION";
  public static final String ACTIVITY_ERROR_MSG =
      "com.weldazo.beacon.ACTIVITY_ERROR_MSG";
  public static final String BROADCAST_ACTION_LOCATION =
      "com.weldazo.beacon.BROADCAST_ACTION_LOCATION";
}
