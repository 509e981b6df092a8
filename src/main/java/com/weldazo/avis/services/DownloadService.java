package com.weldazo.avis.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ProgressUpdate;
import com.weldazo.avis.util.DownloadNotifier;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK of the version given in the extra "version" to
 * Downloads/&lt;app_name&gt;/&lt;app_name&gt;_&lt;version&gt;.apk on a worker thread. Progress goes to
 * the notification (DownloadNotifier) and to EventBus as ProgressUpdate. One download at a time.
 */
public class DownloadService extends Service {

    static final String APK_URL = "https://app.example/apk/download?version=";
    public static final String ACTION_DOWNLOAD_COMPLETED = "com.weldazo.avis.receiver.DOWNLOAD_COMPLETED";
    public static final String ACTION_DOWNLOADING_FAILED = "com.weldazo.avis.receiver.DOWNLOADING_FAILED";

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    private final IBinder binder = new DownloadBinder();

    public volatile boolean downloading = false;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final int version = intent == null ? 0 : intent.getIntExtra("version", 0);
        if (downloading || version <= 0) {
            if (!downloading) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        downloading = true;
        final DownloadNotifier notifier = new DownloadNotifier(this);
        notifier.showIndeterminate();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = download(version, notifier);
                if (ok) {
                    notifier.showCompleted(version);
                    sendBroadcast(new Intent(ACTION_DOWNLOAD_COMPLETED).setPackage(getPackageName()));
                    EventBus.getDefault().post(new ProgressUpdate(100, true, false));
                } else {
                    notifier.showFailed();
                    sendBroadcast(new Intent(ACTION_DOWNLOADING_FAILED).setPackage(getPackageName()));
                    EventBus.getDefault().post(new ProgressUpdate(-1, false, true));
                }
                downloading = false;
                stopSelf(startId);
            }
        }, "apk-download").start();
        return START_NOT_STICKY;
    }

    private boolean download(int version, DownloadNotifier notifier) {
        String appName = getString(R.string.app_name);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName);
        File destination = new File(dir, appName + "_" + version + ".apk");
        File part = new File(dir, appName + "_" + version + ".apk.part");
        HttpURLConnection connection = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            connection = (HttpURLConnection) new URL(APK_URL + version).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            notifier.updateProgress(percent);
                            EventBus.getDefault().post(new ProgressUpdate(percent, false, false));
                        }
                    }
                }
            }
            if (done == 0 || (total > 0 && done != total)) {
                part.delete();
                return false;
            }
            if (destination.exists()) {
                destination.delete();
            }
            return part.renameTo(destination);
        } catch (Exception e) {
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
