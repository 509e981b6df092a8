/*
 * Abstract value type for a trip optimisation result, holding a code string, a list of routes as
 * trips and a list of waypoints. fromJson parses a JSON string into this type. builder() and
 * toBuilder() create or copy instances through a builder. typeAdapter supplies the Gson adapter
 * defined in TripOptimisationResponseValue.
 */
package com.evtetro.sdk.services.api.tripoptimisation.model;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.PointAsCoordinatesTypeAdapter;
import com.evtetro.sdk.services.api.directions.DirectionsAdapterFactory;
import com.evtetro.sdk.services.api.directions.models.DirectionsJsonObject;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.List;

@Keep
public abstract class TripOptimisationResponse extends DirectionsJsonObject {

  /**
   * A new Gson is built on each call. Point values are read through PointAsCoordinatesTypeAdapter.
   * Because this class is abstract, parsing depends on the registered DirectionsAdapterFactory
   * supplying an adapter for it.
   */
  public static TripOptimisationResponse fromJson(String optimizationResponse) {
    Gson optimizationResponseGson = new GsonBuilder()
            .registerTypeAdapterFactory(DirectionsAdapterFactory.create())
            .registerTypeAdapter(Point.class, new PointAsCoordinatesTypeAdapter())
            .create();
    return optimizationResponseGson.fromJson(optimizationResponse, TripOptimisationResponse.class);
  }

  public static Builder builder() {
    return new TripOptimisationResponseBase.BuilderImpl();
  }

  public abstract String code();

  public abstract List<DirectionsRoute> trips();

  public abstract List<TripsWaypoint> waypoints();

  public abstract Builder toBuilder();

  /**
   * Each call returns a fresh adapter bound to the given Gson, which it later uses to resolve
   * adapters for the field types.
   */
  public static TypeAdapter<TripOptimisationResponse> typeAdapter(Gson gson) {
    return new TripOptimisationResponseValue.TripOptimisationResponseTypeAdapter(gson);
  }

  @Keep
  public static abstract class Builder {

    public abstract Builder code(String code);

    public abstract Builder trips(List<DirectionsRoute> trips);

    public abstract Builder waypoints(List<TripsWaypoint> waypoints);

    public abstract TripOptimisationResponse build();
  }
}
