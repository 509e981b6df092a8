/*
 * Uploads stored future requirements whose status is 3. uploadPendingFutureRequirements walks
 * those rows and calls uploadFutureRequirement for each id. That method re-reads the row, formats
 * its rental date and times, and posts the fields through SyncHttpClient with
 * FutureRequirementUploadCallback, which sets the status to 2 on a 200 or 403 reply. Because the
 * client is synchronous, each post and its callback complete before the next row is read.
 */
package com.weldazo.avis.module;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementColumns;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementCursor;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementSelection;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class FutureRequirementUploader {

    /**
     * Day-month-year pattern for the rental date. SimpleDateFormat is not thread-safe, and these
     * shared instances are used only inside the synchronized upload method.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * 24-hour hours and minutes, used for both the rental time and the flight ETA.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    Context context=null;

    String tag = this.getClass().getSimpleName();

    public FutureRequirementUploader(Context context) {
        this.context = context;
    }

    // upload all the FutureRequirements that are pending
    public final void uploadPendingFutureRequirements() {

        FutureRequirementSelection where = new FutureRequirementSelection();

        where.futureRequirementStatusFR(3);

        FutureRequirementCursor cursor = where.query(context.getContentResolver(),
                FutureRequirementColumns.ALL_COLUMNS, null);

        cursor.moveToFirst();

        cursor.getCount();
        // check cursor
        if (cursor.getCount() > 0) {

            do {

                long id = cursor.getId();

                uploadFutureRequirement(id);

            } while (cursor.moveToNext());
        }

        cursor.close();
    }

    private synchronized void uploadFutureRequirement(long id) {

        // params

        RequestParams params = new RequestParams();

        // get the FutureRequirement
        FutureRequirementSelection where = new FutureRequirementSelection();

        where.id(id);

        FutureRequirementCursor cursor = where.query(context.getContentResolver());

        try {
            // A missing row, for example one deleted after the pending query, sends nothing.
            if (cursor.getCount() < 1) {
                return;
            }

            cursor.moveToFirst();


            params.put("eraNumber", cursor.getEraEraNumber());

            params.put("subNo", cursor.getEraSubNo());

            params.put("guestName", cursor.getGuestNameFR());

            params.put("mobile", cursor.getMobileFR());

            params.put("email", cursor.getEmailFR());

            params.put("rentalCity", cursor.getRentalCityFR());

            params.put("carCategory", cursor.getCarCategoryFR());

            params.put("rentalType", cursor.getRentalTypeFR());

            // Rental date and time are stored as epoch milliseconds and sent as text formatted in
            // the device's default time zone.
            Date date = new Date(cursor.getRentalDateFR());

            params.put("rentalDate", dateFormat.format(date));

            Date time = new Date(cursor.getRentalTimeFR());

            params.put("time", timeFormat.format(time));

            params.put("reportingLocation", cursor.getReportingLocationFR());

            params.put("landmark", cursor.getReportingLocationLandmarkFR());

            params.put("flightNo", cursor.getFlightNumberFR());


            try {

                // The ETA is stored as a numeric string of epoch milliseconds; if it is null or
                // not a number, flightETA is left out of the request.
                Date eta = new Date(Long.parseLong(cursor.getFlightEtaFR()));

                params.put("flightETA",timeFormat.format(eta));
            } catch (Exception e) {

            }



            params.put("remarks", cursor.getRemarkFR());

            params.toString();

            String futureRequirementUrl = "https://service.example/Fleet/mobile/newRequirement/";
            AsyncHttpClient client = new SyncHttpClient();

            client.addHeader("Referer", "http://portal.example");

            client.post(futureRequirementUrl, params,
                    new FutureRequirementUploadCallback(this, id));
        } catch (Exception e) {
            // Errors are printed rather than thrown, so one bad row does not stop the loop in
            // uploadPendingFutureRequirements.
            e.printStackTrace();
        } finally {
            cursor.close();
        }
    }
}
