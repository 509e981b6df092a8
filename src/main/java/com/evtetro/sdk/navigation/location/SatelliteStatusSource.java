/*
 * Common start and stop contract shared by the GnssStatus-based and GpsStatus-based satellite
 * sources.
 */
package com.evtetro.sdk.navigation.location;

public interface SatelliteStatusSource {
    void stop();

    void start(SatelliteStatusCallback listener);
}
