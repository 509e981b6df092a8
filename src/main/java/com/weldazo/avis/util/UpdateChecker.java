/*
 * Decides how to handle an app update. If VersionPrefs holds a version newer than the installed
 * versionCode and that APK is in Downloads/<app_name>, it shows a non-cancelable install dialog
 * whose only button runs InstallClickListener. If the APK is missing, it saves the installed
 * version and calls itself once more. Because the saved number now equals the installed one, that
 * second call goes to the network branch; for example, a saved 7 with 5 installed and no file
 * saves 5, and 5 > 5 is false. The network branch sends a VersionRequest whose results reach
 * UpdateResponseListener or UpdateErrorListener.
 */
package com.weldazo.avis.util;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.weldazo.avis.RequestQueueHolder;
import com.weldazo.avis.driver.R;

import java.io.File;

public final class UpdateChecker {

    private final String tag = UpdateChecker.class.getSimpleName();
    Context context;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when the app's own package cannot be found.
     */
    private int getVersionCode() {
        int version = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public void checkForUpdate() {
        if (VersionPrefs.getInstance(context).getVersionNumber() > getVersionCode()) {
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment
                    .DIRECTORY_DOWNLOADS) + "/" + context.getResources().getString(R.string.app_name);
            File f = new File(dirPath, context.getResources().getString(R.string.app_name) + "_" +
                    VersionPrefs.getInstance(context).getVersionNumber() + ".apk");
            if (f.exists()) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ask_app_restart_dialog);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView message = (TextView) dialog.findViewById(R.id.message);
                TextView installNow = (TextView) dialog.findViewById(R.id.restartNow);
                TextView installLater = (TextView) dialog.findViewById(R.id.restartLater);
                View sep = dialog.findViewById(R.id.sep);
                message.setText(context.getResources().getString(R.string.update_available));

                // The layout has two buttons; hiding the "later" button and its separator leaves
                // install as the only way to close the dialog.
                hideView(installLater);
                hideView(sep);
                installNow.setText(context.getResources().getString(R.string.install_now));

                installNow.setOnClickListener(new InstallClickListener(this, dialog));
                dialog.show();

                // Posts the same progress event that UpdateResponseListener sends when it finds an
                // APK that is already downloaded.
                new Thread(new PostProgressRunnable()).start();
            } else {
                // stored apk is missing, reset the stored version and check again online
                VersionPrefs.getInstance(context).saveVersionNumber(getVersionCode());
                checkForUpdate();
            }
        } else {
            // Cancelling by tag before adding drops any version request still queued from an
            // earlier check.
            RequestQueueHolder.getRequestQueue().cancelAll(tag);
            Toast.makeText(context, context.getString(R.string.checking_for_update), Toast.LENGTH_SHORT).show();

            Request<String> realRequest = new VersionRequest(
                    new UpdateResponseListener(this),
                    new UpdateErrorListener());
            realRequest.setTag(tag);
            RequestQueueHolder.getRequestQueue().add(realRequest);
        }
    }

    /**
     * Only a VISIBLE view becomes GONE; an INVISIBLE view keeps its state.
     */
    public static void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE)
            view.setVisibility(View.GONE);
    }
}
