/*
 * Collects a dialog title, OK label, request code and cancel flag, then show() packs them with a
 * BatteryInfo into a Bundle for a new BatteryDialogFragment and shows it under the tag
 * "simple_dialog". Each setter takes no argument and stores a fixed value. Any setter not called
 * leaves its default: title and positive button null, request code 0, cancelable true.
 */
package com.weldazo.avis.widgets.dialogs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.BatteryInfo;

public final class BatteryDialogBuilder {
    private boolean cancelable = true;
    private String title;
    private String positiveButton;
    private int requestCode;
    private AppCompatActivity activity;

    public BatteryDialogBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Fields are copied into the Bundle at call time, so setter calls made after show() do not
     * change a dialog already shown.
     */
    public final void show(BatteryInfo batteryInfo) {
        FragmentActivity activity = this.activity;
        int requestCode = this.requestCode;
        String title = this.title;
        String positiveButton = this.positiveButton;
        boolean cancelable = this.cancelable;
        int defaultCode = BatteryDialogFragment.DEFAULT_REQUEST_CODE;
        Bundle args = new Bundle();
        args.putString("message", null);
        args.putString("title", title);
        args.putString("positive_button", positiveButton);
        args.putString("negative_button", null);
        BatteryDialogFragment fragment = new BatteryDialogFragment();
        // The fragment reads this only when it has no target fragment; otherwise it uses the
        // target request code.
        args.putInt("request_code", requestCode);
        args.putParcelable("battery_info",  batteryInfo);

        fragment.setArguments(args);
        fragment.setCancelable(cancelable);

        fragment.show(activity.getSupportFragmentManager(), "simple_dialog");
    }

    public final BatteryDialogBuilder setCancelable() {
        this.cancelable = true;
        return this;
    }

    public final BatteryDialogBuilder setPositiveButton() {
        // The label is resolved through the activity given to the constructor.
        this.positiveButton = activity.getString(R.string.ok);
        return this;
    }

    public final BatteryDialogBuilder setRequestCode() {
        this.requestCode = 83;
        return this;
    }

    public final BatteryDialogBuilder setTitle() {
        this.title = "Battery";
        return this;
    }
}
