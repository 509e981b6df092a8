/*
 * Wraps a SuggestedPOI with an index, exposing the POI's latitude and longitude as a
 * LocationSource; PoiIndexComparator sorts items by that index.
 */
package com.evtetro.sdk.navigation.refresh;

import android.content.Context;

import com.evtetro.sdk.navigation.data.GeoCoordinate;
import com.evtetro.sdk.navigation.data.LocationSource;
import com.evtetro.sdk.services.api.alongroute.models.SuggestedPOI;

public final class SuggestedPoiItem implements LocationSource {

    SuggestedPOI poi;

    int index;

    public SuggestedPoiItem(SuggestedPOI suggestedPOI, int index) {
        this.poi = suggestedPOI;
        this.index = index;
    }

    @Override
    public final GeoCoordinate toCoordinate(Context context) {
        // The coordinate is built from the tag "poi" and the POI's popular name, not from its
        // latitude and longitude.
        return new GeoCoordinate("poi", this.poi.getPopularName());
    }

    public final int getIndex() {
        return this.index;
    }

    @Override
    public final double getLatitude() {
        return this.poi.getLatitude();
    }

    @Override
    public final double getLongitude() {
        return this.poi.getLongitude();
    }
}
