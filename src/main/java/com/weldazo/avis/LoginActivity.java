/*
 * Runs the login and registration screens in one fragment container. The first screen is picked
 * from the "user_reg_status" extra, and the action bar title is set for each fragment shown.
 * loginType carries the chosen login kind into the LoginFormFragment arguments and the title.
 * Showing any other screen resets it to -1, so setLoginType must be called before the form is
 * shown. On resume, a disabled FlagHolder shows a non-cancelable dialog whose OK ends the process.
 */
package com.weldazo.avis;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.ApprovalPendingFragment;
import com.weldazo.avis.fragments.LoginFormFragment;
import com.weldazo.avis.fragments.LoginSelectionFragment;
import com.weldazo.avis.fragments.SignUpFragment;
import com.weldazo.avis.fragments.UploadDlImageFragment;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.FlagHolder;

import java.io.File;

public class LoginActivity extends BaseActivity implements ISimpleDialogListener {

	private View transparentView;

	private ProgressBar progressBar;

	/**
	 * Registration status from the launching intent, 0 when the extra is absent; onCreate switches
	 * on it.
	 */
	int userRegStatus = 0;
	/**
	 * Login kind: 2 gives the admin title and any other value the driver title; -1 means none has
	 * been chosen.
	 */
	int loginType = -1;

	/**
	 * Hides the progress bar and overlay, and resets the overlay alpha to fully opaque for the
	 * next showLoading.
	 */
	public final void hideLoading() {

		progressBar.setVisibility(View.GONE);
		ViewCompat.setAlpha(transparentView, 1f);
		transparentView.setVisibility(View.GONE);
	}

	public final void showFragment(Fragment pFragment) {

		// The bundle is set before the transaction, so the form receives the loginType current at
		// this call.
		if (pFragment instanceof LoginFormFragment) {
			Bundle bundle = new Bundle();
			bundle.putInt("login_type_extra", loginType);
			pFragment.setArguments(bundle);
		}


		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		fragmentTransaction.replace(R.id.content, pFragment, null);

		// set header title
		if (pFragment instanceof LoginSelectionFragment) {
			loginType = -1;
			getSupportActionBar().setTitle(getResources().getString(R.string.login_as));

		} else if (pFragment instanceof SignUpFragment) {
			loginType = -1;
			getSupportActionBar().setTitle(getResources().getString(R.string.txt_sign_up));

		} else if (pFragment instanceof ApprovalPendingFragment) {
			loginType = -1;
			getSupportActionBar().setTitle(getResources().getString(R.string.txt_pending_approval));

		}

		else if (pFragment instanceof UploadDlImageFragment) {
			loginType = -1;
			// Only this screen goes on the back stack, so back leaves the image upload and returns
			// to the screen that was shown before it.
			fragmentTransaction.addToBackStack(UploadDlImageFragment.class.getSimpleName());
			getSupportActionBar().setTitle(getResources().getString(R.string.txt_upload_image));

		} else {

			// Reached for LoginFormFragment and any other type. The title becomes login_as
			// followed by the admin label when loginType is 2, or the driver label otherwise.
			String loginText = "";

			if (loginType == 2) {
				loginText = getString(R.string.admin);
			} else {
				loginText = getString(R.string.driver);
			}

			getSupportActionBar().setTitle(getResources().getString(R.string.login_as) + " " + loginText);
		}

		fragmentTransaction.commit();
	}

	public final void showLoading() {

		progressBar.setVisibility(View.VISIBLE);
		transparentView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onBackPressed() {

		FragmentManager manager = getSupportFragmentManager();

		// Pops only while more than one entry exists; otherwise the default back handling runs.
		if (manager.getBackStackEntryCount() > 1) {
			manager.popBackStack();
		} else {
			super.onBackPressed();
		}

	}

	

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_in_tab);

		if (getIntent() != null) {
			userRegStatus = getIntent().getIntExtra("user_reg_status", 0);
		}


		progressBar = (ProgressBar) this.findViewById(R.id.activity_bar);

		transparentView = this.findViewById(R.id.transparent_view);

		WindowDecorActionBar actionBarCompat = (WindowDecorActionBar) getSupportActionBar();

		actionBarCompat.setDisplayOptions(2, 2);

		AppUtils.setupActionBarIcon(getSupportActionBar());

		try {
			// Deletes any log.txt left in the app's external files directory. Failures are printed
			// and ignored, so startup continues.
			File file = new File(getExternalFilesDir(null), "log.txt");
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}



		ProgressBar loginProgressBar = (ProgressBar) this.findViewById(R.id.progressbar_login);
		loginProgressBar.setVisibility(View.GONE);

		System.out.println("Status: "+userRegStatus);

		// show the screen matching the user's registration status
		switch (userRegStatus) {

		// Statuses 0 and 4 show no fragment here, and 2 and 3 both show the pending approval
		// screen. Status 6 only shows a short toast (duration 0 is Toast.LENGTH_SHORT).
		case 0:
			break;

		case 1:
			showFragment(new SignUpFragment());
			break;

		case 2:
			showFragment(new ApprovalPendingFragment());
			break;

		case 3:
			showFragment(new ApprovalPendingFragment());
			break;

		case 4:

			break;

		case 5:
			showFragment(new LoginSelectionFragment());
			break;

		case 6:
			Toast.makeText(this, "This Registration has been Rejected", 0).show();
			break;

		}


	}

	@Override
	protected final void onResume() {

		super.onResume();

		if (!FlagHolder.getInstance().isEnabled()) {

			SimpleDialogFragment.SimpleDialogBuilder dialogBuilder = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
			dialogBuilder.setTitle(R.string.invalid_time_title);
			dialogBuilder.setMessage(R.string.invalid_time_message);
			SimpleDialogFragment.SimpleDialogBuilder alertDialogFragment = dialogBuilder.setNotCancelable();

			alertDialogFragment = alertDialogFragment.setNotCancelableOnTouchOutside();

			alertDialogFragment.setOkButton();

			// Request code 3 is what onPositiveButtonClicked checks before calling System.exit.
			alertDialogFragment = alertDialogFragment.setRequestCode(3);

			alertDialogFragment.show();

		}

	}

	public final void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {

		if (requestCode == 3) {
			System.exit(0);
		}

	}

	

	@Override
	public void onNeutralButtonClicked() {


	}

	

	@Override
	public void onNegativeButtonClicked(int requestCode) {


	}

}
