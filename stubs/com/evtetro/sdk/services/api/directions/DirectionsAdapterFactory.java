// Stand-in for the directions SDK's Gson adapter factory (the vendor SDK is not available). Written
// from its caller TripOptimisationResponse.fromJson: hands each model type its own TypeAdapter.
package com.evtetro.sdk.services.api.directions;

import com.evtetro.sdk.services.api.directions.models.DirectionsError;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.directions.models.DirectionsWaypoint;
import com.evtetro.sdk.services.api.directions.models.IntersectionLanes;
import com.evtetro.sdk.services.api.directions.models.LegAnnotation;
import com.evtetro.sdk.services.api.directions.models.LegStep;
import com.evtetro.sdk.services.api.directions.models.MaxSpeed;
import com.evtetro.sdk.services.api.directions.models.RouteClasses;
import com.evtetro.sdk.services.api.directions.models.RouteLeg;
import com.evtetro.sdk.services.api.tripoptimisation.model.TripOptimisationResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public abstract class DirectionsAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new DirectionsAdapterFactory() {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (DirectionsResponse.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) DirectionsResponse.typeAdapter(gson);
        if (DirectionsRoute.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) DirectionsRoute.typeAdapter(gson);
        if (LegStep.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) LegStep.typeAdapter(gson);
        if (DirectionsError.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) DirectionsError.typeAdapter(gson);
        if (DirectionsWaypoint.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) DirectionsWaypoint.typeAdapter(gson);
        if (IntersectionLanes.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) IntersectionLanes.typeAdapter(gson);
        if (LegAnnotation.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) LegAnnotation.typeAdapter(gson);
        if (MaxSpeed.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) MaxSpeed.typeAdapter(gson);
        if (RouteClasses.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) RouteClasses.typeAdapter(gson);
        if (RouteLeg.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) RouteLeg.typeAdapter(gson);
        if (TripOptimisationResponse.class.isAssignableFrom(raw))
            return (TypeAdapter<T>) TripOptimisationResponse.typeAdapter(gson);
        return null;
    }
}
