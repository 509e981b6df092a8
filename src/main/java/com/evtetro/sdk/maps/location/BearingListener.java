package com.evtetro.sdk.maps.location;

/**
 * Interface definition for a callback to be invoked when a new bearing reading is given.
 */
public interface BearingListener {

  /**
   * Called when the orientation has changed.
   *
   * @param bearing the new bearing
   */
  void onBearingChanged(float bearing);

  /**
   * Called when the bearing is reset.
   */
  void onBearingReset();
}
