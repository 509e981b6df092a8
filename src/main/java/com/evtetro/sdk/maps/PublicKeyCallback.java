/*
 * Handles the reply to the public key request that gates map setup. A 200 reply with a body stores
 * the key in the ApiKeyManager singleton, then calls initialiseMap with the context and options
 * captured at construction. Every other outcome, including a network failure, reports an error to
 * the map view instead, so initialiseMap runs only after a key has been stored. Each branch also
 * logs a success or error event when the analytics manager is initialised.
 */
package com.evtetro.sdk.maps;

import android.content.Context;

import com.evtetro.android.lms.EvtetroLMSManager;
import com.evtetro.sdk.maps.auth.model.PublicKeyToken;
import com.evtetro.sdk.maps.module.http.ApiKeyManager;

import org.json.JSONException;
import org.json.JSONObject;

final class PublicKeyCallback implements retrofit2.Callback<PublicKeyToken> {
  final Context context;
  final MapView mapView;
  final EvtetroMapOptions mapOptions;

  @Override
  public final void onFailure(retrofit2.Call<PublicKeyToken> call, Throwable t) {
    // A network failure uses error code 5; the throwable's message reaches only analytics, while
    // the view always gets the fixed text.
    if (EvtetroLMSManager.isInitialised()) {
      try {
        JSONObject analyticsObject = new JSONObject();
        analyticsObject.put("error_code", 5);
        analyticsObject.put("error_message", t.getMessage());
        EvtetroLMSManager.getInstance().add("vector-key-api-error", "evtetro-map", "8.2.6", analyticsObject);
      } catch (JSONException ignored) {
      }
    }
    mapView.onMapLoadError(5, "Something went wrong - 102");
  }

  @Override
  public final void onResponse(retrofit2.Call<PublicKeyToken> call, retrofit2.Response<PublicKeyToken> response) {
    if (response.code() == 200 && response.body() != null) {
      // Stored before initialiseMap runs, so the key is already set when map setup begins.
      ApiKeyManager.getInstance().setPublicKey(response.body().getPublicKey());
      response.body().getExpiresOn();

      if (EvtetroLMSManager.isInitialised()) {
        try {
          JSONObject analyticsObject = new JSONObject();
          analyticsObject.put("key_expiry", response.body().getExpiresOn());
          EvtetroLMSManager.getInstance().add("vector-key-api-success", "evtetro-map", "8.2.6", analyticsObject);
        } catch (JSONException ignored) {
        }
      }

      mapView.initialiseMap(context, mapOptions);
    } else if (response.code() == 7 || response.code() == 8 || response.code() == 9 || response.code() == 101 || response.code() == 102 || response.code() == 103) {
      if (EvtetroLMSManager.isInitialised()) {
        try {
          JSONObject analyticsObject = new JSONObject();
          analyticsObject.put("error_code", response.code());
          analyticsObject.put("error_message", response.message());
          EvtetroLMSManager.getInstance().add("vector-key-api-error", "evtetro-map", "8.2.6", analyticsObject);
        } catch (JSONException ignored) {
        }
      }
      mapView.onMapLoadError(response.code(), response.message());
    } else {
      // Any other code, including a 200 with a null body, uses the message response header with "
      // - 102" appended when that header is present, and the fixed text otherwise. For example, a
      // 500 whose header reads quota reports (500, "quota - 102"). Here the error is reported
      // before the event is logged.
      String errorMsg = "Something went wrong - 102";
      if (response.headers().get("message") != null) {
        errorMsg = response.headers().get("message") + " - 102";
        mapView.onMapLoadError(response.code(), response.headers().get("message") + " - 102");
      } else {
        mapView.onMapLoadError(response.code(), "Something went wrong - 102");
      }
      if (EvtetroLMSManager.isInitialised()) {
        try {
          JSONObject analyticsObject = new JSONObject();
          analyticsObject.put("error_code", response.code());
          analyticsObject.put("error_message", errorMsg);
          EvtetroLMSManager.getInstance().add("vector-key-api-error", "evtetro-map", "8.2.6", analyticsObject);
        } catch (JSONException ignored) {
        }
      }
    }
  }

  PublicKeyCallback(MapView mapView, Context context, EvtetroMapOptions mapOptions) {
    this.mapView = mapView;
    this.context = context;
    this.mapOptions = mapOptions;
  }
}
