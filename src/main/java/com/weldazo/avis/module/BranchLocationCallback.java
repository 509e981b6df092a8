/*
 * Receives the branch rental-location master data requested by BranchLocationFetcher and stores it
 * through AvisPrefs when the HTTP status is 200; failures are only logged.
 */
package com.weldazo.avis.module;

import android.content.Context;

import com.weldazo.avis.model.registration.BranchRentalLocationResAll;
import com.weldazo.avis.util.AvisPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

final class BranchLocationCallback implements Callback<BranchRentalLocationResAll> {
 /**
  * Context handed over by the fetcher, used only to reach AvisPrefs once a response arrives.
  */
 final Context instance;
    BranchLocationCallback(Context context) {
        instance=context;
    }

    @Override
    public final void onFailure(Call<BranchRentalLocationResAll> call, Throwable t) {
        t.printStackTrace();
        Timber.tag(
                "Test").e("onFailure:- %s", t.toString());


    }

    @Override
    public final void onResponse( Call<BranchRentalLocationResAll> call, Response<BranchRentalLocationResAll> response) {
            // Any other status, such as 404 or 500, leaves the previously saved branch data as it
            // was.
            if (response.code() == 200) {
                AvisPrefs.getInstance(instance).saveBranchMaster(
                        response.body());



            }

    }




}
