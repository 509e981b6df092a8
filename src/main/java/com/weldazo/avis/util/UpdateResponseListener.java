/*
 * Handles the version response body. It parses the JSON into Update and compares its version with
 * the installed versionCode. If the version is newer and the matching <app_name>_<version>.apk is
 * already in Downloads, it posts ProgressUpdate(-1, true, false). If the version is newer and the
 * APK is not there, it starts DownloadService with the version as an extra. If the version is not
 * newer, it only shows a toast. Any exception posts the error event that UpdateErrorListener uses.
 */
package com.weldazo.avis.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ProgressUpdate;
import com.weldazo.avis.model.Update;
import com.weldazo.avis.services.DownloadService;

import java.io.File;

final class UpdateResponseListener implements Response.Listener<String> {

    final UpdateChecker checker;

    UpdateResponseListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResponse(String jsonObject) {
        String versionJSON = jsonObject;
        try {
            PackageInfo packageInfo = checker.context.getPackageManager().getPackageInfo(checker.context.getPackageName(), 0);

            Gson gson = new Gson();
            // Gson returns null for an empty body, so getVersion then throws, and that case ends
            // in the catch block below.
            Update version = gson.fromJson(versionJSON, Update.class);
            if (version.getVersion() > packageInfo.versionCode) {

                String dirPath = Environment.getExternalStoragePublicDirectory(Environment
                        .DIRECTORY_DOWNLOADS) + "/" + checker.context.getResources().getString(R.string.app_name);
                File f = new File(dirPath, checker.context.getResources().getString(R.string.app_name) + "_" + version.getVersion() + ".apk");
                if (f.exists()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ProgressUpdate(-1, true, false));
                } else {
                    Toast.makeText(checker.context, checker.context.getString(R.string.new_update_available), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(checker.context, DownloadService.class);
                    // DownloadService receives the version under the "version" key.
                    intent.putExtra("version", version.getVersion());
                    checker.context.startService(intent);
                }
            } else
                Toast.makeText(checker.context, checker.context.getString(R.string.latest_application_installed), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Parse failures and missing package info post the same event as a failed request, so
            // subscribers handle both the same way.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ProgressUpdate(-1, false, true));
            e.printStackTrace();
            Toast.makeText(checker.context, checker.context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
