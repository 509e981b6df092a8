/*
 * Interpolates linearly between two LatLng values for Android property animation, taking each
 * coordinate as start plus fraction times the difference.
 */
package com.evtetro.sdk.maps.location;

import android.animation.TypeEvaluator;

import com.evtetro.sdk.maps.geometry.LatLng;

final class LatLngEvaluator implements TypeEvaluator {

  /**
   * This one instance is filled and returned by every evaluate call, so each call overwrites the
   * previous result.
   */
  private final LatLng result = new LatLng();

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    LatLng startPoint = (LatLng) startValue;
    LatLng endPoint = (LatLng) endValue;
    result.setLatitude(startPoint.getLatitude()
            + fraction * (endPoint.getLatitude() - startPoint.getLatitude()));
    result.setLongitude(startPoint.getLongitude()
            + fraction * (endPoint.getLongitude() - startPoint.getLongitude()));
    return result;
  }
}
