/*
 * Resends locally stored OTP-skip records for era journeys to the server and marks them done.
 * submitPendingOtp reads every OTP row whose start or end submit flag is still 0, resolves the
 * era's number from its local id, and calls the start or end sender for each pending flag. Each
 * sender posts one blocking request, and on an HTTP 200 with a body it finds the era again by
 * number and sets that flag to 2 on every OTP row for the era. Failures leave the flag at 0, so
 * the next call retries them.
 */
package com.weldazo.avis.module;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.weldazo.avis.provider.era.EraColumns;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.otpstatus.OtpStatusColumns;
import com.weldazo.avis.provider.otpstatus.OtpStatusContentValues;
import com.weldazo.avis.provider.otpstatus.OtpStatusCursor;
import com.weldazo.avis.provider.otpstatus.OtpStatusSelection;
import com.weldazo.avis.util.DeviceIdProvider;

import org.apache.http.Header;

/**
 * Used for submitting skip OTP requests for era journeys.<br>
 * OTP entries present in db with a pending (0) start or end submit status are
 * submitted.<br>
 * On a successful response the submit status of the OTP in db is updated from
 * 0 to 2.<br>
 */

public final class OtpStatusManager {

	/**
	 * Used for both the content resolver queries and the device id sent with each request.
	 */
	Context context;

	/**
	 * Used as the row count threshold: a cursor is processed only when its count exceeds 0.
	 */
	public static final int defaultValue = 0;

	public OtpStatusManager(Context context) {
		this.context = context;
	}

	/**
	 * Posts status 6 for the start step; the end sender posts status 7 to the same endpoint.
	 */
	private void submitStartOtp(final long eraNumber) {
		RequestParams params = new RequestParams();
		try {
			params.put("eraNumber", eraNumber);
			params.put("Status", 6);
			params.put("imei", DeviceIdProvider.getDeviceId(context));
			// SyncHttpClient blocks, so the handler below runs before post returns and pending
			// rows are sent one after another.
			AsyncHttpClient client = new SyncHttpClient();
			client.setTimeout(60000);
			client.addHeader("Referer", "http://web.example");
			params.toString();

			client.post("https://api.example/app/mobile/skipOTP",
					params, new TextHttpResponseHandler() {
						@Override
						public void onSuccess(
								int statusCode, Header[] headers,
								String responseString) {
							// Only a non-null body with HTTP 200 counts as accepted; other
							// successful codes change nothing.
							if (responseString != null) {
								if (statusCode == 200) {
									// The era is looked up again by number because OTP rows are
									// keyed by the local era id, not the era number.
									EraSelection eSelection = new EraSelection();
									eSelection.eraNumber(eraNumber);
									EraCursor cEra = eSelection
											.query(context
													.getContentResolver(),
													EraColumns.ALL_COLUMNS,
													null);
									// If no era matches the number, nothing is updated and the
									// flag stays 0.
									if (cEra.getCount() > defaultValue) {
										cEra.moveToFirst();
									} else {
										cEra.close();
										return;
									}
									OtpStatusSelection otpSelection = new OtpStatusSelection();
									// The update applies to every OTP row for this era id, not
									// only the row that triggered the send.
									otpSelection.eraId(cEra.getId());
									OtpStatusContentValues values = new OtpStatusContentValues();
									values.putStartOtpSubmitStatus(2);
									values.update(context.getContentResolver(),
											otpSelection);
									cEra.close();
								}
							}
						}

						@Override
						public void onFailure(int statusCode,
								Header[] headers,
								String responseString,
								Throwable throwable) {
							// Failures are only logged; the flag stays 0 so the record is retried
							// on the next pass.
							throwable.printStackTrace();
						}
					});
		} catch (Exception e) {
		}
	}

	/**
	 * Same flow as the start sender, but posts status 7 and sets the end flag instead.
	 */
	private void submitEndOtp(final long eraNumber) {
		RequestParams params = new RequestParams();
		try {
			params.put("eraNumber", eraNumber);
			params.put("Status", 7);
			params.put("imei", DeviceIdProvider.getDeviceId(context));
			AsyncHttpClient client = new SyncHttpClient();
			client.setTimeout(60000);
			client.addHeader("Referer", "http://web.example");
			params.toString();

			client.post("https://api.example/app/mobile/skipOTP",
					params, new TextHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								String responseString) {
							if (responseString != null) {
								if (statusCode == 200) {
									EraSelection eSelection = new EraSelection();
									eSelection.eraNumber(eraNumber);
									EraCursor cEra = eSelection
											.query(context
													.getContentResolver(),
													EraColumns.ALL_COLUMNS,
													null);
									if (cEra.getCount() > defaultValue) {
										cEra.moveToFirst();
									} else {
										cEra.close();
										return;
									}
									OtpStatusSelection otpSelection = new OtpStatusSelection();
									otpSelection.eraId(cEra.getId());
									OtpStatusContentValues values = new OtpStatusContentValues();
									values.putEndOtpSubmitStatus(2);
									values.update(context.getContentResolver(),
											otpSelection);
									cEra.close();
								}
							}
						}

						@Override
						public void onFailure(int statusCode,
								Header[] headers,
								String responseString,
								Throwable throwable) {
							throwable.printStackTrace();
						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * Synchronized so that two calls on the same instance do not walk the pending rows at the same
	 * time.
	 */
	public synchronized void submitPendingOtp() {
		OtpStatusSelection otpSelect = new OtpStatusSelection();
		otpSelect.endOtpSubmitStatus(0).or().startOtpSubmitStatus(0);
		OtpStatusCursor otpCursor = otpSelect.query(
				context.getContentResolver(), OtpStatusColumns.ALL_COLUMNS,
				null);
		try {
			// On an empty cursor moveToFirst fails, the count is 0 and the loop is skipped.
			otpCursor.moveToFirst();
			otpCursor.getCount();
			if (otpCursor.getCount() > defaultValue) {
				do {
					EraSelection eSelection = new EraSelection();
					eSelection.id(otpCursor.getEraId());
					EraCursor cEra = eSelection.query(
							context.getContentResolver(),
							EraColumns.ALL_COLUMNS, null);
					if (cEra.getCount() > defaultValue) {
						cEra.moveToFirst();
					} else {
						cEra.close();
						// Inside do-while, continue still evaluates moveToNext, so an OTP row with
						// no matching era is skipped rather than repeated.
						continue;
					}
					// A row with both flags at 0 sends two requests, start first, then end.
					if (otpCursor.getStartOtpSubmitStatus() == 0) {
						submitStartOtp(cEra.getEraNumber());
					}
					if (otpCursor.getEndOtpSubmitStatus() == 0) {
						submitEndOtp(cEra.getEraNumber());
					}
					cEra.close();
				} while (otpCursor.moveToNext());
			}
		} finally {
			// The finally block closes the OTP cursor even if an era query inside the loop throws.
			otpCursor.close();
		}
	};
}
