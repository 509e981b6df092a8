// Stand-in for the directions SDK's base of its JSON models (the vendor SDK is not available).
// Written from its callers: TripOptimisationResponse and the directions model stand-ins extend it.
package com.evtetro.sdk.services.api.directions.models;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.PointAsCoordinatesTypeAdapter;
import com.evtetro.sdk.services.api.directions.DirectionsAdapterFactory;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public abstract class DirectionsJsonObject implements Serializable {

    /** This object as JSON, through the models' own TypeAdapters. */
    public String toJson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(DirectionsAdapterFactory.create())
                .registerTypeAdapter(Point.class, new PointAsCoordinatesTypeAdapter())
                .create().toJson(this);
    }
}
