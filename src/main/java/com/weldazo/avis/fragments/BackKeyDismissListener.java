/*
 * Dialog key listener that cancels the dialog when Back is released. Returning true consumes that
 * event, while other keys and the Back press-down pass through unhandled.
 */
package com.weldazo.avis.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            dialog.cancel();
            return true;
        }
        return false;
    }
}
