/*
 * Static helpers for the driver app: deleting files under DCIM, building a colon-separated device
 * description, keyboard and action-bar tweaks, checking for an installed package or a running
 * TrackingService, posting an SOS request, and queuing WorkManager jobs. Each helper reads what it
 * needs from the Context it is given and keeps no state between calls. Every scheduling block
 * works the same way: it cancels pending work by tag, then enqueues one OneTimeWorkRequest that
 * waits for a connected network. Calling a scheduler again therefore replaces the pending job
 * instead of adding a second one.
 */
package com.weldazo.avis.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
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
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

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

    /**
     * Runs deleteFilesOlderThan over the public DCIM directory, then asks the media scanner to
     * rescan that path so the media index can reflect the removed files; no MIME types or callback
     * are passed.
     */
    public static void cleanDcimOlderThan(Context context, long time) {
        File dcdir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        deleteFilesOlderThan(dcdir, time);
        MediaScannerConnection.scanFile(context, new String[]{dcdir.getPath()}, null, null);
    }

    /**
     * Recursively deletes files whose last modification time is after the given time
     */
    static void deleteFilesOlderThan(File dir, long time) {

        // Recurses into every child of a listable directory, but never deletes the directory
        // itself, even after it has been emptied. If listFiles returns null, the directory falls
        // through to the time check below, and File.delete only removes a directory that is empty.
        if (dir.isDirectory() && dir.listFiles() != null) {
            for (File file : dir.listFiles())
                deleteFilesOlderThan(file, time);
        } else if (dir.lastModified() > time) {
            // Keeps files whose lastModified is at or before time and deletes newer ones; with
            // time set to now minus one day, files changed within the last day are removed. A
            // failed delete is not reported.
            dir.delete();
        }
    }


    /**
     * Builds one string from six fields joined by colons: brand, model, ANDROID_ID, the id from
     * DeviceIdProvider, SDK level and the background-location flag. For example, on API 30 without
     * that permission the string ends in ":30:false".
     */
    public static String getDeviceInfo(Context context) {
        String manufacturer = Build.BRAND;
        String model = Build.MODEL;
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceUniqueID = DeviceIdProvider.getDeviceUniqueId(context);
        int apiLevel = Build.VERSION.SDK_INT;

        boolean isGranted = true;
        // ACCESS_BACKGROUND_LOCATION is a separate permission only above API 28, so on API 28 and
        // below the last field is always true.
        if (apiLevel > 28) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        return manufacturer + ":" + model + ":" + androidID + ":" + deviceUniqueID + ":" + apiLevel + ":" + isGranted;
    }

    public static void hideKeyboard(View view) {
        // The view loses focus before the soft keyboard is hidden using the window token of its
        // window.
        view.clearFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNavimapsInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            // Only the lookup's success matters: a NameNotFoundException means the package is
            // absent and leads to the false return.
            packageManager.getPackageInfo("com.weldazo.navimaps", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static boolean isTrackingServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on the number of services listed. A match needs the fully
        // qualified class name of TrackingService.
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (TrackingService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void setupActionBarIcon(ActionBar actionBar) {
        // ORing in DISPLAY_SHOW_CUSTOM keeps the other display options already set on the bar.
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
        ImageView imageView = new ImageView(actionBar.getThemedContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.ic_avis_footer);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // LayoutParams margins are in pixels, so this gap is 20 px on every screen density.
        layoutParams.rightMargin = 20;
        imageView.setLayoutParams(layoutParams);
        actionBar.setCustomView(imageView);
    }

    /**
     * This method is used to execute sos request
     */
    public static void sendSosRequest(Context context, String eraNumber, String subNo, Location location) {
        // Fixed reference point that decides whether coordinates are sent; it is compared with the
        // caller's location below.
        Location sosLoc = new Location("SOS");
        sosLoc.setLatitude(28.5495471);
        sosLoc.setLongitude(77.2678021);

        // Queries every device-info row with no projection; only the first row is read, for the
        // vehicle number.
        Cursor cursor = context.getContentResolver().query(
                DeviceInfoColumns.CONTENT_URI,
                null,
                null,
                null,
                null);
        DeviceInfoCursor deviceInfoCursor = new DeviceInfoCursor(cursor);
        deviceInfoCursor.moveToFirst();
        RequestParams requestParams = new RequestParams();
        if (eraNumber != null)
            requestParams.put("eraNumber", eraNumber);
        if (subNo != null)
            requestParams.put("subNo", subNo);
        // A location within one metre of sosLoc sends no lat or lng, so the request holds only the
        // optional eraNumber and subNo plus vehNumber. For example, a distance of 0.4 m omits the
        // coordinates, while 1.5 m includes them.
        if (location.distanceTo(sosLoc) > 1.0F)  // one metre
        {
            requestParams.put("lat", location.getLatitude());
            requestParams.put("lng", location.getLongitude());
        }
        requestParams.put("vehNumber", deviceInfoCursor.getVehicleNumber());
        // The cursor is closed only after getVehicleNumber has read from it.
        cursor.close();
        // A new client is created for each call. The post is asynchronous, so the method returns
        // before any response arrives.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Referer", "http://referer.example");
        client.post("https://api.example/mobile/sosApi/", requestParams, new TextHttpResponseHandler() {
            // Neither callback reads the status or body; the outcome of the request is not acted
            // on.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
            }
        });
    }


    /**
     * Startup step of SplashActivity: reads the device id once, before the fleet code is decoded
     * with it.
     */
    public static void initialize(Activity activity) {
        // DeviceIdProvider receives the application context rather than the Activity itself.
        DeviceIdProvider.init(activity.getApplicationContext());
    }

    /**
     * Refreshes the tracking notification: a command to the running TrackingService makes it
     * rebuild the notification in onStartCommand. Nothing is started when it is not running.
     */
    public static void updateTrackingNotification(Context context) {
        // The static flag is checked first; the running-services scan runs only when the flag is
        // false. The method returns only when both say the service is not running.
        if (!TrackingService.serviceRunning && !isTrackingServiceRunning(context)) {
            return;
        }
        // ContextCompat uses startForegroundService on API 26 and above and startService below it.
        ContextCompat.startForegroundService(context, new Intent(context, TrackingService.class));
    }

    public static void scheduleAddExpense(Context context) {
        // Cancelling by tag first leaves at most one pending expense request after each call.
        WorkManager.getInstance(context).cancelAllWorkByTag("com.weldazo.avis.worker.ADD_EXPENSE");
        OneTimeWorkRequest.Builder builderAddExpense =
                new OneTimeWorkRequest.Builder(AddExpenseWorker.class)
                        .setInitialDelay(15, TimeUnit.MINUTES);

        Constraints.Builder constrainBuilder = new Constraints.Builder();
        constrainBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        // This tag must match the string in the cancelAllWorkByTag call above, or earlier requests
        // would not be cancelled.
        builderAddExpense.setConstraints(constrainBuilder.build()).addTag("com.weldazo.avis.worker.ADD_EXPENSE");
        WorkRequest requestAddExpense =
                builderAddExpense
                        .build();
        WorkManager.getInstance(context).enqueue(requestAddExpense);
    }

    public static void scheduleAllWorkers(Context context) {

        // The expense job goes through the shared method, so it gets the same cancel, 15-minute
        // delay and network rule as a direct call.
        scheduleAddExpense(context);
        WorkManager.getInstance(context).cancelAllWorkByTag("com.weldazo.avis.worker.UPDATE_SIGNATURE");
        OneTimeWorkRequest.Builder builderUpdateSignature =
                new OneTimeWorkRequest.Builder(UpdateSignatureWorker.class).addTag("com.weldazo.avis.worker.UPDATE_SIGNATURE");
        Constraints.Builder constrainBuilder2 = new Constraints.Builder();
        constrainBuilder2.setRequiredNetworkType(NetworkType.CONNECTED);
        builderUpdateSignature.setConstraints(constrainBuilder2.build());
        WorkRequest requestUpdateSignature =
                builderUpdateSignature
                        .setInitialDelay(15, TimeUnit.MINUTES)
                        .build();
        WorkManager.getInstance(context).enqueue(requestUpdateSignature);

        WorkManager.getInstance(context).cancelAllWorkByTag("com.weldazo.avis.worker.STATUS_UPDATE");
        OneTimeWorkRequest.Builder builderStatusUpdate =
                new OneTimeWorkRequest.Builder(StatusUpdateWorker.class)
                        .addTag("com.weldazo.avis.worker.STATUS_UPDATE")
                        .setInitialDelay(15, TimeUnit.MINUTES);

        Constraints.Builder constrainBuilder3 = new Constraints.Builder();
        constrainBuilder3.setRequiredNetworkType(NetworkType.CONNECTED);
        builderStatusUpdate.setConstraints(constrainBuilder3.build());
        WorkRequest requestStatusUpdate =
                builderStatusUpdate
                        .build();
        WorkManager.getInstance(context).enqueue(requestStatusUpdate);

        WorkManager.getInstance(context).cancelAllWorkByTag("com.weldazo.avis.worker.FUTURE_REQUIREMENT");
        OneTimeWorkRequest.Builder builderAddFutureRequirement =
                new OneTimeWorkRequest.Builder(AddFutureRequirementWorker.class)
                        .addTag("com.weldazo.avis.worker.FUTURE_REQUIREMENT");
        Constraints.Builder constrainBuilder4 = new Constraints.Builder();
        constrainBuilder4.setRequiredNetworkType(NetworkType.CONNECTED);
        builderAddFutureRequirement.setConstraints(constrainBuilder4.build());
        WorkRequest requestAddFutureRequirement =
                builderAddFutureRequirement

                        .setInitialDelay(15, TimeUnit.MINUTES)
                        .build();
        WorkManager.getInstance(context).enqueue(requestAddFutureRequirement);

        WorkManager.getInstance(context).cancelAllWorkByTag("com.weldazo.avis.worker.AddFeedbackWorker");
        OneTimeWorkRequest.Builder builderAddFeedback =
                new OneTimeWorkRequest.Builder(AddFeedbackWorker.class)
                        .addTag("com.weldazo.avis.worker.AddFeedbackWorker").setInitialDelay(10, TimeUnit.MINUTES);
        Constraints.Builder constrainBuilder5 = new Constraints.Builder();
        constrainBuilder5.setRequiredNetworkType(NetworkType.CONNECTED);
        builderAddFeedback.setConstraints(constrainBuilder5.build());
        WorkRequest requestAddFeedback = builderAddFeedback
                .build();
        WorkManager.getInstance(context).enqueue(requestAddFeedback);

        WorkManager.getInstance(context).cancelAllWorkByTag("com.weldazo.avis.worker.OTP_STATUS");
        OneTimeWorkRequest.Builder builderOTPStatus =
                new OneTimeWorkRequest.Builder(OTPStatusUpdateWorker.class);
        Constraints.Builder constrainBuilder6 = new Constraints.Builder();
        constrainBuilder6.setRequiredNetworkType(NetworkType.CONNECTED);
        // addTag changes the same builder, so the request built below still carries the OTP tag
        // used by the cancel call above.
        builderOTPStatus.setConstraints(constrainBuilder6.build())
                .addTag("com.weldazo.avis.worker.OTP_STATUS");
        WorkRequest requestOTPStatus = builderOTPStatus
                .build();
        WorkManager.getInstance(context).enqueue(requestOTPStatus);
    }

    public static void scheduleFeedbackQuestion(Context context) {
        // Uses the same cancel-then-enqueue pattern with a 10-minute delay, so repeated calls keep
        // one pending question job.
        WorkManager.getInstance(context).cancelAllWorkByTag("com.weldazo.avis.worker.FeedbackQuestionWorker");
        OneTimeWorkRequest.Builder builderFutureCap =
                new OneTimeWorkRequest.Builder(FeedbackQuestionWorker.class)
                        .addTag("com.weldazo.avis.worker.FeedbackQuestionWorker");
        Constraints.Builder constrainBuilder = new Constraints.Builder();
        constrainBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        builderFutureCap.setConstraints(constrainBuilder.build());
        WorkRequest requestFutureCap = builderFutureCap
                .setInitialDelay(10, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(context).enqueue(requestFutureCap);
    }
}
