/*
 * Hosts a stack of guest view, feedback form and future requirement fragments in R.id.content and
 * keeps the header title in step with the fragment on top. showFragment pushes each fragment under
 * its simple class name, and updateTitleFromBackStack maps that name back to a title, so both must
 * use the same names. The options menu offers an SOS long-press, messages, navigation and a skip
 * action. Skip stores an all-zero feedback row, schedules AddFeedbackWorker and opens
 * SignatureActivity; a RESULT_OK from that screen closes this one with RESULT_OK. A disabled
 * FlagHolder shows a non-cancelable dialog whose OK ends the process.
 */
package com.weldazo.avis;

import android.content.Context;
import android.content.Intent;
import android.database.CursorWrapper;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.galvivio.sdk.intouch.IntouchLocationStorage;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.fragments.FeedbackFormFragment;
import com.weldazo.avis.fragments.FlightTimeFragment;
import com.weldazo.avis.fragments.GuestViewFragment;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.feedback.FeedbackContentValues;
import com.weldazo.avis.provider.feedback.FeedbackSelection;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.FlagHolder;
import com.weldazo.avis.worker.AddFeedbackWorker;
import zalritro.android.fleet.FleetTracker;

import java.util.concurrent.TimeUnit;

/**
 * Activity that hosts the guest view, feedback and future requirement screens.
 */
public class GuestViewActivity extends ProgressActivity implements ISimpleDialogListener {

	/**
	 * Last fragment passed to showFragment. Nothing updates it when fragments are popped, so it
	 * matches the top of the stack only until the next back press.
	 */
	Fragment currentFragment;

	ActionBar actionBar;

	/**
	 * Header title written by showFragment and updateTitleFromBackStack, so it must be found in
	 * onCreate before the first showFragment call.
	 */
	TextView titleView;

	Vibrator vibrator;

	/**
	 * Walks the view tree depth first, enabling or disabling every descendant but not the passed
	 * view itself. The argument must be a ViewGroup, otherwise the cast throws ClassCastException.
	 */
	public final void setChildrenEnabled(boolean enabled, View view) {
		ViewGroup viewGroup = (ViewGroup) view;

		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View childView = viewGroup.getChildAt(i);
			childView.setEnabled(enabled);
			if (childView instanceof ViewGroup) {
				setChildrenEnabled(enabled, childView);
			}

		}
	}

	public final void showFragment(Fragment fragment) {
		currentFragment = fragment;

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.content, fragment, null);
		// The simple class name becomes the back stack entry name, which updateTitleFromBackStack
		// compares against to restore the title after a pop.
		fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());


		// Fragments of any other type leave the previous title in place.
		if (currentFragment instanceof FlightTimeFragment) {
			titleView.setText(R.string.future_requirement);

		} else if (currentFragment instanceof FeedbackFormFragment) {
			titleView.setText(R.string.feedback);
		}

		else if (currentFragment instanceof GuestViewFragment) {
			titleView.setText(R.string.guest_view);

		}

		fragmentTransaction.commit();

	}

	public final void updateTitleFromBackStack() {
		try {
			// Reads the name of the top back stack entry. With an empty stack the index is -1; the
			// exception this throws is caught below, and the title stays unchanged.
			String fragmentTag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();

			getSupportFragmentManager().findFragmentByTag(fragmentTag);

			if (fragmentTag.equalsIgnoreCase(FlightTimeFragment.class.getSimpleName())) {
				titleView.setText(R.string.future_requirement);

			} else if (fragmentTag.equalsIgnoreCase(FeedbackFormFragment.class.getSimpleName())) {
				titleView.setText(R.string.feedback);
			}

			else if (fragmentTag.equalsIgnoreCase(GuestViewFragment.class.getSimpleName())) {
				titleView.setText(R.string.guest_view);

			}

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Called when the feedback form's view goes away. The title follows the back stack once the
	 * pop has finished, so the update is posted.
	 */
	public final void onFeedbackFormResumed() {
		hideProgress();
		titleView.post(new Runnable() {
			@Override
			public void run() {
				updateTitleFromBackStack();
			}
		});
	}

	/**
	 * Called before the signature screen opens from the feedback form: the keyboard of the remark
	 * field is closed and the progress overlay hidden.
	 */
	public final void prepareForSignature() {
		View focused = getCurrentFocus();
		if (focused != null) {
			AppUtils.hideKeyboard(focused);
		}
		hideProgress();
	}

	/**
	 * Called after the future requirement was saved, just before the form pops itself off the
	 * back stack with onBackPressed (no key event, so onKeyDown does not update the title).
	 */
	public final void onFutureRequirementSubmitted() {
		View focused = getCurrentFocus();
		if (focused != null) {
			AppUtils.hideKeyboard(focused);
		}
		titleView.post(new Runnable() {
			@Override
			public void run() {
				updateTitleFromBackStack();
			}
		});
	}

	/**
	 * Recursively gives every EditText under the given ViewGroup a text input type with the
	 * all-capitals flag and the visible-password variation. Other ViewGroups are only descended
	 * into.
	 */
	public void capitalization(View v) {

		ViewGroup layout = (ViewGroup) v;

		for (int i = 0; i < layout.getChildCount(); i++) {
			View nextChild = layout.getChildAt(i);

			if (nextChild instanceof android.widget.EditText) {
				((EditText) nextChild).setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else if (nextChild instanceof ViewGroup) {
				capitalization(nextChild);
			}
		}
	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// 22 is the request code used when the skip item opens SignatureActivity. A successful
			// result there is passed on to this activity's caller, and this screen closes.
			if (requestCode == 22 || requestCode == 15) {
				try {
					setResult(RESULT_OK);
					finish();
				} catch (Exception exception) {

				}
			}
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	
		setContentView(R.layout.guest_view_layout);

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.title_bar);

		((Avis) getApplication()).sdkReady = true;

		// Called only after titleView is found, because showFragment sets the title. This first
		// entry is the one onKeyDown never pops.
		showFragment(new GuestViewFragment());

		// The action bar is cast to WindowDecorActionBar below. Value and mask 2 equal
		// ActionBar.DISPLAY_SHOW_HOME, so only that option is switched on and the other display
		// options keep their state.
		actionBar = getSupportActionBar();


		((WindowDecorActionBar) actionBar).setDisplayOptions(2, 2);

		AppUtils.setupActionBarIcon(actionBar);




		actionBar.setDisplayShowTitleEnabled(false);

	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.common_menu, menu);
		MenuItem guestMenu = menu.findItem(R.id.menu_guest);
		// The guest item is drawn in its selected state to mark this screen.
		guestMenu.setIcon(R.drawable.ic_action_guest_selected);

		MenuItem sosItem = menu.findItem(R.id.menu_sos);

		// The SOS is sent on a long press, not a tap, and returning true consumes the press.
		OnLongClickListener sosClickListner = new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {

				// Builds the reported position from the last location FleetTracker stored, or
				// latitude and longitude 0 when none is stored. Speed and bearing are 0 and the
				// time is now.
				Location soslocation = new Location("SOS");
				soslocation.setSpeed(0);
				soslocation.setBearing(0);
				Location loc = FleetTracker.getInstance(GuestViewActivity.this).loadLastLocation();

				if (loc != null) {
					soslocation.setLatitude(loc.getLatitude());
					soslocation.setLongitude(loc.getLongitude());
				} else {
					soslocation.setLatitude(0);
					soslocation.setLongitude(0);
				}

				soslocation.setTime(System.currentTimeMillis());

				FleetTracker fleetTracker = FleetTracker.getInstance(GuestViewActivity.this);
				((LocationManager) GuestViewActivity.this.getSystemService(Context.LOCATION_SERVICE))
						.isProviderEnabled(LocationManager.GPS_PROVIDER);
				// The alert goes out on three routes: FleetTracker, IntouchLocationStorage (told
				// whether the GPS provider is on) and AppUtils.sendSosRequest below.
				fleetTracker.sendSos();

				IntouchLocationStorage.getInstance(GuestViewActivity.this).sendSOSAlert(
						((LocationManager) GuestViewActivity.this.getSystemService(Context.LOCATION_SERVICE))
								.isProviderEnabled(LocationManager.GPS_PROVIDER));

				Toast.makeText(GuestViewActivity.this, "SOS Clicked", Toast.LENGTH_LONG).show();

				// Looks up an ERA with status 3, the same status the skip action uses. If such a
				// row exists, its number and sub number are sent as strings; otherwise both are
				// null.
				EraSelection eraSelection = new EraSelection();
				eraSelection.status(3);

				EraCursor eraCursor = eraSelection.query(getContentResolver());

				if (eraCursor != null && eraCursor.getCount() > 0) {
					eraCursor.moveToFirst();
					AppUtils.sendSosRequest(GuestViewActivity.this, eraCursor.getEraNumber() + "",
							eraCursor.getSubNo() + "", soslocation);
				} else {
					AppUtils.sendSosRequest(GuestViewActivity.this, null, null, soslocation);
				}
				// The cursor is closed whether or not a row matched, since the query opens it in
				// both cases.
				if (eraCursor != null) {
					eraCursor.close();
				}


				// Vibrates for 500 milliseconds to show the press was taken.
				vibrator.vibrate(500);

				return true;
			}
		};
		// The listener goes on the item's action view, so the menu layout must give menu_sos an
		// action view, or this call throws a NullPointerException.
		sosItem.getActionView().setOnLongClickListener(sosClickListner);

		return true;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {


			// The first entry is the initial GuestViewFragment, and popping it would leave the
			// content area empty. With only that entry left, the activity finishes instead.
			if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
				super.onBackPressed();
			} else {
				finish();
			}

			// Runs after the pop so the title matches the new top entry.
			updateTitleFromBackStack();


			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		Intent intent;

		switch (item.getItemId()) {

		case R.id.menu_guest:

			finish();
			break;

		case R.id.menu_messages:

			intent = new Intent(GuestViewActivity.this, MessageActivity.class);

			// Request code 8 is not handled in onActivityResult, so a result from that screen
			// leaves this one open.
			startActivityForResult(intent, 8);
			break;

		case R.id.menu_navigation:

			
			try {
				// Launches the navigation app only when it is installed. A failed launch is caught
				// and printed.
				if (AppUtils.isNavimapsInstalled(this)) {
					Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.weldazo.navimaps");
					startActivity(LaunchIntent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.menu_skip:

				Log.d("SignatureActivity", "SignatureActivity");
				FeedbackContentValues feedbackContentValues = new FeedbackContentValues();
				EraCursor eraCursor = null;
				CursorWrapper feedbackCursor = null;

				try {

					// Skipping stores a feedback with all ten answers 0, no customer contact,
					// status 3 and an empty remark.
					feedbackContentValues.putAns1(0);
					feedbackContentValues.putAns2(0);
					feedbackContentValues.putAns3(0);
					feedbackContentValues.putAns4(0);
					feedbackContentValues.putAns5(0);
					feedbackContentValues.putAns6(0);
					feedbackContentValues.putAns7(0);
					feedbackContentValues.putAns8(0);
					feedbackContentValues.putAns9(0);
					feedbackContentValues.putAns10(0);


					EraSelection eraSelection = new EraSelection();
					eraSelection.status(3);
					// Uses the first ERA with status 3. Any exception in this block is swallowed,
					// and the worker and signature screen below still run even when nothing was
					// saved.
					eraCursor = eraSelection.query(getContentResolver());
					eraCursor.moveToFirst();
					feedbackContentValues.putEraId(eraCursor.getId());

					feedbackContentValues.putContactCustomer(0);
					feedbackContentValues.putFeedbackStatus(3);
					feedbackContentValues.putRemark("");

					FeedbackSelection feedbackSelection = new FeedbackSelection();
					feedbackSelection.eraId(eraCursor.getId());
					feedbackCursor = feedbackSelection.query(getContentResolver());
					feedbackCursor.moveToFirst();

					// One feedback row per ERA: a row is inserted when none exists for this ERA
					// id, otherwise the existing one is overwritten through the same selection.
					if (feedbackCursor.getCount() < 1) {
						feedbackContentValues.insert(getContentResolver());
					} else {
						feedbackContentValues.update(getContentResolver(), feedbackSelection);
					}

				} catch (Exception e) {

				} finally {
					if (eraCursor != null && !eraCursor.isClosed()) {
						eraCursor.close();
					}
					if (feedbackCursor != null) {
						feedbackCursor.close();
					}


				}
				// Pending work with this tag is cancelled first so the new request takes its
				// place. The new request waits 15 minutes and then runs only with a connected
				// network.
				WorkManager.getInstance(this).cancelAllWorkByTag(AddFeedbackWorker.class.getName());
				TimeUnit timeUnit = TimeUnit.MINUTES;

				OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(AddFeedbackWorker.class).addTag(AddFeedbackWorker.class.getName());
				Constraints.Builder builder = new Constraints.Builder();
				builder.setRequiredNetworkType(NetworkType.CONNECTED);
				WorkRequest workRequest = workRequestBuilder.setConstraints(builder.build()).setInitialDelay(15L, timeUnit).build();
				WorkManager.getInstance(this).enqueue(workRequest);
				Intent summaryIntent = new Intent(GuestViewActivity.this, SignatureActivity.class);

				// The result comes back to onActivityResult under request code 22.
				startActivityForResult(summaryIntent, 22);


			break;
		default:
			return super.onOptionsItemSelected(item);

		}
		return true;
	}

	/**
	 * A flag indicating that activity is in foreground
	 */
	public static boolean isResumed = false;

	@Override
	protected final void onPause() {
		super.onPause();
		// Cleared here and set in onResume, so it is true only between those two calls. Being
		// static, it is shared by every instance of the activity.
		isResumed = false;
	}

	
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {

		// Only the guest and skip items are visible on this screen; summary, messages and refresh
		// are hidden.
		menu.findItem(R.id.menu_guest).setVisible(true);
		menu.findItem(R.id.menu_summary).setVisible(false);
		menu.findItem(R.id.menu_messages).setVisible(false);
		menu.findItem(R.id.menu_refresh).setVisible(false);
		menu.findItem(R.id.menu_skip).setVisible(true);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected final void onResume() {
		super.onResume();
		isResumed = true;

		// The same check as the other activities. This dialog uses request code 11112, which
		// onPositiveButtonClicked matches to end the process.
		if (!FlagHolder.getInstance().isEnabled()) {

			SimpleDialogFragment.SimpleDialogBuilder dialogBuilder = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
			dialogBuilder.setTitle(R.string.invalid_time_title);
			dialogBuilder.setMessage(R.string.invalid_time_message);
			SimpleDialogFragment.SimpleDialogBuilder alertDialogFragment = dialogBuilder.setNotCancelable();

			alertDialogFragment = alertDialogFragment.setNotCancelableOnTouchOutside();

			alertDialogFragment.setOkButton();

			alertDialogFragment = alertDialogFragment.setRequestCode(11112);

			alertDialogFragment.show();

		}
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		if (requestCode == 11112) {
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
