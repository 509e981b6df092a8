/*
 * Posts ProgressUpdate(-1, true, false) on the default EventBus from whichever thread runs it.
 */
package com.weldazo.avis.util;

import com.weldazo.avis.model.ProgressUpdate;

final class PostProgressRunnable implements Runnable {
    @Override
    public void run() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ProgressUpdate(-1, true, false));
    }
}
