package com.weldazo.avis.model;

/**
 * Reply of Fleet/mobile/server/time: the server clock in epoch milliseconds.
 */
public class TimeResponse {
    private long time;

    public long getTime() {
        return time;
    }
}
