// Stand-in for Google Play services' legacy cloud messaging client (GoogleCloudMessaging; the
// service is retired and not available here). Written from its caller: GcmIntentService only gets
// the instance with a(context). There is no messaging server here, so the client holds no token.
package com.google.android.gms.gcm;

import android.content.Context;

public final class b {

    private static b instance;

    private final Context context;

    private b(Context context) {
        this.context = context;
    }

    /** The process-wide client, bound to the application context. */
    public static synchronized b a(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new b(app != null ? app : context);
        }
        return instance;
    }
}
