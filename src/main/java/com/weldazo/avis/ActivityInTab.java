/*
 * Base activity that sets the activity_in_tab layout and makes Back pop the fragment back stack
 * while it holds more than one entry, otherwise finishing the activity. Its onCreate, onKeyDown
 * and onBackPressed are final, so subclasses cannot change this handling.
 */
package com.weldazo.avis;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.weldazo.avis.driver.R;

public abstract class ActivityInTab extends ProgressActivity{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_tab);
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the activity unless count is above one. Other keys reach default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 1) {
                super.onBackPressed();
            }
            else {
                super.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

}
