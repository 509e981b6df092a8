/*
 * Click handler for UpdateChecker's install dialog. It closes the dialog, then builds the path
 * Downloads/<app_name>/<app_name>_<version>.apk, where version is the number saved in
 * VersionPrefs; version 42 gives "<app_name>_42.apk". That path matches the file UpdateChecker
 * found. The file is exposed through FileProvider with a read grant and opened as an APK, and
 * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when checker.context is not an Activity.
 */
package com.weldazo.avis.util;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.weldazo.avis.AvisFileProvider;
import com.weldazo.avis.driver.R;

import java.io.File;

final class InstallClickListener implements View.OnClickListener {

    final UpdateChecker checker;
    final Dialog dialog;

    InstallClickListener(UpdateChecker checker, Dialog dialog) {
        this.checker = checker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                checker.context.getResources().getString(R.string.app_name));
        File file = new File(dir.getAbsolutePath(), checker.context.getResources().getString(R.string.app_name) + "_" + VersionPrefs.getInstance(checker.context).getVersionNumber() + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(checker.context, AvisFileProvider.authority(checker.context), file), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        checker.context.startActivity(intent);
    }
}
