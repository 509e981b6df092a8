// Stand-in for the directions SDK's route request options (the vendor SDK is not available). Written
// from its caller JunctionRefresher: fromJson(settings text) and requestUuid() (JSON "requestUuid").
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class RouteOptions extends DirectionsJsonObject {

    private String requestUuid;

    public String requestUuid() {
        return requestUuid;
    }

    /** null for null, empty or unreadable text. */
    public static RouteOptions fromJson(String json) {
        if (json == null || json.trim().isEmpty())
            return null;
        try {
            return new Gson().fromJson(json, RouteOptions.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
