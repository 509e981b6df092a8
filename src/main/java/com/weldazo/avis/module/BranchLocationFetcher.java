/*
 * Starts an asynchronous Retrofit request for branch master data and leaves the result to
 * BranchLocationCallback, which needs the caller's context to save it.
 */
package com.weldazo.avis.module;

import android.content.Context;

import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.model.registration.BranchRentalLocationResAll;

import retrofit2.Call;

public final class BranchLocationFetcher {

   static BranchLocationFetcher instance;

    /**
     * Creates the shared fetcher on first use and returns that same one afterwards.
     */
    public static BranchLocationFetcher getInstance() {
        if (instance == null) {
            instance = new BranchLocationFetcher();
        }

        return instance;
    }

    public final void fetchBranchLocations(Context context) {

        Call<BranchRentalLocationResAll> call=ApiClient.getApiService().getMasterData();
        call.enqueue(new BranchLocationCallback(context));

    }

}
