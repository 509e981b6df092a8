/*
 * Stores the result of a Retrofit request for one ERA in the era content provider. A successful,
 * non-empty response is tagged with the requested sub number and handed to evalAsync. evalAsync
 * builds EraContentValues from the response, maps the server status through
 * ERAActivity.applyStatuses and turns the journey-leg strings into integers. It then looks up a
 * row by era number and sub number, inserting or updating it and scheduling alarms through
 * AlarmHelper. A new row can also start MusicService.
 */
package com.weldazo.avis;

import android.content.Intent;
import android.database.CursorWrapper;

import com.weldazo.avis.model.ERA;
import com.weldazo.avis.model.EraItem;
import com.weldazo.avis.model.JourneyLegs;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.services.MusicService;
import com.weldazo.avis.util.AlarmHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class EraFetchCallback implements Callback<ERA> {
	/**
	 * Serves three roles: the Context for provider and service calls, the lock that serialises
	 * writes, and the target of applyStatuses.
	 */
	final ERAActivity activity;
	/**
	 * Holds the era number and sub number that key the stored row, in place of any values the
	 * response carries.
	 */
	final EraItem eraItem;

	EraFetchCallback(ERAActivity activity, EraItem eraItem) {
		this.activity = activity;
		this.eraItem = eraItem;
	}

	@Override
	public void onResponse(Call<ERA> call, Response<ERA> response) {
		// HTTP errors and empty bodies end here with nothing stored and nothing logged.
		if (response.isSuccessful()) {
			if (response.body() != null) {
				ERA item = response.body();

				com.google.gson.Gson gson = new com.google.gson.Gson();

				gson.toJson(item);
				// The response's own sub number is replaced, so the later lookup matches the
				// request.
				item.setSubNumber(eraItem.getSubNo());
				EraFetchCallback.evalAsync(item, activity, eraItem);
			}
		}
	}

	@Override
	public void onFailure(Call<ERA> call, Throwable t) {
		t.printStackTrace();
	}

	/**
	 * Writes the fetched ERA into the provider: inserts it when it is new, otherwise updates
	 * the stored record only while that record still has status 0.
	 */
	private static void evalAsync(ERA item, ERAActivity activity, EraItem eraItem) {
		long eraNumber = eraItem.getEraNumber();
		// Callbacks that share this activity run the query-then-insert one at a time, so two
		// responses for the same key cannot both see no row and both insert.
		synchronized (activity) {
			CursorWrapper cursorWrapper = null;
			CursorWrapper cursorWrapper2 = null;
			try {
				EraContentValues contentValues = new EraContentValues();
				contentValues.putGuestCompanyName(item.getGuestCompanyName());
				contentValues.putEraNumber(eraNumber);
				contentValues.putSubNo(item.getSubNumber());
				contentValues.putGuestCompanyName(item.getGuestCompanyName());
				contentValues.putGuestName(item.getGuestName());
				contentValues.putGuestMobileNumber(item.getGuestMobileNumber());
				contentValues.putGuestEmail(item.getGuestEmail());
				contentValues.putCarCategory(item.getCarCategory());
				contentValues.putRentalType(item.getRentalType() + "");
				contentValues.putPickDateTime(item.getPickDateTime());
				contentValues.putReportingAddress(item.getReportingAddress());
				contentValues.putLandmark(item.getLandmark());
				contentValues.putSpecialInstruction(item.getSpecialInstruction());
				contentValues.putFlightNumber(item.getFlightNumber());
				contentValues.putEtaFlight(item.getEtaOfFlight());
				contentValues.putScanRequired(item.getScanRequired());
				contentValues.putSalutation(item.getSalutation());
				contentValues.putVehicleNumber(item.getVehicleNumber());
				contentValues.putCity(item.getCity());
				contentValues.putSecondaryStatus(item.getStatus());
				contentValues.putStatusTime(item.getStatusTime());
				contentValues.putPaymentType(item.getPaymentType());
				contentValues.putNewRequirement(item.getNewReqFlag());
				// Written on every insert and update, so an update resets the feedback flag to 0.
				contentValues.putShouldShowFeedback(0);
				boolean ringtone = false;
				// Map the server status to the local major and minor status
				switch (item.getStatus()) {
					case 2:
						activity.applyStatuses(contentValues, 4, 4, item.getStatus());
						break;
					case 3:
						activity.applyStatuses(contentValues, 4, 4, item.getStatus());
						break;
					case 4:
						activity.applyStatuses(contentValues, 2, 2, item.getStatus());
						break;
					case 5:
						activity.applyStatuses(contentValues, 3, 1, item.getStatus());
						break;
					case 6:
						activity.applyStatuses(contentValues, 3, 1, item.getStatus());
						break;
					case 7:
						activity.applyStatuses(contentValues, 3, 1, item.getStatus());
						break;
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
						activity.applyStatuses(contentValues, 5, 4, item.getStatus());
						break;
					// Only 14, 16, 17 and 21 set ringtone, and these pass -1 as the last argument
					// instead of the server status.
					case 14:
					case 16:
						ringtone = true;
						activity.applyStatuses(contentValues, 1, 3, -1);
						break;
					case 17:
						ringtone = true;
						activity.applyStatuses(contentValues, 2, 3, -1);
						break;
					// 18 and 19 pass the fixed values 5 and 7 rather than item.getStatus().
					case 18:
						activity.applyStatuses(contentValues, 3, 1, 5);
						break;
					case 19:
						activity.applyStatuses(contentValues, 3, 1, 7);
						break;
					case 21:
						ringtone = true;
						activity.applyStatuses(contentValues, 1, 3, -1);
						break;
					case 22:
						activity.applyStatuses(contentValues, 5, 4, item.getStatus());
						break;
					case 23:
						activity.applyStatuses(contentValues, 5, 4, item.getStatus());
						break;
					case 24:
						activity.applyStatuses(contentValues, 4, 4, item.getStatus());
						break;

					// Statuses not listed, such as 0, 1, 15 or 20, skip applyStatuses, so none of
					// its values are added.
					default:
						break;
				}
				// Without journey legs, none of the six distance and time columns are put into the
				// values.
				if (item.getJourneyLegs() != null) {
					JourneyLegs itemJourneyLegs = item.getJourneyLegs();
					int garageToPickupDistance = 0;
					// Java null or the text "null" in any case gives 0. Other text that is not an
					// integer, such as "12.5", makes parseInt throw, and the outer catch then
					// skips both the insert and the update.
					if (itemJourneyLegs.getG2pDistance() != null && !itemJourneyLegs.getG2pDistance().equalsIgnoreCase("null")) {
						garageToPickupDistance = Integer.parseInt(itemJourneyLegs.getG2pDistance());
					}
					contentValues.putGarageToPickupDistance("" + garageToPickupDistance);
					int pickupToDropDistance = 0;
					if (itemJourneyLegs.getP2dDistance() != null && !itemJourneyLegs.getP2dDistance().equalsIgnoreCase("null")) {
						pickupToDropDistance = Integer.parseInt(itemJourneyLegs.getP2dDistance());
					}
					contentValues.putPickupToDropDistance("" + pickupToDropDistance);
					int dropToGarageDistance = 0;
					if (itemJourneyLegs.getD2gDistance() != null && !itemJourneyLegs.getD2gDistance().equalsIgnoreCase("null")) {
						dropToGarageDistance = Integer.parseInt(itemJourneyLegs.getD2gDistance());
					}
					contentValues.putDropToGarageDistance("" + dropToGarageDistance);
					int garageToPickupTime = 0;
					if (itemJourneyLegs.getG2pTime() != null && !itemJourneyLegs.getG2pTime().equalsIgnoreCase("null")) {
						garageToPickupTime = Integer.parseInt(itemJourneyLegs.getG2pTime());
					}
					contentValues.putGarageToPickupTime(garageToPickupTime + "");
					int pickupToDropTime = 0;
					if (itemJourneyLegs.getP2dTime() != null && !itemJourneyLegs.getP2dTime().equalsIgnoreCase("null")) {

						pickupToDropTime = Integer.parseInt(itemJourneyLegs.getP2dTime());
					}
					contentValues.putPickupToDropTime(pickupToDropTime + "");
					int dropToGarageTime = 0;
					if (itemJourneyLegs.getD2gTime() != null && !itemJourneyLegs.getD2gTime().equalsIgnoreCase("null")) {
						dropToGarageTime = Integer.parseInt(itemJourneyLegs.getD2gTime());
					}
					contentValues.putDropToGarageTime(dropToGarageTime + "");
				}
				EraSelection eraSelection = new EraSelection();
				eraSelection = eraSelection.eraNumber(eraNumber).and().subNo(item.getSubNumber());
				cursorWrapper = eraSelection.query(activity.getContentResolver());

				// No row for this era and sub number gives an insert.
				if (cursorWrapper.getCount() < 1) {
					contentValues.insert(activity.getContentResolver());
					AlarmHelper.scheduleEraAlarms(activity, item);
					if (ringtone) {
						// The service is started only for a new row with a ringtone status, with
						// message_id 8.
						Intent intent = new Intent(activity, MusicService.class);
						intent.putExtra("message_id", 8);
						activity.startService(intent);
					}
				} else {
					eraSelection = new EraSelection();
					eraSelection = eraSelection.status(0).and()
							.eraNumber(eraNumber).and()
							.subNo(item.getSubNumber());
					cursorWrapper2 = eraSelection.query(activity.getContentResolver());
					// A row that exists but no longer has status 0 is left unchanged, and no
					// alarms are scheduled for it.
					if (cursorWrapper2.getCount() > 0) {
						contentValues.update(activity.getContentResolver(), eraSelection);
						AlarmHelper.scheduleEraAlarms(activity, item);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// cursorWrapper2 is opened only on the update path, so either cursor may still be
				// null here.
				if (cursorWrapper2 != null)
					cursorWrapper2.close();
				if (cursorWrapper != null)
					cursorWrapper.close();
			}
		}
	}
}
