/*
 * Shows AdminFragment in activity_container under an action bar titled admin, with menu items from
 * admin_screen. Back pops the fragment back stack while it holds more than the first entry and
 * resets the title; at the first entry it finishes and opens LoginActivity. The exit item asks for
 * confirmation with request code 8, and the activity finishes only on that dialog's OK.
 */
package com.weldazo.avis;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.AdminFragment;
import com.weldazo.avis.util.AppUtils;

public class AdminActivity extends ProgressActivity implements ISimpleDialogListener {

    @Override
    protected final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        final AdminFragment adminFragment = new AdminFragment();
        final FragmentTransaction   fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, adminFragment, null);
        // The first fragment is itself on the back stack, so onKeyDown sees a count of 1 when it
        // is the only screen.
        fragmentTransaction.addToBackStack(null);
        invalidateOptionsMenu();
        fragmentTransaction.commit();

        try {
            ActionBar actionBar = getSupportActionBar();
            ((WindowDecorActionBar) actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
            AppUtils.setupActionBarIcon(actionBar);
            actionBar.setTitle(R.string.admin);
        }catch (Exception e){}
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.admin_screen, menu);
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 1) {
                super.onBackPressed();
                // After a pop the title becomes admin_screen, which is a different string from the
                // admin title set in onCreate.
                getSupportActionBar().setTitle(R.string.admin_screen);
            }
            else {
                super.finish();
                // finish() does not end this method, so LoginActivity still starts after it.
                startActivity(new Intent(this, LoginActivity.class));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_exit:{
                SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(AdminActivity.this, getSupportFragmentManager());
                builder.setTitle(R.string.warning_app);
                builder.setMessage(R.string.exit_prompt_message);
                builder.setPositiveButtonText(R.string.ok);
                builder.setNegativeButtonText(R.string.cancel);
                builder.setRequestCode(8).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onNegativeButtonClicked(int dialogCode) {

    }

    @Override
    public final void onPositiveButtonClicked(int dialogCode) {
        switch (dialogCode){
            // Only request code 8 finishes the activity; the negative button and any other code do
            // nothing.
            case 8: {finish();} break;
        }
    }

    @Override
    public final void onNeutralButtonClicked() {

    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final void onResume() {
        super.onResume();
    }
}
