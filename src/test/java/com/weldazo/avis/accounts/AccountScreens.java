package com.weldazo.avis.accounts;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weldazo.avis.AppHost;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoContentValues;
import com.weldazo.avis.util.GcmIdProvider;

import org.robolectric.Robolectric;

/** What the account tests share: the login screen as SplashActivity opens it, and its fields. */
final class AccountScreens {
    static final String IMEI = "356938035643809";      // seeded: DL01AB1234 mapped, status 5, driver1
    static final String VEHICLE = "DL01AB1234";
    static final String DRIVER_PASSWORD = "1234";

    private AccountScreens() {
    }

    /** LoginActivity with the registration status SplashActivity hands it. */
    static LoginActivity openLogin(int regStatus) {
        Intent intent = new Intent().putExtra("user_reg_status", regStatus);
        intent.setClassName("com.weldazo.avis.driver", LoginActivity.class.getName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** The device-info row SplashActivity's device mapping leaves for a mapped vehicle. */
    static void storeDeviceInfo(AppHost host, String imei, String vehicle) {
        new DeviceInfoContentValues().putImei(imei).putGcmid(GcmIdProvider.getGcmId(host.app)).putVehicleNumber(vehicle).putAppVersion(0).putNavAppVersion(0)
                .insert(host.app.getContentResolver());
    }

    static Fragment shown(FragmentActivity a) {
        a.getSupportFragmentManager().executePendingTransactions();
        return a.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    static View view(FragmentActivity a, int id) {
        View root = shown(a).getView();
        assertNotNull(root);
        return root.findViewById(id);
    }

    static void click(FragmentActivity a, int id) {
        view(a, id).performClick();
    }

    static void type(FragmentActivity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    /** The next activity this one started, or null. */
    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
