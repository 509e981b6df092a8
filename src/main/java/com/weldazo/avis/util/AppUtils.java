package com.weldazo.avis.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoColumns;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoCursor;
import com.weldazo.avis.worker.AddExpenseWorker;
import com.weldazo.avis.worker.AddFeedbackWorker;
import com.weldazo.avis.worker.AddFutureRequirementWorker;
import com.weldazo.avis.worker.FeedbackQuestionWorker;
import com.weldazo.avis.worker.OTPStatusUpdateWorker;
import com.weldazo.avis.worker.StatusUpdateWorker;
import com.weldazo.avis.worker.UpdateSignatureWorker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import zalritro.android.fleet.TrackingService;

import org.apache.http.Header;

public final class AppUtils {

    public static final int ZERO = 0;

    static {
        new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    }

    public static void cleanDcimOlderThan(Context context, long time) {
        File dcdir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        deleteFilesOlderThan(dcdir, time);
        MediaScannerConnection.scanFile(context, new String[]{dcdir.getPath()}, null, null);
    }

    /**
     * Recursively deletes files whose last modification time is after the given time
     */
    static void deleteFilesOlderThan(File dir, long time) {

        if (dir.isDirectory() && dir.listFiles() != null) {
            for (File file : dir.listFiles())
                deleteFilesOlderThan(file, time);
        } else if (dir.lastModified() > time) {
            dir.delete();
        }
    }


    public static String getDeviceInfo(Context context) {
        String manufacturer = Build.BRAND;
        String model = Build.MODEL;
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceUniqueID = DeviceIdProvider.getDeviceUniqueId(context);
        int apiLevel = Build.VERSION.SDK_INT;

        boolean isGranted = true;
        if (apiLevel > 28) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        return manufacturer + ":" + model + ":" + androidID + ":" + deviceUniqueID + ":" + apiLevel + ":" + isGranted;
    }

    public static void hideKeyboard(View view) {
        view.clearFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNavimapsInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.weldazo.navimaps", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static boolean isTrackingServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (TrackingService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void setupActionBarIcon(ActionBar actionBar) {
        actionBar.d(actionBar.a() | ActionBar.DISPLAY_SHOW_CUSTOM);
        ImageView imageView = new ImageView(actionBar.b());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.ic_avis_footer);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        layoutParams.rightMargin = 20;
        imageView.setLayoutParams(layoutParams);
        actionBar.c(imageView);
    }

    /**
     * This method is used to execute sos request
     */
    public static void sendSosRequest(Context context, String eraNumber, String subNo, Location location) {
        Location sosLoc = new Location("SOS");
        sosLoc.setLatitude(28.5495471);
        sosLoc.setLongitude(77.2678021);

        Cursor cursor = context.getContentResolver().query(
                DeviceInfoColumns.CONTENT_URI,
                null,
                null,
                null,
                null);
        DeviceInfoCursor deviceInfoCursor = new DeviceInfoCursor(cursor);
        deviceInfoCursor.moveToFirst();
        com.loopj.android.http.l requestParams = new com.loopj.android.http.l();
        if (eraNumber != null)
            requestParams.h("eraNumber", eraNumber);
        if (subNo != null)
            requestParams.h("subNo", subNo);
        if (location.distanceTo(sosLoc) > 1.0F)  // one metre
        {
            requestParams.g("lat", location.getLatitude());
            requestParams.g("lng", location.getLongitude());
        }
        requestParams.h("vehNumber", deviceInfoCursor.getVehicleNumber());
        com.loopj.android.http.d client = new com.loopj.android.http.d();
        client.b("Referer", "http://referer.example");
        client.d("https://api.example/mobile/sosApi/", requestParams, new com.loopj.android.http.q() {
            @Override
            public void C(int statusCode, Header[] headers, String responseBody) {
            }

            @Override
            public void B(int statusCode, Header[] headers, String responseBody, Throwable error) {
            }
        });
    }


    public static void scheduleAddExpense(Context context) {
        androidx.work.impl.l.g(context).c("com.weldazo.avis.worker.ADD_EXPENSE");
        androidx.work.r.a builderAddExpense =
                new androidx.work.n.a(AddExpenseWorker.class)
                        .e(15, TimeUnit.MINUTES);

        androidx.work.c.a constrainBuilder = new androidx.work.c.a();
        constrainBuilder.b();
        builderAddExpense.f(constrainBuilder.a()).a("com.weldazo.avis.worker.ADD_EXPENSE");
        androidx.work.r requestAddExpense =
                builderAddExpense
                        .b();
        androidx.work.impl.l.g(context).a(requestAddExpense);
    }

    public static void scheduleAllWorkers(Context context) {

        scheduleAddExpense(context);
        androidx.work.impl.l.g(context).c("com.weldazo.avis.worker.UPDATE_SIGNATURE");
        androidx.work.r.a builderUpdateSignature =
                new androidx.work.n.a(UpdateSignatureWorker.class).a("com.weldazo.avis.worker.UPDATE_SIGNATURE");
        androidx.work.c.a constrainBuilder2 = new androidx.work.c.a();
        constrainBuilder2.b();
        builderUpdateSignature.f(constrainBuilder2.a());
        androidx.work.r requestUpdateSignature =
                builderUpdateSignature
                        .e(15, TimeUnit.MINUTES)
                        .b();
        androidx.work.impl.l.g(context).a(requestUpdateSignature);

        androidx.work.impl.l.g(context).c("com.weldazo.avis.worker.STATUS_UPDATE");
        androidx.work.r.a builderStatusUpdate =
                new androidx.work.n.a(StatusUpdateWorker.class)
                        .a("com.weldazo.avis.worker.STATUS_UPDATE")
                        .e(15, TimeUnit.MINUTES);

        androidx.work.c.a constrainBuilder3 = new androidx.work.c.a();
        constrainBuilder3.b();
        builderStatusUpdate.f(constrainBuilder3.a());
        androidx.work.r requestStatusUpdate =
                builderStatusUpdate
                        .b();
        androidx.work.impl.l.g(context).a(requestStatusUpdate);

        androidx.work.impl.l.g(context).c("com.weldazo.avis.worker.FUTURE_REQUIREMENT");
        androidx.work.r.a builderAddFutureRequirement =
                new androidx.work.n.a(AddFutureRequirementWorker.class)
                        .a("com.weldazo.avis.worker.FUTURE_REQUIREMENT");
        androidx.work.c.a constrainBuilder4 = new androidx.work.c.a();
        constrainBuilder4.b();
        builderAddFutureRequirement.f(constrainBuilder4.a());
        androidx.work.r requestAddFutureRequirement =
                builderAddFutureRequirement

                        .e(15, TimeUnit.MINUTES)
                        .b();
        androidx.work.impl.l.g(context).a(requestAddFutureRequirement);

        androidx.work.impl.l.g(context).c("com.weldazo.avis.worker.AddFeedbackWorker");
        androidx.work.r.a builderAddFeedback =
                new androidx.work.n.a(AddFeedbackWorker.class)
                        .a("com.weldazo.avis.worker.AddFeedbackWorker").e(10, TimeUnit.MINUTES);
        androidx.work.c.a constrainBuilder5 = new androidx.work.c.a();
        constrainBuilder5.b();
        builderAddFeedback.f(constrainBuilder5.a());
        androidx.work.r requestAddFeedback = builderAddFeedback
                .b();
        androidx.work.impl.l.g(context).a(requestAddFeedback);

        androidx.work.impl.l.g(context).c("com.weldazo.avis.worker.OTP_STATUS");
        androidx.work.r.a builderOTPStatus =
                new androidx.work.n.a(OTPStatusUpdateWorker.class);
        androidx.work.c.a constrainBuilder6 = new androidx.work.c.a();
        constrainBuilder6.b();
        builderOTPStatus.f(constrainBuilder6.a())
                .a("com.weldazo.avis.worker.OTP_STATUS");
        androidx.work.r requestOTPStatus = builderOTPStatus
                .b();
        androidx.work.impl.l.g(context).a(requestOTPStatus);
    }

    public static void scheduleFeedbackQuestion(Context context) {
        androidx.work.impl.l.g(context).c("com.weldazo.avis.worker.FeedbackQuestionWorker");
        androidx.work.r.a builderFutureCap =
                new androidx.work.l.a(FeedbackQuestionWorker.class)
                        .a("com.weldazo.avis.worker.FeedbackQuestionWorker");
        androidx.work.c.a constrainBuilder = new androidx.work.c.a();
        constrainBuilder.b();
        builderFutureCap.f(constrainBuilder.a());
        androidx.work.r requestFutureCap = builderFutureCap
                .e(10, TimeUnit.MINUTES)
                .b();
        androidx.work.impl.l.g(context).a(requestFutureCap);
    }
}
