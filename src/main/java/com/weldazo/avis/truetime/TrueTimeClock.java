package com.weldazo.avis.truetime;

import android.os.SystemClock;

import java.util.Date;

/**
 * The clock synced with a time server, as TrueTimeState holds it: the synced time plus the
 * uptime passed since the sync.
 */
public final class TrueTimeClock {
    private static final TrueTimeState STATE = new TrueTimeState();

    private TrueTimeClock() {
    }

    public static boolean isInitialized() {
        return STATE.isSynced();
    }

    public static Date now() {
        return new Date(STATE.getSyncedMillis() + SystemClock.elapsedRealtime() - STATE.getUptimeMillis());
    }
}
