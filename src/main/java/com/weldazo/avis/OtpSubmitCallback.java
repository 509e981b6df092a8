/*
 * Handles the reply to an OTP submit request made from OtpActivity. A 200 reply that carries a
 * "message" header marks the matching OTP status row as submitted and closes the activity with
 * RESULT_OK. A 400 reply shows the server's message, while other codes and transport failures show
 * a generic error. The ERA row is looked up through the token held on the application object, so
 * that token must be set before the reply arrives.
 */
package com.weldazo.avis;

import android.app.Activity;
import android.database.CursorWrapper;
import android.view.View;
import android.widget.Toast;

import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.otpstatus.OtpStatusContentValues;
import com.weldazo.avis.provider.otpstatus.OtpStatusSelection;

import java.net.UnknownHostException;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class OtpSubmitCallback implements Callback<Void> {

	final OtpActivity activity;

	OtpSubmitCallback(OtpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<Void> call, Response<Void> response) {
		// The progress view is hidden on every response, whatever the code.
		activity.binding.progressView.setVisibility(View.GONE);
		Headers headers = response.headers();
		int code = response.code();
		// A 200 reply without a "message" header does nothing beyond hiding the progress view, and
		// the activity stays open.
		if (code == 200) {
			if (headers.get("message") != null) {
				Toast.makeText(activity, headers.get("message"), Toast.LENGTH_SHORT).show();
				ERAToken eraToken;
				EraSelection eraSel = new EraSelection();
				eraToken = ((Avis)activity.getApplication()).eraToken;
				// With no token there is no ERA row to update, so the screen closes without
				// setting a result.
				if (eraToken == null) {
					activity.finish();
					return;
				}
				eraSel.eraNumber(eraToken.getERANumber()).and().subNo(eraToken.getERASubNumber());
				EraCursor cursor = eraSel.query(activity.getContentResolver());
				// If no ERA row matches the number and sub number, the activity is left open and
				// no result is set.
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					OtpStatusSelection otpStatusSelection = new OtpStatusSelection();
					otpStatusSelection.eraId(cursor.getId());

					CursorWrapper cursorWrapper = otpStatusSelection.query(activity.getContentResolver());

					int status = cursor.getSecondaryStatus();
					OtpStatusContentValues otpStatusValues = new OtpStatusContentValues();
					// Secondary status 5 sets the start submit flag and every other value sets the
					// end flag. Either update runs only when an OTP status row already exists for
					// this ERA, so no row is inserted here.
					if (status == 5) {
						if (cursorWrapper.getCount() > 0) {
							otpStatusValues.putStartOtpSubmitStatus(1);
							otpStatusValues.update(activity.getContentResolver(), otpStatusSelection);
						}
					} else {
						if (cursorWrapper.getCount() > 0) {
							otpStatusValues.putEndOtpSubmitStatus(1);
							otpStatusValues.update(activity.getContentResolver(), otpStatusSelection);
						}
					}
					cursorWrapper.close();
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}
				cursor.close();
			}
		} else if (code == 400) {
			Toast.makeText(activity, headers.get("message"), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Call<Void> call, Throwable t) {
		activity.binding.progressView.setVisibility(View.GONE);
		// An unknown host is reported as no connectivity; every other failure gets the generic
		// message.
		if (t instanceof UnknownHostException) {
			Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
		}
		t.printStackTrace();
	}
}
