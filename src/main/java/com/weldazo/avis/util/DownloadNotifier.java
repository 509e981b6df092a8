/*
 * Shows one system notification, always with id 1, for an APK download: the constructor sets the
 * title, the downloading text and the icon, updateProgress and showIndeterminate move the progress
 * bar, and showCompleted or showFailed end it. Every method edits the same Notification.Builder,
 * so text or progress set by one call stays until another call changes it. On success it saves the
 * version number, deletes the previous version's APK from the Downloads/<app_name> folder and
 * makes a tap open the new file. On failure it deletes the files in that folder.
 */
package com.weldazo.avis.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.weldazo.avis.AvisFileProvider;
import com.weldazo.avis.driver.R;

import java.io.File;

/**
 * This class is responsible for showing progress of the software while downloading it
 */
public final class DownloadNotifier {
    private NotificationManager notificationManager;
    private Notification.Builder builder;
    private Service service;
    private PendingIntent pendingIntent;


    public DownloadNotifier(Service service) {
        super();
        this.service = service;

        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(this.service);
        builder.setContentTitle(this.service.getString(R.string.app_name))
                .setContentText(this.service.getString(R.string.downloading));
        builder.setSmallIcon(R.drawable.ic_download_notification);
    }

    /**
     * Method is called when software is successfully downloaded
     */
    public final void showCompleted(int versionNumber) {
        /* Save the current version number for future operation. */
        VersionPrefs.getInstance(service).saveVersionNumber(versionNumber);

        /* Remove previous update file except latest update */
        int x = versionNumber - 1;
        // Only the file one version below is removed: for versionNumber 5 that is
        // <app_name>_4.apk, and older files such as _3 stay; for version 1, x is 0 and nothing is
        // deleted.
        if (x > 0) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), service.getResources().getString(R.string.app_name));
            File destination = new File(dir.getAbsolutePath(), service.getResources().getString(R.string.app_name) + "_" + x + ".apk");
            if (destination.exists()) {
                destination.delete();
            }
        }

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), service.getResources().getString(R.string.app_name));
        // The tap target is <app_name>_<versionNumber>.apk in the same folder, so the download
        // must have been saved under exactly this name.
        File destination = new File(dir.getAbsolutePath(), service.getResources().getString(R.string.app_name) + "_" + versionNumber + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A FileProvider content URI with a read grant lets the installer activity open the file.
        intent.setDataAndType(FileProvider.getUriForFile(service, AvisFileProvider.authority(service), destination), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // API 31 and above require an explicit mutability flag on every PendingIntent.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        pendingIntent = PendingIntent.getActivity(service, 0, intent, flag);


        // setProgress(0, 0, false) removes the bar, and clearing ongoing lets the user dismiss the
        // notification.
        builder.setProgress(0, 0, false)
                .setContentText(service.getString(R.string.download_completed))
                .setOngoing(false)
                .setContentIntent(pendingIntent);
        notificationManager.notify(1, builder.build());
    }

    /**
     * Method is called when software download fails due to some issue.
     */
    public final void showFailed() {
        builder.setProgress(0, 0, false)
                .setContentText(service.getString(R.string.download_failed))
                .setOngoing(false);
        notificationManager.notify(1, builder.build());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), service.getResources().getString(R.string.app_name));
        if (dir.exists()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }
    }

    public final void updateProgress(int progress) {
        builder.setProgress(100, progress, false);
        notificationManager.notify(1, builder.build());
    }

    public final void showIndeterminate() {
        builder.setProgress(100, 0, true)
                .setOngoing(true);
        notificationManager.notify(1, builder.build());
    }

}
