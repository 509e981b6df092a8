/*
 * Base activity that re-checks the device location settings through Play services and asks the
 * user to resolve them when needed. Each resume, and each provider-change broadcast that arrives
 * while GPS is off, clears the Handler and schedules checkLocationSettings 100 ms later. The
 * broadcast receiver is registered in onStart and unregistered in onStop. onActivityResult
 * finishes this activity and those beneath it in the task when request code 9 returns cancelled.
 */
package com.weldazo.avis;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class BaseActivity extends AppCompatActivity {

    Handler handler;
    Runnable locationCheckTask;
    private BroadcastReceiver gpsStateReceiver;
    private long requestIntervalMs = 10000;
    private long fastestIntervalMs = 1000;

    public BaseActivity(){
        // Looper.myLooper() is read in the constructor, so the handler runs on the thread that
        // creates the activity.
        handler = new Handler(Looper.myLooper());
        locationCheckTask = new Runnable() {
            @Override
            public void run() {
                checkLocationSettings();
            }
        };

        // The receiver acts only when the GPS provider is off; turning GPS on triggers nothing.
        gpsStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Clearing queued work first means a burst of provider broadcasts ends in a
                    // single check 100 ms after the last one.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(locationCheckTask, 100);
                    System.out.println("GPS Provider called");
                }
            }
        };
    }

    public final void checkLocationSettings() {
        LocationRequest locationRequest = LocationRequest.j();
        locationRequest.R0();
        // The request carries requestIntervalMs (10000) and fastestIntervalMs (1000) and is then
        // wrapped in a settings request for the Play services call below.
        locationRequest.Q0(requestIntervalMs);
        locationRequest.P0(fastestIntervalMs);

        LocationSettingsRequest.a builder = new LocationSettingsRequest.a().a(locationRequest);
        com.google.android.gms.common.api.c settingsClient = new com.google.android.gms.internal.location.l(this);
        LocationSettingsRequest settingsRequest = builder.b();

        com.google.android.gms.common.api.internal.q.a builder1 = com.google.android.gms.common.api.internal.q.a();
        builder1.b(new com.google.android.gms.internal.location.k(settingsRequest));
        builder1.e(2426);
        com.google.android.gms.common.api.internal.q apiCall = builder1.a();

        com.google.android.gms.tasks.i<com.google.android.gms.location.c> task = settingsClient.c(apiCall);

        // The completion callback acts only when the task fails with an API exception; status
        // codes other than the two handled below are ignored.
        task.b(new com.google.android.gms.tasks.d<com.google.android.gms.location.c>() {
            @Override
            public void b(@NonNull com.google.android.gms.tasks.i<com.google.android.gms.location.c> task) {
                {
                    try {
                        com.google.android.gms.location.c response = task.m(com.google.android.gms.common.api.b.class);

                        // All location settings are satisfied. The client can initialize location requests here.
                    } catch (com.google.android.gms.common.api.b exception) {
                        switch (exception.b()) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied. But could be fixed by showing the
                                // user a dialog.
                                try {
                                    // Cast to a resolvable exception.
                                    com.google.android.gms.common.api.g resolvable = (com.google.android.gms.common.api.g) exception;
                                    // Show the resolution dialog.
                                    resolvable.c(BaseActivity.this);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                } catch (ClassCastException e) {
                                    // Ignore, should be an impossible error.
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Location settings are not satisfied. However, we have no way to fix the
                                // settings so we won't show the dialog.
                                timber.log.Timber.e(exception);
                                break;
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int  requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result is left to the default handling.
        if(requestCode == 9 && resultCode == Activity.RESULT_CANCELED)
            finishAffinity();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Because queued work is cleared before posting, each resume leads to a single check 100
        // ms later.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(locationCheckTask, 100);
    }

    @Override
    protected void onStart(){
        super.onStart();
        // The overload that takes a receiver flag exists from API 33 (TIRAMISU); older versions
        // use the plain registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(gpsStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(gpsStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        }

    }

    @Override
    protected void onStop(){
        super.onStop();
        try {
            // Exceptions from unregistering, such as a receiver that is not registered, are
            // ignored.
            unregisterReceiver(gpsStateReceiver);
        }catch (Exception e){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

}
