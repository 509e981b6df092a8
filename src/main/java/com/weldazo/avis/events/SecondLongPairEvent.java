package com.weldazo.avis.events;

/**
 * Both fields are public and mutable, so any receiver can change them in place.
 */
public final class SecondLongPairEvent {
    public long first;

    public long second;

    public SecondLongPairEvent(long firstValue, long secondValue) {
        first = firstValue;
        second = secondValue;
    }

    /**
     * Subscribed to by ClosureFragment; nothing posts it.
     */
    public static final class Unused {
    }
}
