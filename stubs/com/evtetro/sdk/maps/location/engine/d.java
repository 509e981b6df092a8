// Stand-in for the map SDK's location-engine callback, under the minified name its caller uses
// (MapActivity implements it). onSuccess gets an engine.i result.
package com.evtetro.sdk.maps.location.engine;

public interface d<T> {

    void onSuccess(T result);

    /** onFailure. */
    void a(Exception exception);
}
