package com.evtetro.sdk.maps.location;

import com.evtetro.sdk.maps.location.LocationAnimatorBase.LocationSource;

/**
 * {@link LocationAnimator} subclass to provide animation calculations between
 * a beginning of 0 and a end value.
 */
public final class ZeroToValueAnimator extends LocationAnimator {

  public ZeroToValueAnimator(LocationSource source, int durationMs, float endingValue) {
    // The start is always 0f; for example, endingValue 90 animates from 0 to 90.
    super(new Float[] {0f, endingValue}, source, durationMs);
  }
}
