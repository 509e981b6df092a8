/*
 * Retrofit callback that only logs. A successful reply logs its body text, an HTTP error logs the
 * status message, and a transport failure logs the exception message.
 */
package com.weldazo.avis.fragments;

import android.util.Log;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ApiLogCallback implements  Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body. An IOException from that read is caught below and
                // printed.
                Log.d("API Response", "Success: " + response.body().string());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("API Error", "Error: " + response.message());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("API Error", "Network error: " + t.getMessage());
    }
}
