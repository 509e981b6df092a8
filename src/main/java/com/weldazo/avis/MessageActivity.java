/*
 * Shows the messages from the last two days, newest first, and lets a tap mark one as read (status
 * 1) and hand it to MusicService to be played. The message list's cursor is owned by the activity
 * from onCreate until onDestroy. A long press on the shared menu's SOS action view sends an alert
 * through three separate calls and vibrates. On resume, when FlagHolder is disabled, an
 * uncancellable dialog blocks the screen, and its OK button exits the process.
 */
package com.weldazo.avis;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.WindowDecorActionBar;

import com.galvivio.sdk.intouch.IntouchLocationStorage;
import com.weldazo.avis.adapter.MessagesCursorAdapter;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.messages.MessagesColumns;
import com.weldazo.avis.provider.messages.MessagesContentValues;
import com.weldazo.avis.provider.messages.MessagesCursor;
import com.weldazo.avis.provider.messages.MessagesSelection;
import com.weldazo.avis.services.MusicService;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.FlagHolder;

import java.util.Locale;

public class MessageActivity extends BaseActivity implements com.avast.android.dialogs.iface.ISimpleDialogListener {

    TextView appVersionView;
    TextView mapVersionView;
    View bottomView = null;

    /**
     * Created in onCreate and shut down in onDestroy; its language and speech rate are set only
     * once asynchronous initialisation reports success.
     */
    TextToSpeech tts;
    Vibrator vibrator;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_screens);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        bottomView = findViewById(R.id.message_bottom_view);

        appVersionView = (TextView) findViewById(R.id.app_version_info);
        mapVersionView = (TextView) findViewById(R.id.map_version_info);

        // The map token holds a version string. When it is absent, versionName is read from the
        // package manager and cached on the application object before the label is filled. Any
        // failure is printed and leaves the label unset.
        if (((Avis) getApplication()).getMapToken() != null) {
            appVersionView.setText(String.format(getString(R.string.app_version_info), ((Avis) getApplication()).getMapToken()));
        }
        else {
            try
            {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = pInfo.versionName;

                ((Avis) getApplication()).setMapToken(versionName);

                if (((Avis) getApplication()).getMapToken() != null) {
                    appVersionView.setText(String.format(getString(R.string.app_version_info), ((Avis) getApplication()).getMapToken()));
                }
            }
            catch ( Exception ex) { ex.printStackTrace();}
        }

        mapVersionView.setText(String.format(getString(R.string.imei_info), ((Avis) getApplication()).getImei()));

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            ((WindowDecorActionBar) actionBar)
                    .setDisplayOptions(WindowDecorActionBar.DISPLAY_SHOW_HOME, WindowDecorActionBar.DISPLAY_SHOW_HOME);

            AppUtils.setupActionBarIcon(actionBar);
            actionBar.setTitle(R.string.messages);
        }

        final ListView listView = (ListView) findViewById(R.id.message_listView);

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate(0.9f);
                }
            }
        });

        MessagesSelection selection = new MessagesSelection();
        // The cutoff is now minus 172,800,000 ms (two days), divided by 1000, so the timestamp
        // column is compared in seconds. For example, now = 1,000,000,000,000 ms gives a cutoff of
        // 999,827,200 s.
        selection.timestampGtEq((System.currentTimeMillis() - (2l * 24l * 60l * 60l * 1000l)) / 1000l);
        Cursor cursor = selection.query(getContentResolver(), MessagesColumns.ALL_COLUMNS, "timestamp DESC");

        // A non-empty cursor is handed to the adapter and stays open until onDestroy. An empty one
        // is closed at once and no adapter is set, so onDestroy finds a null adapter.
        if (cursor.getCount() > 0) {
            findViewById(R.id.empty_view_message).setVisibility(View.GONE);

            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(new MessagesCursorAdapter(MessageActivity.this, cursor));
        }
        else {
            cursor.close();
            findViewById(R.id.empty_view_message).setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter's own cursor is reused, so the clicked position maps directly to its
                // row.
                Cursor existingCursor = ((MessagesCursorAdapter)parent.getAdapter()).getCursor();
                MessagesCursor messagesCursor = new MessagesCursor(existingCursor);
                messagesCursor.moveToPosition(position);

                MessagesContentValues messagesContentValues = new MessagesContentValues();
                // The read status is written through the content resolver by row id. The adapter
                // is then invalidated so the list redraws.
                messagesContentValues.putMessageStatus(1);

                MessagesSelection selection = new MessagesSelection();
                selection.id(messagesCursor.getId());
                messagesContentValues.update(MessageActivity.this.getContentResolver(), selection);

                int type = messagesCursor.getType();

                Intent intent = new Intent(MessageActivity.this, MusicService.class);

                // Types 1 to 7 send only the type as "message_id". Any other value (0, negative or
                // 8 and above) sends the message text instead. For example, type 3 gives
                // message_id 3, and type 9 gives message_text.
                if(type > 0 && type < 8) {
                    intent.putExtra("message_id", type);
                }
                else {
                    intent.putExtra("message_text", messagesCursor.getMessage());
                }

                MessageActivity.this.startService(intent);
                ((MessagesCursorAdapter)parent.getAdapter()).notifyDataSetInvalidated();
            }
        });

        // The bottom view's height is known only after layout. The list is padded by that height
        // so its last rows can scroll clear of it, and the listener removes itself so this runs
        // once.
        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                listView.setPadding(0, 0, 0, bottomView.getHeight());
                bottomView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.common_menu, menu);

        // The SOS action needs a long press. The location uses provider "SOS", zero speed and
        // bearing, and the fleet tracker's last stored coordinates, or 0,0 when it has none.
        menu.findItem(R.id.menu_sos).getActionView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                Location loc = new Location("SOS");
                loc.setSpeed(0.0f);
                loc.setBearing(0.0f);

                Location lastLocation = zalritro.android.fleet.FleetTracker.getInstance(MessageActivity.this).loadLastLocation();
                if (lastLocation != null) {
                    loc.setLatitude(lastLocation.getLatitude());
                    loc.setLongitude(lastLocation.getLongitude());
                }
                else {
                    loc.setLatitude(0.0d);
                    loc.setLongitude(0.0d);
                }

                loc.setTime(System.currentTimeMillis());

                zalritro.android.fleet.FleetTracker fleetTracker = zalritro.android.fleet.FleetTracker.getInstance(MessageActivity.this);
                ((LocationManager) MessageActivity.this.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
                // The alert goes through the fleet tracker first and then the location storage,
                // which also receives whether the GPS provider is enabled.
                fleetTracker.sendSos();

                IntouchLocationStorage storage = IntouchLocationStorage.getInstance(MessageActivity.this);

                LocationManager locationManager = (LocationManager)MessageActivity.this.getSystemService(Context.LOCATION_SERVICE);
                boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                storage.sendSOSAlert(isGpsEnabled);

                Toast.makeText(MessageActivity.this, "SOS Clicked", Toast.LENGTH_LONG).show();

                // The first era row with status 3 supplies its era number and sub number as
                // strings. With no such row, both are passed as null. The cursor is closed in both
                // cases.
                EraSelection selection = new EraSelection();
                selection.status(3);
                EraCursor cursor = selection.query(getContentResolver());

                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    AppUtils.sendSosRequest(
                            MessageActivity.this,
                            "" + cursor.getEraNumber(),
                            "" + cursor.getSubNo(),
                            loc);
                }
                else {
                    AppUtils.sendSosRequest(MessageActivity.this, null, null, loc);
                }
                if (cursor != null) {
                    cursor.close();
                }

                // Vibrate for 500 milliseconds
                vibrator.vibrate(500);

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        switch (item.getItemId()) {
            case R.id.menu_navigation:
                try
                {
                    // The navigation package is launched only when it is installed. Any exception
                    // is printed, and the item is still reported as handled.
                    if (AppUtils.isNavimapsInstalled(this)) {
                        PackageInfo pinfo = getPackageManager().getPackageInfo("com.weldazo.navimaps", 0);
                        int versionNumber = pinfo.versionCode;

                        Intent i = getPackageManager().getLaunchIntentForPackage("com.weldazo.navimaps");
                        startActivity(i);
                    }
                }
                catch ( Exception ex)
                {
                    ex.printStackTrace();
                }
                return true;
            case R.id.menu_summary:
                // Returns RESULT_OK with an empty intent to whoever started this screen.
                setResult(RESULT_OK, intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // These items from the shared common_menu are hidden on this screen, and the summary item
        // below is hidden too.
        menu.findItem(R.id.menu_messages).setVisible(false);
        menu.findItem(R.id.menu_refresh).setVisible(false);
        menu.findItem(R.id.menu_guest).setVisible(false);

        EraSelection selection = new EraSelection();
        selection.status(3);
        CursorWrapper eraCursor = selection.query(getContentResolver());

        menu.findItem(R.id.menu_summary).setVisible(false);

        eraCursor.close();

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected final void onResume() {
        super.onResume();

        // Request code 11112 ties this dialog to onPositiveButtonClicked. It cannot be dismissed
        // by back or an outside touch, so OK is the only way out.
        if(!FlagHolder.getInstance().isEnabled()) {
            com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder timeDialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
            timeDialog.setTitle(R.string.invalid_time_title);
            timeDialog.setMessage(R.string.invalid_time_message);

            com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder configuredDialog = timeDialog.setNotCancelable()
                    .setNotCancelableOnTouchOutside();
            configuredDialog.setOkButton();
            configuredDialog.setRequestCode(11112).show();
        }
    }

    @Override
    public void onPositiveButtonClicked(int id) {
        if(id == 11112) {
            //Close app
            System.exit(0);
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    @Override
    protected final void onDestroy() {
        // The cursor is closed here, not in onStop, because the list keeps reading it while the
        // activity is alive.
        tts.shutdown();
        ListView listView = (ListView) findViewById(R.id.message_listView);
        if (listView.getAdapter() != null) {
            Cursor adapterCursor = ((MessagesCursorAdapter) listView.getAdapter()).getCursor();
            if (adapterCursor != null) {
                adapterCursor.close();
            }
        }
        super.onDestroy();
    }

    @Override
    protected final void onStop() {
        super.onStop();
    }
}
