/*
 * Runs the driver dashboard screen: it hosts the ERA list, detail, expenses, closure and QC
 * fragments in one container and keeps header status buttons for GPS, battery, network and fleet
 * up to date. Fragments are swapped by showFragment, which tags each one and names its back stack
 * entry with the class simple name so that getCurrentFragment can find the top one again; that
 * lookup drives titles, the back key and which menu items show. Between onResume and onPause a
 * one-thread scheduler runs a ping task that reports fleet status through uiHandler and calls
 * fetchEraList. fetchEraList syncs local ERA rows with the server list. Battery, connectivity, GPS
 * and push-message events arrive through broadcast receivers, location callbacks and EventBus, and
 * update the same views.
 */
package com.weldazo.avis;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvivio.sdk.intouch.IntouchLocationStorage;
import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.AddExpensesFragment;
import com.weldazo.avis.fragments.ClosureFragment;
import com.weldazo.avis.fragments.ERAListFragment;
import com.weldazo.avis.fragments.ERADetailFragment;
import com.weldazo.avis.fragments.QcUploadFragment;
import com.weldazo.avis.model.BatteryInfo;
import com.weldazo.avis.model.ERADelete;
import com.weldazo.avis.model.ERAListResponse;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.EraItem;
import com.weldazo.avis.model.PushMessage;
import com.weldazo.avis.model.VoiceMessage;
import com.weldazo.avis.navigation.activity.MapActivity;
import com.weldazo.avis.networkinfo.service.datasources.NetMonDataSources;
import com.weldazo.avis.networkinfo.service.datasources.NetworkData;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.images.ImagesCursor;
import com.weldazo.avis.provider.images.ImagesSelection;
import com.weldazo.avis.provider.messages.MessagesColumns;
import com.weldazo.avis.provider.messages.MessagesSelection;
import com.weldazo.avis.services.MusicService;
import com.weldazo.avis.util.AlarmHelper;
import com.weldazo.avis.util.AppHelper;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.ExpenseCache;
import com.weldazo.avis.util.FlagHolder;
import com.weldazo.avis.util.PermissionHelper;
import com.weldazo.avis.widgets.BadgeUtils;
import com.weldazo.avis.widgets.SignalIcon;
import com.weldazo.avis.widgets.dialogs.BatteryDialogBuilder;

import zalritro.android.fleet.FleetTracker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main activity for displaying era list
 */
public class ERAActivity extends BaseActivity implements LocationListener, LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, FleetTracker.LocationCallback, com.avast.android.dialogs.iface.ISimpleDialogListener {
    /**
     * Static, so it is shared by every instance; set in onResume and cleared in onPause, and
     * checked before each dialog is shown so that none is shown while the screen is paused.
     */
    public static boolean resumed = false;
    TextView titleBar;
    ActionBar actionBar;
    GnssStatus.Callback gnssStatusCallback;
    GpsStatus.Listener gpsStatusListener;
    TextView eraDetailsView;
    TextView statusView;
    Vibrator vibrator;
    Toast toast;
    BatteryDialogBuilder batteryDialog;
    boolean progressVisible;
    /**
     * Period of the ping and fetch task in milliseconds; onCreate replaces this default with the
     * stored minute setting before onResume schedules anything.
     */
    long refreshIntervalMs = 30000L;
    /**
     * Location provider
     */
    LocationManager locationManager = null;
    /**
     * Button for displaying GPS status
     */
    Button gpsButton = null;
    /**
     * Button for displaying battery status
     */
    Button batteryButton = null;
    /**
     * Button for displaying network status
     */
    SignalIcon gprsSignalIcon = null;
    /**
     * Button for displaying fleet status
     */
    Button fleetButton = null;
    /**
     * Fleet connection status
     */
    int fleetStatus = 0;
    /**
     * Battery level at which the low-battery dialog was last shown; -1 means it has not been shown
     * yet, so the first qualifying level always shows it.
     */
    int lastBatteryLevel = -1;
    /**
     * Created lazily in onResume and kept across pause and resume so that onPause unregisters the
     * same object that was registered.
     */
    WifiReceiver wifiReceiver = null;
    /**
     * Private preferences file where onLocationChanged keeps the latest GPS fix as JSON.
     */
    SharedPreferences lastLocationPrefs = null;
    private ProgressBar activityBar;
    private View transparentView;
    /**
     * Built once in onCreate and handed to the scheduler on each resume; it runs on the scheduler
     * thread, never on the main thread.
     */
    private Runnable pingTask;
    /**
     * Handle of the current periodic run, kept so that onPause can cancel it; a new one replaces
     * it on every resume.
     */
    private ScheduledFuture pingFuture;

    /**
     * Volatile because the ping thread, the refresh thread and the main thread read it without
     * holding the activity lock; it is true from when fetchEraList queues a request until one of
     * its callbacks runs.
     */
    volatile boolean fetching = false;

    /**
     * Created with the looper of the thread that builds the activity, so background code (ping
     * task, refresh thread, network callbacks) changes views only by sending these codes: 0 fleet
     * disconnected, 1 fleet connected if tracking and network still hold, 2 show progress, 3 hide
     * progress, 8 warn that a fetch is already running.
     */
    Handler uiHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    fleetButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_fleet_disconnected, 0, 0);
                    fleetStatus = 0;
                    break;
                case 1:
                    // Code 1 is re-checked here on the main thread, so a ping that succeeded still
                    // shows disconnected if tracking stopped or the network dropped before the
                    // message arrived.
                    if (AppUtils.isTrackingServiceRunning(ERAActivity.this) && AppHelper.isNetworkConnected(ERAActivity.this)) {
                        fleetButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_fleet_connected, 0, 0);
                        fleetStatus = 1;
                    } else {
                        fleetButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_fleet_disconnected, 0, 0);
                        fleetStatus = 0;
                    }
                    break;
                case 2:
                    showProgress();
                    break;
                case 3:
                    // Code 3 can arrive both from the refresh thread and from the fetch callbacks,
                    // so the flag keeps a second hide from touching the views again.
                    if (progressVisible) {
                        hideProgress();
                    }
                    break;
                case 8:
                    String str = getString(R.string.another_fetch_request);
                    // Only one toast is kept; cancelling the previous one stops repeated refresh
                    // taps from queuing a line of identical toasts.
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(ERAActivity.this, str, Toast.LENGTH_SHORT);
                    toast.show();
                    break;
            }
        }
    };
    /**
     * Receives sticky battery broadcasts while the activity is resumed, publishes a BatteryInfo on
     * the application object for the battery dialog, and picks the battery icon.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context ctx, Intent intent) {
            // Missing int extras fall back to 0, so a broadcast without a level shows the
            // empty-battery icon.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            boolean present = intent.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int iconSmall = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);

            BatteryInfo batteryInfo = new BatteryInfo(health, iconSmall, level, plugged, present, scale, status, technology, temperature, voltage);
            ((Avis) getApplication()).batteryInfo = batteryInfo;

            // Bands: 85 to 100 gives icon 4, 65 to 84 icon 3, 45 to 64 icon 2, 20 to 44 icon 1,
            // anything else icon 0; for example level 72 falls in the second band and shows
            // status_battery_3.
            if (level >= 85 && level < 101) {
                batteryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_battery_4, 0, 0);
            } else if (level >= 65 && level < 85) {
                batteryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_battery_3, 0, 0);
            } else if (level >= 45 && level < 65) {
                batteryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_battery_2, 0, 0);
            } else if (level >= 20 && level < 45) {
                batteryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_battery_1, 0, 0);
            } else {
                batteryButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_battery_0, 0, 0);
            }

            // The warning appears only at levels 15, 10 and 5 (below 20, a multiple of 5, above 0)
            // and once per level; for example a drop 16, 15, 15, 14 shows it only on the first 15,
            // because lastBatteryLevel then equals 15.
            if (resumed && level > 0 && level < 20 && level % 5 == 0 && level != lastBatteryLevel) {
                batteryDialog.show(((Avis) getApplication()).batteryInfo);
                lastBatteryLevel = level;
            }
        }
    };

    /**
     * Single thread, so two ping runs never overlap; onDestroy shuts it down with shutdownNow.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Written by the GPS and GNSS status callbacks and by onProviderDisabled, read by the GPS info
     * dialog in showGpsDialog.
     */
    private SatelliteCounts satelliteCounts = new SatelliteCounts();

    /**
     * Returns the fragment on top of the back stack, found by the entry name that showFragment
     * also uses as the fragment tag. Needs at least one back stack entry; onCreate ensures this by
     * showing the list fragment.
     */
    private Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String frag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(frag);
        return fragment;
    }

     /**
      * Used by the GpsStatus listener on releases before R. Counts every reported satellite and
      * those used in the fix; any used satellite counts as a fix, and a null status counts as no
      * satellites.
      */
     static void updateGpsStatus(ERAActivity event, GpsStatus status) {

        boolean gpsFixed = false;
        int nSatellites, satellins;
        nSatellites = satellins = 0;

        if (status != null) {

            for (GpsSatellite satellite : status.getSatellites()) {
                nSatellites++;

                if (satellite.usedInFix()) {
                    satellins++;
                    gpsFixed = true;
                }
            }
        }

        // Counts are only kept while the GPS provider is enabled; otherwise they are reset to zero
        // so the info dialog never shows stale numbers.
        if (event.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (gpsFixed) {
                event.gpsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_gps_fix, 0, 0);
            } else {
                event.gpsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_gps_no_fix, 0, 0);
            }
            event.satelliteCounts.satelliteCount = nSatellites;
            event.satelliteCounts.usedSatelliteCount = satellins;
        } else {
            event.gpsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_gps_no_fix, 0, 0);
            event.satelliteCounts.satelliteCount = 0;
            event.satelliteCounts.usedSatelliteCount = 0;
        }
    }

    /**
     * Same result as updateGpsStatus for GnssStatus on R and later: for example with 9 satellites
     * of which 4 are used in the fix, the button shows the fix icon and the counts become 9 and 4.
     * With a count of 0 the loop never runs and both counts stay 0.
     */
    static void updateGnssStatus(ERAActivity event, GnssStatus status) {
        boolean gpsFixed = false;
        int nSatellites, satellins;
        nSatellites = satellins = 0;

        int count = status.getSatelliteCount();
        for (int i = 0; i < count; i++) {
            if (status.usedInFix(i)) {
                satellins++;
            }
            gpsFixed = satellins > 0;
            nSatellites = count;
        }

        if (event.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (gpsFixed) {
                event.gpsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_gps_fix, 0, 0);
            } else {
                event.gpsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_gps_no_fix, 0, 0);
            }
            event.satelliteCounts.satelliteCount = nSatellites;
            event.satelliteCounts.usedSatelliteCount = satellins;
        } else {
            event.gpsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_gps_no_fix, 0, 0);
            event.satelliteCounts.satelliteCount = 0;
            event.satelliteCounts.usedSatelliteCount = 0;
        }
    }

    /**
     * Colours the status strip from the application status map and shows the given ERA text; the
     * map must hold an entry for the status, since its colour is read without a check. Status 1 to
     * 3 have their own labels and every other value reads as completed.
     */
    public final void setStatusDisplay(int status, String eraNoAndSlNo) {
        int color = Avis.getStatusMap().get(status).getColor();
        statusView.setBackgroundResource(color);
        eraDetailsView.setText(eraNoAndSlNo);
        switch (status) {
            case 1:
                statusView.setText(R.string.status_duty_not_accepted);
                break;
            case 2:
                statusView.setText(R.string.status_duty_not_started);
                break;
            case 3:
                statusView.setText(R.string.status_on_duty);
                break;
            default:
                statusView.setText(R.string.duty_completed);
                break;
        }
    }

    /**
     * With GPS off it offers the location settings (request code 10, handled in
     * onPositiveButtonClicked); with GPS on it only shows satellite counts when called from the
     * button. Callers pass false from provider callbacks so only the settings prompt can appear
     * there.
     */
    final void showGpsDialog(boolean button) {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (resumed) {
                com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder builder = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(ERAActivity.this, getSupportFragmentManager());
                builder.setTitle(R.string.gps);
                builder.setMessage(R.string.gps_msg);
                builder.setPositiveButtonText(R.string.turn_gps_on);
                builder.setRequestCode(10).showAllowingStateLoss();
            }
        } else if (button) {
            // The message lists found and used satellite counts from satelliteCounts, e.g. 9 and
            // 4.
            StringBuilder builder = new StringBuilder();
            builder.append("found satellite=").append(satelliteCounts.satelliteCount);
            builder.append('\n').append("currently in use satellite=").append(satelliteCounts.usedSatelliteCount);
            if (resumed) {
                com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder builder1 = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(ERAActivity.this, getSupportFragmentManager());
                builder1.setTitle(R.string.gps);
                builder1.setMessage(builder.toString());
                builder1.setPositiveButtonText(R.string.ok);
                // Request code 84 is shared by all information dialogs and has no action in
                // onPositiveButtonClicked.
                builder1.setRequestCode(84).showAllowingStateLoss();
            }
        }
    }

    /**
     * Pops every entry above and including index 1, leaving only the first entry, the list
     * fragment added in onCreate. Needs at least two back stack entries.
     */
    public final void returnToDashboard() {
        getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        invalidateOptionsMenu();
    }

    /**
     * Fetches the ERA list, removes local ERAs missing from it and requests details for each listed ERA.
     */
    final synchronized void fetchEraList() {

        // Together with the synchronized method this ensures only one list request is in flight;
        // later callers return at once until a callback clears the flag.
        if (fetching) {
            return;
        }

        fetching = true;

        // The request is queued and this method returns before any answer, so the flag is cleared
        // only in the callbacks.
        Call<ERAListResponse> call = ApiClient.getApiService().getEraList(((Avis) getApplication()).getImei(), "http://server.example");
        call.enqueue(
                new Callback<ERAListResponse>() {

                    @Override
                    public void onFailure(Call<ERAListResponse> listCall, Throwable throwable) {
                        // On failure no local data changes; progress is hidden and the flag
                        // released so the next ping or refresh can try again.
                        throwable.printStackTrace();
                        uiHandler.sendEmptyMessage(3);
                        fetching = false;
                    }

                    @Override
                    public void onResponse(Call<ERAListResponse> listCall, Response<ERAListResponse> result) {
                        if (result.isSuccessful() && result.body() != null) {
                            ERAListResponse response = result.body();
                            // Local rows change only when the body carries status 200 and a
                            // message of "ok" in any letter case; any other answer leaves the
                            // database as it is.
                            if (response.getStatus() == 200 && "ok".equalsIgnoreCase(response.getMessage())) {
                                long start = System.currentTimeMillis();

                                Context ctxt = ERAActivity.this;
                                List<EraItem> eraItems = response.getEraList();
                                List<ERADelete> eraDeleteList = new ArrayList<>();
                                EraCursor cursor = new EraSelection().query(ctxt.getContentResolver());
                                try {
                                    // Each local row is kept when some server item has the same
                                    // ERA number and sub number, otherwise it is marked for
                                    // deletion. Example: server items (100,1) and (101,1), local
                                    // rows (100,1) and (100,2); only (100,2) is deleted. An empty
                                    // server list marks every local row.
                                    if (cursor.getCount() > 0) {
                                        cursor.moveToFirst();
                                        while (true) {
                                            boolean insert = true;
                                            Iterator<EraItem> eraItemIterator = eraItems.iterator();
                                            for (; eraItemIterator.hasNext(); ) {
                                                EraItem eraItem = eraItemIterator.next();
                                                if (eraItem.getEraNumber() == cursor.getEraNumber()) {
                                                    if (eraItem.getSubNo() == cursor.getSubNo()) {
                                                        insert = false;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (insert) {
                                                eraDeleteList.add(new ERADelete(cursor.getId(), cursor.getEraNumber(), cursor.getSubNo()));
                                            }
                                            // Deletion waits until the cursor has passed its last
                                            // row so that no row is removed while the cursor is
                                            // still being walked.
                                            if (!cursor.moveToNext()) {
                                                Iterator<ERADelete> iterator = eraDeleteList.iterator();
                                                for (; iterator.hasNext(); ) {
                                                    ERADelete eraDelete = iterator.next();
                                                    EraSelection eraSelection = new EraSelection();
                                                    EraSelection eraQuery = eraSelection.id(eraDelete.getEraID());
                                                    eraQuery.delete(ctxt.getContentResolver());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } finally {
                                    cursor.close();
                                }

                                start = System.currentTimeMillis();
                                // Details are requested for every server item, including ones
                                // already stored; each answer goes to an EraFetchCallback bound to
                                // its item.
                                for (EraItem item : response.getEraList()) {
                                    ApiClient.getApiService().getEraDetails(String.valueOf(item.getEraNumber()), String.valueOf(item.getSubNo()), "http://server.example")
                                            .enqueue(new EraFetchCallback(ERAActivity.this, item));
                                }
                            }
                        }
                        // Reached for every response, successful or not, so progress is hidden and
                        // the flag released even when the server reports an error.
                        uiHandler.sendEmptyMessage(3);
                        fetching = false;
                    }
                }
        );
    }

    /**
     * Hides the spinner and the view laid over the content during a fetch, and restores full alpha
     * on that view before hiding it.
     */
    public final void hideProgress() {
        activityBar.setVisibility(View.GONE);
        ViewCompat.setAlpha(transparentView, 1.0f);
        transparentView.setVisibility(View.GONE);
        progressVisible = false;
    }

    /**
     * Asks the location service directly rather than using the locationManager field, so it can be
     * called from the ping thread or a menu handler.
     */
    final boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Returns FleetTracker's last fix only if it is younger than 600000 ms, ten minutes; for
     * example a fix taken 11 minutes ago gives null.
     */
    public final Location getLastKnownLocation() {
        FleetTracker tracker = FleetTracker.getInstance(ERAActivity.this);
        Location loc = tracker.getLastLocation();
        if (loc != null && System.currentTimeMillis() - loc.getTime() < 600000) {
            return loc;
        }
        return null;
    }

    /**
     * Opens the closure screen with an empty expense cache; if the closure fragment is already on
     * top nothing happens, so the cache is not cleared under an open form.
     */
    final void showJourneySummary() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof ClosureFragment) { // Fragment is already open.
            return;
        }
        ExpenseCache cache = ExpenseCache.getInstance(ERAActivity.this);
        cache.clear();

        Fragment fragment1 = new ClosureFragment();
        showFragment(fragment1);
    }

    /**
     * Replaces the content and adds a back stack entry, both named by the class simple name, which
     * getCurrentFragment relies on. Fragments not listed below keep the current title and header.
     */
    public final void showFragment(Fragment newFragment) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, newFragment, newFragment.getClass().getSimpleName());

        ft.addToBackStack(newFragment.getClass().getSimpleName());

        if (newFragment instanceof AddExpensesFragment) {
            titleBar.setText(R.string.expenses);
            setHeaderVisible(true);
        } else if (newFragment instanceof ERADetailFragment) {
            titleBar.setText(R.string.era_details);
            setHeaderVisible(true);
        } else if (newFragment instanceof ERAListFragment) {
            titleBar.setText(R.string.dashboard);
            setHeaderVisible(false);
        } else if (newFragment instanceof ClosureFragment) {
            setHeaderVisible(true);
            titleBar.setText(R.string.journey_summary);
        } else if (newFragment instanceof QcUploadFragment) {
            setHeaderVisible(false);
            titleBar.setText(R.string.qc_era_title);
        }

        // Pending work runs at once so that getCurrentFragment and the menu refresh below already
        // see the new fragment; state loss is allowed so calls after onSaveInstanceState do not
        // throw.
        ft.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();

        invalidateOptionsMenu();
    }

    /**
     * Writes the three status columns into the given values and returns the same object so callers
     * can chain it.
     */
    final EraContentValues applyStatuses(EraContentValues eraContentValues, int status, int sortingStatus, int secondaryStatus) {

        eraContentValues.putStatus(status);
        eraContentValues.putSecondaryStatus(secondaryStatus);
        eraContentValues.putSortingStatus(sortingStatus);
        return eraContentValues;
    }

    /**
     * Invisible rather than gone, so the header keeps its height and the layout does not jump
     * between screens.
     */
    final void setHeaderVisible(boolean headerVisible) {
        if (headerVisible) {
            eraDetailsView.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        } else {
            eraDetailsView.setVisibility(View.INVISIBLE);
            statusView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Shows the spinner and the overlay view that hides the content while a fetch is running.
     */
    public final void showProgress() {
        activityBar.setVisibility(View.VISIBLE);
        transparentView.setVisibility(View.VISIBLE);
        progressVisible = true;
    }

    /**
     * Request codes: 10 opens location settings from the GPS prompt, 85 stops the voice playback
     * started by a push message, 111 ends the process from the invalid-time dialog.
     */
    @Override
    public final void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 10) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (requestCode == 85) {
            Intent intent = new Intent(this, MusicService.class);
            stopService(intent);
        } else if (requestCode == 111) {
            System.exit(0);
        }
    }

    /**
     * Request code 8 is the messages screen started from the menu; returning with RESULT_OK opens
     * the journey summary unless it is already showing.
     */
    @Override
    protected final void onActivityResult(int req, int result, Intent data) {
        super.onActivityResult(req, result, data);

        if (result == RESULT_OK && req == 8 && !(getCurrentFragment() instanceof ClosureFragment)) {
            ExpenseCache cache = ExpenseCache.getInstance(ERAActivity.this);
            cache.clear();

            Fragment fragment1 = new ClosureFragment();
            showFragment(fragment1);
        }
    }

    /**
     * The menu is rebuilt after every back step because which items show depends on the fragment
     * on top.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        invalidateOptionsMenu();
    }

    /**
     * Each header button shows an information dialog, and only while resumed; request code 84
     * closes it with no further action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gps_button:
                showGpsDialog(true);
                break;
            case R.id.gprs_button: {
                // A fresh data source is built on each tap, so the dialog reflects the network
                // state at that moment.
                NetMonDataSources source = new NetMonDataSources();
                source.onCreate(ERAActivity.this);
                NetworkData data = source.getValues();

                StringBuilder builder = new StringBuilder();
                if (data.getActiveNetwork().isConnected()) {
                    builder.append("Status : Connected\n");
                    builder.append("Source :");
                    builder.append("" + data.getActiveNetwork().getNetworkType());
                } else {
                    builder.append("Not Connected");
                }

                if (resumed) {

                    com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder builder1 = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(ERAActivity.this, getSupportFragmentManager());
                    builder1.setTitle(R.string.network);
                    builder1.setMessage(builder.toString());
                    builder1.setPositiveButtonText(R.string.ok);
                    builder1.setRequestCode(84).showAllowingStateLoss();
                }
                break;
            }
            case R.id.battery_button:
                if (resumed) {
                    batteryDialog.show(((Avis) getApplication()).batteryInfo);
                }
                break;
            case R.id.fleet_button: {
                StringBuilder builder1 = new StringBuilder();
                // Reflects the last ping result recorded by uiHandler codes 0 and 1, not a new
                // check.
                if (fleetStatus == 1)
                    builder1.append(getString(R.string.connection_fleet_yes));
                else
                    builder1.append(getString(R.string.connection_fleet_no));

                if (resumed) {
                    com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder builder2 = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(ERAActivity.this, getSupportFragmentManager());
                    builder2.setTitle(R.string.fleet);
                    builder2.setMessage(builder1.toString());
                    builder2.setPositiveButtonText(R.string.ok);
                    builder2.setRequestCode(84).showAllowingStateLoss();
                }
                break;
            }
        }
    }


    /**
     * Cleans up stray images, reads settings, wires fleet tracking, location and EventBus, builds
     * the header buttons and shows the list fragment as the first back stack entry. The ping task
     * is only built here; it starts in onResume.
     */
    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        //REMOVE UNUSED IMAGES
        int routes = AppUtils.ZERO;
        // Files in the app-named folder on external storage that no image row points to are
        // deleted on every create in which the image table is read completely. If the table is
        // empty, every file listed there is removed.
        List<File> listDB = new ArrayList<>(); // Images from DB
        List<File> listSD = new ArrayList<>(); // Images from SD
        List<File> thumbImages = new ArrayList<>();// Images needs to delete
        // Cleared when the image table cannot be read fully, which skips the folder listing and so
        // deletes nothing on a partial read.
        boolean imagesRead = true;

        //Get all image list from DB
        ImagesCursor imgQuery = new ImagesSelection().query(this.getContentResolver());
        try {
            imgQuery.moveToFirst();
            if (imgQuery.getCount() > 0) {
                do {
                    // Each image row contributes one file path; files are matched by canonical
                    // path below, so different spellings of the same file still match.
                    listDB.add(new File(imgQuery.getPath()));
                }
                while (imgQuery.moveToNext());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            imagesRead = false;
        } finally {
            imgQuery.close();
        }
        //FolderName
        String appName = getString(R.string.app_name);
        File myAvis = new File(Environment.getExternalStorageDirectory(), appName);

        //GET TOTAL IMAGES
        if (imagesRead && myAvis.exists()) {
            // listFiles can return null, for example when storage is unreadable; the check leaves
            // the list empty and nothing is deleted.
            if (myAvis.listFiles() != null) {
                listSD.addAll(Arrays.asList(myAvis.listFiles()));
            }
        }

        //GET IMAGES WHICH NOT EXISTS IN DATABASE
        for (File sdImages : listSD) { //Compare the Disk file with the database file
            boolean isDelete = true;
            for (File FileName : listDB) {
                try {
                    // If canonicalizing either path throws, that comparison counts as no match, so
                    // the file stays marked for deletion unless another row matches it.
                    if (sdImages.getCanonicalPath().equals(FileName.getCanonicalPath())) {
                        isDelete = false;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (isDelete) {
                thumbImages.add(sdImages);
            }
        }

        //DELETE THE UNUSED IMAGES
        try {
            for (File sdImages : thumbImages) {
                // The boolean result of delete is not checked, so a file that cannot be removed
                // stays in place without notice.
                sdImages.delete();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        setContentView(R.layout.e_ra_activity);

        SimpleDateFormat dateFormat = AlarmHelper.dateFormat;

        lastLocationPrefs = getSharedPreferences("last_location_pref", Context.MODE_PRIVATE);

        // The stored value is in minutes; for example 5 gives 5 * 60 * 1000 = 300000 ms. The
        // product is computed in int before widening, so the stored value must stay below 35792
        // for the result to stay positive.
        refreshIntervalMs = getSharedPreferences("com.weldazo.avis", Context.MODE_PRIVATE)
                .getInt("com.weldazo.avis.LIST_REFRESH", getResources().getInteger(R.integer.refresh_list_default)) * 60 * 1000;

        activityBar = findViewById(R.id.activity_bar);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        transparentView = (View) findViewById(R.id.transparent_view);

        // Registers onEvent for PushMessage posts; onDestroy unregisters it, so events only reach
        // this instance while it exists.
        EventBus.getDefault().register(this);

        // Loader 0 watches unread messages (see onCreateLoader) and redraws the menu badge when
        // they change.
        LoaderManager.getInstance(this).initLoader(0, null, this);

        FleetTracker tracker = FleetTracker.getInstance(this);
        tracker.init(this);

        IntouchLocationStorage.getInstance(this).Initialize(this);

        // Registers this activity for locationChanged callbacks; onDestroy removes it again.
        FleetTracker.getInstance(ERAActivity.this).addListener((FleetTracker.LocationCallback) ERAActivity.this);

        LocationManager locationService = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // On R and later the GNSS callback is used, on older releases the GpsStatus listener;
        // onResume and onPause pick the same branch to register and remove them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            gnssStatusCallback = new GnssStatusCallback(this);
        } else {
            gpsStatusListener = new GpsStatusListener(this, locationService);
        }

        findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
        ((Avis) getApplication()).sdkReady = false;

        // Built once and reused by the battery receiver and the battery button.
        BatteryDialogBuilder dialogBuilder = new BatteryDialogBuilder(this);
        dialogBuilder.setCancelable();
        dialogBuilder.setPositiveButton();
        dialogBuilder.setTitle();
        dialogBuilder.setRequestCode();

        batteryDialog = dialogBuilder;
        findViewById(R.id.status_header).setVisibility(View.VISIBLE);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        titleBar = (TextView) findViewById(R.id.title_bar);

        TextView textview = (TextView) findViewById(R.id.imeiNumberShow);

        System.out.println("IMEI NUmber: " + ((Avis) getApplication()).getImei());

        textview.setText("" + ((Avis) getApplication()).getImei());

        eraDetailsView = (TextView) findViewById(R.id.e_ra_number_details);
        statusView = (TextView) findViewById(R.id.status_button);

        // The list fragment becomes back stack entry 0, which returnToDashboard and the back key
        // treat as the bottom of the stack.
        Fragment fragment = new ERAListFragment();
        showFragment(fragment);

        actionBar = getSupportActionBar();
        // The cast assumes the support action bar is a WindowDecorActionBar and fails otherwise.
        WindowDecorActionBar b2 = (WindowDecorActionBar) actionBar;

        b2.setDisplayOptions(
                ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);

        AppUtils.setupActionBarIcon(actionBar);

        titleBar.setText(R.string.dashboard);
        actionBar.setDisplayShowTitleEnabled(false);

        gpsButton = (Button) findViewById(R.id.gps_button);
        gpsButton.setOnClickListener(ERAActivity.this);

        batteryButton = (Button) findViewById(R.id.battery_button);
        batteryButton.setOnClickListener(ERAActivity.this);

        gprsSignalIcon = (SignalIcon) findViewById(R.id.gprs_button);
        gprsSignalIcon.setOnClickListener(ERAActivity.this);

        fleetButton = (Button) findViewById(R.id.fleet_button);
        fleetButton.setOnClickListener(ERAActivity.this);

        // Every status icon starts in its unknown or disconnected state until the first receiver,
        // status callback or ping updates it.
        gpsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_gps_no_fix, 0, 0);
        gprsSignalIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_signal_unknown, 0, 0);
        fleetButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_fleet_disconnected, 0, 0);

        // Runs every refreshIntervalMs while resumed: without a network it does nothing; with one
        // it tries a fleet ping when tracking runs, reports the result as uiHandler code 1 or 0,
        // then starts a list fetch.
        pingTask = new Runnable() {
            @Override
            public void run() {
                try {
                    if (AppHelper.isNetworkConnected(ERAActivity.this)) {
                        try {
                            if (AppUtils.isTrackingServiceRunning(ERAActivity.this) && AppHelper.isNetworkConnected(ERAActivity.this)) {
                                IntouchLocationStorage locationStorage = IntouchLocationStorage.getInstance(ERAActivity.this);
                                // Code 1 only when the ping call returns true; false, an
                                // exception, or tracking not running all give code 0.
                                boolean isEnabled = locationStorage.TrySendPing(isGpsEnabled());
                                if (isEnabled) {
                                    uiHandler.sendEmptyMessage(1);
                                } else {
                                    uiHandler.sendEmptyMessage(0);
                                }
                            } else {
                                uiHandler.sendEmptyMessage(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            uiHandler.sendEmptyMessage(0);
                        }
                        // Runs whether or not the ping worked, as long as the network check above
                        // passed.
                        fetchEraList();
                    }
                } catch (Exception e) {
                    // The outer catch keeps any exception from leaving run; an exception from a
                    // periodic task would stop every later run of the scheduled task.
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public final synchronized boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.common_menu, menu);

        Cursor cursor = null;
        try {
            int unreadCount = 0;
            MessagesSelection msgSelections = new MessagesSelection();
            MessagesSelection querySelection = msgSelections.messageStatus(0).and();
            long TimeInms = System.currentTimeMillis();
            SimpleDateFormat itemDateFormat = AlarmHelper.dateFormat;
            // unread messages of the last two days
            querySelection.timestampGtEq((TimeInms - 172800000L) / 1000);
            cursor = msgSelections.query(getContentResolver());
            unreadCount = cursor.getCount();

            MenuItem messageMenuItem = menu.findItem(R.id.menu_messages);
            BadgeUtils.setCount(this, messageMenuItem, unreadCount);

        } catch (final Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }

        final MenuItem alertMenuItem = menu.findItem(R.id.menu_sos);

        // SOS is sent only on long press of the action view; a plain tap is not handled here.
        View rootView = alertMenuItem.getActionView();
        if (rootView != null) {
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Location location = new Location("SOS");
                    location.setSpeed(0);
                    location.setBearing(0);

                    FleetTracker fleetTracker = FleetTracker.getInstance(ERAActivity.this);
                    Location loc = fleetTracker.getLastLocation();
                    if (loc != null) {
                        location.setLatitude(loc.getLatitude());
                        location.setLongitude(loc.getLongitude());
                    } else {
                        location.setLatitude(0.0);
                        location.setLongitude(0.0);
                    }

                    location.setTime(System.currentTimeMillis());

                    FleetTracker tracker = FleetTracker.getInstance(ERAActivity.this);
                    isGpsEnabled();
                    tracker.sendSos();

                    IntouchLocationStorage locationStorage = IntouchLocationStorage.getInstance(ERAActivity.this);
                    locationStorage.sendSOSAlert(isGpsEnabled());

                    String msg = "SOS Clicked";

                    Toast.makeText(ERAActivity.this, msg, Toast.LENGTH_LONG).show();

                    int status = 3;
                    // Status 3 is the on-duty state, as in setStatusDisplay; the first on-duty ERA
                    // is attached to the request, otherwise ERA and sub number are sent as null.
                    EraSelection selection = new EraSelection();
                    EraSelection currentSelection = selection.status(status);
                    EraCursor eraCursor = currentSelection.query(getContentResolver());

                    if (eraCursor != null && eraCursor.getCount() > 0) {
                        eraCursor.moveToFirst();

                        AppUtils.sendSosRequest(ERAActivity.this, String.valueOf(eraCursor.getEraNumber()), String.valueOf(eraCursor.getSubNo()), location);
                    } else {
                        AppUtils.sendSosRequest(ERAActivity.this, null, null, location);
                    }

                    if (eraCursor != null) {
                        eraCursor.close();
                    }

                    vibrator.vibrate(500);

                    // Returning true consumes the long press so no click follows it.
                    return true;
                }
            });
        }

        return true;
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        // Unregisters EventBus and the FleetTracker listener added in onCreate so neither keeps
        // this activity alive after destruction.
        EventBus.getDefault().unregister(this);

        FleetTracker tracker = FleetTracker.getInstance(ERAActivity.this);
        tracker.removeListener((ERAActivity) this);
        // the ping thread is this instance's own
        scheduler.shutdownNow();
    }

    /**
     * Delivered on the main thread. Templates 1 to 6 pick a stored voice message by index template
     * minus 1, so template 3 plays voiceMessages().get(2); any other template plays and shows the
     * free text of the push.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushMessage pushMessage) {

        int templateNumber = pushMessage.getTemplate();

        Intent intent = new Intent(ERAActivity.this, MusicService.class);
        String msg;

        if (templateNumber >= 1 && templateNumber <= 6) {
            List<VoiceMessage> voiceMsg = AppHelper.voiceMessages();
            intent.putExtra("message_id", templateNumber);
            msg = getString(voiceMsg.get(templateNumber - 1).getMsg());
        } else {
            msg = pushMessage.getMessage();
            intent.putExtra("message_text", msg);
        }

        // Playback starts even when the screen is paused; only the dialog depends on resumed.
        startService(intent);

        if (resumed) {
            com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder builder = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(ERAActivity.this, getSupportFragmentManager());

            builder.setAppNameTitle();
            builder.setMessage(msg);
            builder.setPositiveButtonText(R.string.dismiss);
            // Request code 85 makes the Dismiss button stop MusicService in
            // onPositiveButtonClicked.
            builder.setRequestCode(85).showAllowingStateLoss();

        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                FragmentManager fm = getSupportFragmentManager();
                // With only the list fragment left, back is consumed so the activity never closes
                // from the dashboard.
                if (fm.getBackStackEntryCount() <= 1) {

                    invalidateOptionsMenu();
                    return true; // prevent default action
                } else {
                    // The title and header are reset from the fragment that is on top after the
                    // pop.
                    onBackPressed();

                    Fragment currentFragment = getCurrentFragment();
                    if (currentFragment instanceof AddExpensesFragment) {
                        titleBar.setText(R.string.expenses);
                    } else if (currentFragment instanceof ERADetailFragment) {
                        titleBar.setText(R.string.era_details);
                        setHeaderVisible(true);
                    } else if (currentFragment instanceof ERAListFragment) {
                        setHeaderVisible(false);
                        // When sdkReady has been set, returning to the dashboard hands over to
                        // LoginActivity with registration status 5 and closes this screen.
                        if (((Avis) getApplication()).sdkReady) {
                            Intent intent = new Intent(ERAActivity.this, LoginActivity.class);
                            intent.putExtra("user_reg_status", 5);
                            startActivity(intent);
                            finish();
                        } else {
                            titleBar.setText(R.string.dashboard);
                        }
                    } else if (currentFragment instanceof ClosureFragment) {
                        setHeaderVisible(true);
                        titleBar.setText(R.string.closure);
                    } else if (currentFragment instanceof QcUploadFragment) {
                        setHeaderVisible(false);
                        titleBar.setText(R.string.qc_era_title);
                    }
                    break;
                }
        }

        invalidateOptionsMenu();

        // Returning false after handling back still lets the system process the key; other keys
        // also pass through.
        return false;
    }

    /**
     * Keeps the latest GPS fix in shared preferences as JSON in FleetTracker's format under
     * last_location_pref_data; null locations are ignored.
     */
    @Override
    public final void onLocationChanged(Location location) {

        com.google.gson.Gson gson = new com.google.gson.Gson();
        if (location == null) {
            return;
        }

        FleetTracker fleetTracker = FleetTracker.getInstance(ERAActivity.this);
        Object lastLocation = fleetTracker.toLastLocation(location);
        String data = gson.toJson(lastLocation);
        lastLocationPrefs.edit().putString("last_location_pref_data", data).apply();

        long currMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Exceptions from starting the map screen are caught so a failing start does not close
            // this activity.
            case R.id.menu_navigation:
                Intent intent = new Intent(ERAActivity.this, MapActivity.class);

                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.menu_messages:
                Intent msgIntent = new Intent(ERAActivity.this, MessageActivity.class);
                // Request code 8 leads back to onActivityResult, which may open the journey
                // summary.
                startActivityForResult(msgIntent, 8);
                return true;
            // Refresh only acts on the list fragment. A running fetch with progress visible gives
            // the "another fetch" toast; otherwise progress is shown.
            case R.id.menu_refresh:
                Fragment currentFragment = getCurrentFragment();

                if (currentFragment instanceof ERAListFragment) {
                    if (fetching) {
                        if (!progressVisible) {
                            uiHandler.sendEmptyMessage(2);
                        } else {
                            uiHandler.sendEmptyMessage(8);
                        }
                    } else {
                        uiHandler.sendEmptyMessage(2);
                    }

                    // The fetch is started off the main thread because fetchEraList is
                    // synchronized and may wait for the activity lock.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Captured before the call: true only when no fetch was running.
                            // fetchEraList only queues the request, so code 3 from here arrives
                            // before the response, while the callbacks send their own code 3 when
                            // it ends.
                            boolean hideProgress = !fetching;

                            fetchEraList();

                            if (hideProgress) {
                                uiHandler.sendEmptyMessage(3);
                            }
                        }
                    }).start();
                }

                return true;
            case R.id.menu_summary:
                // With a selected ERA the summary opens only when its secondary status is 2 or at
                // least 4; a row that no longer exists sends the user back to the dashboard.
                if (((Avis) getApplication()).eraToken != null) {
                    ERAToken eraToken = ((Avis) getApplication()).eraToken;
                    EraSelection selection = new EraSelection();
                    EraSelection currentSelection = selection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
                    EraCursor cursor = currentSelection.query(getContentResolver());

                    try {
                        cursor.moveToFirst();
                        if (cursor.getCount() > 0) {
                            int status = cursor.getSecondaryStatus();
                            if (status >= 4 || status == 2) {
                                showJourneySummary();
                            } else {
                                Toast.makeText(ERAActivity.this, getString(R.string.era_is_not_active_or_closed), Toast.LENGTH_SHORT).show();
                            }
                        } else { // ERA is deleted or Recalled
                            Toast.makeText(ERAActivity.this, R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
                            returnToDashboard();
                        }
                    } finally {
                        cursor.close();
                    }
                } else {
                    // Without a selected ERA the first on-duty ERA becomes the selected one before
                    // the summary opens; with none on duty the tap does nothing.
                    int status = 3;
                    EraSelection selection = new EraSelection();
                    EraSelection currentSelection = selection.status(status);
                    EraCursor cursor = currentSelection.query(getContentResolver());

                    try {
                        cursor.moveToFirst();
                        if (cursor.getCount() > 0) {

                            long eraNo = cursor.getEraNumber();
                            long subNo = cursor.getSubNo();
                            ((Avis) getApplication()).eraToken = new ERAToken(eraNo, subNo);

                            showJourneySummary();

                        }
                    } finally {
                        cursor.close();
                    }
                }
                return true;
            case R.id.menu_guest: {
                EraSelection selection = new EraSelection();
                EraSelection currentSelection = selection.status(3);
                EraCursor cursor = currentSelection.query(getContentResolver());

                // The guest screen opens only while some ERA is on duty; otherwise a single
                // replacing toast explains why.
                if (cursor != null && cursor.getCount() > 0) {
                    Intent guestIntent = new Intent(ERAActivity.this, GuestViewActivity.class);
                    startActivity(guestIntent);
                } else {
                    String msg = getString(R.string.no_active_era);
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(ERAActivity.this, msg, Toast.LENGTH_SHORT);
                    toast.show();
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                return true;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears resumed first so receivers and callbacks that fire during teardown show no dialogs,
     * then undoes what onResume registered.
     */
    @Override
    protected final void onPause() {
        resumed = false;
        super.onPause();

        LocationManager locationManager = this.locationManager;
        locationManager.removeUpdates(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
        } else {
            locationManager.removeGpsStatusListener(gpsStatusListener);
        }

        try {
            unregisterReceiver(wifiReceiver);
        } catch (IllegalArgumentException e) {
            // onResume stops before registering it while location permission is missing
        }
        // The battery receiver is registered in onResume before the permission check, so it is
        // always registered here.
        unregisterReceiver(batteryReceiver);

        if (pingFuture != null) {
            // Cancelling with interrupt stops future ping runs; a run already in progress may
            // still finish.
            pingFuture.cancel(true);
        }
    }

    /**
     * Starts with refresh, guest and summary hidden, then turns items on from the fragment on top
     * and the local ERA rows. Any exception leaves whatever visibility was reached and still
     * returns.
     */
    @Override
    public final synchronized boolean onPrepareOptionsMenu(Menu menu) {

        menu.findItem(R.id.menu_refresh).setVisible(false);
        menu.findItem(R.id.menu_guest).setVisible(false);
        menu.findItem(R.id.menu_summary).setVisible(false);

        Fragment fragment = getCurrentFragment();

        EraCursor cursor = null;

        try {
            EraSelection selection = new EraSelection();
            EraSelection currentSelection = selection.status(3);
            cursor = currentSelection.query(getContentResolver());

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            }

            // Guest view needs an on-duty ERA whose secondary status is 6 or more.
            if (cursor != null && cursor.getCount() > 0 && cursor.getSecondaryStatus() >= 6) {
                menu.findItem(R.id.menu_guest).setVisible(true);
            } else {
                menu.findItem(R.id.menu_guest).setVisible(false);
            }
            if (fragment instanceof ERADetailFragment) {
                ERAToken eraToken = ((Avis) getApplication()).eraToken;
                if (eraToken != null) {
                    EraSelection selection1 = new EraSelection();
                    EraSelection currentSelection1 = selection1.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
                    EraCursor eraCursor = currentSelection1.query(getContentResolver());

                    try {
                        if (eraCursor.getCount() > 0) {
                            eraCursor.moveToFirst();

                            // In the detail view the summary shows only when the selected ERA's
                            // secondary status is 2 or above 4; for example 3 hides it and 5 shows
                            // it.
                            if (eraCursor.getSecondaryStatus() <= 4 && eraCursor.getSecondaryStatus() != 2) {
                                menu.findItem(R.id.menu_summary).setVisible(false);
                            } else {
                                menu.findItem(R.id.menu_summary).setVisible(true);
                            }

                            EraCursor resCursor;
                            EraSelection selection2;
                            EraSelection subNo;

                            subNo = new EraSelection();
                            // The guest item is then decided again from the selected ERA alone,
                            // which must be on duty with secondary status 6 or more.
                            selection2 = subNo.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber()).and().status(3);
                            resCursor = selection2.query(getContentResolver());
                            resCursor.moveToFirst();
                            if (resCursor.getCount() > 0
                                    && resCursor.getSecondaryStatus() >= 6) {
                                menu.findItem(R.id.menu_guest).setVisible(true);
                            } else {
                                menu.findItem(R.id.menu_guest).setVisible(false);
                            }
                            resCursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        eraCursor.close();
                    }
                }
            } else if (fragment instanceof ClosureFragment) {
                // The closure screen never offers the summary, since it already is one; guest
                // follows the selected ERA as in the detail view.
                menu.findItem(R.id.menu_summary).setVisible(false);

                EraCursor eraCursor = null;
                ERAToken eraToken = ((Avis) getApplication()).eraToken;
                if (eraToken != null) {
                    EraSelection selection1 = new EraSelection();
                    EraSelection currentSelection1 = selection1.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber()).and().status(3);
                    eraCursor = currentSelection1.query(getContentResolver());

                    if (eraCursor != null) {
                        eraCursor.moveToFirst();
                    }

                    if (eraCursor != null && eraCursor.getCount() > 0
                            && eraCursor.getSecondaryStatus() >= 6) {
                        menu.findItem(R.id.menu_guest).setVisible(true);
                    } else {
                        menu.findItem(R.id.menu_guest).setVisible(false);
                    }

                    if (eraCursor != null) {
                        eraCursor.close();
                    }
                } else {
                    menu.findItem(R.id.menu_guest).setVisible(false);
                }
            } else if (fragment instanceof ERAListFragment) {
                // On the dashboard the summary follows the first on-duty ERA (secondary status 6
                // or more), and refresh is always offered.
                if (cursor != null && cursor.getCount() > 0 && cursor.getSecondaryStatus() >= 6) {
                    menu.findItem(R.id.menu_summary).setVisible(true);
                } else {
                    menu.findItem(R.id.menu_summary).setVisible(false);
                }
                menu.findItem(R.id.menu_refresh).setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Called when the GPS provider is turned off: prompts to enable it and resets the icon and
     * counts at once, without waiting for a status callback.
     */
    @Override
    public final void onProviderDisabled(String provider) {
        showGpsDialog(false);
        gpsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.status_gps_no_fix, 0, 0);
        satelliteCounts.satelliteCount = 0;
        satelliteCounts.usedSatelliteCount = 0;
    }

    /**
     * Sets resumed, registers the battery receiver and restarts the message loader, then requires
     * location permission. Without fine or coarse permission it requests permissions and returns,
     * so GPS updates, the connectivity receiver, the ping schedule and the time check are all
     * skipped until a later resume.
     */
    @Override
    protected final void onResume() {
        resumed = true;
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On TIRAMISU and later an export flag must be given to register a receiver from code;
            // the older call is used below that.
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        if (wifiReceiver == null) {
            wifiReceiver = new WifiReceiver();
        }

        LoaderManager.getInstance(ERAActivity.this).restartLoader(0, null, this);

        String provider = LocationManager.GPS_PROVIDER;

        LocationManager locationManager = this.locationManager;

        boolean fineGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!fineGranted && !coarseGranted) {
            PermissionHelper.requestAllPermissions(this, 101);
            return;
        }
        // Minimum time 0 and distance 0 ask for every GPS update the provider delivers.
        locationManager.requestLocationUpdates(provider, 0, 0, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            locationManager.registerGnssStatusCallback(gnssStatusCallback, new Handler(Looper.myLooper()));
        } else {
            locationManager.addGpsStatusListener(gpsStatusListener);
        }


        Fragment currentFragment = getCurrentFragment();

        boolean test = ((Avis) getApplication()).sdkReady;
        // With sdkReady set, coming back to the dashboard hands over to LoginActivity and finishes
        // this screen.
        if (test && currentFragment instanceof ERAListFragment) {
            Intent intent = new Intent(ERAActivity.this, LoginActivity.class);
            intent.putExtra("user_reg_status", 5);
            startActivity(intent);
            finish();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wifiReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(wifiReceiver, intentFilter);
        }

        // First run 50 ms after resuming, then every refreshIntervalMs; for example with 300000 ms
        // the next runs come 5, 10, 15 minutes later.
        pingFuture = scheduler.scheduleAtFixedRate(pingTask, 50, refreshIntervalMs, TimeUnit.MILLISECONDS);

        FlagHolder holder = FlagHolder.getInstance();
        boolean isTimeModified = !holder.isEnabled();

        // When FlagHolder reports it is not enabled, a dialog that cannot be cancelled is shown;
        // its only button uses request code 111, which ends the process.
        if (isTimeModified) {
            com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder builder = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(ERAActivity.this, getSupportFragmentManager());
            builder.setTitle(R.string.invalid_time_title);
            builder.setMessage(R.string.invalid_time_message);
            com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder builder2 = builder.setNotCancelable().setNotCancelableOnTouchOutside();
            builder2.setOkButton();
            builder2.setRequestCode(111).show();
        }
    }

    /**
     * Any change in unread messages rebuilds the menu, and with it the badge count from
     * onCreateOptionsMenu.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        invalidateOptionsMenu();
    }

    @Override
    public final void onNeutralButtonClicked() {
    }

    /**
     * Loader 0 selects messages whose status column is 0, the same status onCreateOptionsMenu
     * counts as unread.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        String[] args = new String[]{"0"};
        // Unread messages: the menu badge is redrawn whenever they change.
        return new CursorLoader(this, MessagesColumns.CONTENT_URI, null, MessagesColumns.MESSAGE_STATUS + "=?", args, null);
    }

    /**
     * Rebuilds the menu when the loader's data goes away so the badge does not keep a count from
     * released data.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        invalidateOptionsMenu();
    }

    /**
     * FleetTracker callback; the lookup is posted to the main thread because FleetTracker may call
     * from another thread.
     */
    @Override
    public final void locationChanged() {
        ERAActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLastKnownLocation();
            }
        });
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Turning GPS on only needs showGpsDialog(false), which shows nothing while the provider is
     * enabled.
     */
    @Override
    public final void onProviderEnabled(String provider) {
        showGpsDialog(false);
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onNegativeButtonClicked(int requestCode) {
    }

    /**
     * Registered in onResume for connectivity and Wi-Fi state broadcasts; the signal icon shows
     * connected only when the active network is Wi-Fi, so mobile data and no network both show
     * disconnected.
     */
    public class WifiReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                gprsSignalIcon.setConnected(true);
            } else {
                gprsSignalIcon.setConnected(false);
            }
            // The icon redraws after every broadcast, even if the connected state did not change.
            gprsSignalIcon.refresh();
        }
    }

    /**
     * Mutable holder for the latest satellite totals; both values are reset to 0 whenever GPS is
     * off.
     */
    public static final class SatelliteCounts {
        public int satelliteCount = 0;
        public int usedSatelliteCount = 0;
    }


}
