/*
 * Retrofit interface with two calls: a form-encoded POST to oauth/token returning the raw body,
 * and a GET with an Authorization header returning AutoSuggestResponse.
 */
package com.weldazo.avis.navigation.network;

import com.weldazo.avis.navigation.model.AutoSuggestResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Apis {

    @FormUrlEncoded
    @POST("oauth/token")
     Call<ResponseBody> outhToken(@FieldMap Map<String, String> authEntity);  // for access token

   @GET
     Call<AutoSuggestResponse> getNearbyAtlasResults(@Header("Authorization") String token, @Url String url);  // for getting all data

}
