/*
 * Turns Wi-Fi connection changes into delayed automatic pause or resume of TrackingService. Events
 * come from the broadcast receiver and from the service's 5 s poll; handleWifiState keeps at most
 * one shared autoPauseTask queued on the handler, 10 s after a connection to pause and 1 s after a
 * disconnect to resume. When the task runs, it acts only if the "use_wifi_autopause" preference is
 * on and the paused state still differs, then asks ZalritroFleetActivity to refresh.
 */
package zalritro.android.fleet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

public class WifiListener
extends BroadcastReceiver
implements Runnable {
    private static Handler handler;
    private static Context appContext;
    private static WifiListener autoPauseTask = new WifiListener();
    private static boolean pendingPaused = false;
    private static volatile boolean taskPending = false;

    public WifiListener() {
    }

    public static void handleWifiState(Context context, boolean connected) {
        // Until TrackingService has started in this process there is no handler and nothing to pause.
        if (handler == null) return;
        if (connected) {
            // An open network (no WEP keys, key management NONE) leaves tracking as it is
            boolean encrypted = false;
            try {
                WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager.getConnectionInfo() != null) {
                    WifiConfiguration config = null;
                    // Status 0 is WifiConfiguration.Status.CURRENT, so this takes the configured
                    // network in use.
                    for (WifiConfiguration tmp : wifiManager.getConfiguredNetworks()) {
                        if (tmp.status != 0) continue;
                        config = tmp;
                        break;
                    }
                    if (config != null && config.wepKeys[0] == null && config.allowedKeyManagement.get(0)) {
                        encrypted = true;
                    }
                }
            }
            catch (Exception exc) {
            }
            if (encrypted) {
                return;
            }
        }
        // Runs before the early return, so a contrary event cancels a pending change. At most one
        // task is ever queued.
        // The 5 s poll repeats the same state; the change already pending keeps its delay.
        if (taskPending && pendingPaused == connected && connected != TrackingService.isPaused()) {
            return;
        }
        handler.removeCallbacks((Runnable)autoPauseTask);
        taskPending = false;
        // Example: connected while not paused gives shouldPause true and a pause in 10 s;
        // disconnected while paused gives false and a resume in 1 s; the other two combinations
        // only cancel.
        boolean shouldPause = !TrackingService.isPaused();
        if (connected != shouldPause) {
            return;
        }
        handler.postDelayed((Runnable)autoPauseTask, connected ? 10000 : 1000);
        pendingPaused = shouldPause;
        taskPending = true;
        // Stored for run, which has no context of its own.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.net.wifi.supplicant.CONNECTION_CHANGE")) {
            WifiListener.handleWifiState(context, intent.getBooleanExtra("connected", false));
        }
    }

    @Override
    public void run() {
        Activity activity;
        taskPending = false;
        // The preference defaults to false, so scheduled tasks do nothing until the user enables
        // auto-pause.
        if (!appContext.getSharedPreferences("zalritro_fleet", 0).getBoolean("use_wifi_autopause", false)) {
            return;
        }
        // The user may have paused or resumed by hand during the delay.
        if (pendingPaused == TrackingService.isPaused()) {
            return;
        }
        if (pendingPaused) {
            SyncBarrier.await();
            TrackingService.pauseTracking(appContext);
        } else {
            SyncBarrier.await();
            TrackingService.resumeTracking(appContext);
        }
        if ((activity = ZalritroFleetActivity.instance) != null) {
            activity.runOnUiThread((Runnable)new ActivityRefreshTask());
        }
    }

    /**
     * Binds to the calling thread's looper, which is the main thread when TrackingService.onCreate
     * calls it.
     */
    public static void initHandler() {
        handler = new Handler(Looper.myLooper());
    }
}
