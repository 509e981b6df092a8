/*
 * Handles a logo tap, but only when the map view has a native map that returns a map object. It
 * logs a logo click to analytics if that manager is initialised, then opens a fixed web page
 * through an ACTION_VIEW intent.
 */
package com.evtetro.sdk.maps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evtetro.android.lms.EvtetroLMSManager;

import org.json.JSONException;
import org.json.JSONObject;

final class LogoClickListener implements View.OnClickListener {
  final MapView mapView;

  @Override
  public void onClick(View view) {
    // open the about page in a browser
    if (mapView.nativeMap != null && mapView.nativeMap.getEvtetroMap() != null) {
      if (EvtetroLMSManager.isInitialised()) {
        try {
          JSONObject analyticsObject = new JSONObject();
          analyticsObject.put("event_view", "logo");
          EvtetroLMSManager.getInstance().add("click", "evtetro-map", "8.2.6", analyticsObject);
        } catch (JSONException ignored) {
        }
      }

      // With no app able to show the page, ActivityNotFoundException is caught and the tap ends
      // quietly; the click has already been logged by then.
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://about.vendor.example/"));
        // NEW_TASK lets the start succeed from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mapView.getContext().startActivity(intent);
      } catch (ActivityNotFoundException ex) {
        // no activity to handle the intent
      }
    }
  }

  LogoClickListener(MapView mapView) {
    this.mapView = mapView;
  }
}
