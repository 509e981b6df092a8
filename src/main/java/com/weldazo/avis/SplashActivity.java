/*
 * Runs the app's startup gate. onCreate schedules background work, alarms and a foreground
 * service, reads installed version codes and the fleet code, then walks a chain of permission
 * dialogs before the GPS check, phone verification and tracking start. startServices posts a
 * delayed internet check that starts the version check. The CurrentVersionStatus handler then
 * shows an update dialog or calls checkServerTime, whose clock check leads to a device status
 * check or, when offline, straight to LoginActivity. The static initialized flag and EventBus
 * registration between onStart and onStop control which late callbacks still act.
 */
package com.weldazo.avis;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.google.gson.Gson;
import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.events.RegisterStatusEvent;
import com.weldazo.avis.fragments.VerifyMobileDialogFragment;
import com.weldazo.avis.model.CodeInfo;
import com.weldazo.avis.model.CurrentVersion;
import com.weldazo.avis.model.CurrentVersionStatus;
import com.weldazo.avis.model.TimeResponse;
import com.weldazo.avis.model.registration.RegisterStatusRes;
import com.weldazo.avis.model.registration.RegisterStatusResAll;
import com.weldazo.avis.module.AppVersionChecker;
import com.weldazo.avis.module.BranchLocationFetcher;
import com.weldazo.avis.module.EraNotificationScheduler;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoContentValues;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoSelection;
import com.weldazo.avis.services.MusicService;
import com.weldazo.avis.util.AlarmHelper;
import com.weldazo.avis.util.AppHelper;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.AvisPrefs;
import com.weldazo.avis.util.DeviceIdProvider;
import com.weldazo.avis.util.ExpenseCache;
import com.weldazo.avis.util.FlagHolder;
import com.weldazo.avis.util.FleetTrackerUtils;
import com.weldazo.avis.util.GcmIdProvider;
import com.weldazo.avis.util.LoginPrefs;
import com.weldazo.avis.util.PermissionHelper;
import com.weldazo.avis.util.VerificationPrefs;
import com.weldazo.avis.util.VersionNumber;
import com.weldazo.avis.worker.GetAlarmDataWorker;

import java.util.concurrent.TimeUnit;

import zalritro.android.fleet.LocationServiceStartWorker;
import zalritro.android.fleet.TrackingService;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class SplashActivity extends AppCompatActivity implements com.avast.android.dialogs.iface.ISimpleDialogListener {
    /**
     * Static, so every instance of this activity shares it. onCreate sets it just before the
     * permission chain and onDestroy clears it. checkInternetAndProceed and checkServerTime return
     * at once while it is false.
     */
    public static boolean initialized = false;
    /**
     * Assigned only after setContentView in onCreate; setProgressVisible skips the call while it
     * is still null.
     */
    ProgressBar progressBar;
    /**
     * Decoded from the stored fleet code in onCreate. When it is null, onCreate cancels the
     * tracker alarm, and startServices stops tracking before starting it again instead of only
     * starting it.
     */
    CodeInfo codeInfo;
    /**
     * Built once by checkLocationSettings and then reused, so repeated resumes with GPS off show
     * the same dialog instead of stacking new ones.
     */
    private AlertDialog gpsDialog;
    /**
     * Holds whichever permission step checkPermissions showed last. Each step cancels the previous
     * dialog before replacing this reference, so at most one of these dialogs is kept.
     */
    private AlertDialog permissionDialog;
    /**
     * Both stay null if their package lookup in onCreate fails; onResume reads them inside try
     * blocks that swallow the resulting exception.
     */
    PackageInfo appPackageInfo = null;
    PackageInfo navPackageInfo = null;
    /**
     * Both remain -1 when the lookup fails, for example when the navigation package is not
     * installed, and registerDevice sends them as they are.
     */
    int navVersionCode = -1;
    int appVersionCode = -1;
    SplashActivity activity;
    /**
     * This is 1 when the server flags the update as mandatory ("M") and 0 otherwise.
     * onNegativeButtonClicked(420) continues startup only in mode 0 and finishes the activity in
     * mode 1.
     */
    int updateMode = 0;
    /**
     * Backed by the "fistTime" preference file, which onCreate uses only for the first_time flag.
     */
    SharedPreferences prefs;

    /**
     * Request code 102 makes onPositiveButtonClicked() finish the activity.
     */
    static void showInvalidTimeDialog(SplashActivity activity) {
        // Hides the spinner first, so it does not keep running behind a dialog that can only close
        // the activity.
        activity.setProgressVisible(false);
        SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager());
        builder.setTitle(R.string.invalid_time_title);
        builder.setMessage(R.string.invalid_time_message);
        // Back presses and outside touches are ignored, so the OK button is the only way to close
        // this dialog.
        SimpleDialogFragment.SimpleDialogBuilder dialogBuilder = builder.setNotCancelable().setNotCancelableOnTouchOutside();
        dialogBuilder.setOkButton();
        dialogBuilder.setRequestCode(102).show();
    }

    private void setProgressVisible(boolean isVisible) {
        // The bar is null until onCreate reaches setContentView, so calls made before that are
        // ignored rather than throwing.
        if (progressBar != null) {
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void checkPermissions() {
        // Checks one requirement per step in this order: location, background location on API 29+,
        // storage, phone, notifications on API 33+, then PermissionHelper's full set. It shows a
        // dialog for the first missing grant and stops there, so each call shows at most one
        // dialog. The flow resumes when this method runs again, for example from onActivityResult
        // with request 1000 or from onRequestPermissionsResult.
        int hasNotifPerm;
        if (!PermissionHelper.hasLocationPermissions(this)) {
            // Any earlier permission dialog is canceled before a new one is built, so only the
            // current step stays on screen.
            if (permissionDialog != null) {
                permissionDialog.cancel();
                permissionDialog = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(R.string.txt_location_permission_title));
            builder.setMessage(this.getString(R.string.txt_location_permission));
            // Uses the same listener class as the GPS dialog in checkLocationSettings, with 0 here
            // and 1 there as its second argument.
            builder.setPositiveButton("OK", new SplashLocationClickListener(this, 0));
            this.permissionDialog = builder.create();
            this.permissionDialog.setCanceledOnTouchOutside(false);
            if (!this.permissionDialog.isShowing()) {
                this.permissionDialog.show();
            }
        } else {
            boolean hasBackgroundPerm;
            hasBackgroundPerm = false;
            // Above P, that is from API 29, background location is a separate grant. On older
            // levels the foreground location check above is treated as enough.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    hasBackgroundPerm = true;
                }
            } else {
                hasBackgroundPerm = true;
            }
            if (!hasBackgroundPerm) {
                if (permissionDialog != null) {
                    permissionDialog.cancel();
                    permissionDialog = null;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getString(R.string.txt_background_location_permission_title));
                builder.setMessage(this.getString(R.string.txt_background_location_permission));
                builder.setPositiveButton("OK", new SplashSettingsClickListener(this));
                this.permissionDialog = builder.create();
                this.permissionDialog.setCanceledOnTouchOutside(false);
                if (!this.permissionDialog.isShowing()) {
                    this.permissionDialog.show();
                }
            } else {
                boolean hasFileReadWritePerm;
                boolean readGranted;
                boolean writeGranted;
                boolean hasPhoneStatePerm;
                hasFileReadWritePerm = false;
                readGranted = false;
                writeGranted = false;
                // The storage rule depends on the API level. Up to 29, both READ and
                // WRITE_EXTERNAL_STORAGE are required. On 30–32, only READ_EXTERNAL_STORAGE is
                // required, and from 33, READ_MEDIA_IMAGES, which does not exist before 33.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        writeGranted = true;
                    }

                    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        readGranted = true;
                    }

                    // Combines the two grants into one result. For example, read granted and write
                    // denied gives false, so the storage dialog is shown.
                    if (writeGranted && readGranted) {
                        writeGranted = true;
                    } else {
                        writeGranted = false;
                    }

                    hasFileReadWritePerm = writeGranted;
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // writeGranted is still false here, so this resets readGranted to false before
                    // the single READ_EXTERNAL_STORAGE check.
                    readGranted = writeGranted;
                    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        readGranted = true;
                    }

                    hasFileReadWritePerm = readGranted;
                } else {
                    // Same reset as the branch above, with READ_MEDIA_IMAGES as the only check.
                    readGranted = writeGranted;
                    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                        readGranted = true;
                    }

                    hasFileReadWritePerm = readGranted;
                }

                // Storage is checked only after both location steps pass. A device missing both
                // location and storage grants therefore sees the location dialog first and the
                // storage dialog on a later pass.
                if (!hasFileReadWritePerm) {
                    if (permissionDialog != null) {
                        permissionDialog.cancel();
                        permissionDialog = null;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(this.getString(R.string.txt_storage_permission_title));
                    builder.setMessage(this.getString(R.string.txt_storage_permission));
                    builder.setPositiveButton("OK", new SplashNegativeClickListener(this));
                    permissionDialog = builder.create();
                    permissionDialog.setCanceledOnTouchOutside(false);
                    if (!permissionDialog.isShowing()) {
                        permissionDialog.show();
                    }
                } else {
                    // Up to API 29 the phone step needs READ_PHONE_STATE; from API 30 it checks
                    // READ_PHONE_NUMBERS instead.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                            hasPhoneStatePerm = true;
                        } else {
                            hasPhoneStatePerm = false;
                        }
                    } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_NUMBERS") == PackageManager.PERMISSION_GRANTED) {
                        hasPhoneStatePerm = true;
                    } else {
                        hasPhoneStatePerm = false;
                    }

                    if (!hasPhoneStatePerm) {
                        if (permissionDialog != null) {
                            permissionDialog.cancel();
                            permissionDialog = null;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(this.getString(R.string.txt_phone_state_permission_title));
                        builder.setMessage(this.getString(R.string.txt_phone_state_permission));
                        builder.setPositiveButton("OK", new SplashRetryClickListener(this));
                        permissionDialog = builder.create();
                        permissionDialog.setCanceledOnTouchOutside(false);
                        if (!permissionDialog.isShowing()) {
                            permissionDialog.show();
                        }
                    } else {
                        // checkSelfPermission returns 0 for granted, so any other value is folded
                        // to -1. Below API 33 there is no runtime notification grant, and 0 is
                        // assumed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            hasNotifPerm = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS");
                            if (hasNotifPerm != 0) {
                                hasNotifPerm = -1;
                            }
                        } else {
                            hasNotifPerm = 0;
                        }

                        if (hasNotifPerm != 0) {
                            if (permissionDialog != null) {
                                permissionDialog.cancel();
                                permissionDialog = null;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle(this.getString(R.string.txt_notification_permission_title));
                            builder.setMessage(this.getString(R.string.txt_notification_permission));
                            builder.setPositiveButton("OK", new SplashDismissClickListener(this));
                            permissionDialog = builder.create();
                            permissionDialog.setCanceledOnTouchOutside(false);
                            if (!permissionDialog.isShowing()) {
                                permissionDialog.show();
                            }
                        } else if (!PermissionHelper.hasAllPermissions(this)) {
                            // Even when every individual step passes,
                            // PermissionHelper.hasAllPermissions makes the final decision. If it
                            // still reports a gap, the system request goes out with code 121,
                            // which onRequestPermissionsResult handles in its generic branches.
                            PermissionHelper.requestAllPermissions(this, 121);
                        } else {
                            // Only this final branch moves forward: GPS and verification are
                            // checked before services start.
                            checkLocationSettings();
                            startServices();
                        }
                    }
                }
            }
        }

    }

    /**
     * This starts background work and tracking and sends the device registration through
     * ApiClient. It then schedules the version check. It is reached from the permission chain and
     * again from onPositiveButtonClicked() with request 101.
     */
    private void startServices() {
        // Every request made here carries the "beacon" tag, so canceling the tag first ends any
        // earlier copy. The unique work "InTouch" is then no longer pending or running, and KEEP
        // lets this new request in rather than keeping an old one.
        WorkManager.getInstance(this).cancelAllWorkByTag("beacon");
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(LocationServiceStartWorker.class)
                .addTag("beacon").build();
        WorkManager.getInstance(this).enqueueUniqueWork("InTouch", ExistingWorkPolicy.KEEP, workRequest);
        // With decoded fleet code info, tracking is only started. Without it, tracking is stopped
        // and then started, so a running session is restarted.
        if (this.codeInfo != null) {
            TrackingService.startTracking(this);
        } else {
            TrackingService.stopTracking(this);
            TrackingService.startTracking(this);
        }

        // Queries the fleet device id for this device's id. The response goes to
        // TrackingInitCallback, and nothing below waits for it.
        ApiClient.getApiService().getFleetDeviceId("http://app.example", DeviceIdProvider.getDeviceId(this)).enqueue(new TrackingInitCallback(this));
        (new Handler(Looper.myLooper())).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Runs 2 seconds after startServices on the looper it was called from, and returns
                // at once if onDestroy cleared initialized in between. This delayed post is the
                // only path from startServices into the version and server-time checks.
                SplashActivity.this.checkInternetAndProceed();
            }
        }, 2000L);
    }

    /**
     * Every variant uses request code 121, which onPositiveButtonClicked() turns into opening this
     * app's system settings page. Only a missing background location grant on API 29+ gets its own
     * message; the other two branches show the same text.
     */
    private void showPermissionDialog() {
        SimpleDialogFragment.SimpleDialogBuilder builder;
        SimpleDialogFragment.SimpleDialogBuilder dialogBuilder;
        // Up to API 28 there is no separate background grant, so the general permission message is
        // shown.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            builder = SimpleDialogFragment.createBuilder(this, this.getSupportFragmentManager());
            builder.setTitle(R.string.txt_permission_title);
            builder.setMessage(R.string.txt_permission_msg);
            dialogBuilder = builder.setNotCancelable().setNotCancelableOnTouchOutside();
            dialogBuilder.setPositiveButtonText(R.string.settings);
            dialogBuilder.setRequestCode(121).show();
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // From API 29, a missing background location grant gets its own title and message.
            builder = SimpleDialogFragment.createBuilder(this, this.getSupportFragmentManager());
            builder.setTitle(R.string.txt_background_location_permission_title);
            builder.setMessage(R.string.txt_background_permission_msg);
            dialogBuilder = builder.setNotCancelable().setNotCancelableOnTouchOutside();
            dialogBuilder.setPositiveButtonText(R.string.settings);
            dialogBuilder.setRequestCode(121).show();
        } else {
            builder = SimpleDialogFragment.createBuilder(this, this.getSupportFragmentManager());
            builder.setTitle(R.string.txt_permission_title);
            builder.setMessage(R.string.txt_permission_msg);
            dialogBuilder = builder.setNotCancelable().setNotCancelableOnTouchOutside();
            dialogBuilder.setPositiveButtonText(R.string.settings);
            dialogBuilder.setRequestCode(121).show();
        }

    }

    /**
     * Request code 101 matches the branch in onPositiveButtonClicked() that reruns startServices(),
     * so a retry restarts the startup sequence from the service step.
     */
    private void showErrorDialog(String message) {
        this.setProgressVisible(false);
        SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(this, this.getSupportFragmentManager());
        builder.setMessage(message);
        // Back and outside touches are ignored, so the retry button is the only way forward. The
        // message is shown without a title.
        SimpleDialogFragment.SimpleDialogBuilder dialogBuilder = builder.setNotCancelable().setNotCancelableOnTouchOutside();
        dialogBuilder.setPositiveButtonText(R.string.retry);
        dialogBuilder.setRequestCode(101).show();
    }

    public final void checkLocationSettings() {
        // Does nothing until PermissionHelper reports every permission granted. Because onResume
        // also calls this method, returning from GPS or app settings runs it again.
        if (PermissionHelper.hasAllPermissions(this)) {
            LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

            // "gps" is the GPS provider name; network-based location does not satisfy this check.
            if (!locationManager.isProviderEnabled("gps")) {
                if (gpsDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(this.getString(R.string.txt_location_not_active));
                    builder.setMessage(this.getString(R.string.gps_off_warning));
                    builder.setPositiveButton(this.getString(R.string.shared_text_ok_btn), new SplashLocationClickListener(this, 1));
                    gpsDialog = builder.create();
                    gpsDialog.setCanceledOnTouchOutside(false);
                }

                // The cached dialog is shown only if it is not already on screen, which avoids a
                // second show on repeated resumes.
                if (!gpsDialog.isShowing()) {
                    gpsDialog.show();
                }
            } else {
                // Once GPS is on, a dialog left over from an earlier resume is dismissed before
                // continuing.
                if (gpsDialog != null && gpsDialog.isShowing()) {
                    gpsDialog.cancel();
                }

                VerificationPrefs prefs = VerificationPrefs.getInstance(this);
                // A verified number goes straight to device registration. Because onResume calls
                // this method, registration is sent again on each resume while the number is
                // verified.
                if (prefs.isVerified()) {
                    this.registerDevice();
                } else if (this.getSupportFragmentManager().findFragmentByTag(VerifyMobileDialogFragment.class.getSimpleName()) == null) {
                    // The fragment tag lookup above stops a second verification dialog when
                    // onResume runs this while the first one is still showing.
                    VerifyMobileDialogFragment verifyFrag = new VerifyMobileDialogFragment();
                    verifyFrag.show(this.getSupportFragmentManager(), VerifyMobileDialogFragment.class.getSimpleName());
                    verifyFrag.setVerifiedListener(new SplashResumeCallback(this));
                }
            }
        }

    }

    final void checkInternetAndProceed() {
        try {
            // Skipped when the activity has been destroyed or onCreate has not yet finished its
            // setup.
            if (!initialized) {
                return;
            }

            this.setProgressVisible(true);
            // These printed values are fixed literals, not read from the package. The same "3.8"
            // is used as the local version in the version-check handler.
            System.out.println("LocalVersionCode: 65");
            System.out.println("Version LocalName: 3.8");
            // When offline, the retry dialog reruns startServices, which schedules this check
            // again after another 2 seconds.
            if (AppHelper.isNetworkConnected(this)) {
                // onEvent(CurrentVersionStatus) is the handler that continues startup from a
                // version result, and it receives events only while the activity is between
                // onStart and onStop.
                AppVersionChecker.getInstance().checkAppVersion();
            } else {
                this.showErrorDialog(this.getString(R.string.txt_no_internet));
            }
        } catch (Exception e) {
            // Exceptions are only printed. The spinner shown above may then stay visible with no
            // dialog.
            e.printStackTrace();
        }

    }

    /**
     * checkServerTime stops while the number is unverified; once verified, startup runs again from
     * the internet and version checks, so the version gate still applies.
     */
    final void handleMobileVerified() {
        this.checkInternetAndProceed();
    }

    /**
     * Maps this device's GCM id, IMEI and both version codes on the server and mirrors the answer
     * in local storage. It runs apart from the startup chain: its callback only updates login and
     * device info, never opens another screen and never shows a dialog.
     */
    final void registerDevice() {
        System.out.println((new StringBuilder()).append("App version : ").append(this.navVersionCode)
                .append(" version app : ").append(this.appVersionCode).toString());
        // The version codes go out as -1 when their lookup in onCreate failed.
        RequestParams params = new RequestParams();
        params.put("GCMID", GcmIdProvider.getGcmId(this));
        params.put("IMEI", ((Avis) this.getApplication()).getImei());
        params.put("eraAppVer", this.appVersionCode);
        params.put("navAppVer", this.navVersionCode);
        params.toString();
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Referer", "http://app.example");
        // Sent as form parameters. Only the JSONObject success handler does more than call the
        // superclass.
        client.post("https://api.example/mobile/deviceMapping/", params, new JsonHttpResponseHandler() {
            @Override
            public final void onFailure(int status, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(status, headers, throwable, errorResponse);
            }

            @Override
            public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Failures are only logged, and the stored login and device info stay as they
                // were.
                throwable.printStackTrace();
            }

            @Override
            public final void onSuccess(int status, Header[] headers, JSONArray response) {
                super.onSuccess(status, headers, response);
            }

            @Override
            public final void onSuccess(int status, Header[] headers, JSONObject response) {
                super.onSuccess(status, headers, response);
                if (response != null) {
                    boolean isInitialized = SplashActivity.initialized;
                    response.toString();
                    // The body is parsed with Gson into the app's Response model; its status and
                    // message decide everything below.
                    com.weldazo.avis.model.Response res = new Gson().fromJson(response.toString(), com.weldazo.avis.model.Response.class);
                    if (res.getStatus() == 200) {
                        try {
                            String savedVehicleNumber = LoginPrefs.getUsername(SplashActivity.this);
                            // Status 200 with no message clears the login and deletes the stored
                            // device info rows.
                            if (res.getMessage() == null) {
                                LoginPrefs.clearLogin(SplashActivity.this);
                                new DeviceInfoSelection().delete(SplashActivity.this.getContentResolver());
                            } else if (savedVehicleNumber != null && !savedVehicleNumber.equalsIgnoreCase(res.getMessage())
                                    || res.getMessage() != null) {
                                // In this branch the message is non-null, so the second operand is
                                // true. saveDeviceInfo therefore runs for any message, whether or
                                // not it matches the saved username.
                                SplashActivity.this.saveDeviceInfo(res.getMessage());
                            }
                        } catch (Exception e) {
                            // If saving throws, the same clearing as the no-message case runs.
                            e.printStackTrace();
                            LoginPrefs.clearLogin(SplashActivity.this);
                            DeviceInfoSelection sel = new DeviceInfoSelection();
                            sel.delete(SplashActivity.this.getContentResolver());
                        }
                    } else {
                        // Any status other than 200 also deletes the device info and clears the
                        // login.
                        DeviceInfoSelection selection = new DeviceInfoSelection();
                        selection.delete(SplashActivity.this.getContentResolver());
                        LoginPrefs.clearLogin(SplashActivity.this);
                    }
                }

            }

            @Override
            public final void onStart() {
            }

            @Override
            public final void onFinish() {
            }
        });
    }

    /**
     * Compares the device clock with the server's before moving on to the device status check. It
     * returns without doing anything while the activity is not initialized or the phone number is
     * unverified.
     */
    final void checkServerTime() {
        try {
            if (!initialized) {
                return;
            }
            final VerificationPrefs prefs = VerificationPrefs.getInstance(this);
            if (!prefs.isVerified()) {
                return;
            }
            // A network failure shows the retry dialog, which restarts from startServices.
            ApiClient.getApiService().getServerTime("http://app.example").enqueue(new Callback<TimeResponse>() {
                @Override
                public final void onFailure(Call<TimeResponse> call, Throwable t) {
                    SplashActivity.this.showErrorDialog(SplashActivity.this.getString(R.string.something_went_wrong));
                }

                @Override
                public final void onResponse(Call<TimeResponse> call, retrofit2.Response<TimeResponse> response) {
                    if (response.code() == 200) {
                        // Example: a server time of 1,000,000 ms and a device time of 1,150,000 ms
                        // differ by 150,000 and pass. A device time of 1,250,000 ms gives
                        // 1,050,000 > 1,000,000 and fails. A difference of exactly 200,000 passes
                        // because both tests are strict.
                        long serverTime = response.body().getTime();
                        long deviceTime = System.currentTimeMillis();
                        // The device clock must be within 200 seconds of the server time.
                        if (deviceTime - 200000L > serverTime || serverTime > deviceTime + 200000L) {
                            // FlagHolder is switched off before the invalid-time dialog, whose OK
                            // closes the activity.
                            FlagHolder.getInstance().setEnabled(false);
                            SplashActivity.showInvalidTimeDialog(SplashActivity.this);
                        } else {
                            // FlagHolder is switched on only for a clock that passes the check.
                            FlagHolder.getInstance().setEnabled(true);
                            String deviceImei = ((Avis) SplashActivity.this.getApplication()).getImei();
                            // When online, the device status check goes to
                            // EraNotificationScheduler with the IMEI. onEvent(RegisterStatusEvent)
                            // is the handler that continues from a registration status.
                            if (AppHelper.isNetworkConnected(SplashActivity.this)) {
                                EraNotificationScheduler.getInstance().checkDeviceStatus(deviceImei);
                            } else if (AvisPrefs.getInstance(SplashActivity.this).getLastRegStatus() > 0) {
                                // When offline with a stored status above 0, the last status saved
                                // by onEvent(RegisterStatusEvent) is reused and LoginActivity
                                // opens without contacting the server.
                                SplashActivity splashActivity = SplashActivity.this;
                                int status = AvisPrefs.getInstance(splashActivity).getLastRegStatus();
                                Intent intent = new Intent(splashActivity, LoginActivity.class);
                                intent.putExtra("user_reg_status", status);
                                splashActivity.startActivity(intent);
                                splashActivity.finish();
                            } else {
                                // When offline with no stored status there is nothing to continue
                                // from, so the no-internet retry dialog is shown.
                                SplashActivity splashActivity = SplashActivity.this;
                                splashActivity.showErrorDialog(splashActivity.getString(R.string.txt_no_internet));
                            }
                        }
                    } else {
                        SplashActivity.this.showErrorDialog(SplashActivity.this.getString(R.string.something_went_wrong));
                    }

                    // Tracking is restarted after every HTTP response, including rejected clocks
                    // and non-200 codes, but not after onFailure.
                    TrackingService.stopTracking(SplashActivity.this);
                    TrackingService.startTracking(SplashActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the stored device info with one new row built from the application object and the
     * given vehicle number. The delete uses a new DeviceInfoSelection, the same call
     * registerDevice uses to clear this data.
     */
    final void saveDeviceInfo(String vehicleNo) {
        DeviceInfoSelection sel = new DeviceInfoSelection();
        sel.delete(this.getContentResolver());
        DeviceInfoContentValues values = new DeviceInfoContentValues();
        // The app version comes from the application's app status, which onResume sets to the
        // app's version code. The nav app version is filled from getRestrictionLevel.
        values.putAppVersion(((Avis) this.getApplication()).getAppStatus());
        // A vehicle number is kept only if it is longer than three characters after trimming, and
        // it is stored untrimmed. For example, "AB1" becomes "", while " AB12 " trims to four
        // characters and is stored as " AB12 ".
        if (vehicleNo != null && vehicleNo.trim().length() > 3) {
            values.putVehicleNumber(vehicleNo);
        } else {
            values.putVehicleNumber("");
        }

        values.putNavAppVersion(((Avis) this.getApplication()).getRestrictionLevel());
        values.putGcmid(GcmIdProvider.getGcmId(this));
        values.putImei(((Avis) this.getApplication()).getImei());
        values.insert(this.getContentResolver());
    }

    /**
     * Routes the positive button of each SimpleDialogFragment shown here by its request code.
     * Codes other than 101, 121, 420 and 102 are ignored.
     */
    @Override
    public final void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 101) {
            this.startServices();
        } else {
            Intent intent;
            if (requestCode == 121) {
                // Opens this app's system details page. The result comes back as request 1000,
                // which reruns checkPermissions.
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", this.getPackageName(), (String) null);
                intent.setData(uri);
                this.startActivityForResult(intent, 1000);
            } else if (requestCode == 420) {
                // Both update modes leave through the store page and finish this activity, so
                // startup does not continue after the user accepts an update.
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.weldazo.avis.driver"));
                this.startActivity(intent);
                this.finish();
            } else if (requestCode == 102) {
                this.finish();
            }
        }

    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the return from the app settings page. Request 1 reads the "_data"
        // column of the returned URI and only prints it.
        if (requestCode == 1000) {
            this.checkPermissions();
        } else if (requestCode == 1) {
            // A result without data is ignored.
            if (data == null)
                return;
            Uri uri = data.getData();
            String[] filePathColumn = new String[]{"_data"};
            if (uri != null) {
                Cursor cursor = this.getContentResolver().query(uri, filePathColumn, (String) null, (String[]) null, (String) null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String mediaPath = cursor.getString(columnIndex);
                    System.out.println(mediaPath);
                    cursor.close();
                }
            }
        }

    }

    /**
     * Runs all launch setup before the UI appears, then starts the permission chain. The order
     * matters: initialized is set before checkPermissions, so the version check that startServices
     * posts later can run.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the Crashlytics component and throws if it is absent, which stops the launch at
        // this point.
        com.google.firebase.crashlytics.b crashlytics = com.google.firebase.c.h().f(com.google.firebase.crashlytics.b.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.b();
        AvisPrefs avisPrefs = AvisPrefs.getInstance(this);
        // Branch locations are fetched only when none are cached yet.
        if (avisPrefs.getBranchMaster() == null) {
            BranchLocationFetcher.getInstance().fetchBranchLocations(this);
        }

        // The expense cache is cleared on every launch of this screen.
        ExpenseCache.getInstance(this).clear();
        this.activity = this;
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 26 the service is started with startForegroundService, which requires the
        // service to call startForeground shortly after. Older levels use startService.
        if (sdkInt >= 26) {
            Intent intent = new Intent(this.activity, MusicService.class);
            this.startForegroundService(intent);
        } else {
            Intent intent = new Intent(this.activity, MusicService.class);
            this.startService(intent);
        }

        AppUtils.scheduleFeedbackQuestion(this);
        // Earlier requests with this tag are canceled first, so each launch leaves a single
        // alarm-data request from here. That request waits 15 minutes and then runs only with a
        // network connection.
        WorkManager.getInstance(this).cancelAllWorkByTag("com.weldazo.avis.worker.GET_ALARM_INTENT");
        OneTimeWorkRequest.Builder alarmWorkBuilder = new OneTimeWorkRequest.Builder(GetAlarmDataWorker.class)
                .addTag("com.weldazo.avis.worker.GET_ALARM_INTENT");
        TimeUnit unit = TimeUnit.MINUTES;
        OneTimeWorkRequest.Builder delayedBuilder = alarmWorkBuilder.setInitialDelay(15L, unit);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        WorkRequest alarmWorkRequest = delayedBuilder.setConstraints(constraintsBuilder.build()).build();
        WorkManager.getInstance(this).enqueue(alarmWorkRequest);
        // Notification and tracking alarms are scheduled on every launch; how repeated scheduling
        // is handled is up to the helpers.
        new EraNotificationScheduler().scheduleEraNotifications(this);
        AlarmHelper.scheduleNotificationAlarm(this);

        // FLAG_NO_CREATE returns null when no matching broadcast is registered. When one exists,
        // its alarm and the pending intent are both canceled, so the check below finds none and
        // registers a fresh one. As a result, each launch re-registers the repeating configuration
        // alarm.
        Intent service = new Intent("com.weldazo.avis.READ_CONFIGURATION").setPackage(getPackageName());
        // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is added there; lower
        // levels use the plain flags.
        if (PendingIntent.getBroadcast(this, 80, service, sdkInt >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE : PendingIntent.FLAG_NO_CREATE) != null) {
            PendingIntent servicePendingIntent = PendingIntent.getBroadcast(this, 80,
                    new Intent("com.weldazo.avis.READ_CONFIGURATION").setPackage(getPackageName()), sdkInt >= 31 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) this.getSystemService(ALARM_SERVICE)).cancel(servicePendingIntent);
            servicePendingIntent.cancel();
        }
        if (PendingIntent.getBroadcast(this, 80, new Intent("com.weldazo.avis.READ_CONFIGURATION").setPackage(getPackageName()),
                sdkInt >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE : PendingIntent.FLAG_NO_CREATE) == null) {
            PendingIntent servicePendingIntent = PendingIntent.getBroadcast(this, 80,
                    new Intent("com.weldazo.avis.READ_CONFIGURATION").setPackage(getPackageName()), sdkInt < 31 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
            alarmManager.cancel(servicePendingIntent);
            // Alarm type 0 is RTC_WAKEUP. The first broadcast fires 5 seconds from now and then
            // repeats every read_configuration minutes: a value of 30 gives 30 * 60 * 1000 =
            // 1,800,000 ms. The product is computed in int, so values above 35,791 minutes would
            // overflow.
            alarmManager.setRepeating(0, System.currentTimeMillis() + 5000L,
                    this.getResources().getInteger(R.integer.read_configuration) * 60 * 1000, servicePendingIntent);
        }

        AlarmHelper.scheduleTrackingAlarm(this.activity);
        // Reset to optional until the version handler reads the server flag.
        this.updateMode = 0;
        prefs = this.getSharedPreferences("fistTime", MODE_PRIVATE);
        // Only on the first launch with this preference file, the value returned by getFleetCode
        // is written back through saveFleetCode, and the flag is then cleared.
        if (prefs.getBoolean("first_time", true)) {
            FleetTrackerUtils.saveFleetCode(this, FleetTrackerUtils.getFleetCode(this));
            prefs.edit().putBoolean("first_time", false).apply();
        }
        AppUtils.initialize(this.activity);

        this.setContentView(R.layout.activity_splash);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressbar_splash);

        try {
            // The app's own version code. On failure it stays -1 and appPackageInfo stays null.
            this.appPackageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            this.appVersionCode = this.appPackageInfo.versionCode;
        } catch (Exception e) {
        }

        try {
            // A missing navigation package throws here and is ignored, leaving navVersionCode at
            // -1.
            this.navPackageInfo = this.getPackageManager().getPackageInfo("com.weldazo.navimaps", 0);
            this.navVersionCode = this.navPackageInfo.versionCode;
        } catch (Exception e) {
        }

        // The tracker alarm is scheduled first and canceled again below when no fleet code info
        // can be decoded.
        FleetTrackerUtils.scheduleTrackerAlarm(this);
        initialized = true;
        codeInfo = FleetTrackerUtils.decodeCodeInfo(this, FleetTrackerUtils.getFleetCode(this));
        if (codeInfo != null) {
            // Host and port from the decoded code are stored as ints in the "zalritro_fleet"
            // preferences.
            SharedPreferences.Editor editor = this.getSharedPreferences("zalritro_fleet", MODE_PRIVATE).edit();
            editor.putInt("host", codeInfo.hostIp);
            editor.putInt("port", codeInfo.port);
            editor.apply();
        } else {
            FleetTrackerUtils.cancelTrackerAlarm(this);
        }

        // Runtime permissions exist from API 23. Below that, the permission chain is skipped and
        // services start directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.checkPermissions();
        } else {
            this.startServices();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Callbacks already in flight, such as a pending server time response, still run. Only
        // later calls to checkInternetAndProceed and checkServerTime are stopped.
        initialized = false;
    }

    /**
     * Last step of startup, reached with a registration status. Only a 200 status moves on: an
     * inactive account closes this screen with a toast, and any other active flag opens
     * LoginActivity.
     */
    @Subscribe
    public void onEvent(RegisterStatusEvent event) {
        System.out.println("On Register Status Event");
        RegisterStatusResAll registerStatusResAll = event.registerStatus;
        if (registerStatusResAll != null && registerStatusResAll.getStatus() == 200) {
            RegisterStatusRes registerStatusRes = event.registerStatus.getResult();
            // The active flag is compared case-insensitively, so "Inactive" and "INACTIVE" both
            // stop here.
            if (registerStatusRes.getActiveFlag().equalsIgnoreCase("inactive")) {
                Toast.makeText(this, "Your account is inActive.", Toast.LENGTH_SHORT).show();
                this.finish();
            } else {
                // checkServerTime reuses the status saved here when the device is later offline.
                // The tracking code replaces the stored fleet code.
                AvisPrefs.getInstance(this).saveLastRegStatus(registerStatusRes.getStatus());
                FleetTrackerUtils.saveFleetCode(this, registerStatusRes.getTrackingCode());
                int lastStatus = registerStatusRes.getStatus();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("user_reg_status", lastStatus);
                this.startActivity(intent);
                this.finish();
            }
        } else {
            registerStatusResAll = event.registerStatus;
            if (registerStatusResAll != null && registerStatusResAll.getStatus() == 700) {
                // Status 700 shows the server's own message. Appending to a StringBuilder turns a
                // null message into the text "null".
                String message = new StringBuilder("").append(event.registerStatus.getMessage()).toString();
                this.showErrorDialog(message);
            } else {
                this.showErrorDialog(this.getString(R.string.something_went_wrong));
            }
        }

        // Runs on every path, after any dialog or navigation.
        this.setProgressVisible(false);
    }

    /**
     * Handles the system permission result. If every result is granted, the permission flow starts
     * again. Otherwise it asks again or sends the user to settings through showPermissionDialog.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = true;
        // An empty result array, which the system delivers when a request is interrupted, leaves
        // allGranted true and is handled as a grant.
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                // 0 is PERMISSION_GRANTED; the first other value ends the scan.
                if (result != 0) {
                    allGranted = false;
                    break;
                }
            }
        }

        if (allGranted) {
            // A granted request 10 on API 30+ also needs background location before proceeding.
            // Without it, the settings dialog is shown.
            if (requestCode == 10) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    this.checkPermissions();
                } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    this.showPermissionDialog();
                } else {
                    this.checkLocationSettings();
                    this.startServices();
                }
            } else {
                // Any other granted request, including 121 from checkPermissions, reruns the chain
                // to find the next missing step.
                this.checkPermissions();
            }
        } else if (requestCode == 10) {
            // For denied location, shouldShowRequestPermissionRationale returns false once the
            // user has blocked the prompt. No rationale for any listed permission leads to the
            // settings dialog; a rationale re-requests the same set under the same code.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                    this.showPermissionDialog();
                } else {
                    String[] permArray = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"};
                    ActivityCompat.requestPermissions(this, permArray, requestCode);
                }
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    this.showPermissionDialog();
                } else {
                    String[] permArray = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
                    ActivityCompat.requestPermissions(this, permArray, requestCode);
                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                this.showPermissionDialog();
            } else {
                String[] permArray = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"};
                ActivityCompat.requestPermissions(this, permArray, requestCode);
            }
        } else if (requestCode == 11) {
            // For denied storage request 11, up to API 29 read and write are re-requested
            // together. Above that, only write is re-requested when it has a rationale; otherwise
            // the settings dialog is shown.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    this.showPermissionDialog();
                } else {
                    String[] permArray = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};
                    ActivityCompat.requestPermissions(this, permArray, requestCode);
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                String[] permArray = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions(this, permArray, requestCode);
            } else {
                this.showPermissionDialog();
            }
        } else if (requestCode == 12) {
            // A denied phone request 12 is re-requested only up to API 28 and only when a
            // rationale exists; in every other case nothing further happens here.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
                String[] permArray = new String[]{"android.permission.READ_PHONE_STATE"};
                ActivityCompat.requestPermissions(this, permArray, requestCode);
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Every other denied code, including 121, re-requests the combined set for the API
            // level: up to 28 location, phone and write storage; 29 adds background location; 30
            // and later use read storage instead of write.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.showPermissionDialog();
            } else {
                String[] permArray = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions(this, permArray, requestCode);
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_BACKGROUND_LOCATION")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.showPermissionDialog();
            } else {
                String[] permArray = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION",
                        "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions(this, permArray, requestCode);
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION")
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            this.showPermissionDialog();
        } else {
            String[] permArray = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
                    "android.permission.READ_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(this, permArray, requestCode);
        }

    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Runs on every resume, so returning from GPS or app settings continues from the GPS
        // check.
        this.checkLocationSettings();

        // Publishes the app's version code and name to the application object. A null
        // appPackageInfo throws here, and the step is skipped without notice.
        try {
            this.appVersionCode = this.appPackageInfo.versionCode;
            ((Avis) this.getApplication()).setAppStatus(this.appVersionCode);
            ((Avis) this.getApplication()).setMapToken(this.appPackageInfo.versionName);
        } catch (Exception e) {
        }

        try {
            // The navigation app's version name is published only when its package was found in
            // onCreate.
            this.navVersionCode = this.navPackageInfo.versionCode;
            ((Avis) this.getApplication()).setNavVersionName(this.navPackageInfo.versionName);
        } catch (Exception e) {
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // Registered from onStart until onStop, so version and registration events posted while
        // this screen is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onNegativeButtonClicked(int requestCode) {
        if (requestCode == 420) {
            if (this.updateMode == 0) {
                // The spinner is shown again while the server time request runs.
                this.setProgressVisible(true);
                this.checkServerTime();
            } else {
                this.finish();
            }
        }

    }

    /**
     * No dialog here sets a neutral button, so nothing needs handling.
     */
    @Override
    public final void onNeutralButtonClicked() {
    }

    /**
     * Continues startup from a version result. Status 200 decides between an update dialog and
     * checkServerTime. Any other status, 700 included, shows the same generic retry dialog.
     */
    @Subscribe
    public void onEvent(CurrentVersionStatus versionStatus) {
        System.out.println("On Check Version Event");
        CurrentVersion version = versionStatus.currentVersion;
        if (version != null && version.getStatus() == 200) {
            String flag = versionStatus.currentVersion.getFlag();
            String latest = String.valueOf(versionStatus.currentVersion.getLatestVersion());
            // Any flag other than "M", compared case-insensitively, is treated as an optional
            // update.
            if (flag.equalsIgnoreCase("M")) {
                this.updateMode = 1;
            } else {
                this.updateMode = 0;
            }

            int mode = this.updateMode;
            // The local version is the fixed "3.8" rather than the package's version name. The
            // server's latest version is turned into a string with String.valueOf before parsing.
            VersionNumber localVersion = new VersionNumber("3.8");
            VersionNumber latestVersion = new VersionNumber(latest);
            // Only a compareTo result of exactly -1 counts as an older local version. The
            // mandatory dialog has no close button, while the optional one adds one. Both use 420,
            // which onPositiveButtonClicked() and onNegativeButtonClicked() handle.
            if (localVersion.compareTo(latestVersion) == -1) {
                this.setProgressVisible(false);
                String msg;
                if (mode == 1) {
                    msg = this.getString(R.string.updatedVersion);
                    this.setProgressVisible(false);
                    SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(this, this.getSupportFragmentManager());
                    builder.setMessage(msg);
                    SimpleDialogFragment.SimpleDialogBuilder dialogBuilder = builder.setNotCancelable().setNotCancelableOnTouchOutside();
                    dialogBuilder.setPositiveButtonText(R.string.update);
                    dialogBuilder.setRequestCode(420).show();
                } else {
                    msg = this.getString(R.string.updatedVersion);
                    this.setProgressVisible(false);
                    SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(this, this.getSupportFragmentManager());
                    builder.setMessage(msg);
                    SimpleDialogFragment.SimpleDialogBuilder dialogBuilder = builder.setNotCancelable().setNotCancelableOnTouchOutside();
                    dialogBuilder.setPositiveButtonText(R.string.update);
                    dialogBuilder.setNegativeButtonText(R.string.close);
                    dialogBuilder.setRequestCode(420).show();
                }
            } else {
                // The local version is not older than the server's, so startup continues with the
                // clock check.
                this.checkServerTime();
            }
        } else {
            version = versionStatus.currentVersion;
            if (version != null && version.getStatus() == 700) {
                String errorMessage = this.getString(R.string.something_went_wrong);
                this.showErrorDialog(errorMessage);
                this.setProgressVisible(false);
            } else {
                String errorMessage = this.getString(R.string.something_went_wrong);
                this.showErrorDialog(errorMessage);
                this.setProgressVisible(false);
            }
        }

        // Runs on every path, so the spinner is hidden even while the request started by
        // checkServerTime is still pending.
        this.setProgressVisible(false);
    }
}
