/*
 * Fetches the toll records for one era journey and delivers them through an EventBus
 * TollDetailsEvent. fetchTolls finds the era by number and sub number, sends its pickup time and
 * the current time as the journey window, and posts the event from the asynchronous response. A
 * list means success, an empty list means no tolls, and null means offline, an error status or a
 * failed request; no event is posted at all when the era is not found locally.
 */
package com.weldazo.avis.module;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldazo.avis.events.TollDetailsEvent;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.GetTollDataResponse;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.util.AppHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Fetches tolls from server - used for showing toll details
 */
public final class TollDataFetcher {

	/**
	 * Lazily created shared instance; it keeps no per-call state.
	 */
	private static TollDataFetcher instance = null;
	
	public static TollDataFetcher getInstance() {
		if (instance == null) {
			instance = new TollDataFetcher();
		}
		return instance;
	}
	public void fetchTolls(Context context, ERAToken token) {
		EraSelection eSelection = new EraSelection();
		eSelection.eraNumber(token.getERANumber()).and().subNo(token.getERASubNumber());
		EraCursor cEra = eSelection.query(context.getContentResolver());
		if (cEra.getCount() < 1) {
			cEra.close();
			return;
		}
		cEra.moveToFirst();
		
 		final RequestParams params = new RequestParams();
		// format of pick date time- yyyyMMdd HH:mm
		String pickDateS = cEra.getPickDateTime();
		// The pickup time is parsed in the device's default time zone and sent as epoch
		// milliseconds.
		DateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm");
		try {
			Date pickDate = df.parse(pickDateS);
			params.put("startTime", pickDate.getTime());
		} catch (ParseException e1) {
			e1.printStackTrace();
			params.put("startTime", cEra.getPickDateTime());
		}
		params.put("endTime",System.currentTimeMillis());
		params.put("eraNumber",cEra.getEraNumber());
		cEra.close();
		params.toString();
		// When offline, a null event is posted at once and no request is made.
		if (!AppHelper.isNetworkConnected(context)) {
			EventBus.getDefault().post(new TollDetailsEvent(null));
		} else {
			// Asynchronous client: fetchTolls returns before the reply, and the event is posted
			// later from the handler.
			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(60000);
			client.setConnectTimeout(60000);
			// Clears any headers so that only the Referer header is sent.
			client.removeAllHeaders();
	 			client.addHeader("Referer", "http://web.example"); 
	 		client.post("https://api.example/app/mobile/journey/tolls/", params,
					new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							response.toString();
							GetTollDataResponse tollDataResponse = new Gson().fromJson(response.toString(), GetTollDataResponse.class);
							if (tollDataResponse != null) {
								// This checks the status field inside the body, not the HTTP code.
								if (tollDataResponse.getStatus() == 200) {
									// A missing result becomes an empty list, so subscribers can
									// tell "no tolls" apart from a failure, which arrives as null.
									if (tollDataResponse.getResult() != null)
										EventBus.getDefault().post(new TollDetailsEvent(
												tollDataResponse.getResult()));
									else
										EventBus.getDefault().post(new TollDetailsEvent(
												new ArrayList<>()));
								} else {
									EventBus.getDefault().post(new TollDetailsEvent(null));
								}
							} else {
								EventBus.getDefault().post(new TollDetailsEvent(null));
							}
							
						}
						// Both failure variants log the error and post a null event.
						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							throwable.printStackTrace();
							EventBus.getDefault().post(new TollDetailsEvent(null));
						}
						
						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
							super.onFailure(statusCode, headers, responseString, throwable);
							throwable.printStackTrace();
							EventBus.getDefault().post(new TollDetailsEvent(null));
						}
					});
			
		}
	}
}
