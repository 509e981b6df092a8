/*
 * Matches a download broadcast's action against the completed and failed download actions, and
 * returns early for any other action.
 */
package com.weldazo.avis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class APKDownloadReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String expected;
        // The hash picks the one candidate string to compare against, and an action whose hash
        // matches neither case returns here; the intent must carry an action.
        switch (action.hashCode()) {
            case -1211653354:
                expected = "com.weldazo.avis.receiver.DOWNLOAD_COMPLETED";
                break;
            case 2145758660:
                expected = "com.weldazo.avis.receiver.DOWNLOADING_FAILED";
                break;
            default:
                return;
        }
        action.equals(expected);
    }
}
