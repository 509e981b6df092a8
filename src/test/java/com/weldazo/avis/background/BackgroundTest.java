package com.weldazo.avis.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.WorkManager;

import com.weldazo.avis.AppHost;
import com.weldazo.avis.DialogActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.gcm.GcmIntentService;
import com.weldazo.avis.model.ERA;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.messages.MessagesCursor;
import com.weldazo.avis.provider.messages.MessagesSelection;
import com.weldazo.avis.provider.statusupdate.StatusUpdateCursor;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;
import com.weldazo.avis.util.AlarmHelper;
import com.weldazo.avis.util.FlagHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.BackendServer;

/** What runs without a screen, reached through the broadcasts Android sends. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    static final String IMEI = "356938035643809";
    static final int ERA = 700101;   // seeded for IMEI: Anita Sharma, sub 1
    static final int SUB = 1;

    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // JobIntentService keeps one enqueuer a service class, bound to the JobScheduler of the
        // process it first ran in; each run gets the JobScheduler of its own.
        java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        server = BackendServer.start();
        host = AppHost.onDevice(IMEI);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A push as the messaging service delivers it; the job the receiver queued then runs as JobScheduler would run it. */
    private void push(String json) throws Exception {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(host.app.getPackageName()).addCategory(host.app.getPackageName())
                .putExtra("message", json);
        host.app.sendBroadcast(intent);
        idle();
        JobScheduler jobs = host.app.getSystemService(JobScheduler.class);
        JobInfo job = jobs.getPendingJob(GcmIntentService.JOB_ID);
        assertNotNull("the receiver queued no job", job);
        assertEquals(GcmIntentService.class.getName(), job.getService().getClassName());
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
        Method work = GcmIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        Intent queued = new Intent(intent).setComponent(job.getService());
        Throwable[] failed = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                work.invoke(service, queued);
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        worker.start();
        assertTrue("push handling did not end", host.runUntil(() -> !worker.isAlive(), 20000));
        if (failed[0] != null) throw new AssertionError(failed[0]);
        jobs.cancel(GcmIntentService.JOB_ID);
    }

    private EraCursor era(int eraNumber, int subNo) {
        EraCursor c = new EraSelection().eraNumber(eraNumber).and().subNo(subNo).query(host.app.getContentResolver());
        return c.moveToFirst() ? c : null;
    }

    private long insertEra(int status, int secondary, long pickInMinutes) {
        String pick = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + pickInMinutes * 60000L));
        EraContentValues v = new EraContentValues();
        v.putEraNumber(ERA).putSubNo(SUB).putGuestName("Anita Sharma").putPickDateTime(pick)
                .putStatus(status).putSecondaryStatus(secondary).putSortingStatus(3)
                .putStatusTime(System.currentTimeMillis());
        v.insert(host.app.getContentResolver());
        EraCursor c = era(ERA, SUB);
        long id = c.getId();
        c.close();
        return id;
    }

    /** Fires the alarm the app set for this action, as AlarmManager does when it falls due. */
    private void fireAlarm(String action) throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) {
                a.operation.send();
                idle();
                return;
            }
        }
        throw new AssertionError("no alarm for " + action);
    }

    private List<WorkInfo> work(String tag) throws Exception {
        return WorkManager.getInstance(host.app).getWorkInfosByTag("com.weldazo.avis.worker." + tag).get();
    }

    /**
     * Runs the worker queued under this tag once, as WorkManager does when its delay is over. (WorkManager 2.8
     * measures the delay on the wall clock, which the paused looper does not move.)
     */
    private void runQueued(String tag) throws Exception {
        List<WorkInfo> queued = work(tag);
        assertEquals(1, queued.size());
        WorkInfo info = queued.get(0);
        String cls = null;
        for (String t : info.getTags()) if (t.endsWith("Worker")) cls = t;
        WorkerParameters params = new WorkerParameters(info.getId(), Data.EMPTY, info.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        Worker worker = (Worker) WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(host.app, cls, params);
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }

    // ---- push ----

    @Test
    public void newEraPush_addsACompleteRowAndArmsItsReminders() throws Exception {
        push("{\"type\":1,\"eraNumber\":" + ERA + ",\"subNo\":" + SUB + "}");
        EraCursor c = era(ERA, SUB);
        assertNotNull(c);
        assertEquals(1, (int) c.getStatus());
        assertEquals(-1, (int) c.getSecondaryStatus());
        assertEquals(3, (int) c.getSortingStatus());
        assertEquals("Anita Sharma", c.getGuestName());
        assertFalse(c.getPickDateTime().isEmpty());
        c.close();
        assertEquals(1, server.requests("/Fleet/mobile/eraDetails").size());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
        assertFalse("no ERA reminders", alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void eraRemovedPush_deletesTheRow_andMessagePushIsStored() throws Exception {
        insertEra(1, -1, 90);
        push("{\"type\":4,\"eraNumber\":" + ERA + ",\"subNo\":" + SUB + "}");
        assertEquals(null, era(ERA, SUB));

        push("{\"type\":3,\"eraNumber\":" + ERA + ",\"subNo\":" + SUB + ",\"template\":0,\"message\":\"Call the office\"}");
        MessagesCursor m = new MessagesSelection().query(host.app.getContentResolver());
        assertTrue(m.moveToFirst());
        assertEquals("Call the office", m.getMessage());
        m.close();
    }

    // ---- alarms ----

    @Test
    public void acceptReminder_storesItsMessageAndOpensThePopup() throws Exception {
        insertEra(1, -1, 10);   // pick-up in 10 min, inside the accept window: the reminder is due now
        ERA e = new ERA();
        e.setEraNumber(ERA);
        e.setSubNumber(SUB);
        EraCursor c = era(ERA, SUB);
        e.setPickDateTime(c.getPickDateTime());
        c.close();
        AlarmHelper.scheduleEraAlarms(host.app, e);
        fireAlarm("com.weldazo.avis.ACCEPT_ERA");

        MessagesCursor m = new MessagesSelection().query(host.app.getContentResolver());
        assertTrue(m.moveToFirst());
        assertEquals(host.app.getString(R.string.msg_1), m.getMessage());
        assertEquals(1, m.getType());
        m.close();
        Intent popup = shadowOf(host.app).getNextStartedActivity();
        assertNotNull(popup);
        assertEquals(DialogActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("com.weldazo.avis.ACCEPT_ERA", popup.getStringExtra("intent_text"));
        Robolectric.buildActivity(DialogActivity.class, popup).setup();
        assertTrue(host.screen(), host.texts().contains(host.app.getString(R.string.msg_1)));
    }

    @Test
    public void closeEraAlarm_closesTheEraAndQueuesItsStatusUpdate() throws Exception {
        long id = insertEra(4, 7, -120);   // dropped off, not closed
        AlarmHelper.scheduleAlarm(host.app, new com.weldazo.avis.model.ERAToken(ERA, SUB),
                "com.weldazo.avis.CLOSE_ERA_AFTER_DROP_OFF", System.currentTimeMillis() - 1000, true);
        fireAlarm("com.weldazo.avis.CLOSE_ERA_AFTER_DROP_OFF");

        EraCursor c = era(ERA, SUB);
        assertEquals(5, (int) c.getStatus());
        assertEquals(9, (int) c.getSecondaryStatus());
        assertTrue(c.getJourneyCloseTime() > 0);
        c.close();
        StatusUpdateCursor s = new StatusUpdateSelection().eraId(id).query(host.app.getContentResolver());
        assertTrue(s.moveToFirst());
        assertEquals(9, (int) s.getSecondaryStatusTo());
        assertEquals(2, (int) s.getStatusUpdateStatus());   // what StatusUpdateSender sends
        s.close();
        assertEquals(1, work("STATUS_UPDATE").size());
    }

    // ---- receivers and workers ----

    @Test
    public void clockChange_checksTheServerTime() {
        host.app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        assertTrue(host.runUntil(() -> FlagHolder.getInstance().isEnabled(), 10000));

        server.setClockOffsetMillis(10 * 60 * 1000L);
        int before = server.requests("/Fleet/mobile/server/time").size();
        host.app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        assertTrue(host.runUntil(() -> server.requests("/Fleet/mobile/server/time").size() > before, 10000));
        host.run(1500);
        assertFalse(FlagHolder.getInstance().isEnabled());
    }

    @Test
    public void readConfiguration_replacesTheDefaultAlarmTimings() throws Exception {
        assertEquals(30, AlarmHelper.getAcceptEraAlarmBefore(host.app));
        server.trips().setAlarm("notAccepted", "45");
        host.app.sendBroadcast(new Intent("com.weldazo.avis.READ_CONFIGURATION").setPackage(host.app.getPackageName()));
        idle();
        assertEquals(1, work("GET_ALARM_INTENT").size());
        assertEquals(30, AlarmHelper.getAcceptEraAlarmBefore(host.app));
        runQueued("GET_ALARM_INTENT");
        assertEquals(45, AlarmHelper.getAcceptEraAlarmBefore(host.app));
        assertEquals(600, AlarmHelper.getTenHoursExceeded(host.app));
        assertEquals(60, AlarmHelper.getCloseEraAlarm(host.app));
    }

    @Test
    public void uploadSweep_queuesTheUploadWorkersOnlyWhenOnline() throws Exception {
        host.setOnline(false);
        AlarmHelper.scheduleTrackingAlarm(host.app);
        fireAlarm("com.weldazo.avis.TRACKING_SERVICE");
        assertTrue(work("STATUS_UPDATE").isEmpty());

        host.setOnline(true);
        fireAlarm("com.weldazo.avis.TRACKING_SERVICE");
        assertEquals(1, work("STATUS_UPDATE").size());
        assertEquals(1, work("UPDATE_SIGNATURE").size());
        assertEquals(1, work("ADD_EXPENSE").size());
    }

    @Test
    public void boot_rearmsTheEraRemindersAndTheRepeatingAlarms() throws Exception {
        insertEra(1, -1, 90);   // not accepted yet, pick-up in 90 min
        host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
        java.util.Map<String, Long> due = new java.util.HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            long at = a.type == AlarmManager.ELAPSED_REALTIME_WAKEUP
                    ? a.triggerAtTime - android.os.SystemClock.elapsedRealtime() : a.triggerAtTime - System.currentTimeMillis();
            due.put(shadowOf(a.operation).getSavedIntent().getAction(), at / 60000);
        }
        // pick-up 90 min ahead: accept 30 min before it, pick-up and trip reminders 15 min before it
        assertEquals(59, (long) due.get("com.weldazo.avis.ACCEPT_ERA"), 1);
        assertEquals(74, (long) due.get("com.weldazo.avis.PICK_UP_BUTTON_NOT_PRESSED"), 1);
        assertEquals(74, (long) due.get("com.weldazo.avis.TIP_NOT_STARTED"), 1);
        assertTrue(due.containsKey("com.weldazo.avis.NOTIFICATION"));
        assertTrue(due.containsKey("com.weldazo.avis.TRACKING_SERVICE"));
    }

    // ---- device admin ----

    @Test
    public void deviceAdminEnabled_reachesTheKioskReceiver() {
        host.app.sendBroadcast(new Intent("android.app.action.DEVICE_ADMIN_ENABLED").setPackage(host.app.getPackageName()));
        idle();
        assertEquals("Sample Device Admin: enabled", ShadowToast.getTextOfLatestToast());
    }
}
