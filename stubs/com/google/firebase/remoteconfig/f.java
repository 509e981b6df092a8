// Stand-in for Firebase Remote Config (Firebase is not available here). Written from its caller:
// TrackingService gets it with c(), sets settings with h(settings), fetches and activates with b()
// and reads the location storage type with d(). There is no config server here: a fetch fails as it
// would offline, and values are the defaults. The app sets no defaults, so d() answers the default
// for a long value, 0 (record in FleetTracker only).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.i;

import java.io.IOException;

public final class f {

    /** The value of a long that neither a fetch nor the app's defaults set. */
    private static final long DEFAULT_LONG = 0L;

    private static f instance;

    private k settings = new k.a().b();

    private f() {
    }

    /** The instance of the default app. */
    public static synchronized f c() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    /** Applies the settings; the task completes once they are in place. */
    public synchronized i<Void> h(k newSettings) {
        settings = newSettings;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** Fetches values and activates them. No server answers here, so the task fails. */
    public i<Boolean> b() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setException(new IOException("no Remote Config server is reachable"));
        return source.getTask();
    }

    /** The location storage type. No fetch ever activates a value, so it is the default. */
    public Long d() {
        return DEFAULT_LONG;
    }
}
