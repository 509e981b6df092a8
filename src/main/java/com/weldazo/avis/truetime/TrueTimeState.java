/*
 * Keeps true time sync results in atomic fields readable from any thread without locks.
 */
package com.weldazo.avis.truetime;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the true time sync state.
 */
public final class TrueTimeState {
    /**
     * Both times start at 0 and the flag at false; nothing in this class changes them.
     */
    private AtomicLong syncedMillis = new AtomicLong();
    private AtomicLong uptimeMillis = new AtomicLong();

    private AtomicBoolean synced = new AtomicBoolean(false);

    final long getSyncedMillis() {
        return syncedMillis.get();
    }

    final long getUptimeMillis() {
        return uptimeMillis.get();
    }

    final boolean isSynced() {
        return synced.get();
    }
}
