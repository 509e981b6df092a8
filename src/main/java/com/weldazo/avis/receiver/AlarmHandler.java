/*
 * Handles ERA alarm broadcasts, each carrying an ERAToken, and the action decides what happens to
 * the ERA row the token names. Most actions check the row's status and secondary status against a
 * limit, then call insertEraMessage, which stores a driver message and may open DialogActivity.
 * Other actions set flags on the row directly. CLOSE_ERA_AFTER_DROP_OFF closes the journey,
 * records a status update, schedules the DISABLE_DRIVER_INPUT and EXPENSE_PENDING alarms, and
 * queues a delayed StatusUpdateWorker. That closing step sets secondary status 8 or 9, which is
 * what the EXPENSE_PENDING check (above 7) requires.
 */
package com.weldazo.avis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.weldazo.avis.DialogActivity;
import com.weldazo.avis.GuestViewActivity;
import com.weldazo.avis.SignatureActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.events.EraKeyEvent;
import com.weldazo.avis.events.FirstLongPairEvent;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.expenses.ExpensesCursor;
import com.weldazo.avis.provider.expenses.ExpensesSelection;
import com.weldazo.avis.provider.messages.MessagesContentValues;
import com.weldazo.avis.provider.statusupdate.StatusUpdateContentValues;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;
import com.weldazo.avis.util.AlarmHelper;
import com.weldazo.avis.worker.StatusUpdateWorker;

import zalritro.android.fleet.FleetTracker;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

public class AlarmHandler extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent, or one without an ERAToken extra, is ignored. The token's ERA number and
        // sub number key every lookup and update below.
        if (intent != null && intent.hasExtra("ERAToken")) {
            ERAToken eraToken = intent.getParcelableExtra("ERAToken");

            EraSelection eraSelection = new EraSelection();
            eraSelection.subNo(eraToken.getERASubNumber()).and().eraNumber(eraToken.getERANumber());
            EraCursor query = eraSelection.query(context.getContentResolver());

            // Only an existing ERA row is acted on; with no match the cursor is just closed. The
            // first row's status and secondary status feed the limit checks.
            if (query.getCount() > 0) {
                query.moveToFirst();
                String intentText = intent.getAction();
                if (intentText.equalsIgnoreCase("com.weldazo.avis.DISABLE_FEEDBACK")) {
                    EraSelection whereClause = new EraSelection();
                    whereClause.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
                    EraContentValues eraContentValues = new EraContentValues();
                    // Sets the should-show-feedback column to 1 on the row matched by ERA number
                    // and sub number, with no status check.
                    eraContentValues.putShouldShowFeedback(1);
                    eraContentValues.update(context.getContentResolver(), whereClause);
                } else if (intentText.equalsIgnoreCase("com.weldazo.avis.ACCEPT_ERA")) {
                    int status = query.getSecondaryStatus();
                    // Each reminder branch pairs status < 4 with its own secondary-status limit: 4
                    // here, 8 for CLOSE_ERA and 10_HOURS_EXCEEDED, 6 for the pick-up button and 5
                    // for TIP_NOT_STARTED.
                    if (status < 4 && query.getStatus() < 4) {
                        insertEraMessage(context, intentText, eraToken);
                    }
                } else if (intentText.equalsIgnoreCase("com.weldazo.avis.CLOSE_ERA")) {
                    if (query.getSecondaryStatus() < 8 && query.getStatus() < 4) {
                        insertEraMessage(context, intentText, eraToken);
                    }
                }  else if (intentText.equalsIgnoreCase("com.weldazo.avis.10_HOURS_EXCEEDED")) {
                    if (query.getSecondaryStatus() < 8 && query.getStatus() < 4) {
                        insertEraMessage(context, intentText, eraToken);
                    }
                } else if (intentText.equalsIgnoreCase("com.weldazo.avis.PICK_UP_BUTTON_NOT_PRESSED")) {
                    // Example: secondary status 5 with status 2 passes here (5 < 6, 2 < 4). The
                    // same row fails the TIP_NOT_STARTED check below, since 5 is not below 5.
                    if (query.getSecondaryStatus() < 6 && query.getStatus() < 4) {
                        insertEraMessage(context, intentText, eraToken);
                    }
                } else if (intentText.equalsIgnoreCase("com.weldazo.avis.TIP_NOT_STARTED")) {
                    if (query.getSecondaryStatus() < 5 && query.getStatus() < 4) {
                        insertEraMessage(context, intentText, eraToken);
                    }
                } else if (intentText.equalsIgnoreCase("com.weldazo.avis.EXPENSE_PENDING")) {
                    ExpensesSelection expensesSelection = new ExpensesSelection();
                    expensesSelection.eraId(query.getId());
                    ExpensesCursor expensesCursor = expensesSelection.query(context.getContentResolver());
                    // The reminder is stored only when the ERA has no expense rows and its
                    // secondary status is above 7, which the drop-off closing step sets as 8 or 9.
                    if (expensesCursor.getCount() == 0 && query.getSecondaryStatus() > 7) {
                        insertEraMessage(context, intentText, eraToken);
                    }
                    expensesCursor.close();
                } else if (intentText.equalsIgnoreCase("com.weldazo.avis.DISABLE_DRIVER_INPUT")) {
                    // Listeners get the ERA key first; then the row's show-expense column is set
                    // to 1.
                    EventBus.getDefault().post(new EraKeyEvent(eraToken.getERANumber(), eraToken.getERASubNumber()));
                    EraSelection whereClause = new EraSelection();
                    whereClause.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
                    EraContentValues eraContentValues = new EraContentValues();
                    eraContentValues.putShowExpense(1);
                    eraContentValues.update(context.getContentResolver(), whereClause);
                } else if (intentText.equalsIgnoreCase("com.weldazo.avis.CLOSE_ERA_AFTER_DROP_OFF")) {
                    // Closing runs only while the secondary status is below 8, so an ERA already
                    // at 8 or 9 is not closed again. The event at the end of this branch is posted
                    // either way.
                    if (query.getSecondaryStatus() < 8) {
                        EraSelection eraSelection1 = new EraSelection();
                        eraSelection1.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
                        EraCursor eraCursor1 = eraSelection1.query(context.getContentResolver());
                        eraCursor1.moveToFirst();

                        ExpensesSelection expensesSelection = new ExpensesSelection();
                        expensesSelection.eraId(eraCursor1.getId());
                        ExpensesCursor expensesCursor = expensesSelection.query(context.getContentResolver());
                        // The expense status is read only when getCount is above 0, so an empty
                        // cursor is never read.
                        expensesCursor.moveToFirst();

                        // Secondary status is 9 when there are no expenses or the first expense's
                        // status is 0 or less. It is 8 when that first expense's status is
                        // positive; for example, one expense with status 2 gives 8.
                        int secondaryStatus = 9;
                        if (expensesCursor.getCount() > 0 && expensesCursor.getExpenseStatus() > 0) {
                            secondaryStatus = 8;
                        }

                        EraContentValues eraContentValues = new EraContentValues();
                        // The row moves to status 5 and sorting status 4, with close time and
                        // status time both set to now.
                        eraContentValues.putStatus(5);
                        eraContentValues.putSortingStatus(4);
                        eraContentValues.putJourneyCloseTime(System.currentTimeMillis());
                        eraContentValues.putSecondaryStatus(secondaryStatus);
                        eraContentValues.putStatusTime(System.currentTimeMillis());
                        eraContentValues.update(context.getContentResolver(), eraSelection1);

                        Location lastLocation = FleetTracker.getInstance(context).getLastLocation();
                        if (lastLocation == null) {
                            // Without a last fix, a new Location is used, so latitude and
                            // longitude are stored as 0.0.
                            lastLocation = new Location("test");
                        }

                        StatusUpdateContentValues latestStatus = new StatusUpdateContentValues();
                        latestStatus.putEraId(eraCursor1.getId());
                        latestStatus.putLatitude(lastLocation.getLatitude()+"");
                        latestStatus.putLongitude(lastLocation.getLongitude()+"");
                        latestStatus.putTime(System.currentTimeMillis());
                        latestStatus.putStatusUpdateStatus(2);
                        latestStatus.putSecondaryStatusTo(secondaryStatus);
                        latestStatus.insert(context.getContentResolver());

                        StatusUpdateSelection latestStatusSelection = new StatusUpdateSelection();
                        latestStatusSelection.statusUpdateStatus(2);
                        latestStatusSelection.query(context.getContentResolver()).close();

                        //Start Disable button handler
                        AlarmHelper.scheduleAlarm(context, new ERAToken(eraToken.getERANumber(), eraToken.getERASubNumber()), "com.weldazo.avis.DISABLE_DRIVER_INPUT",
                                AlarmHelper.getDisableDriverInput(context), false);

                        // The expense-pending alarm is scheduled only when the ERA has no expense
                        // rows at all.
                        if(expensesCursor.getCount() == 0){
                            //start expense pending handler
                            AlarmHelper.scheduleAlarm(context, new ERAToken(eraToken.getERANumber(), eraToken.getERASubNumber()), "com.weldazo.avis.EXPENSE_PENDING",
                                    AlarmHelper.getExpensePendingAlarm(context), false);
                        }

                        // Cancelling by tag before enqueueing leaves this request as the only
                        // pending one with that tag. It runs once, 15 minutes later, and only on a
                        // connected network.
                        WorkManager.getInstance(context).cancelAllWorkByTag("com.weldazo.avis.worker.STATUS_UPDATE");
                        Constraints.Builder constraintsBuilder = new Constraints.Builder();
                        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                        WorkRequest workRequest = new OneTimeWorkRequest.Builder(StatusUpdateWorker.class)
                                .addTag("com.weldazo.avis.worker.STATUS_UPDATE")
                                .setInitialDelay(15L, TimeUnit.MINUTES)
                                .setConstraints(constraintsBuilder.build())
                                .build();
                        WorkManager.getInstance(context).enqueue(workRequest);

                        expensesCursor.close();

                        if (!eraCursor1.isClosed()) {
                            eraCursor1.close();
                        }
                    }

                    // Posted for every CLOSE_ERA_AFTER_DROP_OFF broadcast on an existing row,
                    // whether or not the closing step ran.
                    EventBus.getDefault().post(new FirstLongPairEvent(eraToken.getERANumber(), eraToken.getERASubNumber()));
                }
            }
            // Closed after every action branch, including those that change nothing.
            query.close();
        }
    }

    /**
     * Maps the action to a message string and a type: ACCEPT_ERA 1, TIP_NOT_STARTED 2,
     * PICK_UP_BUTTON_NOT_PRESSED 3, CLOSE_ERA 4, 10_HOURS_EXCEEDED 5 and EXPENSE_PENDING 7. Any
     * other action keeps -1, and nothing is shown or stored.
     */
    final void insertEraMessage(Context context, String intentText, ERAToken eraToken) {

        int messageStatusId = -1;
        String message = null;
        if (intentText.equalsIgnoreCase("com.weldazo.avis.ACCEPT_ERA")) {
            message = context.getString(R.string.msg_1);
            messageStatusId = 1;
        } else if (intentText.equalsIgnoreCase("com.weldazo.avis.TIP_NOT_STARTED")) {
            message = context.getString(R.string.msg_2);
            messageStatusId = 2;
        } else if (intentText.equalsIgnoreCase("com.weldazo.avis.PICK_UP_BUTTON_NOT_PRESSED")) {
            message = context.getString(R.string.msg_3);
            messageStatusId = 3;
        } else if (intentText.equalsIgnoreCase("com.weldazo.avis.CLOSE_ERA")) {
            message = context.getString(R.string.msg_4);
            messageStatusId = 4;
        } else if (intentText.equalsIgnoreCase("com.weldazo.avis.10_HOURS_EXCEEDED")) {
            message = context.getString(R.string.msg_5);
            messageStatusId = 5;
        } else if (intentText.equalsIgnoreCase("com.weldazo.avis.EXPENSE_PENDING")) {
            message = context.getString(R.string.expense_pending);
            messageStatusId = 7;
        }

        if (messageStatusId != -1) {
            // The dialog opens only when neither GuestViewActivity nor SignatureActivity reports
            // being resumed, while the message row is stored in every case. FLAG_ACTIVITY_NEW_TASK
            // is needed to start an activity from a receiver's context.
            if(!GuestViewActivity.isResumed && !SignatureActivity.resumed) {
                Intent intent = new Intent(context, DialogActivity.class);
                intent.putExtra("era_token", eraToken);
                intent.putExtra("intent_text", intentText);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            long eraNumber = eraToken.getERANumber();
            long eraSubNumber = eraToken.getERASubNumber();
            MessagesContentValues messagesContentValues = new MessagesContentValues();
            messagesContentValues.putMessage(message);
            messagesContentValues.putMessageStatus(0);
            messagesContentValues.putType(messageStatusId);
            // The timestamp is in seconds, cast to int, which holds values up to 2,147,483,647.
            messagesContentValues.putTimestamp((int) (System.currentTimeMillis() / 1000L));
            // If either put throws, the trace is printed and the row is still inserted with
            // message, status 0, type and timestamp.
            try {
                messagesContentValues.putEraId(eraNumber);
                messagesContentValues.putSubNumber(eraSubNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            messagesContentValues.insert(context.getContentResolver());
        }
    }
}
