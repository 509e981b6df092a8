/*
 * Uploads stored expense rows to the tracking service and marks them and their images as uploaded
 * once the server accepts them. uploadPending picks every expense with status 0 or 1 and passes
 * each row id to uploadExpense. That method reads the row, builds a form map and image parts, and
 * enqueues an asynchronous postExpense call. The response callback re-reads the same expense and
 * sets matching images to status 2. It sets the expense to status 2 only when no status-0 images
 * remain for its era and the amounts still match those sent, and then posts two EventBus events.
 */
package com.weldazo.avis.module;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.events.FourthLongPairEvent;
import com.weldazo.avis.events.SecondLongPairEvent;
import com.weldazo.avis.model.AddExpenseResponse;
import com.weldazo.avis.model.TollData;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.expenses.ExpensesColumns;
import com.weldazo.avis.provider.expenses.ExpensesContentValues;
import com.weldazo.avis.provider.expenses.ExpensesCursor;
import com.weldazo.avis.provider.expenses.ExpensesSelection;
import com.weldazo.avis.provider.images.ImagesColumns;
import com.weldazo.avis.provider.images.ImagesContentValues;
import com.weldazo.avis.provider.images.ImagesCursor;
import com.weldazo.avis.provider.images.ImagesSelection;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only a Context. Both upload methods synchronize on the instance, so one uploader never
 * builds two requests at once.
 */
public final class ExpenseUploader {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Used for every ContentResolver query and update, including those in the response callback,
     * which runs after uploadExpense has returned.
     */
    Context context;

    public ExpenseUploader(Context context) {
        this.context = context;
    }

    /**
     * Re-entrant locking lets uploadPending call this while it already holds the lock. The lock
     * covers only reading the row and enqueuing the call; the callback runs later, outside it. Any
     * exception while reading or building is caught at the end and printed, and the stored expense
     * status stays unchanged.
     */
    final synchronized void uploadExpense(final long expenseId) {
        // Declared outside the try so the normalised values stay usable after the cursors close,
        // both for the request map and for the snapshot the callback compares against.
        int parkingCountInt;
        int tollCountInt;
        int istCountInt;
        int guideChargesCountInt;
        int otherCountInt;
        int parkingInt;
        double tollInt;
        int interstateTaxInt;
        int guideChargesInt;
        int otherInt;
        int tipInt;
        MultipartBody.Part[] fileParams;
        // Form fields for postExpense. The values mix Integers, a Double toll, a JSON string and
        // the era columns, hence Object as the value type.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        ExpensesCursor expensesCursor;
        try {
            final ExpensesSelection selection = new ExpensesSelection();
            selection.id(expenseId);
            expensesCursor = selection.query(context.getContentResolver());
            try {
                expensesCursor.getCount();
                // If the id matches no row, the method returns without sending anything, and the
                // finally still closes the cursor.
                if (!expensesCursor.moveToFirst()) {
                    return;
                }
                // -1 marks a value that was never entered; it is sent as 0
                if (expensesCursor.getParkingCount() == -1) {
                    parkingCountInt = 0;
                } else {
                    parkingCountInt = expensesCursor.getParkingCount();
                }
                if (expensesCursor.getTollCount() == -1) {
                    tollCountInt = 0;
                } else {
                    tollCountInt = expensesCursor.getTollCount();
                }
                if (expensesCursor.getIstCount() == -1) {
                    istCountInt = 0;
                } else {
                    istCountInt = expensesCursor.getIstCount();
                }
                if (expensesCursor.getGuideChargesCount() == -1) {
                    guideChargesCountInt = 0;
                } else {
                    guideChargesCountInt = expensesCursor.getGuideChargesCount();
                }
                if (expensesCursor.getOtherCount() == -1) {
                    otherCountInt = 0;
                } else {
                    otherCountInt = expensesCursor.getOtherCount();
                }
                if (expensesCursor.getParking() == -1) {
                    parkingInt = 0;
                } else {
                    parkingInt = expensesCursor.getParking();
                }
                if (expensesCursor.getToll() == -1) {
                    tollInt = 0;
                } else {
                    tollInt = expensesCursor.getToll();
                }
                if (expensesCursor.getIstAmount() == -1) {
                    interstateTaxInt = 0;
                } else {
                    interstateTaxInt = expensesCursor.getIstAmount();
                }
                if (expensesCursor.getGuideCharges() == -1) {
                    guideChargesInt = 0;
                } else {
                    guideChargesInt = expensesCursor.getGuideCharges();
                }
                if (expensesCursor.getOtherAmount() == -1) {
                    otherInt = 0;
                } else {
                    otherInt = expensesCursor.getOtherAmount();
                }
                if (expensesCursor.getTip() == -1) {
                    tipInt = 0;
                } else {
                    tipInt = expensesCursor.getTip();
                }
                // The type token keeps the List<TollData> element type, which Gson needs both to
                // parse the two stored JSON columns and to write the merged list back out.
                Type listType = new TollDataListType().getType();
                List<TollData> tollDataList = new Gson().fromJson(expensesCursor.getExpensedetail(), listType);
                List<TollData> tollDataList2 = (List<TollData>) new Gson().fromJson(
                        expensesCursor.getExpensedetailfromapi(), TypeToken.get(listType));
                // Gson returns null for a null column, and that list is then skipped. API-supplied
                // details come first: for example, two from the API and one local give three
                // items, with the local one last.
                List<TollData> expensedetail = new ArrayList<>();
                if (tollDataList2 != null) {
                    expensedetail.addAll(tollDataList2);
                }
                if (tollDataList != null) {
                    expensedetail.addAll(tollDataList);
                }
                stringObjectHashMap.put("subNo", expensesCursor.getEraSubNo());
                stringObjectHashMap.put("eraNumber", expensesCursor.getEraEraNumber());
                // These are the normalised locals, so an unset -1 is sent as 0. The same values
                // are copied into the snapshot below.
                stringObjectHashMap.put("parkingCount", parkingCountInt);
                stringObjectHashMap.put("tollCount", tollCountInt);
                stringObjectHashMap.put("istCount", istCountInt);
                stringObjectHashMap.put("guideCount", guideChargesCountInt);
                stringObjectHashMap.put("otherCount", otherCountInt);
                stringObjectHashMap.put("parkingAmount", parkingInt);
                stringObjectHashMap.put("tollAmount", tollInt);
                stringObjectHashMap.put("interStateTax", interstateTaxInt);
                stringObjectHashMap.put("guideAmount", guideChargesInt);
                stringObjectHashMap.put("otherAmount", otherInt);
                stringObjectHashMap.put("tip", tipInt);
                // The details travel as one JSON string field rather than a nested object. An
                // empty merged list is sent as "[]".
                stringObjectHashMap.put("expensedetail", new Gson().toJson(expensedetail, listType));

                // Only status-0 images of this expense's era are attached. The callback later
                // moves the accepted ones to status 2, so they are not attached again on the next
                // pass.
                final ImagesSelection imagesSelection = new ImagesSelection();
                imagesSelection.eraId(expensesCursor.getEraId()).and().imageStatus(0);

                ImagesCursor query = imagesSelection.query(context.getContentResolver());
                try {
                    query.moveToFirst();
                    ArrayList<File> files = new ArrayList<>();
                    // Rows without a path are skipped, so there can be fewer files than rows. The
                    // loop positions the cursor with moveToPosition, so the moveToFirst above only
                    // sets a starting point.
                    for (int i = 0; i < query.getCount(); i++) {
                        query.moveToPosition(i);
                        if (query.getPath() != null) {
                            files.add(new File(query.getPath()));
                            Log.e("SendFile", query.getPath());
                        }
                    }
                    if (files.size() > 0) {
                        fileParams = new MultipartBody.Part[files.size()];
                        for (int i = 0; i < files.size(); i++) {
                            File file = files.get(i);
                            // Each file becomes its own part under the repeated form name "files"
                            // and is labelled with its bare file name. The callback matches the
                            // response's file list against these same names.
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                            String name = file.getName();
                            MultipartBody.Part body = MultipartBody.Part.Companion.createFormData("files", name, requestFile);
                            fileParams[i] = body;
                        }
                    } else {
                        // With no pending image paths, fileParams is null and is passed to
                        // postExpense as it is.
                        fileParams = null;
                    }
                    files.size();
                } finally {
                    query.close();
                }
            } finally {
                expensesCursor.close();
            }
            stringObjectHashMap.toString();
            // This only builds the call. The enqueue below sends it asynchronously, so
            // uploadExpense returns before any response arrives.
            Call<AddExpenseResponse> call =
                    ApiClient.getTrackingService().postExpense("http://expenses.example", stringObjectHashMap, fileParams);
            // Effectively final copies of every value that was sent, captured for the anonymous
            // callback. Comparing against them shows whether the row changed while the request was
            // in flight.
            int tipIntFinal = tipInt;
            int otherIntFinal = otherInt;
            double tollIntFinal = tollInt;
            int guideChargesIntFinal = guideChargesInt;
            int guideChargesCountIntFinal = guideChargesCountInt;
            int tollCountIntFinal = tollCountInt;
            int parkingCountIntFinal = parkingCountInt;
            int otherCountIntFinal = otherCountInt;

            int istCountIntFinal = istCountInt;
            int parkingIntFinal = parkingInt;
            int interstateTaxIntFinal = interstateTaxInt;
            call.enqueue(new Callback<AddExpenseResponse>() {
                @Override
                public final void onResponse(Call<AddExpenseResponse> call, Response<AddExpenseResponse> response) {
                    AddExpenseResponse body = response.body();
                    // A body status of 200 and a body status of 403 are handled the same way. Any
                    // other status, or a null body as Retrofit gives for an HTTP error code, skips
                    // all local updates.
                    if (body != null && (body.getStatus() == 200 || body.getStatus() == 403)) {
                        ExpensesSelection selection = new ExpensesSelection();
                        selection.id(expenseId);
                        // Re-reads the row instead of trusting the earlier values, since it may
                        // have been edited or deleted meanwhile. A deleted row fails moveToFirst,
                        // and then nothing is updated.
                        ExpensesCursor cursor = selection.query(context.getContentResolver(),
                                ExpensesColumns.ALL_COLUMNS, null);
                        try {
                            if (cursor.moveToFirst()) {
                                ImagesSelection imagesSelection = new ImagesSelection();
                                imagesSelection.eraId(cursor.getEraId()).and().imageStatus(0);
                                ImagesCursor imagesCursor = imagesSelection.query(context.getContentResolver(),
                                        ImagesColumns.ALL_COLUMNS, null);
                                try {
                                    // When no status-0 images exist for the era, this block is
                                    // skipped and the expense can be marked straight away.
                                    if (imagesCursor.moveToFirst()) {
                                        do {
                                            // Inside a do-while, continue jumps to the moveToNext
                                            // condition, so a pathless row is skipped without
                                            // ending the loop.
                                            if (imagesCursor.getPath() == null) {
                                                continue;
                                            }
                                            File file = new File(imagesCursor.getPath());
                                            int status = 0;
                                            Log.e("a", "File name= " + file.getName());
                                            Log.e("a", "Response contains file name = " + body.getFiles().contains(file.getName()));
                                            Log.e("a", "Image row id = " + imagesCursor.getId());
                                            // Matching uses the file name without its directory.
                                            // For example, a response list ["a.jpg"] sets the row
                                            // for a local a.jpg to 2 and leaves b.jpg at 0.
                                            if (body.getFiles().contains(file.getName())) {
                                                status = 2;
                                                ImagesContentValues values = new ImagesContentValues();
                                                final ImagesSelection selection1 = new ImagesSelection();
                                                selection1.id(imagesCursor.getId());
                                                values.putImageStatus(status);
                                                values.update(context.getContentResolver(), selection1);
                                            }
                                        } while (imagesCursor.moveToNext());
                                        // Some images are still not uploaded, so the expense stays pending
                                        if (imagesCursor.requery() && imagesCursor.getCount() > 0) {
                                            // requery re-runs the imageStatus(0) selection after
                                            // the updates above. With two pending images and one
                                            // returned by the server, the count is 1 and this
                                            // return leaves the expense unmarked, while the
                                            // finally blocks still close both cursors.
                                            return;
                                        }
                                    }
                                } finally {
                                    imagesCursor.close();
                                }
                                // Uses the same -1-to-0 rule as before sending, so a value that is
                                // still unset compares equal to the 0 that was sent.
                                int parkingCountInt = cursor.getParkingCount() == -1 ? 0 : cursor.getParkingCount();
                                int tollCountInt = cursor.getTollCount() == -1 ? 0 : cursor.getTollCount();
                                int istCountInt = cursor.getIstCount() == -1 ? 0 : cursor.getIstCount();
                                int guideChargesCountInt = cursor.getGuideChargesCount() == -1 ? 0 : cursor.getGuideChargesCount();
                                int otherCountInt = cursor.getOtherCount() == -1 ? 0 : cursor.getOtherCount();
                                int parkingInt = cursor.getParking() == -1 ? 0 : cursor.getParking();
                                // Toll is a double, so the comparison below is exact
                                // floating-point equality. A value read back unchanged, such as
                                // 45.5 against 45.5, matches.
                                double tollInt = cursor.getToll() == -1.0 ? 0.0 : cursor.getToll();
                                int interstateTaxInt = cursor.getIstAmount() == -1 ? 0 : cursor.getIstAmount();
                                int guideChargesInt = cursor.getGuideCharges() == -1 ? 0 : cursor.getGuideCharges();
                                int otherInt = cursor.getOtherAmount() == -1 ? 0 : cursor.getOtherAmount();
                                int tipInt = cursor.getTip() == -1 ? 0 : cursor.getTip();
                                // Only mark as uploaded if the expense was not edited while the request ran
                                if (parkingCountInt == parkingCountIntFinal &&
                                        tollCountInt == tollCountIntFinal &&
                                        istCountInt == istCountIntFinal &&
                                        guideChargesCountInt == guideChargesCountIntFinal &&
                                        otherCountInt == otherCountIntFinal &&
                                        parkingInt == parkingIntFinal &&
                                        tollInt == tollIntFinal &&
                                        interstateTaxInt == interstateTaxIntFinal &&
                                        guideChargesInt == guideChargesIntFinal &&
                                        otherInt == otherIntFinal &&
                                        tipInt == tipIntFinal) {
                                    // Status 2 is written only to expenseId.
                                    ExpensesContentValues values = new ExpensesContentValues();
                                    // Status 2 takes the row out of uploadPending's 0-or-1
                                    // selection, so the expense is not sent again.
                                    values.putExpenseStatus(2);
                                    ExpensesSelection expensesSelection = new ExpensesSelection();
                                    expensesSelection.id(expenseId);
                                    values.update(context.getContentResolver(), expensesSelection);
                                    // Looks up the era row by the expense's era id, to supply the
                                    // era number and sub number carried by both events.
                                    EraSelection eraSelection = new EraSelection();
                                    eraSelection.id(cursor.getEraId());
                                    EraCursor eraCursor = eraSelection.query(context.getContentResolver());
                                    try {
                                        eraCursor.moveToFirst();
                                        // Both events are posted only when the ERA row exists.
                                        if (eraCursor.getCount() > 0) {
                                            EventBus.getDefault().post(new SecondLongPairEvent(eraCursor.getEraNumber(), eraCursor.getSubNo()));
                                            EventBus.getDefault().post(new FourthLongPairEvent(eraCursor.getEraNumber(), eraCursor.getSubNo()));
                                        }
                                    } finally {
                                        eraCursor.close();
                                    }
                                }
                            }
                        } finally {
                            // Closing in finally also covers the early return taken while images
                            // are still pending.
                            if (!cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<AddExpenseResponse> call, Throwable t) {
                    // Only prints the error and retries nothing here; the expense keeps its
                    // current status.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row id goes to uploadExpense in cursor order. Because each call only enqueues, every
     * request may still be in flight after this returns, and their callbacks may finish in any
     * order.
     */
    public final synchronized void uploadPending() {
        final ExpensesSelection selection = new ExpensesSelection();
        selection.expenseStatus(0).or().expenseStatus(1);
        ExpensesCursor query = selection.query(context.getContentResolver(), ExpensesColumns.ALL_COLUMNS, null);
        try {
            query.moveToFirst();
            query.getCount();
            // The count check keeps an empty cursor out of the loop, where getId on a cursor that
            // is not on a row would throw.
            if (query.getCount() > 0) {
                while (true) {
                    // eraId holds the expense row id from this cursor, which is the id
                    // uploadExpense selects by.
                    final long eraId = query.getId();
                    final ExpenseUploader expenseUploader = this;
                    expenseUploader.uploadExpense(eraId);
                    if (query.moveToNext()) {
                        continue;
                    }
                    break;
                }
            }
        } finally {
            query.close();
        }
    }
}
