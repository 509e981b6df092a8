// Stand-in for the navigation SDK's junction image downloader (the vendor SDK is not available). Written
// from its caller JunctionRefresher: getInstance().getService().getImage(url).
package com.evtetro.sdk.navigation.apis.web;

import com.evtetro.sdk.services.api.EvtetroServices;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public final class JunctionImageClient {

    public interface Service {
        @GET
        Call<ResponseBody> getImage(@Url String url);
    }

    private static JunctionImageClient instance;
    private final Service service = EvtetroServices.retrofit().create(Service.class);

    private JunctionImageClient() {
    }

    public static synchronized JunctionImageClient getInstance() {
        if (instance == null) instance = new JunctionImageClient();
        return instance;
    }

    public Service getService() {
        return service;
    }
}
