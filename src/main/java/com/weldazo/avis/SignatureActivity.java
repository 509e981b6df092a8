/*
 * Lets a guest sign on a SignaturePad and records the signature, and a tip, for an ERA. onCreate
 * shows the pickup-to-drop distance and time of the ERA named by the application's eraToken.
 * Saving instead uses the first ERA row with status 3. Save is reached from the OK menu item or
 * from moveToGuestView, both through showConfirmDialog and dialog 44. It writes a PNG, upserts
 * signature and expense rows, and queues WorkManager uploads. The guestView field chosen before
 * the dialog decides whether the screen returns RESULT_OK or opens GuestViewActivity.
 */
package com.weldazo.avis;

import android.content.Intent;
import android.database.CursorWrapper;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.expenses.ExpensesContentValues;
import com.weldazo.avis.provider.expenses.ExpensesSelection;
import com.weldazo.avis.provider.signature.SignatureContentValues;
import com.weldazo.avis.provider.signature.SignatureSelection;
import com.weldazo.avis.storage.DirectoryStorage;
import com.weldazo.avis.storage.StorageManager;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.FlagHolder;
import com.weldazo.avis.widgets.SignaturePad;
import com.weldazo.avis.worker.AddExpenseWorker;
import com.weldazo.avis.worker.UpdateSignatureWorker;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Screen where the guest signs and the signature is saved for the ERA currently in status 3.
 * Dialog result codes are 42 (clear pad), 43 (discard and leave), 44 (save), 45 (warning with only
 * OK, ignored in onPositiveButtonClicked) and 11112 (invalid time, exits the process).
 */
public class SignatureActivity extends BaseActivity
		implements
		com.avast.android.dialogs.iface.ISimpleDialogListener {

	/**
	 * Static, so other code can check it without an instance. It is true only between onResume and
	 * onPause.
	 */
	public static boolean resumed = false;

	/**
	 * isEmpty guards clearing and saving, while isUntouched guards cancelling and the confirm
	 * dialog.
	 */
	SignaturePad signaturePad = null;
	TextView usageDetailsTextView;
	EditText tipEditText;

	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
	/**
	 * Set only by moveToGuestView. Every menu selection and dialog 42 or 43 reset it to null, so a
	 * save started from the menu always returns RESULT_OK.
	 */
	View guestView;

	@Override
	public void onNegativeButtonClicked(int i) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.guest_signature_layout);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayOptions(2, 2);
			AppUtils.setupActionBarIcon(getSupportActionBar());
			getSupportActionBar().setTitle(R.string.customer_signature);
		}
		tipEditText = (EditText) findViewById(R.id.tip_editText);
		signaturePad = (SignaturePad) findViewById(R.id.signature_view);
		// The tip field is hidden but preset to "0". That keeps the empty-tip check in
		// onPositiveButtonClicked passing, and the saved tip is 0.
		tipEditText.setText("0");
		tipEditText.setSelectAllOnFocus(true);
		tipEditText.setVisibility(View.GONE);
		usageDetailsTextView = (TextView) findViewById(R.id.usage_details_text_view);
		Avis avis = (Avis) getApplication();
		ERAToken eraToken = avis.eraToken;
		// Without a token, or without a matching row, the usage text is left as laid out. Saving
		// still works, because it finds the ERA by status 3.
		if (eraToken == null) {
			return;
		}
		EraSelection eraSelection = new EraSelection();
		eraSelection.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
		EraCursor eraCursor = eraSelection.query(getContentResolver());
		if (eraCursor.getCount() < 1) {
			eraCursor.close();
			return;
		}
		eraCursor.moveToFirst();
		try {
			String pickupToDropTime = eraCursor.getPickupToDropTime();
			int pickupToDropTimeInSeconds = 0;
			if (pickupToDropTime != null) {
				// The stored strings are whole numbers written by EraFetchCallback, with "0" for a
				// missing leg. Other text throws, and the catch leaves the text view unchanged.
				pickupToDropTimeInSeconds = Integer.parseInt(eraCursor.getPickupToDropTime());
			}
			String timeRequired = "";
			if (pickupToDropTimeInSeconds > 0) {
				timeRequired = formatDuration(pickupToDropTimeInSeconds);
			}
			int pickupToDropDistanceInMeters = 0;
			if (eraCursor.getPickupToDropDistance() != null) {
				pickupToDropDistanceInMeters = Integer.parseInt(eraCursor.getPickupToDropDistance());
			}
			String distanceTravelled = "";
			if (pickupToDropDistanceInMeters > 0) {
				distanceTravelled = formatDistance(pickupToDropDistanceInMeters);
			}
			// For example, 12500 m and 5400 s give "13 km" and "1 hr 30 mins". If either part is
			// empty, the not-available message is shown.
			if (distanceTravelled.length() > 0 && timeRequired.length() > 0) {
				usageDetailsTextView.setText(getString(R.string.usage_details_format, distanceTravelled, timeRequired));
			} else {
				usageDetailsTextView.setText(getString(R.string.usage_details_not_available));

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			eraCursor.close();
		}


	}

	/**
	 * Splits off whole hours, then rounds the remaining minutes to the nearest 5. 7260 s gives "2
	 * hrs " with a trailing space, and anything under 150 s gives "", which onCreate treats as not
	 * available.
	 */
	public static String formatDuration(long durationInSeconds) {
		if (durationInSeconds <= 0) {
			return "";
		}
		int hrs = (int) (durationInSeconds / 3600);
		int mins = (int) ((durationInSeconds - hrs * 3600) / 60);
		StringBuilder stringBuilder = new StringBuilder();
		int roundedMins = roundToStep(mins, 5);
		// 58 or 59 minutes round to 60: carried into the hours.
		if (roundedMins >= 60) {
			hrs += 1;
			roundedMins = 0;
		}
		if (hrs > 1) {
			stringBuilder.append(hrs).append(" hrs ");
		} else if (hrs > 0) {
			stringBuilder.append(hrs).append(" hr ");
		}
		if (roundedMins > 0) {
			stringBuilder.append(roundedMins).append(" mins");
		}

		return stringBuilder.toString();
	}


	/**
	 * Rounds to the nearest whole kilometre, half up. 1499 m gives "1 km", 1500 m gives "2 km",
	 * and under 500 m gives "".
	 */
	public static String formatDistance(long distanceInMeters) {
		if (distanceInMeters <= 0) {
			return "";
		}
		if (roundToStep(distanceInMeters, 1000) / 1000 > 0) {
			return (roundToStep(distanceInMeters, 1000) / 1000) + " km";
		} else {
			return "";
		}

	}

	/**
	 * Divides as a double, rounds with Math.round (half up) and multiplies back. For example, 59
	 * with step 5 gives 11.8, then 12, then 60.
	 */
	static int roundToStep(double num, int step) {
		final long top = Math.round(num / step);
		return (int) (top * step);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.signature_screen, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		guestView = null;
		switch (itemId) {
			case R.id.menu_ok:
				showConfirmDialog();
				return true;
			case R.id.menu_clear:
				// An empty pad needs no confirmation, so nothing happens.
				if (!signaturePad.isEmpty())

				{
					com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder mDialog =
							com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
					mDialog.setTitle(R.string.warning_app);
					mDialog.setMessage(R.string.discard_changes);
					mDialog.setPositiveButtonText(R.string.ok);
					mDialog.setNegativeButtonText(R.string.cancel);
					mDialog.setRequestCode(42).show();
				}
				return true;
			case R.id.menu_cancel:


				// An untouched pad leaves at once. Otherwise dialog 43 asks before discarding.
				if (!signaturePad.isUntouched()) {
					com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder mDialog =
							com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
					mDialog.setTitle(R.string.warning_app);
					mDialog.setMessage(R.string.discard_changes);
					mDialog.setPositiveButtonText(R.string.ok);
					mDialog.setNegativeButtonText(R.string.cancel);
					mDialog.setRequestCode(43).show();
				} else {
					finish();
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Consumes back, so the screen can only be left through the menu and dialog paths. Other keys
	 * reach default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		FlagHolder flagHolder = FlagHolder.getInstance();
		// When the flag is off, dialog 11112 is shown. Its positive result exits the process in
		// onPositiveButtonClicked.
		if (!flagHolder.isEnabled()) {
			com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder mDialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
			mDialog.setTitle(R.string.invalid_time_title);
			mDialog.setMessage(R.string.invalid_time_message);
			// Back and outside touches cannot dismiss the dialog, so the only way out is OK, which
			// ends the process.
			mDialog = mDialog.setNotCancelable();
			mDialog = mDialog.setNotCancelableOnTouchOutside();
			mDialog.setOkButton();
			mDialog.setRequestCode(11112).show();
		}

	}

	@Override
	public void onPositiveButtonClicked(int code) {
		if (code == 42) {
			guestView = null;
			signaturePad.clear();
		} else if (code == 43) {
			guestView = null;
			finish();
		} else if (code == 44) {
			String tip = tipEditText.getText().toString();
			// Checked first, so a touched but cleared pad gets a toast and nothing is written.
			if (signaturePad.isEmpty()) {
				Toast.makeText(SignatureActivity.this, getString(R.string.signature_screen_missing_signature), Toast.LENGTH_LONG).show();
				return;
			}
			else if (tip == null || tip.length() < 1) {
				Toast.makeText(SignatureActivity.this, getString(R.string.tip_missing), Toast.LENGTH_LONG).show();
				return;
			}

			DirectoryStorage storage = StorageManager.getStorage(this);
			EraSelection eraSelection = new EraSelection();
			// Status 3 is the only filter, so when several rows match, the first row the provider
			// returns is used.
			eraSelection.status(3);

			EraCursor eraCursor = eraSelection.query(getContentResolver());
			try {
				if (eraCursor.getCount() > 0) {
					eraCursor.moveToFirst();
					long timeStamp = System.currentTimeMillis();
					// For era 123, sub 1, this gives "123_1_<millis>_signature.png". The timestamp
					// keeps repeated saves from overwriting each other.
					String name = eraCursor.getEraNumber()
							+ "_" + eraCursor.getSubNo()
							+ "_" + timeStamp
							+ "_signature.png";
					storage.saveBitmap(".Avis_India", name, signaturePad.getSignatureBitmap());
					// The path is recorded only after saveBitmap returns, and it is read back from
					// the same directory and name.
					saveSignatureStatus(eraCursor.getId(), storage.getFile(".Avis_India", name).getPath());
					int tipAmount = 0;
					// Text that does not parse leaves the tip at 0, which saves a zero tip and
					// queues no expense work.
					try {
						tipAmount = Integer.parseInt(tip);
					} catch (Exception e) {

					}

					saveTip(eraCursor.getId(), tipAmount);
					// Pending work under this tag is cancelled first, so repeated saves leave a
					// single queued upload.
					WorkManager.getInstance(this).cancelAllWorkByTag("com.weldazo.avis.worker.UPDATE_SIGNATURE");
					Constraints.Builder constraintsBuilder = new Constraints.Builder();
					constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
					// The worker waits at least 15 minutes and runs only on a connected network.
					WorkRequest request = new OneTimeWorkRequest.Builder(UpdateSignatureWorker.class)
							.addTag("com.weldazo.avis.worker.UPDATE_SIGNATURE")
							.setConstraints(constraintsBuilder.build())
							.setInitialDelay(15, TimeUnit.MINUTES)
							.build();

					WorkManager.getInstance(this).enqueue(request);

					// With the hidden "0" field, this branch runs only if the tip text was changed
					// in code.
					if (tipAmount > 0) {
						try {

							WorkManager.getInstance(this).cancelAllWorkByTag("com.weldazo.avis.worker.ADD_EXPENSE");
							Constraints.Builder expenseConstraintsBuilder = new Constraints.Builder();
							expenseConstraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
							request = new OneTimeWorkRequest.Builder(AddExpenseWorker.class)
									.addTag("com.weldazo.avis.worker.ADD_EXPENSE")
									.setInitialDelay(15, TimeUnit.MINUTES)
									.setConstraints(expenseConstraintsBuilder.build())
									.build();

							WorkManager.getInstance(this).enqueue(request);

						} catch (Exception e) {

						}
					}
					if (guestView == null) {
						setResult(RESULT_OK, new Intent());
					} else {
						Intent intent = new Intent(this, GuestViewActivity.class);
						intent.putExtra("view_id", guestView.getId());
						startActivity(intent);
					}
					// Both branches finish, so the signature screen is never returned to after a
					// save.
					finish();
				} else {
					// No ERA has status 3, so the screen stays open and nothing is saved.
					Toast.makeText(SignatureActivity.this, getString(R.string.era_removed), Toast.LENGTH_LONG).show();
				}
			} finally {
				eraCursor.close();
			}
		} else if (code == 11112) {
			System.exit(0);
		}
	}

	@Override
	public void onNeutralButtonClicked() {
	}

	/**
	 * Keeps one signature record per ERA: it updates rows with this eraId if any exist, or else
	 * inserts one. The eraId is put only on insert, because the selection already restricts
	 * updates to it. imageStatus is set to 1 on both paths.
	 */
	private void saveSignatureStatus(long eraId, String path) {
		SignatureSelection signatureSelection = new SignatureSelection();
		signatureSelection.eraId(eraId);
		SignatureContentValues signatureContentValues = new SignatureContentValues();
		signatureContentValues.putPath(path);
		signatureContentValues.putImageStatus(1);
		signatureContentValues.putTime(System.currentTimeMillis());
		CursorWrapper signatureCursor = signatureSelection.query(getContentResolver());
		try {
			if (signatureCursor.getCount() > 0) {
				signatureContentValues.update(getContentResolver(), signatureSelection);
			} else {
				signatureContentValues.putEraId(eraId);
				signatureContentValues.insert(getContentResolver());
			}
		} finally {
			signatureCursor.close();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 15 with RESULT_OK shows the saved toast, and every other result is
		// ignored.
		if (requestCode == 15) {
			if (resultCode == RESULT_OK) {
				Toast.makeText(SignatureActivity.this, getString(R.string.signature_saved), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * A touched pad gets dialog 44, which can save. An untouched pad gets dialog 45, with only OK
	 * and no action.
	 */
	private void showConfirmDialog() {
		if (!signaturePad.isUntouched()) {
			com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder mDialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
			mDialog.setTitle(R.string.warning_app);
			mDialog.setMessage(R.string.guest_save_signature);
			mDialog.setPositiveButtonText(R.string.ok);
			mDialog.setNegativeButtonText(R.string.cancel);
			mDialog.setRequestCode(44).show();
		} else {
			com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder mDialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
			mDialog.setTitle(R.string.warning_app);
			mDialog.setMessage(R.string.warning_sign);
			mDialog.setPositiveButtonText(R.string.ok);
			mDialog.setRequestCode(45).show();
		}
	}

	/**
	 * Keeps the view so that a save confirmed from dialog 44 opens GuestViewActivity with its id
	 * instead of returning a result.
	 */
	public void moveToGuestView(View view) {
		guestView = view;
		showConfirmDialog();
	}

	/**
	 * Upserts the tip for this ERA in the expenses table. It inserts when no row exists and
	 * otherwise updates every matching row. expenseStatus is reset to 0 on both paths.
	 */
	private void saveTip(long eraId, int tip) {
		ExpensesContentValues contentValues = new ExpensesContentValues();
		contentValues.putTip(tip);
		contentValues.putExpenseStatus(0);
		contentValues.putEraId(eraId);
		ExpensesSelection selection = new ExpensesSelection();
		selection.eraId(eraId);
		CursorWrapper cursor = selection.query(getContentResolver());
		try {
			if (!cursor.moveToFirst()) {
				contentValues.insert(getContentResolver());

			} else
				contentValues.update(getContentResolver(), selection);
		} finally {
			cursor.close();
		}
	}

}
