/*
 * Copies each focal point it receives into mapView.focalPoint; a null value makes compass bearing
 * resets use the view centre.
 */
package com.evtetro.sdk.maps;

import android.graphics.PointF;

final class ViewPointListener implements FocalPointListener {

  final MapView mapView;

  ViewPointListener(MapView mapView) {
    this.mapView = mapView;
  }

  @Override
  public final void setFocalPoint(PointF pointF) {
    mapView.focalPoint = pointF;
  }
}
