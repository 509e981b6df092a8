package com.weldazo.avis.closure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowActivity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.weldazo.avis.AddExpensesActivity;
import com.weldazo.avis.AppHost;
import com.weldazo.avis.Avis;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.FakeMediaStore;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.SignatureActivity;
import com.weldazo.avis.fragments.ClosureFragment;
import com.weldazo.avis.fragments.TollDetailsDialogFragment;
import com.weldazo.avis.fragments.TollSlipPhotoDialog;
import com.weldazo.avis.provider.signature.SignatureCursor;
import com.weldazo.avis.provider.signature.SignatureSelection;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.expenses.ExpensesCursor;
import com.weldazo.avis.provider.expenses.ExpensesSelection;
import com.weldazo.avis.provider.images.ImagesCursor;
import com.weldazo.avis.provider.images.ImagesSelection;
import com.weldazo.avis.provider.statusupdate.StatusUpdateCursor;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** Closing a trip with its expenses, tolls, images and the customer's signature. */
@RunWith(RobolectricTestRunner.class)
public class ClosureTest {
    static final String IMEI = "356938035643809";
    static final int ERA = 700103, SUB = 2;          // cash, tolls of DL01AB1234 in its window
    static final int INSTANT_ERA = 700101, INSTANT_SUB = 1;

    private BackendServer server;
    private AppHost host;
    private FakeMediaStore media;
    private ActivityController<ERAActivity> eraController;
    private ERAActivity eraActivity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        host = AppHost.onDevice(IMEI);
        media = Robolectric.buildContentProvider(FakeMediaStore.class).create("media").get();
    }

    @After
    public void tearDown() {
        if (eraController != null) eraController.pause().stop().destroy();
        server.stop();
    }

    // ---- the screens, as the app opens them ----

    /** The dashboard fetches the device's ERAs; the summary menu opens the closure screen for one. */
    private ClosureFragment openSummary(int eraNumber, int subNo) {
        eraController = Robolectric.buildActivity(ERAActivity.class).setup();
        eraActivity = eraController.get();
        assertTrue("ERA stored from the server's list", host.runUntil(() -> eraRow(eraNumber, subNo) != null, 10000));
        ((Avis) host.app).setERAToken(new ERAToken(eraNumber, subNo));
        shadowOf(eraActivity).clickMenuItem(R.id.menu_summary);
        host.runUntil(() -> closure() != null && closure().isResumed(), 5000);
        ClosureFragment f = closure();
        assertNotNull(host.screen(), f);
        return f;
    }

    private ClosureFragment closure() {
        Fragment f = eraActivity.getSupportFragmentManager().findFragmentByTag("ClosureFragment");
        return f instanceof ClosureFragment ? (ClosureFragment) f : null;
    }

    private View view(int id) {
        return closure().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) view(id)).setText(value);
    }

    /** The driver enters 0 in the expense rows left blank. */
    private void zeroBlankRows() {
        for (int id : new int[]{R.id.parking_qty, R.id.parking_amount, R.id.inter_state_qty, R.id.inter_state_amount,
                R.id.guide_charges_qty, R.id.guide_charges_amount, R.id.other_qty, R.id.other_amount, R.id.tip_amount}) {
            if (text(id).isEmpty()) type(id, "0");
        }
    }

    /** Values of one ERA row, or null: {status, secondary status, id}. */
    private long[] eraRow(int eraNumber, int subNo) {
        EraCursor c = new EraSelection().eraNumber(eraNumber).and().subNo(subNo).query(host.app.getContentResolver());
        try {
            return c.moveToFirst() ? new long[]{c.getStatus(), c.getSecondaryStatus(), c.getId()} : null;
        } finally {
            c.close();
        }
    }

    private boolean tollsFetched() {
        return closure() != null && !text(R.id.tolls_qty).isEmpty() && !"0".equals(text(R.id.tolls_qty));
    }

    /** Close trip, then OK on the confirmation. */
    private void closeTrip() {
        view(R.id.close_trip).performClick();
        assertTrue(host.runUntil(() -> host.texts().contains(host.app.getString(R.string.warning_close_trip)), 3000));
        assertTrue(host.tap(host.app.getString(R.string.ok)));
    }

    private boolean signatureWarningShown() {
        return host.texts().contains(host.app.getString(R.string.signature_missing));
    }

    // ---- journey closure ----

    @Test
    public void journeyClosure_instantTrip_sendsKmsAndClosesWithItsCode() {
        server.trips().setStatus(INSTANT_ERA, INSTANT_SUB, 7);       // dropped
        openSummary(INSTANT_ERA, INSTANT_SUB);
        assertEquals(String.valueOf(INSTANT_ERA), text(R.id.summary_era_number));
        assertTrue(view(R.id.p2d_distance).isEnabled());            // instant: usage editable
        type(R.id.p2d_distance, "12");
        type(R.id.p2d_time, "1");
        type(R.id.et_p2d_timemin, "30");
        type(R.id.parking_qty, "1");
        type(R.id.parking_amount, "50");
        closeTrip();
        assertTrue(host.runUntil(this::signatureWarningShown, 3000));
        assertTrue(host.tap(host.app.getString(R.string.ok)));      // close without it
        host.runUntil(() -> eraRow(INSTANT_ERA, INSTANT_SUB)[0] == 5, 3000);
        long[] row = eraRow(INSTANT_ERA, INSTANT_SUB);
        assertEquals(5, row[0]);
        assertEquals(9, row[1]);                                     // dropped, expenses not uploaded
        assertEquals(host.app.getString(R.string.trip_closed), text(R.id.close_trip));
        StatusUpdateCursor su = new StatusUpdateSelection().eraId(row[2]).query(host.app.getContentResolver());
        assertTrue(su.moveToLast());
        assertEquals(9, su.getSecondaryStatusTo().intValue());
        su.close();
        ExpensesCursor ex = new ExpensesSelection().eraId(row[2]).query(host.app.getContentResolver());
        assertTrue(ex.moveToFirst());
        assertEquals(50, ex.getParking().intValue());
        ex.close();
        assertTrue(host.runUntil(() -> server.trips().kms(INSTANT_ERA) != null, 5000));
        JsonObject kms = server.trips().kms(INSTANT_ERA);
        assertEquals("12000", kms.get("p2dDistance").getAsString());
        assertEquals("5400", kms.get("p2dTime").getAsString());
    }

    @Test
    public void rule_totalsFollowTheEnteredRows() {
        server.trips().setStatus(ERA, SUB, 7);
        openSummary(ERA, SUB);
        assertTrue("tolls of the trip's window", host.runUntil(this::tollsFetched, 10000));
        assertEquals("3", text(R.id.tolls_qty));                     // 80 + 65 + 50
        assertEquals("195.0", text(R.id.tolls_amount));
        type(R.id.parking_qty, "2");
        type(R.id.parking_amount, "100");
        type(R.id.other_qty, "1");
        type(R.id.other_amount, "20.5");
        assertEquals("6", text(R.id.total_qty));
        assertEquals("315.5", text(R.id.total_amount));
        type(R.id.parking_qty, "");
        type(R.id.parking_amount, "");
        assertEquals("4", text(R.id.total_qty));
        assertEquals("215.5", text(R.id.total_amount));
    }

    @Test
    public void rule_closingWithoutASignatureWarnsFirst() {
        server.trips().setStatus(ERA, SUB, 7);
        openSummary(ERA, SUB);
        closeTrip();
        assertTrue(host.screen(), host.runUntil(this::signatureWarningShown, 3000));
        assertEquals("not closed before the driver answers", 3, eraRow(ERA, SUB)[0]);
        assertTrue(host.tap(host.app.getString(R.string.cancel)));
        host.run(500);
        assertEquals(3, eraRow(ERA, SUB)[0]);
        assertTrue(view(R.id.close_trip).isEnabled());
    }

    @Test
    public void rule_closeCodeFollowsTheOutcome() {
        openSummary(ERA, SUB);                                       // picked up, not dropped
        RadioButton didNotArrive = (RadioButton) view(R.id.summary_did_not_arrive_radio_button);
        assertEquals(View.VISIBLE, didNotArrive.getVisibility());
        closeTrip();
        assertTrue(host.runUntil(() -> host.app.getString(R.string.please_select_an_option)
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        assertEquals(3, eraRow(ERA, SUB)[0]);
        didNotArrive.setChecked(true);
        closeTrip();
        host.runUntil(() -> eraRow(ERA, SUB)[0] == 5, 3000);
        assertFalse("no signature needed", signatureWarningShown());
        assertEquals(11, eraRow(ERA, SUB)[1]);
    }

    @Test
    public void rule_aDecimalInAWholeNumberFieldStopsTheCloseWithAMessage() {
        server.trips().setStatus(ERA, SUB, 7);
        openSummary(ERA, SUB);
        type(R.id.parking_amount, "20.5");
        view(R.id.close_trip).performClick();
        host.run(300);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("20.5"));
        assertFalse(host.texts().contains(host.app.getString(R.string.warning_close_trip)));
        assertEquals(3, eraRow(ERA, SUB)[0]);
    }

    // ---- tolls ----

    private TollDetailsDialogFragment openTolls() {
        assertTrue("tolls of the trip's window", host.runUntil(this::tollsFetched, 10000));
        view(R.id.tolls_text).performClick();
        host.run(200);
        TollDetailsDialogFragment d = (TollDetailsDialogFragment) eraActivity.getSupportFragmentManager()
                .findFragmentByTag(TollDetailsDialogFragment.class.getSimpleName());
        assertNotNull(d);
        return d;
    }

    private int listed(TollDetailsDialogFragment d) {
        return ((RecyclerView) d.getView().findViewById(R.id.toll_details_recycler_view)).getAdapter().getItemCount() - 1;   // a header row
    }

    /** Fills the add-toll form; payment position 1 = FASTag, 2 = cash. */
    private void addToll(TollDetailsDialogFragment d, String name, String amount, int payment) {
        View v = d.getView();
        ((EditText) v.findViewById(R.id.add_toll_name_edit_text)).setText(name);
        ((TextView) v.findViewById(R.id.add_toll_date_editText)).setText(
                new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm").format(new java.util.Date(System.currentTimeMillis() - 600000)));
        ((EditText) v.findViewById(R.id.add_toll_amount_edit_text)).setText(amount);
        ((Spinner) v.findViewById(R.id.spn_payment_method)).setSelection(payment);
        host.run(100);
        assertTrue("add enabled", v.findViewById(R.id.add_toll_btn).isEnabled());
        v.findViewById(R.id.add_toll_btn).performClick();
        host.run(200);
    }

    /** The payment text of each listed toll. */
    private List<String> paymentTexts(TollDetailsDialogFragment d) {
        List<String> out = new ArrayList<>();
        RecyclerView list = d.getView().findViewById(R.id.toll_details_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.payment_method);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void tolls_fetchedAndAddedTolls_uploadedWithTheirTypesAndSlip() throws Exception {
        server.trips().setStatus(ERA, SUB, 7);
        openSummary(ERA, SUB);
        TollDetailsDialogFragment d = openTolls();
        assertEquals(3, listed(d));
        assertEquals(List.of("FASTag", "FASTag", "FASTag"), paymentTexts(d));
        addToll(d, "Badarpur Toll", "40", 1);
        addToll(d, "Cash Plaza", "30", 2);
        answerCamera(true);
        assertEquals(5, listed(d));
        d.getView().findViewById(R.id.submit_toll_btn).performClick();
        host.run(300);
        assertEquals("5", text(R.id.tolls_qty));
        assertEquals("265.0", text(R.id.tolls_amount));
        zeroBlankRows();
        view(R.id.submit_expenses_button).performClick();
        host.run(300);
        ExpensesCursor ex = new ExpensesSelection().eraId(eraRow(ERA, SUB)[2]).query(host.app.getContentResolver());
        assertTrue(ex.moveToFirst());
        assertEquals(5, ex.getTollCount().intValue());
        ex.close();
        runExpenseWork();
        assertTrue(host.runUntil(() -> server.trips().expense(ERA) != null, 10000));
        List<String> types = new ArrayList<>();
        for (com.google.gson.JsonElement t : server.trips().expense(ERA).getAsJsonArray("expensedetail")) {
            types.add(t.getAsJsonObject().get("tollname").getAsString() + ":" + t.getAsJsonObject().get("type").getAsString());
        }
        assertTrue(types.toString(), types.containsAll(List.of("Badarpur Toll:F", "Cash Plaza:C")));
        assertEquals(types.toString(), 4, types.stream().filter(t -> t.endsWith(":F")).count());
        assertEquals("the slip photo", 1, server.trips().expenseFiles(ERA).size());
    }

    @Test
    public void rule_aTollAmountTakesOneDecimalDigitAndStaysEditable() {
        server.trips().setStatus(ERA, SUB, 7);
        openSummary(ERA, SUB);
        EditText amount = openTolls().getView().findViewById(R.id.add_toll_amount_edit_text);
        for (char c : "12.56".toCharArray()) amount.getText().append(c);
        assertEquals("12.5", amount.getText().toString());
        amount.getText().delete(3, 4);
        assertEquals("12.", amount.getText().toString());
    }

    /** The slip-photo dialog's camera: the request the app made, answered with or without a photo. */
    private void answerCamera(boolean photo) throws Exception {
        TollSlipPhotoDialog slip = (TollSlipPhotoDialog) eraActivity.getSupportFragmentManager()
                .findFragmentByTag(TollSlipPhotoDialog.class.getSimpleName());
        assertNotNull("slip photo asked for", slip);
        slip.getView().findViewById(R.id.take_toll_slip_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(eraActivity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        if (photo) media.takePhoto((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 0);
        shadowOf(eraActivity).receiveResult(camera.intent, photo ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        host.run(300);
    }

    private int slipImages() {
        ImagesCursor c = new ImagesSelection().eraId(eraRow(ERA, SUB)[2]).and().imageStatus(1).query(host.app.getContentResolver());
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void rule_cashTollWithoutASlipPhotoIsRefused() throws Exception {
        server.trips().setStatus(ERA, SUB, 7);
        openSummary(ERA, SUB);
        TollDetailsDialogFragment d = openTolls();
        addToll(d, "Cash Plaza", "30", 2);
        answerCamera(false);
        assertEquals("not listed without its slip", 3, listed(d));
        assertEquals(0, slipImages());
        addToll(d, "Cash Plaza", "30", 2);
        answerCamera(true);
        assertEquals(4, listed(d));
        assertEquals(1, slipImages());
    }

    // ---- expense images ----

    /** Add images on the closure screen opens AddExpensesActivity; it is given gallery pictures, then Done. */
    private void addExpenseImages(String... pictures) throws Exception {
        view(R.id.add_images_button).performClick();
        ShadowActivity.IntentForResult open = shadowOf(eraActivity).getNextStartedActivityForResult();
        assertEquals(AddExpensesActivity.class.getName(), open.intent.getComponent().getClassName());
        ActivityController<AddExpensesActivity> c = Robolectric.buildActivity(AddExpensesActivity.class, open.intent).setup();
        AddExpensesActivity a = c.get();
        for (String p : pictures) {
            Uri picked = media.addPicture(p, 0);
            a.findViewById(R.id.add_images_gallery).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
            host.run(100);
        }
        a.findViewById(R.id.add_expenses_button).performClick();
        host.run(200);
        assertTrue(a.isFinishing());
        shadowOf(eraActivity).receiveResult(open.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        c.pause().stop().destroy();
        host.run(300);
    }

    private List<Integer> imageStates() {
        List<Integer> out = new ArrayList<>();
        ImagesCursor c = new ImagesSelection().eraId(eraRow(ERA, SUB)[2]).query(host.app.getContentResolver());
        while (c.moveToNext()) out.add(c.getImageStatus());
        c.close();
        return out;
    }

    private List<String> imageNames() {
        List<String> out = new ArrayList<>();
        ImagesCursor c = new ImagesSelection().eraId(eraRow(ERA, SUB)[2]).query(host.app.getContentResolver());
        while (c.moveToNext()) out.add(new java.io.File(c.getPath()).getName());
        c.close();
        return out;
    }

    /**
     * The work the app scheduled under this tag is due: WorkManager would run its worker after the
     * delay (its clock is the wall clock, which the test cannot move), so the test runs it.
     */
    private void runScheduledWork(String tag, Class<? extends androidx.work.Worker> worker) throws Exception {
        List<androidx.work.WorkInfo> infos = androidx.work.WorkManager.getInstance(host.app).getWorkInfosByTag(tag).get();
        assertTrue(tag + " scheduled", infos.stream().anyMatch(i -> i.getState() == androidx.work.WorkInfo.State.ENQUEUED));
        androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(),
                androidx.work.Data.EMPTY, List.of(tag), new androidx.work.WorkerParameters.RuntimeExtras(), 0, 0,
                Runnable::run, null, null, null, null);
        androidx.work.ListenableWorker.Result r = worker.getConstructor(android.content.Context.class,
                androidx.work.WorkerParameters.class).newInstance(host.app, params).doWork();
        assertEquals(androidx.work.ListenableWorker.Result.success(), r);
    }

    private void runExpenseWork() throws Exception {
        runScheduledWork("com.weldazo.avis.worker.ADD_EXPENSE", com.weldazo.avis.worker.AddExpenseWorker.class);
    }

    @Test
    public void expenseImages_committedAndUploadedWithTheExpense() throws Exception {
        server.trips().setStatus(ERA, SUB, 7);
        openSummary(ERA, SUB);
        assertTrue(host.runUntil(this::tollsFetched, 10000));
        type(R.id.parking_qty, "1");
        type(R.id.parking_amount, "60");
        zeroBlankRows();
        addExpenseImages("receipt1.png");
        assertEquals(List.of(0), imageStates());                     // committed, not yet sent
        runExpenseWork();
        assertTrue(host.runUntil(() -> server.trips().expense(ERA) != null, 10000));
        assertEquals(1, server.trips().expenseFiles(ERA).size());
        assertTrue(host.runUntil(() -> imageStates().equals(List.of(2)), 5000));
        ExpensesCursor ex = new ExpensesSelection().eraId(eraRow(ERA, SUB)[2]).query(host.app.getContentResolver());
        assertTrue(ex.moveToFirst());
        assertEquals(2, ex.getExpenseStatus().intValue());
        ex.close();
        assertEquals("60", server.trips().expense(ERA).get("parkingAmount").getAsString());
    }

    @Test
    public void rule_expenseUploadMarksOnlyTheImagesTheServerAcknowledged() throws Exception {
        server.trips().setStatus(ERA, SUB, 7);
        openSummary(ERA, SUB);
        assertTrue(host.runUntil(this::tollsFetched, 10000));
        type(R.id.parking_qty, "0");
        zeroBlankRows();
        addExpenseImages("a.png", "b.png");
        List<String> names = imageNames();
        assertEquals(2, names.size());
        server.trips().refuseExpenseFile(names.get(1));
        runExpenseWork();
        assertTrue(host.runUntil(() -> server.trips().expense(ERA) != null, 10000));
        assertTrue(host.runUntil(() -> imageStates().contains(2), 5000));
        host.run(300);
        assertEquals(List.of(2, 0), imageStates());
        ExpensesCursor ex = new ExpensesSelection().eraId(eraRow(ERA, SUB)[2]).query(host.app.getContentResolver());
        assertTrue(ex.moveToFirst());
        assertEquals("still pending", 0, ex.getExpenseStatus().intValue());
        ex.close();
    }

    // ---- signature ----

    @Test
    public void signatureAndTip_savedAndUploaded() throws Exception {
        server.trips().setStatus(ERA, SUB, 7);
        openSummary(ERA, SUB);
        // the feedback form hands over to the signature screen (GuestViewActivity.prepareForSignature)
        ActivityController<SignatureActivity> c = Robolectric.buildActivity(SignatureActivity.class,
                new Intent(host.app, SignatureActivity.class)).setup();
        SignatureActivity a = c.get();
        View pad = a.findViewById(R.id.signature_view);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
        shadowOf(a).clickMenuItem(R.id.menu_ok);
        host.run(200);
        assertTrue(host.screen(), host.texts().contains(a.getString(R.string.guest_save_signature)));
        assertTrue(host.tap(a.getString(R.string.ok)));
        host.run(200);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        long eraId = eraRow(ERA, SUB)[2];
        SignatureCursor s = new SignatureSelection().eraId(eraId).query(host.app.getContentResolver());
        assertTrue(s.moveToFirst());
        assertTrue(new java.io.File(s.getPath()).isFile());
        s.close();
        c.pause().stop().destroy();
        runScheduledWork("com.weldazo.avis.worker.UPDATE_SIGNATURE", com.weldazo.avis.worker.UpdateSignatureWorker.class);
        assertTrue(host.runUntil(() -> server.trips().signatureFile(ERA) != null, 10000));
        assertTrue(server.trips().signatureFile(ERA).endsWith("_signature.png"));
    }
}
