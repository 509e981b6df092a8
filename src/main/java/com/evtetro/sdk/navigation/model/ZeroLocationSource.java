/*
 * LocationSource fixed at latitude 0.0 and longitude 0.0; toCoordinate ignores its Context and
 * returns a new GeoCoordinate(0.0, 0.0) on every call.
 */
package com.evtetro.sdk.navigation.model;

import android.content.Context;

import com.evtetro.sdk.navigation.data.GeoCoordinate;
import com.evtetro.sdk.navigation.data.LocationSource;

public final class ZeroLocationSource implements LocationSource {

    @Override
    public final GeoCoordinate toCoordinate(Context context) {
        return new GeoCoordinate(0.0D, 0.0D);
    }

    @Override
    public final double getLongitude() {
        return 0.0D;
    }

    @Override
    public final double getLatitude() {
        return 0.0D;
    }

}
