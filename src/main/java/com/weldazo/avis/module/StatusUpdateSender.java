/*
 * Sends every queued era status update to the server, oldest first, one blocking request at a
 * time. Each row with status 2 supplies the target status, time and coordinates. The era it points
 * to supplies the era and sub numbers, plus signature, future requirement and feedback flags
 * derived from other tables. StatusUpdateCallback applies each reply and may clear running, which
 * ends the loop after the current request.
 */
package com.weldazo.avis.module;

import android.content.Context;
import android.database.CursorWrapper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.feedback.FeedbackSelection;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementSelection;
import com.weldazo.avis.provider.statusupdate.StatusUpdateColumns;
import com.weldazo.avis.provider.statusupdate.StatusUpdateCursor;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;
import com.weldazo.avis.util.AppUtils;

public final class StatusUpdateSender {

	Context context;
	/**
	 * Starts true and is only ever set to false, by the callback; nothing here sets it back, so it
	 * stays false for later syncs on the same instance.
	 */
	boolean running = true;
	public StatusUpdateSender(Context context) {
		this.context = context;
	}
	
	/**
	 * Only rows with status 2 are sent, ordered by their time column so older updates go first.
	 */
	public void syncStatusUpdates() {
		StatusUpdateSelection uSelection = new StatusUpdateSelection();
		uSelection.statusUpdateStatus(2);
		StatusUpdateCursor uCursor = uSelection.query(context.getContentResolver(),
				StatusUpdateColumns.ALL_COLUMNS, "time ASC");
		uCursor.moveToFirst();
		if (uCursor.getCount() > 0) {
			do {
				// Coordinates that fail to parse are sent as 0.0.
				double lat = 0.0, lng = 0.0;
				// longitude is only read when the latitude could be parsed
				try {
					lat = Double.parseDouble(uCursor.getLatitude());
					lng = Double.parseDouble(uCursor.getLongitude());
				} catch (Exception e) {
				}
				final long id = uCursor.getId();
				final long eraId = uCursor.getEraId();
				final int status = uCursor.getSecondaryStatusTo();
				final long timeStamp = uCursor.getTime();
				// Serializes building and sending requests on this instance.
				synchronized (this) {
					EraSelection esEra = new EraSelection();
					esEra.id(eraId);
					EraCursor cEra = esEra
							.query(context.getContentResolver());
					cEra.moveToFirst();
					if (cEra.getCount() < 1) {
						cEra.close();
						// continue moves on to the moveToNext check, so a row whose era no longer
						// exists is skipped and left queued.
						continue;
					}
					RequestParams params = new RequestParams();
					params.put("eraNumber", cEra.getEraNumber());
					params.put("subNo", cEra
							.getSubNo());
					// Era signature status 2 or 3 is sent as 1, and any other value as 2; 3 gives
					// 1 and 0 gives 2.
					int signatureStatus = 2;
					if (cEra.getSignatureStatus() == 2 || cEra.getSignatureStatus() == 3) {
						signatureStatus = 1;
					}
					params.put("status", status);
					params.put("signatureStatus", signatureStatus);
					FutureRequirementSelection fSelection = new FutureRequirementSelection();
					fSelection.eraId(cEra.getId());
					CursorWrapper cFuture = fSelection
							.query(context.getContentResolver());
					// 1 means the era has at least one future requirement row and 2 means none;
					// feedback below uses the same coding.
					if (cFuture.getCount() > 0) {
						params.put("futureRequirementStatus", 1);
					}
					else {
						params.put("futureRequirementStatus", 2);
					}
					cFuture.close();
					FeedbackSelection feedbackSelection = new FeedbackSelection();
					feedbackSelection.eraId(cEra.getId());
					CursorWrapper cFeedback = feedbackSelection
							.query(context.getContentResolver());
					if (cFeedback.getCount() > 0) {
						params.put("feedbackStatus", 1);
					}
					else {
						params.put("feedbackStatus", 2);
					}
					cFeedback.close();
					params.put("lat", lat);
					params.put("lng", lng);
					params.put("timestamp", timeStamp);
					cEra.close();
					System.out.println("Params: " + params.toString());
					params.toString();
					AsyncHttpClient client = new SyncHttpClient();
	 				client.addHeader("Referer", "http://web.example");
	 				client.addHeader("deviceFingerprint", AppUtils.getDeviceInfo(context));
					// SyncHttpClient runs the callback before post returns, so the running check
					// below already reflects this request's outcome.
					client.post("https://api.example/app/mobile/updateEraStatus/",
							params, new StatusUpdateCallback(this, id, eraId));
				}
				// Stops after a failed request, leaving the remaining rows queued for a later run.
				if (!running) {
					break;
				}
			} while (uCursor.moveToNext());
		}
		uCursor.close();
	}
}
