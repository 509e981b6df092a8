/*
 * Handles the server reply to one queued era status update and applies it to the local database.
 * For a body status of 200, it marks the status row as sent, copies any route distances and times
 * the reply carries onto the era row, then posts a ThirdLongPairEvent with the era number and sub
 * number. For 404, it closes the era locally and marks the status row as sent, so the update is
 * not sent again. JSON failure callbacks clear the owner's running flag, which the sender checks
 * to stop its loop.
 */
package com.weldazo.avis.module;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.weldazo.avis.events.ThirdLongPairEvent;
import com.weldazo.avis.model.StatusUpdate;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.statusupdate.StatusUpdateContentValues;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

final class StatusUpdateCallback extends JsonHttpResponseHandler {
	/**
	 * The sender whose running flag and context this callback uses.
	 */
	final StatusUpdateSender owner;
	/**
	 * Local id of the status update row this reply belongs to; eraId is the local era row id.
	 */
	final long statusId;
	final long eraId;
	/**
	 * Array-body and object-body failures both stop the owner's sync loop by clearing running.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONArray errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		owner.running = false;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		owner.running = false;
	}

	/**
	 * The decision rests on the status field inside the JSON body; any value other than 200 or 404
	 * changes nothing.
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		StatusUpdate updateStatus = new Gson().fromJson(response.toString(),
				StatusUpdate.class);
		System.out.println("Response : " + response.toString());

		if (updateStatus != null) {
			if (updateStatus.getStatus() == 200) {
				try {
					StatusUpdateSelection updateSelection = new StatusUpdateSelection();
					updateSelection.id(statusId);
					StatusUpdateContentValues statusContentValues = new StatusUpdateContentValues();
					// Setting status 1 takes the row out of the sender's query, which selects only
					// rows with status 2.
					statusContentValues.putStatusUpdateStatus(1);
					statusContentValues.update(owner.context.getContentResolver(),
							updateSelection);
				} catch (Exception e) {
					e.printStackTrace();
					owner.running = false;
				}
				
				try {
					// Only fields present in the reply are written, and needUpdate skips the
					// update entirely when none are present; a reply with just the two
					// pickup-to-drop fields updates those two columns only.
					boolean needUpdate = false;
					EraContentValues eraContentValues = new EraContentValues();
					if (updateStatus.getG2pDistance() != null) {
						eraContentValues.putGarageToPickupDistance(updateStatus
								.getG2pDistance());
						needUpdate = true;
					} 
					if (updateStatus.getG2pTime() != null) {
						eraContentValues.putGarageToPickupTime(updateStatus
								.getG2pTime());
						needUpdate = true;
					}
					if (updateStatus.getP2dDistance() != null) {
						eraContentValues.putPickupToDropDistance(updateStatus
								.getP2dDistance());
						needUpdate = true;
					} 
					if (updateStatus.getP2dTime() != null) {
						eraContentValues.putPickupToDropTime(updateStatus
								.getP2dTime());
						needUpdate = true;
					} 
					if (updateStatus.getD2gDistance() != null) {
						eraContentValues.putDropToGarageDistance(updateStatus
								.getD2gDistance());
						needUpdate = true;
					} 
					if (updateStatus.getD2gTime() != null) {
						eraContentValues.putDropToGarageTime(updateStatus
								.getD2gTime());
						needUpdate = true;
					}
					
					EraSelection eraSelection2 = new EraSelection();
					eraSelection2.id(eraId);
					if (needUpdate) {
						eraContentValues.update(owner.context.getContentResolver(),
								eraSelection2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					owner.running = false;
				}
				// The event is posted even if one of the updates above threw, as long as the era
				// row still exists.
				EraSelection eraSelection = new EraSelection();
				eraSelection.id(eraId);
				EraCursor eraCursor = eraSelection.query(owner.context.getContentResolver());
				eraCursor.moveToFirst();
				if (eraCursor.getCount() > 0) {
					EventBus.getDefault().post(new ThirdLongPairEvent(
							eraCursor.getEraNumber(), eraCursor.getSubNo()));
							
				}
				eraCursor.close();
			} else if (updateStatus.getStatus() == 404) {
				EraSelection esEra = new EraSelection();
				esEra.id(eraId);
				EraContentValues values = new EraContentValues();
				values.putStatus(5);
				values.putSecondaryStatus(8);
				values.putSortingStatus(4);
				values.putJourneyCloseTime(System.currentTimeMillis());
				values.update(owner.context.getContentResolver(), esEra);
				StatusUpdateSelection updateSelection = new StatusUpdateSelection();
				updateSelection.id(statusId);
				StatusUpdateContentValues statusContentValues = new StatusUpdateContentValues();
				statusContentValues.putStatusUpdateStatus(1);
				statusContentValues.update(owner.context.getContentResolver(),
						updateSelection);
			}
		}
		
	}

	/**
	 * Array replies are ignored beyond the base handler.
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		super.onSuccess(statusCode, headers, response);
	}

	StatusUpdateCallback(final StatusUpdateSender owner,
			final long statusId, final long eraId) {
		this.owner = owner;
		this.statusId = statusId;
		this.eraId = eraId;
	}
}
