// Part of the stand-in for the SDK's REST clients (the vendor SDK is not available): one Retrofit for
// the SDK's own services (probes, junction views), on the map-services host that AtlasRequest names.
// Gson knows the directions models through DirectionsAdapterFactory.
package com.evtetro.sdk.services.api;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.PointAsCoordinatesTypeAdapter;
import com.evtetro.sdk.services.api.directions.DirectionsAdapterFactory;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EvtetroServices {

    private static Retrofit retrofit;

    private EvtetroServices() {
    }

    public static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(AtlasRequest.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapterFactory(DirectionsAdapterFactory.create())
                            .registerTypeAdapter(Point.class, new PointAsCoordinatesTypeAdapter())
                            .create()))
                    .build();
        }
        return retrofit;
    }
}
