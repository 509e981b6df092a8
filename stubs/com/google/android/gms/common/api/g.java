// Stand-in for Google Play services' ResolvableApiException (Play services are not available here).
// Written from its caller: BaseActivity calls c(activity) to show the fix to the user and handles
// the answer in onActivityResult under request code 9.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class g extends b {

    /** The request code the resolution is started with; BaseActivity.onActivityResult checks it. */
    static final int REQUEST_CODE = 9;

    private final PendingIntent resolution;

    public g(int statusCode, String message, PendingIntent resolution) {
        super(statusCode, message);
        this.resolution = resolution;
    }

    /** Starts the resolution from the activity; its result comes back to onActivityResult. */
    public void c(Activity activity) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(resolution.getIntentSender(), REQUEST_CODE, null, 0, 0, 0);
    }
}
