package com.weldazo.avis.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import com.google.gson.JsonObject;
import com.weldazo.avis.AppHost;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.GuestViewActivity;
import com.weldazo.avis.MessageActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.FeedbackFormFragment;
import com.weldazo.avis.fragments.FlightTimeFragment;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.feedback.FeedbackContentValues;
import com.weldazo.avis.provider.feedback.FeedbackCursor;
import com.weldazo.avis.provider.feedback.FeedbackSelection;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementCursor;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementSelection;
import com.weldazo.avis.provider.messages.MessagesContentValues;
import com.weldazo.avis.provider.messages.MessagesCursor;
import com.weldazo.avis.provider.messages.MessagesSelection;
import com.weldazo.avis.provider.queries.QueriesCursor;
import com.weldazo.avis.provider.queries.QueriesSelection;
import com.weldazo.avis.services.MusicService;
import com.weldazo.avis.worker.AddFeedbackWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

/**
 * Guest view and feedback, future requirement, messages: from the dashboard of a driver
 * whose trip is on duty (seeded ERA 700103, server status 6 = local status 3).
 */
@RunWith(RobolectricTestRunner.class)
public class GuestTest {
    static final String IMEI = "356938035643809";
    static final int ERA = 700103;

    private BackendServer server;
    private AppHost host;
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        ShadowTextToSpeech.reset();
        server = BackendServer.start();
        host = AppHost.onDevice(IMEI);
    }

    @After
    public void tearDown() {
        if (dashboard != null) dashboard.finish();
        server.stop();
    }

    // ---- the way there ----

    /** The driver's dashboard, as the login opens it, once the server's list is in the era table. */
    private void onDuty() {
        dashboard = Robolectric.buildActivity(ERAActivity.class, new Intent(host.app, ERAActivity.class)).setup().get();
        assertTrue("no ERA on duty", host.runUntil(() -> eraOnDuty() != null, 10000));
    }

    private EraCursor eraOnDuty() {
        EraCursor c = new EraSelection().status(3).query(host.app.getContentResolver());
        if (c.moveToFirst()) return c;
        c.close();
        return null;
    }

    private long eraId() {
        EraCursor c = eraOnDuty();
        long id = c.getId();
        assertEquals(ERA, (long) c.getEraNumber());
        c.close();
        return id;
    }

    /** Menu item of the dashboard, then the screen it opened. */
    private Activity fromMenu(int item) {
        assertTrue(shadowOf(dashboard).clickMenuItem(item));
        Activity next = host.follow();
        assertNotNull(host.screen(), next);
        return next;
    }

    private GuestViewActivity guestView() {
        onDuty();
        return (GuestViewActivity) fromMenu(R.id.menu_guest);
    }

    private <T extends Fragment> T shown(FragmentActivity a, Class<T> cls) {
        host.runUntil(() -> cls.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.content)), 3000);
        return cls.cast(a.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    /**
     * The app's work with this tag comes due: its delay is over and the network is up, so the
     * system starts it (WorkManager's own delay follows the wall clock, which a test can't move).
     */
    private void workComesDue(String tag) throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(host.app);
        List<WorkInfo> due = wm.getWorkInfosByTag(tag).get();
        assertFalse("no work " + tag, due.isEmpty());
        for (WorkInfo w : due) {
            if (w.getState() != WorkInfo.State.ENQUEUED) continue;
            WorkSpec[] spec = new WorkSpec[1];
            Thread read = new Thread(() -> spec[0] = wm.getWorkDatabase().workSpecDao().getWorkSpec(w.getId().toString()));
            read.start();
            read.join();
            wm.startWork(new StartStopToken(WorkSpecKt.generationalId(spec[0])));
        }
    }

    private FeedbackCursor feedbackRow() {
        FeedbackCursor c = new FeedbackSelection().query(host.app.getContentResolver());
        if (c.moveToFirst()) return c;
        c.close();
        return null;
    }

    private QueriesCursor stored() {
        QueriesCursor c = new QueriesSelection().query(host.app.getContentResolver());
        if (c.moveToFirst()) return c;
        c.close();
        return null;
    }

    private List<WorkInfo> feedbackWork() throws Exception {
        return WorkManager.getInstance(host.app).getWorkInfosByTag(AddFeedbackWorker.class.getName()).get();
    }

    // ---- guest view and feedback ----

    @Test
    public void guestView_feedbackWithFetchedQuestions_isSavedUploadedAndLeadsToTheSignature() throws Exception {
        GuestViewActivity guest = guestView();
        assertTrue(host.texts().toString(), host.texts().contains("Welcome Meera Iyer!"));

        // no questions stored yet: the form asks the worker for them and shows none
        guest.findViewById(R.id.feedback_button).performClick();
        FeedbackFormFragment form = shown(guest, FeedbackFormFragment.class);
        assertNotNull(form);
        assertEquals(0, new ViewGroupQuestions(form.getView().findViewById(R.id.feedback_question_container)).size());
        workComesDue("com.weldazo.avis.worker.FeedbackQuestionWorker");
        QueriesCursor[] fetched = new QueriesCursor[1];
        assertTrue(host.runUntil(() -> (fetched[0] = stored()) != null, 5000));
        QueriesCursor q = fetched[0];
        assertEquals("How was the cleanliness of the car?", q.getQues2());
        q.close();

        // back to the guest view and in again: the five questions, answered Yes unless changed
        guest.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        host.run(300);
        guest.findViewById(R.id.feedback_button).performClick();
        FeedbackFormFragment again = shown(guest, FeedbackFormFragment.class);
        View v = again.getView();
        ViewGroupQuestions questions = new ViewGroupQuestions(v.findViewById(R.id.feedback_question_container));
        assertEquals(5, questions.size());
        questions.answer(3, R.id.no_button);
        ((EditText) v.findViewById(R.id.feedback_remark_edit_text)).setText("Smooth ride");
        v.findViewById(R.id.submit_feedback).performClick();
        host.run(200);
        assertTrue(host.tap(host.app.getString(R.string.yes)));

        FeedbackCursor row = feedbackRow();
        assertNotNull("feedback row", row);
        assertEquals(eraId(), row.getEraId());
        assertEquals(1, row.getAns1());
        assertEquals(2, row.getAns3());
        assertEquals(0, row.getAns6());
        assertEquals(3, row.getFeedbackStatus());
        row.close();
        assertFalse(v.findViewById(R.id.submit_feedback).isEnabled());

        // the thanks dialog leads to the signature
        assertTrue(host.texts().contains(host.app.getString(R.string.thanks_message)));
        host.run(200);
        assertTrue(host.tap(host.app.getString(R.string.ok)));
        Intent signature = shadowOf(guest).getNextStartedActivity();
        assertEquals("com.weldazo.avis.SignatureActivity", signature.getComponent().getClassName());

        // 15 minutes later the worker uploads it
        workComesDue(AddFeedbackWorker.class.getName());
        assertTrue(host.runUntil(() -> server.trips().feedback(ERA) != null, 10000));
        JsonObject sent = server.trips().feedback(ERA);
        assertEquals(2, sent.get("ans3").getAsInt());
        assertEquals(1, sent.get("ans5").getAsInt());
        assertEquals("Smooth ride", sent.get("remark").getAsString());
        assertFalse(sent.get("isSkip").getAsBoolean());
    }

    /** Rule: a form with no answer (nothing checked, no remark) is refused, nothing is stored or queued. */
    @Test
    public void feedbackWithoutAnswers_isRefused() throws Exception {
        GuestViewActivity guest = guestView();
        guest.findViewById(R.id.feedback_button).performClick();
        FeedbackFormFragment form = shown(guest, FeedbackFormFragment.class);
        View v = form.getView();
        v.findViewById(R.id.submit_feedback).performClick();
        host.run(200);
        assertTrue(host.tap(host.app.getString(R.string.yes)));

        assertEquals("Nothing to post", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(feedbackRow());
        assertTrue(feedbackWork().isEmpty());
        assertTrue(v.findViewById(R.id.submit_feedback).isEnabled());
    }

    /** Rule: the uploader marks only the rows the server accepted (a row for an ERA it doesn't know stays pending). */
    @Test
    public void feedbackUploader_marksOnlyTheRowsTheServerAccepted() throws Exception {
        onDuty();
        long onDuty = eraId();
        long unknown = ContentUris.parseId(new EraContentValues().putEraNumber(999999L).putSubNo(1L).putStatus(5)
                .insert(host.app.getContentResolver()));
        long accepted = pendingFeedback(onDuty);
        long refused = pendingFeedback(unknown);

        WorkManager.getInstance(host.app).enqueue(new OneTimeWorkRequest.Builder(AddFeedbackWorker.class)
                .addTag(AddFeedbackWorker.class.getName()).build());
        workComesDue(AddFeedbackWorker.class.getName());
        assertTrue(host.runUntil(() -> server.trips().feedback(ERA) != null, 10000));
        host.run(500);

        assertEquals(2, statusOf(accepted));
        assertEquals(3, statusOf(refused));
        assertFalse(server.requests("/Fleet/mobile/feedback").isEmpty());
    }

    private long pendingFeedback(long eraId) {
        FeedbackContentValues f = new FeedbackContentValues();
        f.putEraId(eraId).putAns1(1).putAns2(2).putAns3(1).putAns4(1).putAns5(1).putAns6(0).putAns7(0)
                .putAns8(0).putAns9(0).putAns10(0).putRemark("").putContactCustomer(0).putFeedbackStatus(3);
        return ContentUris.parseId(f.insert(host.app.getContentResolver()));
    }

    private int statusOf(long feedbackId) {
        FeedbackCursor c = new FeedbackSelection().id(feedbackId).query(host.app.getContentResolver());
        assertTrue(c.moveToFirst());
        int s = c.getFeedbackStatus();
        c.close();
        return s;
    }

    // ---- future requirement ----

    private FlightTimeFragment futureRequirementForm(GuestViewActivity guest) {
        View button = guest.findViewById(R.id.future_requirement_button);
        assertEquals("future requirement offered", View.VISIBLE, button.getVisibility());
        button.performClick();
        return shown(guest, FlightTimeFragment.class);
    }

    /** The person opens a time picker on the form and picks this time. */
    private void pickTime(FlightTimeFragment form, int field, int hour, int minute) {
        form.getView().findViewById(field).performClick();
        host.run(200);
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("Time picker");
        TimePicker tp = picker.getView().findViewById(R.id.timePicker);
        tp.setHour(hour);
        tp.setMinute(minute);
        picker.getView().findViewById(R.id.done).performClick();
        host.run(200);
    }

    @Test
    public void futureRequirement_isSavedAndUploaded() throws Exception {
        GuestViewActivity guest = guestView();
        FlightTimeFragment form = futureRequirementForm(guest);
        View v = form.getView();
        // prefilled from the ERA: guest, airport transfer, city
        assertEquals("Meera Iyer", ((EditText) v.findViewById(R.id.fr_guest_name)).getText().toString());
        assertEquals(R.id.airport_transfer_fr, ((RadioGroup) v.findViewById(R.id.rental_type_radio_group)).getCheckedRadioButtonId());

        pickTime(form, R.id.fr_reporting_time, 9, 30);   // tomorrow
        pickTime(form, R.id.fr_flight_eta, 8, 45);
        ((EditText) v.findViewById(R.id.fr_reporting_location)).setText("Terminal 3");
        ((EditText) v.findViewById(R.id.fr_flight_number)).setText("AI 887");
        v.findViewById(R.id.submit_future_requirement_form).performClick();
        host.run(200);
        assertTrue(host.screen(), host.tap(host.app.getString(R.string.submit)));

        FutureRequirementCursor row = new FutureRequirementSelection().query(host.app.getContentResolver());
        assertTrue("requirement row", row.moveToFirst());
        assertEquals(eraId(), row.getEraId());
        assertEquals("AI 887", row.getFlightNumberFR());
        assertEquals(Integer.valueOf(3), row.getFutureRequirementStatusFR());
        row.close();

        // the thanks dialog, then back to the guest view
        host.run(200);
        assertTrue(host.tap(host.app.getString(R.string.ok)));
        host.run(300);
        assertFalse(guest.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FlightTimeFragment);

        workComesDue("com.weldazo.avis.worker.FUTURE_REQUIREMENT");
        assertTrue(host.runUntil(() -> !server.trips().requirements(ERA).isEmpty(), 10000));
        JsonObject sent = server.trips().requirements(ERA).get(0);
        assertEquals("AI 887", sent.get("flightNo").getAsString());
        assertEquals("09:30", sent.get("time").getAsString());
        assertEquals("GURGAON", sent.get("rentalCity").getAsString());
        assertEquals("3", sent.get("rentalType").getAsString());
        FutureRequirementCursor after = new FutureRequirementSelection().query(host.app.getContentResolver());
        after.moveToFirst();
        assertEquals(Integer.valueOf(2), after.getFutureRequirementStatusFR());
        after.close();
    }

    /** Rule: an airport transfer without a flight number is not offered for submission. */
    @Test
    public void airportTransferWithoutFlightNumber_isRefused() {
        GuestViewActivity guest = guestView();
        FlightTimeFragment form = futureRequirementForm(guest);
        View v = form.getView();
        pickTime(form, R.id.fr_reporting_time, 9, 30);
        pickTime(form, R.id.fr_flight_eta, 8, 45);
        ((EditText) v.findViewById(R.id.fr_reporting_location)).setText("Terminal 3");
        ((EditText) v.findViewById(R.id.fr_flight_number)).setText("  ");
        v.findViewById(R.id.submit_future_requirement_form).performClick();

        assertEquals(String.format(host.app.getString(R.string.field_missing), "Flight number"),
                String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(host.dialog());
        FutureRequirementCursor none = new FutureRequirementSelection().query(host.app.getContentResolver());
        assertEquals(0, none.getCount());
        none.close();
    }

    // ---- messages ----

    private void message(String text, int type, long ageMillis) {
        new MessagesContentValues().putEraId((long) ERA).putSubNumber(2L).putMessage(text).putType(type).putMessageStatus(0)
                .putTimestamp((System.currentTimeMillis() - ageMillis) / 1000L)
                .insert(host.app.getContentResolver());
    }

    private List<String> listed(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(new MessagesCursor((android.database.Cursor) list.getAdapter().getItem(i)).getMessage());
        }
        return out;
    }

    @Test
    public void messages_tapMarksReadAndPlaysIt() {
        message("Pick up changed to Gate 5", 0, TimeUnit.HOURS.toMillis(1));
        onDuty();
        Activity inbox = fromMenu(R.id.menu_messages);
        assertTrue(inbox instanceof MessageActivity);
        ListView list = inbox.findViewById(R.id.message_listView);
        shadowOf(list).populateItems();
        assertEquals(List.of("Pick up changed to Gate 5"), listed(list));

        while (shadowOf(host.app).getNextStartedService() != null) {
            // the services the dashboard started
        }
        shadowOf(list).performItemClick(0);
        MessagesCursor m = new MessagesSelection().query(host.app.getContentResolver());
        m.moveToFirst();
        assertEquals(1, m.getMessageStatus());
        m.close();
        Intent play = shadowOf(host.app).getNextStartedService();
        assertEquals(MusicService.class.getName(), play.getComponent().getClassName());
        assertEquals("Pick up changed to Gate 5", play.getStringExtra("message_text"));

        // the service, as the system runs it, speaks the text in the foreground
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, play).create().startCommand(0, 1);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
            ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            tts.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
            assertEquals("Pick up changed to Gate 5", tts.getLastSpokenText());
            tts.getUtteranceProgressListener().onDone("message");
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
        } finally {
            service.destroy();
        }
    }

    /** Rule: messages older than 48 hours are not listed. */
    @Test
    public void oldMessages_areNotListed() {
        message("Duty roster for next week", 0, TimeUnit.HOURS.toMillis(47));
        message("Old notice", 0, TimeUnit.HOURS.toMillis(49));
        onDuty();
        Activity inbox = fromMenu(R.id.menu_messages);
        ListView list = inbox.findViewById(R.id.message_listView);
        assertEquals(List.of("Duty roster for next week"), listed(list));
    }

    // ---- small view helpers ----

    /** The question rows of the feedback form (child 0 is the header). */
    private static final class ViewGroupQuestions {
        final android.view.ViewGroup container;

        ViewGroupQuestions(android.view.ViewGroup container) {
            this.container = container;
        }

        int size() {
            return container.getChildCount() - 1;
        }

        void answer(int question, int button) {
            ((RadioGroup) container.getChildAt(question).findViewById(R.id.yes_no_radio_group)).check(button);
        }
    }
}
