/*
 * Forwards camera events to a CameraStateController: a change becomes onCameraMove, and on idle
 * the compass, if present, stops animating before onCameraIdle is called.
 */
package com.evtetro.sdk.maps;

final class CameraIdleAdapter implements CameraEvents.Listener {
  final MapView mapView;
  final CameraStateController listener;

  @Override
  public final void onCameraIdle() {
    if (mapView.compassView != null) {
      mapView.compassView.setAnimating(false);
    }
    listener.onCameraIdle();
  }


  CameraIdleAdapter(MapView mapView, CameraStateController listener) {
    this.mapView = mapView;
    this.listener = listener;
  }

  @Override
  public final void onCameraChange() {
    listener.onCameraMove();
  }
}
