// Stand-in for the SDK's directions client (the vendor SDK is not available). Written from its
// callers: MapActivity.fetchDirections (DirectionsCallback) and the navigation engine stand-in.
// GET https://atlas.galvivio.com/api/directions/json?origin=lat,lng&destination=lat,lng&... answered
// by the backend replacement with {code, routes[{geometry, distance, duration, legs[{steps}]}], ...}.
// The reply is read with the Gson adapters of the directions models (DirectionsAdapterFactory).
package com.evtetro.sdk.services.api.directions;

import com.evtetro.sdk.services.api.AtlasRequest;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;

public final class EvtetroDirectionManager {

    private final EvtetroDirections request;

    private EvtetroDirectionManager(EvtetroDirections request) {
        this.request = request;
    }

    public static EvtetroDirectionManager newInstance(EvtetroDirections request) {
        return new EvtetroDirectionManager(request);
    }

    /** Asynchronous; the callback runs on the main thread with a DirectionsResponse. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void call(OnResponseCallback callback) {
        AtlasRequest.get(AtlasRequest.BASE_URL + request.path(), new AtlasRequest.Parser<DirectionsResponse>() {
            @Override
            public DirectionsResponse parse(String body) {
                // through the directions models' Gson adapters (DirectionsResponseImpl, RouteLegValue, ...)
                return new com.google.gson.GsonBuilder().registerTypeAdapterFactory(DirectionsAdapterFactory.create()).create()
                        .fromJson(body, DirectionsResponse.class);
            }
        }, (OnResponseCallback<DirectionsResponse>) callback);
    }
}
