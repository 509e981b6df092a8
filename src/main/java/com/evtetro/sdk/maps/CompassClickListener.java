/*
 * Handles a compass tap only when both the native map and the compass view exist. It resets the
 * bearing about the focal point, or about the view centre when none is set, and passes 3 to
 * onCameraMoveStarted. It then starts the compass animation and, when the analytics manager is
 * initialised, logs the bearing from before the reset.
 */
package com.evtetro.sdk.maps;

import android.view.View;

import com.evtetro.android.lms.EvtetroLMSManager;

import org.json.JSONException;
import org.json.JSONObject;

final class CompassClickListener implements View.OnClickListener {
  final MapView mapView;
  final CameraStateController listener;

  @Override
  public void onClick(View view) {
    if (mapView.nativeMap != null && mapView.compassView != null) {
      // Read before the reset, so analytics gets the bearing the user tapped away from.
      double currentBearing = mapView.nativeMap.getCameraPosition().bearing;
      // reset bearing
      if (mapView.focalPoint != null) {
        mapView.nativeMap.resetBearing(mapView.focalPoint.x, mapView.focalPoint.y);
      } else {
        mapView.nativeMap.resetBearing(mapView.nativeMap.getWidth() / 2f, mapView.nativeMap.getHeight() / 2f);
      }
      listener.onCameraMoveStarted(3);

      mapView.compassView.setAnimating(true);

      // Posts the compass view as its own Runnable, to run 650 ms later.
      mapView.compassView.postDelayed(mapView.compassView, 400 + 250);

      if (EvtetroLMSManager.isInitialised()) {
        try {
          JSONObject analyticsObject = new JSONObject();
          analyticsObject.put("event_view", "compass");
          analyticsObject.put("bearing", currentBearing);
          EvtetroLMSManager.getInstance().add("click", "evtetro-map", "8.2.6", analyticsObject);
        } catch (JSONException ignored) {
        }
      }
    }
  }

  CompassClickListener(MapView mapView, CameraStateController listener) {
    this.mapView = mapView;
    this.listener = listener;
  }
}
