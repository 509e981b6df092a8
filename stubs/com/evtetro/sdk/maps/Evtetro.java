// Stand-in for the map SDK's entry singleton (the vendor SDK is not available). Written from its
// caller: Avis.onCreate calls getInstance(Context) once to initialise the SDK.
package com.evtetro.sdk.maps;

import android.content.Context;

public final class Evtetro {

    private static Evtetro instance;

    private Context context;

    private Evtetro() {
    }

    /**
     * Creates the singleton on the first call and keeps the application context of the latest
     * call (a new Application under test replaces the old one).
     */
    public static synchronized Evtetro getInstance(Context context) {
        if (instance == null)
            instance = new Evtetro();
        Context app = context.getApplicationContext();
        instance.context = app != null ? app : context;
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
