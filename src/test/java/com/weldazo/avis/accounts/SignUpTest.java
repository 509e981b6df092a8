package com.weldazo.avis.accounts;

import static com.weldazo.avis.accounts.AccountScreens.click;
import static com.weldazo.avis.accounts.AccountScreens.openLogin;
import static com.weldazo.avis.accounts.AccountScreens.shown;
import static com.weldazo.avis.accounts.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import com.weldazo.avis.AppHost;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.ApprovalPendingFragment;
import com.weldazo.avis.fragments.LoginSelectionFragment;
import com.weldazo.avis.fragments.SignUpFragment;
import com.weldazo.avis.fragments.UploadDlImageFragment;
import com.weldazo.avis.module.BranchLocationFetcher;
import com.weldazo.avis.util.AvisPrefs;
import com.weldazo.avis.util.FleetTrackerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import server.BackendServer;

/** Sign-up with the licence image upload; approval pending refresh. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    static final String NEW_IMEI = "356938035643833";
    static final String NEW_MOBILE = "9810000009";
    static final String PENDING_IMEI = "356938035643817";   // seeded: status 2
    static final String REGISTER = "/driver/mobile/registerUser";

    private BackendServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        AppHost.resetStatics();
        server = BackendServer.start();
        host = new AppHost();
        host.grantAllPermissions();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A device the backend knows from mobile verification, with the branch master the splash fetched. */
    private LoginActivity openSignUp(int serverStatus) throws Exception {
        server.addDevice(NEW_IMEI, NEW_MOBILE, null, serverStatus);
        host.setAndroidId(NEW_IMEI);
        BranchLocationFetcher.getInstance().fetchBranchLocations(host.app);
        assertTrue(host.runUntil(() -> AvisPrefs.getInstance(host.app).getBranchMaster() != null, 10000));
        LoginActivity a = openLogin(1);
        assertTrue(shown(a) instanceof SignUpFragment);
        host.run(300);
        return a;
    }

    /** The person fills the form and picks a licence expiry a year ahead in the date picker. */
    private void fillForm(LoginActivity a) {
        type(a, R.id.empid_edittext, "DL05XY4321");
        type(a, R.id.name_edittext, "Amit Singh");
        type(a, R.id.phone_edittext, NEW_MOBILE);
        click(a, R.id.dl_expiry_edtxt);
        host.run(200);
        DatePickerDialog picker = (DatePickerDialog) host.dialog();
        assertNotNull("date picker", picker);
        Calendar c = Calendar.getInstance();
        picker.updateDate(c.get(Calendar.YEAR) + 1, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(200);
    }

    /** The camera answers with a small picture. */
    private void takePicture(LoginActivity a, int button) {
        click(a, button);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(request);
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, data);
        host.run(100);
    }

    @Test
    public void signUp_uploadsTheLicenceAndRegistersThenWaitsForApproval() throws Exception {
        LoginActivity a = openSignUp(1);
        click(a, R.id.upload_image_btn);
        assertTrue(shown(a) instanceof UploadDlImageFragment);
        takePicture(a, R.id.capture_dl_button);
        takePicture(a, R.id.capture_photo_button);
        click(a, R.id.upload_images_button);
        assertTrue(host.runUntil(() -> shown(a) instanceof SignUpFragment, 10000));
        assertEquals(host.app.getString(R.string.txt_upload_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("DL", "PHOTO"), server.accounts().documents(NEW_IMEI));
        assertEquals(2, server.files("/driver/mobile/uploadImage").size());

        fillForm(a);
        click(a, R.id.submit_btn);
        assertTrue(host.runUntil(() -> shown(a) instanceof ApprovalPendingFragment, 10000));
        assertEquals(host.app.getString(R.string.txt_register_success), ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = server.requests(REGISTER).get(0);
        assertEquals("101", sent.get("bocode"));        // Delhi, first by name
        assertEquals("1", sent.get("rlcode"));
        assertEquals("5/3/" + (Calendar.getInstance().get(Calendar.YEAR) + 1), sent.get("expirydate"));

        // the backend now holds the device as pending
        ShadowToast.reset();
        click(a, R.id.refreshStatus);
        assertTrue(host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals(host.app.getString(R.string.your_request_is_pending_for_approval), ShadowToast.getTextOfLatestToast());
        assertEquals(2, AvisPrefs.getInstance(host.app).getLastRegStatus());
    }

    @Test
    public void signUpWithoutALicenceImage_isRefused() throws Exception {
        LoginActivity a = openSignUp(1);
        fillForm(a);
        click(a, R.id.submit_btn);
        host.run(500);
        assertEquals("Please fill all fields correctly.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("Please upload your DL and Photo"));
        assertTrue(server.requests(REGISTER).isEmpty());
        assertTrue(shown(a) instanceof SignUpFragment);
    }

    @Test
    public void registrationReply202_showsTheServersMessage() throws Exception {
        // the backend already holds this device as pending; the app started from a cached status 1
        LoginActivity a = openSignUp(2);
        storeLicenceImage();
        fillForm(a);
        click(a, R.id.submit_btn);
        assertTrue(host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("Registration is already pending approval", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a) instanceof SignUpFragment);
    }

    @Test
    public void registrationFailure_showsAMessage() throws Exception {
        LoginActivity a = openSignUp(1);
        storeLicenceImage();
        server.setOutage(REGISTER, 500);
        fillForm(a);
        click(a, R.id.submit_btn);
        assertTrue(host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals(host.app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a) instanceof SignUpFragment);
    }

    @Test
    public void registrationReplyAfterTheScreenIsRecreated_isDropped() throws Exception {
        LoginActivity a = openSignUp(1);
        storeLicenceImage();
        fillForm(a);
        click(a, R.id.submit_btn);
        a.recreate();   // the device turns before the reply comes
        assertTrue(host.runUntil(() -> server.requests(REGISTER).size() == 1, 10000));
        host.run(500);   // the old screen's handler gets the reply and leaves it
    }

    /** The licence image the upload screen leaves behind. */
    private void storeLicenceImage() throws Exception {
        File dl = new File(host.app.getFilesDir(), "dl_image.jpg");
        try (FileOutputStream out = new FileOutputStream(dl)) {
            out.write(new byte[]{1, 2, 3});
        }
        AvisPrefs.getInstance(host.app).saveDownloadPath(dl.getAbsolutePath());
    }

    @Test
    public void approvalPending_refreshMovesOnToLoginSelectionOnceApproved() throws Exception {
        host.setAndroidId(PENDING_IMEI);
        LoginActivity a = openLogin(2);
        assertTrue(shown(a) instanceof ApprovalPendingFragment);
        click(a, R.id.refreshStatus);
        assertTrue(host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals(host.app.getString(R.string.your_request_is_pending_for_approval), ShadowToast.getTextOfLatestToast());

        server.setRegistrationStatus(PENDING_IMEI, 5);
        click(a, R.id.refreshStatus);
        assertTrue(host.runUntil(() -> shown(a) instanceof LoginSelectionFragment, 10000));
        assertEquals(5, AvisPrefs.getInstance(host.app).getLastRegStatus());
        assertEquals(server.fleetCode(PENDING_IMEI), FleetTrackerUtils.getFleetCode(host.app));
    }
}
