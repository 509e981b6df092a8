/*
 * Hosts AddExpensesFragment for the ERA held in the application's eraToken, showing that ERA's
 * number and sub-number beside the title. A CursorLoader over messages with status 0 is restarted
 * on each resume, and every load result invalidates the options menu, so onCreateOptionsMenu
 * recounts recent messages for the badge and rebinds the SOS long-press. When Back reaches the
 * fragment's own back-stack entry, the activity either finishes or, if the ERA still has images
 * with status -1, shows a submit/delete dialog aimed at the fragment. onResume shows a blocking
 * dialog with request code 11112 while FlagHolder is disabled, and its OK button ends the process.
 */
package com.weldazo.avis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import zalritro.android.fleet.FleetTracker;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.galvivio.sdk.intouch.IntouchLocationStorage;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.AddExpensesFragment;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.images.ImagesSelection;
import com.weldazo.avis.provider.messages.MessagesColumns;
import com.weldazo.avis.provider.messages.MessagesSelection;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.FlagHolder;
import com.weldazo.avis.widgets.BadgeUtils;

public class AddExpensesActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, ISimpleDialogListener{
    /**
     * Created in onCreate; onKeyDown uses it to reach the application and content resolver, and as
     * the target of the request-code-5 dialog.
     */
    public AddExpensesFragment guestFragment;
    TextView titleView = null;
    /**
     * Fetched in onCreate; the SOS long-press vibrates it for 500 ms.
     */
    Vibrator vibrator;

    @Override
    protected final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guest_view_layout);
        findViewById(R.id.separator).setVisibility(View.GONE);
        // Loader id 0 is the same id onResume restarts; both callbacks only rebuild the menu.
        LoaderManager.getInstance(this).initLoader(0, null, this);
        guestFragment = new AddExpensesFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, guestFragment, null);
        // Putting the first fragment on the back stack gives a count of 1 while it is the only
        // screen, which is why onKeyDown treats 1 as the last screen.
        transaction.addToBackStack(null);
        transaction.commit();

        invalidateOptionsMenu();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        AppUtils.setupActionBarIcon(actionBar);
        // The title goes in the layout's title_bar view because the action bar's own title is
        // switched off just above.
        titleView = findViewById(R.id.title_bar);
        TextView numberDetailsView = findViewById(R.id.e_ra_number_details);
        numberDetailsView.setVisibility(View.VISIBLE);
        ERAToken eraToken = ((Avis) getApplication()).eraToken;
        titleView.setText("E-RA ");
        // Without a token the details view is still made visible but gets no ERA numbers.
        if(null != eraToken){
            numberDetailsView.setText(eraToken.getERANumber() + " - " + eraToken.getERASubNumber());
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.common_menu, menu);

        // messages of the last two days (172800000 ms)
        MessagesSelection messagesSelection = new MessagesSelection();
        // The cutoff is divided by 1000, so the timestamp column is compared in seconds: with now
        // = 1,000,000,000,000 ms the bound is (1,000,000,000,000 − 172,800,000) / 1000 =
        // 999,827,200.
        messagesSelection.messageStatus(0)
                .and().timestampGtEq((System.currentTimeMillis() - 172800000L) / 1000);
        // This query runs on the UI thread every time the menu is built, and the cursor is closed
        // as soon as its rows are counted.
        @SuppressLint("Recycle") Cursor cursor = messagesSelection.query(getContentResolver());
        int messageCount = cursor.getCount();
        MenuItem messageItem = menu.findItem(R.id.menu_messages);
        BadgeUtils.setCount(this, messageItem, messageCount);
        cursor.close();
        MenuItem menuItem = menu.findItem(R.id.menu_sos);
        View menuSosView = menuItem.getActionView();
        // Only a long-click listener is set on the SOS action view, so a plain tap on it is not
        // handled here.
        menuSosView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Takes the latest FleetTracker coordinates, or 0,0 when there are none, with zero
                // speed and bearing and the current time; only sendSosRequest receives this
                // Location.
                Location location = new Location("SOS");
                location.setSpeed(0.0f);//m/s
                location.setBearing(0.0f);//north
                android.location.Location latestLocation = FleetTracker.getInstance(AddExpensesActivity.this).getLastLocation();
                if(null != latestLocation){
                    location.setLatitude(latestLocation.getLatitude());
                    location.setLongitude(latestLocation.getLongitude());
                }
                else{
                    location.setLatitude(0D);
                    location.setLongitude(0D);
                }

                location.setTime(System.currentTimeMillis());

                // Three alerts go out in turn: FleetTracker, IntouchLocationStorage (which is told
                // whether the GPS provider is on) and AppUtils.sendSosRequest.
                FleetTracker.getInstance(AddExpensesActivity.this)
                        .sendSos();

                IntouchLocationStorage.getInstance(AddExpensesActivity.this)
                        .sendSOSAlert(((LocationManager)AddExpensesActivity.this.getSystemService(Context.LOCATION_SERVICE))
                                .isProviderEnabled(LocationManager.GPS_PROVIDER));
                Toast.makeText(AddExpensesActivity.this,"SOS Clicked",Toast.LENGTH_LONG).show();

                // The first ERA row with status 3 supplies the number and sub-number sent with the
                // request; when no row matches, both are sent as null.
                EraSelection eraSelection = new EraSelection();
                eraSelection.status(3);

                EraCursor eraCursor = eraSelection.query(AddExpensesActivity.this.getContentResolver());
                if(null != eraCursor && eraCursor.getCount() > 0){
                    eraCursor.moveToFirst();
                    AppUtils.sendSosRequest(AddExpensesActivity.this, eraCursor.getEraNumber()+"", eraCursor.getSubNo()+"", location );
                }
                else{
                    AppUtils.sendSosRequest(AddExpensesActivity.this, null, null, location);
                }
                if(null != eraCursor){
                    eraCursor.close();
                }

                // A 500 ms vibration confirms that the long press fired.
                vibrator.vibrate(500);
                return true;
            }
        });
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // A count above 1 means another fragment is stacked over guestFragment, so Back pops
            // it; at 1 only the activity's first entry remains.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 1) {
                super.onBackPressed();
            }
            else {
                final Fragment fragment = guestFragment;
                // When eraToken is set, its number and sub-number pick the ERA row.
                ERAToken eraToken = ((Avis)fragment.getActivity().getApplication()).eraToken;
                if(null == eraToken){
                    super.finish();
                    return true;
                }
                EraSelection eraSelection = new EraSelection();
                // eraNumber takes an array, so this matches that single number combined with the
                // sub-number.
                eraSelection.eraNumber(new long[]{eraToken.getERANumber()}).and().subNo(eraToken.getERASubNumber());
                EraCursor eraCursor = eraSelection.query(fragment.getActivity().getContentResolver());
                try {

                    // When no ERA row matches the token, the activity finishes without a prompt.
                    if(eraCursor.moveToFirst()){
                        ImagesSelection imagesSelection = new ImagesSelection();
                        // Finding any image with status -1 for this ERA's id shows the dialog
                        // instead of finishing, so the activity stays open.
                        imagesSelection.imageStatus(-1).and().eraId(eraCursor.getId());
                        CursorWrapper imagesCursor = imagesSelection.query(fragment.getActivity().getContentResolver());

                        // Each cursor is closed in its own finally block, the inner one first, so
                        // an exception while the dialog is built still releases both.
                        try {

                            if(imagesCursor.moveToFirst()){
                                if(fragment.getActivity()!=null){
                                    SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(fragment.getActivity(), fragment.getActivity().getSupportFragmentManager());
                                    builder.setPositiveButtonText(R.string.submit);
                                    builder.setAlertTitle();
                                    builder.setNegativeButtonText(R.string.delete);
                                    // The dialog targets guestFragment with request code 5; this
                                    // activity's onPositiveButtonClicked does nothing for code 5.
                                    builder.setRequestCode(5).setTargetFragment(fragment, 5).setNotCancelable().showAllowingStateLoss();
                                }
                            }
                            else{
                                super.finish();
                            }

                        }finally {
                            imagesCursor.close();
                        }
                    }
                    else{
                        super.finish();
                    }
                } finally {
                    eraCursor.close();
                }

            }
            // Back is always consumed here, even when a dialog is shown and the activity stays
            // open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.menu_messages:{
                startActivity(new Intent(this, MessageActivity.class));
            }
            return true;

            case R.id.menu_guest:{
                // GuestViewActivity opens only if at least one ERA row has status 3; otherwise a
                // no_active_era toast is shown.
                EraSelection eraSelection = new EraSelection();
                eraSelection.status(3);

                CursorWrapper cursor = eraSelection.query(getContentResolver());
                if(null != cursor && cursor.getCount() > 0){
                    startActivity(new Intent( this, GuestViewActivity.class));

                }
                else{
                    Toast.makeText(this, getString(R.string.no_active_era),
                            Toast.LENGTH_SHORT).show();
                }
                // The cursor is closed whichever branch ran, and only if the query returned one
                // that is still open.
                if(null != cursor && !cursor.isClosed()){
                    cursor.close();
                }
            }
            return true;

            case R.id.menu_navigation:{
                try {
                    // Navigation opens only when AppUtils reports navimaps as installed; any
                    // exception from the lookup or launch is printed, and the item still counts as
                    // handled.
                    if(AppUtils.isNavimapsInstalled(this)){
                        PackageManager packageManager = this.getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage("com.weldazo.navimaps");
                        startActivity(intent);
                    }
                }catch(Exception e){e.printStackTrace();}
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // On every menu preparation guest and messages are shown and summary and refresh are
        // hidden.
        menu.findItem(R.id.menu_guest).setVisible(true);

        menu.findItem(R.id.menu_summary).setVisible(false);

        menu.findItem(R.id.menu_messages).setVisible(true);

        menu.findItem(R.id.menu_refresh).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // While FlagHolder is disabled, a dialog that cannot be cancelled and has only an OK
        // button appears; request code 11112 routes its OK to onPositiveButtonClicked.
        if(!FlagHolder.getInstance().isEnabled()){
            SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(AddExpensesActivity.this, getSupportFragmentManager());
            builder.setTitle(R.string.invalid_time_title);
            builder.setMessage(R.string.invalid_time_message);
            SimpleDialogBuilder dialogBuilder = builder.setNotCancelable().setNotCancelableOnTouchOutside();
            dialogBuilder.setOkButton();
            dialogBuilder.setRequestCode(11112).show();
        }
        // Restarting loader 0 on each resume re-queries the messages, and onLoadFinished then
        // rebuilds the menu so the badge is recounted.
        LoaderManager.getInstance(AddExpensesActivity.this)
                .restartLoader(0, null, AddExpensesActivity.this);
    }

    /**
     * Both repeat invalidateOptionsMenu(), the same call made in onCreate.
     */
    @Override
    public final void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        invalidateOptionsMenu();
    }

    @Override
    public final void onLoaderReset(@NonNull Loader<Cursor> loader) {
        invalidateOptionsMenu();
    }

    @Override
    public final void onNegativeButtonClicked(int dialogCode) {

    }

    @Override
    public final void onPositiveButtonClicked(int dialogCode) {
        switch (dialogCode){
            case 11112:{
                // System.exit(0) ends the whole process, not just this activity; other codes, such
                // as 5 from onKeyDown, do nothing here.
                System.exit(0);
            }
            break;

            default:
        }
    }

    @Override
    public final void onNeutralButtonClicked() {

    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The loader tracks rows with status 0; each new result only rebuilds the menu, and the
        // menu's own count query adds the two-day timestamp limit.
        return new CursorLoader(this, MessagesColumns.CONTENT_URI
                , null, MessagesColumns.MESSAGE_STATUS + "=?", new String[]{"0"}, null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                          Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }
}
