/*
 * Shows a single message screen for an ERA, picked by the "intent_text" extra, and tells
 * MusicService which message it is through a "message_id" extra. The "era_token" extra supplies
 * the number shown as "Era Number: <number>-<subnumber>". On each resume FlagHolder is checked.
 * When it is disabled, a dialog that can't be cancelled is shown, and its OK button ends the whole
 * process through onPositiveButtonClicked with request code 111.
 */
package com.weldazo.avis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.services.MusicService;
import com.weldazo.avis.util.FlagHolder;

/**
 * Activity to show User Action Messages
 */
public class DialogActivity extends BaseActivity implements ISimpleDialogListener {

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_activity);

		// Any failure in this block is printed and closes the activity rather than leaving a
		// half-filled screen. A missing "era_token" or "intent_text" extra, for example, raises a
		// NullPointerException.
		try {

			TextView messageTextView = (TextView) findViewById(R.id.message_text_view);

			TextView eraNumberTextView = (TextView) findViewById(R.id.era_number_textView);

			TextView dismissDialogButton = (TextView) findViewById(R.id.dismiss_dialog_button);
			dismissDialogButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					finish();
				}
			});

			// set dialog message
			Intent intent = getIntent();

			ERAToken eraToken = intent.getParcelableExtra("era_token");
			eraNumberTextView.setText("Era Number: " + eraToken.getERANumber() + "-" + eraToken.getERASubNumber());

			String intentText = intent.getStringExtra("intent_text");
			String resultMessage = null;

			StringBuilder stringBuilder = new StringBuilder();

			Intent vibrationIntent = new Intent(DialogActivity.this, MusicService.class);

			// Actions are matched ignoring case. If none matches, resultMessage stays null and the
			// service is still started, only without a "message_id" extra.
			if (intentText.equalsIgnoreCase("com.weldazo.avis.ACCEPT_ERA")) {

				resultMessage = getString(R.string.msg_1);

				vibrationIntent.putExtra("message_id", 1);

			}

			else if (intentText.equalsIgnoreCase("com.weldazo.avis.TIP_NOT_STARTED")) {
				resultMessage = getString(R.string.msg_2);
				vibrationIntent.putExtra("message_id", 2);
			}

			else if (intentText.equalsIgnoreCase("com.weldazo.avis.PICK_UP_BUTTON_NOT_PRESSED")) {

				resultMessage = getString(R.string.msg_3);
				vibrationIntent.putExtra("message_id", 3);
			}

			else if (intentText.equalsIgnoreCase("com.weldazo.avis.CLOSE_ERA")) {

				resultMessage = getString(R.string.msg_4);

				vibrationIntent.putExtra("message_id", 4);
			}

			else if (intentText.equalsIgnoreCase("com.weldazo.avis.10_HOURS_EXCEEDED")) {

				resultMessage = getString(R.string.msg_5);

				vibrationIntent.putExtra("message_id", 5);

			}

			else if (intentText.equalsIgnoreCase("com.weldazo.avis.EXPENSE_PENDING")) {

				resultMessage = getString(R.string.expense_pending);

				// Unlike the other branches, this one also sends the message text itself in
				// "message_text".
				vibrationIntent.putExtra("message_id", 7);
				vibrationIntent.putExtra("message_text", getString(R.string.expense_pending));
			}

			// The service is started on every path that reaches this line, carrying whatever
			// extras the branch above added.
			startService(vibrationIntent);

			messageTextView.setText(stringBuilder.append(resultMessage).toString());

		} catch (Exception exception) {

			exception.printStackTrace();
			finish();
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

			alertDialogFragment = alertDialogFragment.setRequestCode(111);

			alertDialogFragment.show();

		}
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		// 111 is the request code given to the FlagHolder dialog in onResume; any other code is
		// ignored.
		if (requestCode == 111) {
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
