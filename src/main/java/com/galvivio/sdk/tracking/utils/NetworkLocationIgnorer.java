package com.galvivio.sdk.tracking.utils;

public class NetworkLocationIgnorer {

  /**
   * If the GPS provider is available, give it this long to return a location, otherwise accept
   * network locations.
   */
  public static final long GPS_WAIT_TIME = 5000;

  private long mLastGps = 0;

  public boolean shouldIgnore(String provider, long time) {
    if ("gps".equals(provider)) {
      mLastGps = time;
    } else if (time < (mLastGps != 0 ? mLastGps + GPS_WAIT_TIME : mLastGps)) {
      return true;
    }
    return false;
  }
}
