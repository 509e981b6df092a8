/*
 * Two public mutable long values, assigned together by the constructor.
 */
package com.weldazo.avis.events;

public final class FirstLongPairEvent {
    public long first;

    public long second;

    public FirstLongPairEvent(long firstValue, long secondValue) {
        first = firstValue;
        second = secondValue;
    }
}
