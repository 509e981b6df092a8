package com.weldazo.avis;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.VerifyMobileDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The start (README): the backend replacement, then the app in its host (Robolectric creates Avis and
 * launches the launcher activity), driven the way a person would, printing each screen it shows.
 * The device is the seeded one (-Dimei), the person's mobile number is -Dmobile, and on the login
 * screen the driver logs in with -Dpassword, reaching the dashboard.
 * Not part of the test run: `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String imei = System.getProperty("imei", "356938035643809");
        String mobile = System.getProperty("mobile", "9810000001");
        String password = System.getProperty("password", "1234");
        BackendServer server = BackendServer.start();
        try {
            AppHost host = new AppHost();
            host.setAndroidId(imei);
            host.grantAllPermissions();
            host.launch();
            host.run(500);
            print(host);
            View verify = verifyView(host);
            if (verify != null) {
                host.run(3000);   // a person takes a few seconds to type the number
                System.out.println("> enters mobile number " + mobile + " and taps verify");
                ((EditText) verify.findViewById(R.id.mobile_number_field)).setText(mobile);
                verify.findViewById(R.id.verify_button).performClick();
            }
            Activity[] next = new Activity[1];
            boolean moved = false;
            for (int step = 0; step < 5; step++) {
                if (!host.runUntil(() -> (next[0] = host.follow()) != null, step == 0 ? 10000 : 3000)) break;
                moved = true;
                host.run(500);
                print(host);
            }
            if (!moved) print(host);
            Activity login = host.resumedActivity();
            if (login instanceof LoginActivity && login.findViewById(R.id.driver_button) != null) {
                System.out.println("> taps Driver, types the password and logs in");
                login.findViewById(R.id.driver_button).performClick();
                host.run(500);
                ((EditText) login.findViewById(R.id.password_field)).setText(password);
                login.findViewById(R.id.login_button).performClick();
                if (host.runUntil(() -> host.follow() != null, 10000)) {
                    host.run(3000);   // the dashboard fetches the ERA list
                }
                print(host);
            }
        } finally {
            server.stop();
        }
    }

    private static View verifyView(AppHost host) {
        Activity a = host.resumedActivity();
        if (!(a instanceof FragmentActivity)) return null;
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag(VerifyMobileDialogFragment.class.getSimpleName());
        return f == null ? null : f.getView();
    }

    private static void print(AppHost host) {
        System.out.println("SCREEN " + host.screen());
    }
}
