/*
 * Listener that receives either a Location or an error given as a String.
 */
package com.galvivio.sdk.tracking.callbacks;

import android.location.Location;

import androidx.annotation.Keep;

@Keep
public interface ILocationUpdate {

    @Keep
    void onLocationUpdate(Location location);

    @Keep
    void onError(String location);
}
