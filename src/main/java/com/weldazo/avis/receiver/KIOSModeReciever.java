/*
 * Device-admin receiver whose callbacks only show short toasts when admin is enabled or disabled,
 * or when the password is changed, fails or succeeds. When the user asks to disable admin, it
 * supplies a warning text instead.
 */
package com.weldazo.avis.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class KIOSModeReciever extends DeviceAdminReceiver {

    /**
     * Toasts must be shown from a thread with a Looper; these admin callbacks run on the main
     * thread.
     */
    final void showToast(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onEnabled(Context context, Intent intent) {
        this.showToast(context, "Sample Device Admin: enabled");
    }

    @Override
    public final CharSequence onDisableRequested(Context context, Intent intent) {
        // The system shows the returned text in the confirmation dialog before admin is disabled.
        return "This is an optional message to warn the user about disabling.";
    }

    @Override
    public final void onDisabled(Context context, Intent intent) {
        this.showToast(context, "Sample Device Admin: disabled");
    }

    @Override
    public final void onPasswordChanged(Context context, Intent intent) {
        this.showToast(context, "Sample Device Admin: pw changed");
    }

    @Override
    public final void onPasswordFailed(Context context, Intent intent) {
        this.showToast(context, "Sample Device Admin: pw failed");
    }

    @Override
    public final void onPasswordSucceeded(Context context, Intent intent) {
        this.showToast(context, "Sample Device Admin: pw succeeded");
    }
}
