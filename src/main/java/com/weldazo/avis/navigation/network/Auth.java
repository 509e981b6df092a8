/*
 * Requests an OAuth client-credentials token through RetrofitHelper's shared Apis client and, on a
 * readable reply, writes the access token and token type into static fields of MapActivity. The
 * request is queued with enqueue, so getAuthorizationToken returns before any reply arrives, and
 * its return value comes from this object's own two fields. Unsuccessful HTTP statuses are turned
 * into short Toast messages from string resources, using the Context given at construction.
 */
package com.weldazo.avis.navigation.network;

import android.content.Context;
import android.widget.Toast;

import com.weldazo.avis.driver.R;
import com.weldazo.avis.navigation.activity.MapActivity;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Auth {
    /**
     * Both start empty and are only read by getAuthorizationToken's return.
     */
    String authToken = "", tokenType = "";
    Context context;

    public Auth(Context context) {
        this.context = context;
    }

    public String getAuthorizationToken() {
        HashMap<String, String> authEntity = new HashMap<>();
        authEntity.put("grant_type", "client_credentials");
        authEntity.put("client_id", "YOUR_CLIENT_ID");
        authEntity.put("client_secret", "YOUR_CLIENT_SECRET");

        // enqueue returns at once; the callback below runs later, after the reply or a failure.
        RetrofitHelper.getApiClient().outhToken(authEntity).enqueue(new Callback<ResponseBody>() {
            // Retrofit on Android delivers this callback on the main thread, where Toast.makeText
            // may be called.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // A ResponseBody can be read only once; string() consumes it and may throw
                        // IOException, caught below.
                        String response1 = response.body().string();
                        JSONObject jsonObject = new JSONObject(response1);

                        // optString gives an empty string rather than throwing when a key is
                        // absent, so a reply without access_token sets tagOne to "".
                        MapActivity.tagOne= jsonObject.optString("access_token");

                        MapActivity.tagTwo= jsonObject.optString("token_type");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(R.string.someThingWentWrong), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(R.string.someThingWentWrong), Toast.LENGTH_SHORT).show();
                    }

                } else if (response.code() == 401) {
                    // Reached for any non-2xx reply or a 2xx with no body; statuses other than the
                    // six checked here, such as 404 or 502, show no message.
                    Toast.makeText(context, context.getString(R.string.accessDenied), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 204) {
                    // Retrofit gives a 204 reply a null body, so it fails the first test and lands
                    // here even though it counts as successful.
                    Toast.makeText(context, context.getString(R.string.noMatchFound), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 400) {
                    Toast.makeText(context, context.getString(R.string.requestNotRight), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 403) {
                    Toast.makeText(context, context.getString(R.string.transactionsLimit), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 500) {
                    Toast.makeText(context, context.getString(R.string.someThingWentWrong), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 503) {
                    Toast.makeText(context, context.getString(R.string.maintenanceBreak), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });
        // Runs right after enqueue, before onResponse; with both fields at their starting empty
        // values the result is a single space.
        return (tokenType + " " + authToken);
    }

}
