/*
 * Shows one ERA record, picked by the application's current ERA token, and moves it forward one
 * trip step each time the driver confirms the main button. onCreateView fills the views once from
 * the content provider. refreshTripStatus rereads the row on resume, after each step and on
 * matching FirstLongPairEvent posts, and keeps the status and secondary status in fields. A button
 * click opens a confirmation dialog, and its positive answer either calls advanceTrip directly or
 * first launches OtpActivity or GuestViewActivity, whose OK results reach advanceTrip through
 * onActivityResult. advanceTrip writes the new status, records a status-update row with the last
 * location, schedules alarms and re-enqueues the upload worker, while a timer running only while
 * resumed rechecks the button's visibility against the pick-up time every ten seconds.
 */
package com.weldazo.avis.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.weldazo.avis.Avis;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.GuestViewActivity;
import com.weldazo.avis.OtpActivity;
import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.events.FirstLongPairEvent;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.otpstatus.OtpStatusColumns;
import com.weldazo.avis.provider.otpstatus.OtpStatusCursor;
import com.weldazo.avis.provider.otpstatus.OtpStatusSelection;
import com.weldazo.avis.provider.signature.SignatureSelection;
import com.weldazo.avis.provider.statusupdate.StatusUpdateContentValues;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;
import com.weldazo.avis.util.AlarmHelper;
import com.weldazo.avis.worker.StatusUpdateWorker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own click listener and as the listener for the SimpleDialogFragment it shows; only
 * the positive button has any effect.
 */
public class ERADetailFragment extends Fragment implements View.OnClickListener, com.avast.android.dialogs.iface.ISimpleDialogListener {
    public static final String TAG = ERADetailFragment.class.getSimpleName();

    View rootView = null;
    Context context;
    View flightInfoContainer;
    View progressLayout;
    TextView companyName = null;
    TextView guestName = null;
    TextView guestMobile = null;
    TextView guestMobileMore = null;
    TextView pickUpTime = null;
    TextView carCategory = null;
    TextView rentalType = null;
    TextView reportingAddress = null;
    TextView landmark = null;
    TextView specialInstructions = null;
    TextView flightNumber = null;
    TextView flightArrivalTime = null;
    TextView startTripButton = null;
    /**
     * Parses the stored pick-up text, date digits then hour and minute, into pickUpMillis;
     * displayDateFormat shows the same instant day first. Both formats use the device locale.
     */
    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault());
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
    /**
     * Pick-up instant in epoch milliseconds. It stays 0 if the stored text fails to parse, and
     * updateStartButton then treats the pick-up as already due.
     */
    long pickUpMillis = 0;
    /**
     * Copies of the row's status and secondary status from the last refreshTripStatus;
     * updateStartButton reads secondaryStatus from here.
     */
    int eraStatus = 0;
    int secondaryStatus = 0;
    /**
     * One thread runs refreshRunnable, which only posts work to the UI thread, so no view is
     * touched from this thread.
     */
    private ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(1);
    /**
     * Handle of the periodic task scheduled in onResume and cancelled in onPause.
     */
    private ScheduledFuture refreshFuture;
    private Runnable refreshRunnable;

    /**
     * The neutral and negative buttons do nothing, so cancelling the confirmation dialog leaves
     * the ERA row unchanged.
     */
    @Override
    public void onNeutralButtonClicked(){

    }

    @Override
    public void onNegativeButtonClicked(int identifier) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so updateStartButton can read preferences and resources; that method returns early
        // while this is still null.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs on the scheduler thread. requireActivity throws once the fragment is detached, and
        // the catch below absorbs it, because an uncaught exception would stop every later run of
        // a scheduleAtFixedRate task.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                String TAG = ERADetailFragment.TAG;
                try {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateStartButton();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView and reused when the view is recreated, so views
        // are looked up and filled only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.e_ra_detail_fragment, container,
                    false);

            flightInfoContainer = rootView.findViewById(R.id.flight_info_container);

            startTripButton = rootView.findViewById(R.id.start_trip_button);
            startTripButton.setOnClickListener(this);

            progressLayout = rootView.findViewById(R.id.progress_layout);
            companyName = rootView.findViewById(R.id.company_name_details);
            guestName = rootView.findViewById(R.id.guest_name_details);
            guestMobile = rootView.findViewById(R.id.guest_mobile_details);
            guestMobileMore = rootView.findViewById(R.id.guest_mobile_details_more);
            guestMobileMore.setOnClickListener(this);
            pickUpTime = rootView.findViewById(R.id.pick_up_time_details);
            carCategory = rootView.findViewById(R.id.car_category_details);
            rentalType = rootView.findViewById(R.id.rental_type_details);
            reportingAddress = rootView.findViewById(R.id.reporting_address_details);
            landmark = rootView.findViewById(R.id.landmark_details);
            specialInstructions = rootView.findViewById(R.id.special_instructions_details);
            flightNumber = rootView.findViewById(R.id.flight_number_details);
            flightArrivalTime = rootView.findViewById(R.id.flight_arrival_time_details);

            // Registered before the text is set. After layout the listener checks whether the
            // number was cut off, shows the 'more' view if so, then removes itself.
            guestMobile.getViewTreeObserver().addOnGlobalLayoutListener(new EllipsisLayoutListener(this));


            // The ERA is identified by number plus sub-number from the application's token.
            // Without a token, or without a matching row, the activity goes back to the dashboard.
            ERAToken token = ((Avis) requireActivity().getApplication()).getERAToken();
            if (token == null) {
                ((ERAActivity) requireActivity()).returnToDashboard();
            } else {
                EraSelection eraSelection = new EraSelection();
                eraSelection.eraNumber(token.getERANumber()).and()
                        .subNo(token.getERASubNumber());

                EraCursor eraCursor = eraSelection.query(requireActivity()
                        .getContentResolver());
                eraCursor.moveToFirst();

                if (eraCursor.getCount() > 0) {


                    companyName.setText(eraCursor.getGuestCompanyName());
                    guestName.setText(eraCursor.getGuestName());
                    guestMobile.setText(eraCursor.getGuestMobileNumber());
                    guestMobile.setEllipsize(TextUtils.TruncateAt.END);
                    try {
                        // A ParseException leaves pickUpMillis at 0 and the pick-up field unset,
                        // while the other fields are still filled.
                        Date pickUpDate = inputDateFormat.parse(eraCursor.getPickDateTime());

                        pickUpMillis = pickUpDate.getTime();
                        pickUpTime.setText(displayDateFormat.format(inputDateFormat.parse(eraCursor.getPickDateTime())));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    reportingAddress.setText(eraCursor.getReportingAddress());
                    carCategory.setText(eraCursor.getCarCategory());
                    try {
                        // The stored rental type is a numeric code looked up in the application's
                        // table. A non-numeric code or any failure in the lookup is caught and
                        // leaves the field unset.
                        rentalType.setText(((Avis) (requireActivity().getApplication())).getRlTypeByCode(Integer.parseInt(eraCursor.getRentalType())).getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    landmark.setText(eraCursor.getLandmark());
                    specialInstructions.setText(eraCursor.getSpecialInstruction());
                    flightNumber.setText(eraCursor.getFlightNumber());
                    flightArrivalTime.setText(eraCursor.getEtaFlight());


                    eraCursor.getStatus().intValue();

                    if (!eraCursor.isClosed())
                        eraCursor.close();

                    if (!eraCursor.isClosed())
                        eraCursor.close();


                } else {
                    ((ERAActivity) requireActivity()).returnToDashboard();
                    if (!eraCursor.isClosed())
                        eraCursor.close();
                }
            }


        } else {
            // If rootView already exists then first remove from the
            // container
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view that still has a parent cannot be added to another, and the fragment manager
            // adds the returned view to the new container.
            if (parent != null)
                parent.removeView(rootView);
        }
        // Registered on every onCreateView and unregistered in onDestroyView, which keeps the pair
        // balanced when the view is recreated. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);


        return rootView;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clears the activity's progress indicator when this view goes away.
        requireActivity();
        ((ERAActivity) requireActivity()).hideProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the refresh thread is this instance's own
        scheduler.shutdownNow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each call of onResume starts a new periodic task, so this cancel is what keeps only one
        // running.
        if (refreshFuture != null)
            refreshFuture.cancel(true);
    }

    @Override
    public void onResume() {
        super.onResume();


        // The first run comes ten seconds after resume and then one every ten seconds. The
        // refreshTripStatus call right after sets secondaryStatus, so those runs see current data.
        refreshFuture = scheduler.scheduleAtFixedRate(refreshRunnable, 10, 10, TimeUnit.SECONDS);
        refreshTripStatus();
    }

    @Override
    public void onPositiveButtonClicked(int identifier) {
        // The identifier, which onClick sets to the secondary status plus one, is not consulted.
        // The ERA row is read again, so the action follows the row's current secondary status.
        switch (identifier) {
            default:
                requireActivity();
                if (requireActivity().getApplication() == null) {
                    return;
                }
                ERAToken token = ((Avis) requireActivity().getApplication()).getERAToken();
                if (token == null) {
                    ((ERAActivity) requireActivity()).returnToDashboard();
                    return;
                }
                EraSelection eraSelection = new EraSelection();
                eraSelection.eraNumber(token.getERANumber()).and()
                        .subNo(token.getERASubNumber());

                EraCursor eraCursor = eraSelection.query(requireActivity()
                        .getContentResolver());

                try {

                    if (eraCursor.getCount() > 0) {
                        eraCursor.moveToFirst();
                        EraSelection eraSelection1 = new EraSelection();
                        // A row with status 3 is taken as the active ERA, and it is compared with
                        // the current token to find out whether a different ERA is already
                        // running.
                        eraSelection1.status(3);
                        EraCursor activeEraCursor = eraSelection1.query(requireActivity().getContentResolver());
                        boolean active = false;
                        boolean isCurrentEra = false;
                        try {
                            activeEraCursor.moveToFirst();
                            if (activeEraCursor.getCount() > 0) {
                                active = true;
                                // Both values are compared as strings, so this counts as the same
                                // ERA only when both the number and the sub-number match.
                                isCurrentEra = ("" + activeEraCursor.getEraNumber()).equalsIgnoreCase("" + token.getERANumber())
                                        && ("" + activeEraCursor.getSubNo()).equalsIgnoreCase("" + token.getERASubNumber());
                            }

                        } finally {
                            activeEraCursor.close();
                        }
                        // The step is blocked only when a different ERA is active and this one's
                        // status is above 1. At status 1 it goes ahead even if another ERA is
                        // active.
                        if(!isCurrentEra && active && eraCursor.getStatus() > 1){
                            Toast.makeText(requireActivity(), getString(R.string.another_era_active), Toast.LENGTH_LONG).show();
                            return;
                        }
                        switch (eraCursor.getSecondaryStatus()) {
                            // Secondary status 4: the OTP requirement is fetched from the server,
                            // progressLayout is shown, and the reply goes to OtpStatusCallback.
                            case 4:

                                progressLayout.setVisibility(View.VISIBLE);
                                ApiClient.getApiService().getOtpFlag("http://api.example", token.getERANumber())
                                        .enqueue(new OtpStatusCallback(this));
                                break;
                            // Secondary status 5: a stored start-OTP flag of 1 sends the driver to
                            // OtpActivity, and its OK result (request 14) advances the trip. Any
                            // other flag, or no stored OTP row, advances at once.
                            case 5:
                                OtpStatusSelection otpStatusSelection = new OtpStatusSelection();
                                otpStatusSelection.eraId(eraCursor.getId());
                                OtpStatusCursor otpStatusCursor = otpStatusSelection.query(requireActivity().getContentResolver(),
                                        OtpStatusColumns.ALL_COLUMNS);
                                if (otpStatusCursor.getCount() > 0) {
                                    otpStatusCursor.moveToFirst();
                                    if (otpStatusCursor.getStartOtpFlag() == 1) {
                                        startActivityForResult(new Intent(getContext(), OtpActivity.class), 14);
                                    } else {
                                        advanceTrip();
                                    }
                                } else {
                                    advanceTrip();
                                }

                                otpStatusCursor.close();
                                break;
                            // Secondary status 6: an end-OTP flag of 1 goes to OtpActivity
                            // (request 14). Otherwise GuestViewActivity opens with view_id 21 and
                            // its OK result advances the trip. With no OTP row the trip advances
                            // at once.
                            case 6:
                                otpStatusSelection = new OtpStatusSelection();
                                otpStatusSelection.eraId(eraCursor.getId());
                                otpStatusCursor = otpStatusSelection.query(requireActivity().getContentResolver(), OtpStatusColumns.ALL_COLUMNS);
                                if (otpStatusCursor.getCount() > 0) {
                                    otpStatusCursor.moveToFirst();
                                    if (otpStatusCursor.getEndOtpFlag() == 1) {
                                        startActivityForResult(new Intent(getContext(), OtpActivity.class), 14);

                                    } else {
                                        Intent i = new Intent(getContext(), GuestViewActivity.class);
                                        i.putExtra("view_id", 21);
                                        startActivityForResult(i, 21);
                                    }
                                } else {
                                    advanceTrip();
                                }

                                otpStatusCursor.close();
                                break;
                            // Any other secondary status, such as -1, advances directly.
                            default:
                                advanceTrip();
                                break;
                        }
                    } else {
                        Toast.makeText(requireActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
                        ((ERAActivity) requireActivity()).returnToDashboard();
                    }

                } finally {
                    eraCursor.close();
                }
                // Asks the activity to rebuild its options menu. The early return for another
                // active ERA skips this.
                requireActivity().invalidateOptionsMenu();
                break;
        }
    }

    /**
     * Moves the current ERA one secondary status forward and records the step. From -1 it jumps to
     * 4 with sorting status 2 and schedules the ten-hours alarm; otherwise it adds 1 with sorting
     * status 1. The status goes up by one, at most to 3, while the old secondary status is 5 or
     * less. From 7 or beyond nothing is written and ClosureFragment is shown.
     */
    final void advanceTrip() {

        EraSelection eraSelection = new EraSelection();
        ERAToken token = ((Avis) requireActivity().getApplication()).getERAToken();
        if (token == null) {
            ((ERAActivity) requireActivity()).returnToDashboard();
            return;
        }
        eraSelection.eraNumber(token.getERANumber()).and()
                .subNo(token.getERASubNumber());

        EraCursor eraCursor = eraSelection.query(requireActivity()
                .getContentResolver());
        EraContentValues values = new EraContentValues();
        if (eraCursor.getCount() > 0) {
            eraCursor.moveToFirst();
            // Local copy, separate from the field, that holds the new secondary status after the
            // increment below.
            int secondaryStatus;

            secondaryStatus = eraCursor.getSecondaryStatus();
            if(secondaryStatus == -1){
                FragmentActivity activity = requireActivity();
                AlarmHelper.scheduleAlarm(activity, new ERAToken(token.getERANumber(), token.getERASubNumber()),
                        "com.weldazo.avis.10_HOURS_EXCEEDED", AlarmHelper.getTenHoursExceeded(requireActivity()), false);
            }
            if (secondaryStatus == -1)
                values.putSecondaryStatus(4);
            else
                values.putSecondaryStatus(secondaryStatus + 1);

            // From here on secondaryStatus holds the new value; -1 gives 0 at this point, and the
            // block below corrects it to 4.
            secondaryStatus++;
            if (secondaryStatus == 5)
                values.putSortingStatus(1);

            // Reads the original value from the cursor again, because the local has already been
            // incremented.
            if (eraCursor.getSecondaryStatus() == -1) {
                values.putSortingStatus(2);
                // An accepted ERA continues at secondary status 4
                secondaryStatus = 4;
            }
            else if (secondaryStatus >= 8) {
                ((ERAActivity)requireActivity()).showFragment(new ClosureFragment());
                eraCursor.close();
                return;
            }
            else
                values.putSortingStatus(1);
            // Uses the old secondary status. For example, old secondary 4 with status 2 writes
            // secondary 5 and status 3, while status 3 stays at 3.
            if (eraCursor.getSecondaryStatus() <= 5 && eraCursor.getStatus() < 3)
                values.putStatus(eraCursor.getStatus() + 1);

            /****Save the update time of secondary status change****/
            values.putStatusTime(System.currentTimeMillis());
            // Updates every row matching this ERA number and sub-number, the same selection the
            // query used.
            values.update(requireActivity().getContentResolver(), eraSelection);
            // A new secondary status of 7, reached from 6, schedules the close, disable-feedback
            // and close-after-drop-off alarms, each with its delay from AlarmHelper.
            if(secondaryStatus == 7){
                FragmentActivity activity = requireActivity();
                long eraNumber = token.getERANumber();
                long subNo = token.getERASubNumber();
                AlarmHelper.scheduleAlarm(activity, new ERAToken(eraNumber, subNo),
                        "com.weldazo.avis.CLOSE_ERA", AlarmHelper.getCloseEraAlarm(requireActivity()), false);



                activity = requireActivity();
                eraNumber = token.getERANumber();
                subNo = token.getERASubNumber();
                AlarmHelper.scheduleAlarm(activity, new ERAToken(eraNumber, subNo),
                        "com.weldazo.avis.DISABLE_FEEDBACK", AlarmHelper.getDisableDriverInput(requireActivity()), false);

                activity = requireActivity();
                eraNumber = token.getERANumber();
                subNo = token.getERASubNumber();
                AlarmHelper.scheduleAlarm(activity, new ERAToken(eraNumber, subNo),
                        "com.weldazo.avis.CLOSE_ERA_AFTER_DROP_OFF", AlarmHelper.getCloseEraAfterDropOff(requireActivity()), false);

            }
            // A new status of 7 also opens ClosureFragment after the write; this differs from the
            // >= 8 return above, which skips the write.
            if(secondaryStatus+1 >= 8){
                ((ERAActivity)requireActivity()).showFragment(new ClosureFragment());
            }
            // Refreshes the button from the row just written. A failure here is ignored, so the
            // status-update row below is still recorded.
            try {
                refreshTripStatus();
            } catch (Exception e) {
            }
            // With no known fix, a fresh Location is used; its coordinates are 0, so the row can
            // still be written.
            Location lastKnownLocation = ((ERAActivity)requireActivity()).getLastKnownLocation();

            if(lastKnownLocation == null)
                lastKnownLocation = new Location("test");


            // Each step adds one row holding the era row id, the time and the new secondary
            // status. Its status-update status of 2 matches the selection queried below.
            StatusUpdateContentValues thisValue = new StatusUpdateContentValues();
            thisValue.putEraId(eraCursor.getId());
            thisValue.putLatitude(lastKnownLocation.getLatitude() + "");
            thisValue.putLongitude(lastKnownLocation.getLongitude() + "");
            thisValue.putTime(System.currentTimeMillis());
            thisValue.putStatusUpdateStatus(2);
            thisValue.putSecondaryStatusTo(secondaryStatus);

            thisValue.insert(requireActivity().getContentResolver());
            if (!eraCursor.isClosed())
                eraCursor.close();

            /***Re-enqueue the status update worker that sends pending status updates to the server.***/
            StatusUpdateSelection statusUpdateSelection = new StatusUpdateSelection();
            statusUpdateSelection.statusUpdateStatus(2);
            Cursor statusUpdates = statusUpdateSelection.query(requireActivity().getContentResolver());
            try {
                // Cancelling by tag first leaves only one pending worker, and every step restarts
                // its 15-minute delay. The worker runs only when the device has a network
                // connection.
                WorkManager.getInstance(getContext()).cancelAllWorkByTag("com.weldazo.avis.worker.STATUS_UPDATE");
                final WorkRequest request = new OneTimeWorkRequest.Builder(StatusUpdateWorker.class)
                        .addTag("com.weldazo.avis.worker.STATUS_UPDATE")
                        .setInitialDelay(15, TimeUnit.MINUTES)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build();
                WorkManager.getInstance(getContext()).enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                statusUpdates.close();
            }
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Expands the guest number to at most 50 lines without an ellipsis and hides the
            // 'more' view, which EllipsisLayoutListener showed only when the text was cut off.
            case R.id.guest_mobile_details_more:
                view.setVisibility(View.GONE);
                guestMobile.setSingleLine(false);

                guestMobile.setEllipsize(null);
                guestMobile.setMaxLines(50);
                guestMobile.setMaxEms(100);

                break;
            case R.id.start_trip_button:
                ERAToken token = ((Avis) requireActivity().getApplication()).getERAToken();
                EraSelection eraSelection = new EraSelection();
                eraSelection.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
                EraCursor eraCursor = eraSelection.query(requireActivity().getContentResolver());
                String warning = null;
                if (eraCursor.getCount() > 0) {
                    eraCursor.moveToFirst();

                    // Picks the confirmation text for the step the button will take; for any other
                    // value warning stays null.
                    switch (eraCursor.getSecondaryStatus()) {
                        case -1:
                            warning = getString(R.string.warning_accept_dialog);
                            break;
                        case 4:
                            warning = getString(R.string.warning_start_trip);
                            break;
                        case 5:
                            warning = getString(R.string.warning_reached_pickup);
                            break;
                        case 6:
                            warning = getString(R.string.warning_reached_drop_off_location);
                            break;
                        case 7:
                            warning = getString(R.string.warning_close_trip);
                            break;
                    }

                    // At secondary status 7 the closure screen opens without a confirmation
                    // dialog.
                    if(eraCursor.getSecondaryStatus() == 7){
                        ((ERAActivity) requireActivity()).showFragment(new ClosureFragment());
                    }else{
                        // The dialog is shown only while the fragment is added and the activity is
                        // flagged resumed, and only if the fragment manager holds no fragment
                        // tagged ERADetailFragmentDialog.
                        if (isAdded() && ERAActivity.resumed) {
                            requireActivity();
                            if (requireActivity().getSupportFragmentManager().findFragmentByTag("ERADetailFragmentDialog") == null) {
                                com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder builder =
                                        com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(requireActivity(), requireActivity().getSupportFragmentManager());
                                builder.setTitle(R.string.warning_app);
                                builder.setMessage(warning);
                                builder.setPositiveButtonText(R.string.ok);
                                builder.setNegativeButtonText(R.string.cancel);
                                // The request code is the secondary status plus one, for example 5
                                // at status 4. This fragment is set as the target, so its
                                // ISimpleDialogListener methods receive the button clicks.
                                int requestCode = eraCursor.getSecondaryStatus() + 1;

                                builder.setRequestCode(requestCode).setTargetFragment(this, requestCode).show();
                            }
                        }
                    }

                }  else {
                    Toast.makeText(requireActivity(), R.string.era_deleted_or_recalled, Toast.LENGTH_LONG).show();
                    ((ERAActivity) requireActivity()).returnToDashboard();
                }
                if (!eraCursor.isClosed())
                    eraCursor.close();

                break;
        }
    }

    // Hides the button at secondary status 5 while the pick-up time is still outside the configured window.
    final void updateStartButton(){
        if(context == null)
            return;
        // Example: with a 30-minute window and pick-up 45 minutes away, 2,700,000 ms is more than
        // 1,800,000 ms, so the button is hidden at secondary status 5. From 30 minutes before
        // pick-up onward, or once pickUpMillis has passed, the button is visible.
        long timeLeftMS = pickUpMillis - System.currentTimeMillis();
        SharedPreferences prefs = context.getSharedPreferences("com.weldazo.avis",
                Context.MODE_PRIVATE);
        int enableStartBeforeMinutes = context.getResources().getInteger(R.integer.pick_up_enable_default);
        // A window stored under this preference key overrides the default from resources.
        int myStartButtonEnableWindowMinutes = prefs.getInt("com.weldazo.avis.PICKUP_BUTTON", enableStartBeforeMinutes);
        if(timeLeftMS > myStartButtonEnableWindowMinutes * 60 * 1000){
            if(secondaryStatus < 8){
                if(secondaryStatus == 5)
                    startTripButton.setVisibility(View.GONE);
                else{
                    startTripButton.setVisibility(View.VISIBLE);
                }
            }
            else {
                startTripButton.setVisibility(View.VISIBLE);
            }
        }
        else {
            startTripButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rereads the ERA row, sends its status and number to the activity's header, stores the status
     * and secondary status in the fields, and sets the button's text, enabled state and
     * background. With no token or no row it returns to the dashboard.
     */
    final void refreshTripStatus() {
        EraSelection eraSelection = new EraSelection();
        ERAToken token = ((Avis) requireActivity().getApplication()).getERAToken();
        if (token == null) {
            ((ERAActivity) requireActivity()).returnToDashboard();
            return;
        }

        eraSelection.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
        EraCursor eraCursor = eraSelection.query(requireActivity().getContentResolver());
        eraCursor.moveToFirst();
        if (eraCursor.getCount() < 1) {
            eraCursor.close();
            ((ERAActivity) requireActivity()).returnToDashboard();
            return;
        }

        ((ERAActivity) requireActivity()).setStatusDisplay(eraCursor.getStatus(), eraCursor.getEraNumber() + "");
        // Any exception while setting the button is caught and ignored, and the button keeps
        // whatever changes were already made.
        try {
            eraStatus = eraCursor.getStatus();
            // Set before the switch, so the updateStartButton call for secondary status 5 below
            // sees the new value.
            secondaryStatus = eraCursor.getSecondaryStatus();
            // Statuses 1 and 2 take their label from the status map under the status itself.
            // Status 3 uses the entry for secondary status minus 2, so secondary 5 uses entry 3,
            // and secondary 6 gets the green background. Secondary 8 or more, or any other status,
            // shows trip closed and disables the button.
            switch (eraStatus) {
                case 1:
                    startTripButton.setText(Avis.getStatusMap().get(1).getMessage());
                    startTripButton.setEnabled(true);
                    break;
                case 2:
                    startTripButton.setText(Avis.getStatusMap().get(2).getMessage());
                    startTripButton.setEnabled(true);
                    break;
                case 3:
                    if (eraCursor.getSecondaryStatus() < 8) {
                        if(eraCursor.getSecondaryStatus() == 5){
                            updateStartButton();
                            startTripButton.setBackgroundResource(R.drawable.avis_button_no_corners_selector);
                        } else if(eraCursor.getSecondaryStatus() == 6){
                            startTripButton.setBackgroundResource(R.drawable.avis_green_button_no_corners_selector);
                        } else{
                            startTripButton.setBackgroundResource(R.drawable.avis_button_no_corners_selector);

                        }
                        startTripButton.setEnabled(true);
                        startTripButton.setText(Avis.getStatusMap().get(eraCursor.getSecondaryStatus() - 2).getMessage());
                    } else {
                        startTripButton.setText(R.string.trip_closed);
                        startTripButton.setEnabled(false);
                    }
                    break;
                default:
                    startTripButton.setText(R.string.trip_closed);
                    startTripButton.setEnabled(false);
                    break;
            }
        } catch (Exception e) {
        }
        if (!eraCursor.isClosed())
            eraCursor.close();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Request 18 advances the trip only if a signature row exists for this ERA number and
            // sub-number.
            case 18:
                if(resultCode == Activity.RESULT_OK){
                    ERAToken token = ((Avis) requireActivity().getApplication()).getERAToken();
                    SignatureSelection signatureSelection = new SignatureSelection();
                    signatureSelection.eraEraNumber(token.getERANumber()).and().eraSubNo(token.getERASubNumber());
                    Cursor signatures = signatureSelection.query(requireActivity().getContentResolver());
                    boolean signed = signatures.getCount() > 0;
                    signatures.close();
                    if(signed)
                        advanceTrip();
                }
                break;
            // Request 14 is the OTP screen and 21 the guest view, both launched from
            // onPositiveButtonClicked; an OK from either advances the trip.
            case 14:
                if(resultCode == Activity.RESULT_OK){
                    advanceTrip();
                }
                break;
            case 21:
                if(resultCode == Activity.RESULT_OK){
                    advanceTrip();
                }
                break;
        }

    }
    /**
     * Refreshes only when the event's first and second values equal the current token's ERA number
     * and sub-number. The event is ignored while the fragment is detached or when there is no
     * token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FirstLongPairEvent event) {
        if (!isAdded())
            return;
        ERAToken token = ((Avis) requireActivity().getApplication()).getERAToken();
        if (token == null)
            return;

        final long era = event.first;
        final long subNo = event.second;
        if (era == token.getERANumber() && subNo == token.getERASubNumber()) {
            refreshTripStatus();
        }
    }



}
