/*
 * Background worker for push intents. onHandleWork sorts them by message type, shows a
 * notification for send errors and deleted messages, and parses ordinary messages from the JSON in
 * the message extra into a PushMessage. Type 1 adds an ERA through saveEraFromPush, which inserts
 * a status 0 placeholder row and fetches the details synchronously with EraDetailsRequest. It then
 * hands them to saveEra, which fills the row, sets status 1, schedules alarms and starts
 * MusicService. Type 2 replaces the stored device info, type 3 stores a message and posts it on
 * EventBus, and type 4 deletes the ERA row.
 */
package com.weldazo.avis.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.CursorWrapper;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldazo.avis.Avis;
import com.weldazo.avis.RequestQueueHolder;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ERA;
import com.weldazo.avis.model.PushMessage;
import com.weldazo.avis.model.VoiceMessage;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoContentValues;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoSelection;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.messages.MessagesContentValues;
import com.weldazo.avis.services.MusicService;
import com.weldazo.avis.util.AlarmHelper;
import com.weldazo.avis.util.AppHelper;
import com.weldazo.avis.util.GcmIdProvider;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class GcmIntentService extends JobIntentService {

    /**
     * Shared with GcmBroadcastReceiver, which enqueues every push under this id.
     */
    public static final int JOB_ID = 0;

    /**
     * Posts the notification under id 1 on the channel named message, so each new one replaces the
     * one before it on screen.
     */
    private void showNotification(String message) {
        // onHandleWork runs on a worker thread without a Looper, so the toast goes to the main one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "In side notification", Toast.LENGTH_SHORT).show();
            }
        });
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist from API 26 onward; creating the same channel id on later calls leaves
        // the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("message",
                    "Message",
                    NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "message");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(getString(R.string.app_name));
        final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);
        builder.setContentText(message);

        final Notification yourNotification = builder.build();

        notificationManager.notify(1, yourNotification);
    }

    @Override
    protected final void onHandleWork(Intent intent) {
        // Any exception, such as null extras or JSON that does not parse, is logged here and
        // the push is dropped.
        try {
            Bundle extras = intent.getExtras();
            com.google.android.gms.gcm.b.a(this);
            String messageType = null;

            // Only the RECEIVE action sets a type, and a missing message_type means an ordinary
            // gcm message; any other action leaves messageType null, so no branch below runs.
            if ("com.google.android.c2dm.intent.RECEIVE"
                    .equals(intent.getAction())) {
                messageType = intent.getStringExtra("message_type");
                if (messageType == null) {
                    messageType = "gcm";
                }
            }

            if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
                if ("send_error".equals(messageType)) {
                    showNotification("Send error: " + extras.toString());

                } else if ("deleted_messages".equals(messageType)) {
                    showNotification("Deleted messages on server: " +
                            extras.toString());
                } else if ("gcm".equals(messageType)) {
                    String data = extras.getString("message");
                    Gson gson = new Gson();
                    // The message extra holds the PushMessage JSON, and its type field chooses the
                    // branch below.
                    PushMessage message = gson.fromJson(data, PushMessage.class);

                    if (message.getType() == 1) {
                        saveEraFromPush(message);
                        int eraNumber = message.getEraNumber();
                    } else if (message.getType() == 2) {
                        String vehicleNumber = message.getVehNumber();
                        saveDeviceInfo(vehicleNumber);
                    } else if (message.getType() == 3) {
                        String vehicleNumber = message.getVehNumber();

                        MessagesContentValues contentValues = new MessagesContentValues();
                        int template = message.getTemplate();
                        // Templates 1 to 6 index the predefined voice messages from 0, so template
                        // 3 uses entry 2's string resource; 0 or any other value stores the free
                        // text sent with the push.
                        if (template > 0 && template <= 6)
                            contentValues.putMessage(getString(((VoiceMessage) AppHelper.voiceMessages().get(template - 1)).getMsg()));
                        else
                            contentValues.putMessage(message.getMessage());

                        // A new message starts with status 0; the timestamp is in seconds, cast to
                        // int.
                        contentValues.putMessageStatus(0);
                        contentValues.putType(message.getTemplate());
                        contentValues.putTimestamp((int) (System.currentTimeMillis() / 1000));
                        // If reading either number throws, both ids are stored as -1 so the
                        // message is still saved.
                        try {
                            contentValues.putEraId((long) message.getEraNumber());
                            contentValues.putSubNumber((long) message.getSubNo());
                        } catch (Exception e) {
                            e.printStackTrace();
                            contentValues.putEraId(-1L);
                            contentValues.putSubNumber(-1L);
                        }
                        contentValues.insert(getContentResolver());

                        // Subscribers receive the parsed PushMessage itself, after its row has
                        // been inserted.
                        org.greenrobot.eventbus.EventBus.getDefault().post(message);
                    } else if (message.getType() == 4) {
                        // Deletes the row matching both the sub number and the ERA number.
                        EraSelection eraSelection = new EraSelection();
                        eraSelection.subNo(message.getSubNo())
                                .and()
                                .eraNumber(message.getEraNumber());
                        eraSelection.delete(getContentResolver());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the row keyed by eraNumber and the ERA's sub number with the fetched details and marks
     * it status 1. This only updates, so a missing row stays missing, and the caller must set the
     * sub number on era first.
     */
    final void saveEra(int eraNumber, ERA era) {
        EraSelection eraSelection = new EraSelection();
        eraSelection.eraNumber(eraNumber)
                .and()
                .subNo(era.getSubNumber());

        EraContentValues contentValues = new EraContentValues();
        contentValues.putGuestCompanyName(era.getGuestCompanyName());
        contentValues.putGuestName(era.getGuestName());
        contentValues.putGuestMobileNumber(era.getGuestMobileNumber());
        contentValues.putGuestEmail(era.getGuestEmail());
        contentValues.putCarCategory(era.getCarCategory());
        // Rental type is stored as text.
        contentValues.putRentalType(era.getRentalType() + "");
        contentValues.putPickDateTime(era.getPickDateTime());
        contentValues.putReportingAddress(era.getReportingAddress());
        contentValues.putLandmark(era.getLandmark());
        contentValues.putSpecialInstruction(era.getSpecialInstruction());
        contentValues.putFlightNumber(era.getFlightNumber());
        contentValues.putEtaFlight(era.getEtaOfFlight());
        contentValues.putScanRequired(era.getScanRequired());
        contentValues.putSalutation(era.getSalutation());
        contentValues.putVehicleNumber(era.getVehicleNumber());
        contentValues.putCity(era.getCity());
        contentValues.putStatus(1);
        // 0xffffffff is -1 as an int.
        contentValues.putSecondaryStatus(0xffffffff);
        contentValues.putSortingStatus(3);
        contentValues.putNewRequirement(era.getNewReqFlag());
        contentValues.putShouldShowFeedback(0);
        contentValues.putStatusTime(era.getStatusTime());
        contentValues.update(getContentResolver(), eraSelection);

        // Alarms first: a refused service start (app in the background) must not skip them.
        AlarmHelper.scheduleEraAlarms(getApplicationContext(), era);

        Intent musicServiceIntent = new Intent(this, MusicService.class);
        musicServiceIntent.putExtra("message_id", 8);
        // MusicService calls startForeground at once; a plain startService is refused in the
        // background from API 26.
        ContextCompat.startForegroundService(this, musicServiceIntent);
    }

    /**
     * Keeps the device info table at one row: the empty selection deletes every row before the
     * insert.
     */
    final void saveDeviceInfo(String vehicleNumber) {
        DeviceInfoSelection deviceInfoSelection = new DeviceInfoSelection();
        deviceInfoSelection.delete(getContentResolver());

        DeviceInfoContentValues contentValues = new DeviceInfoContentValues();
        // The vehicle number is stored only when it has fewer than three space-separated parts: AB
        // 12 splits into 2 and is kept, while AB 12 CD 3456 splits into 4 and is left out.
        if (vehicleNumber != null && vehicleNumber.split(" ").length < 3)
            contentValues.putVehicleNumber(vehicleNumber);
        // The IMEI and GCM id are written whatever the vehicle number is.
        contentValues.putImei(((Avis) getApplication()).getImei());
        contentValues.putGcmid(GcmIdProvider.getGcmId(this));
        contentValues.insert(getContentResolver());
    }

    /**
     * Adds an ERA announced by a push only if no row with the same ERA and sub number exists; an
     * existing row is left as it is. A new row starts as a status 0 placeholder with empty text
     * fields, and saveEra completes it once the details request returns.
     */
    final void saveEraFromPush(PushMessage message) {
        EraSelection eraSelection = new EraSelection();
        eraSelection.eraNumber(message.getEraNumber())
                .and()
                .subNo(message.getSubNo());
        CursorWrapper eraCursor = eraSelection.query(getContentResolver());

        try {
            eraCursor.moveToFirst();

            EraContentValues eraContentValues = new EraContentValues();
            eraContentValues.putEraNumber(message.getEraNumber());
            eraContentValues.putSubNo(message.getSubNo());
            eraContentValues.putGuestCompanyName("");
            eraContentValues.putGuestName("");
            eraContentValues.putGuestMobileNumber("");
            eraContentValues.putCarCategory("");
            eraContentValues.putRentalType("");
            eraContentValues.putPickDateTime("");
            eraContentValues.putReportingAddress("");
            eraContentValues.putLandmark("");
            eraContentValues.putSpecialInstruction("");
            eraContentValues.putFlightNumber("");
            eraContentValues.putEtaFlight("");
            eraContentValues.putScanRequired("");
            eraContentValues.putSalutation("");
            eraContentValues.putVehicleNumber("");
            eraContentValues.putNewRequirement("");

            // The values built above are used only on this insert path.
            if (eraCursor.getCount() == 0) {
                eraContentValues.putStatus(0);
                eraContentValues.insert(getContentResolver());

                RequestFuture<String> future = RequestFuture.newFuture();

                // The future is both the success and the error listener, so get either returns the
                // body or throws an ExecutionException wrapping the Volley error.
                EraDetailsRequest eraDetailsRequest = new EraDetailsRequest(future, future, message);
                // The app's one queue: a new queue per push would leave its threads running.
                RequestQueue requestQueue = RequestQueueHolder.getRequestQueue();
                requestQueue.add(eraDetailsRequest);

                try {
                    // Blocks this worker thread; Volley answers through the main looper. If the call
                    // fails, times out or is interrupted, the placeholder row keeps status 0.
                    String result = future.get(60, TimeUnit.SECONDS);
                    Gson gson = new Gson();
                    ERA era = gson.fromJson(result, ERA.class);
                    // saveEra finds the row by era.getSubNumber, so the push's sub number is
                    // copied in first.
                    era.setSubNumber(message.getSubNo());

                    saveEra(message.getEraNumber(), era);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    e.printStackTrace();
                    // Throwing InterruptedException cleared the thread's interrupt flag, so it is
                    // set again here.
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            // A body that is not valid ERA JSON leaves the placeholder at status 0.
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor whether or not the fetch succeeds.
            eraCursor.close();
        }
    }
}
