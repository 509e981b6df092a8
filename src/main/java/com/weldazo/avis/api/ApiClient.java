/*
 * Lazily creates two ApiService proxies, a general one and a tracking one with longer timeouts,
 * and caches each in a static field. Both build their OkHttpClient from one shared
 * OkHttpClient.Builder and their Retrofit from one shared Retrofit.Builder. Settings written by
 * one getter therefore stay on the builders for the other, so the order of first calls decides the
 * final timeouts.
 */
package com.weldazo.avis.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    static ApiService apiService;
    static ApiService trackingService;
    /**
     * Shared and changed by both getters; each build() takes whatever timeouts are set at that
     * moment.
     */
    private static OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    private static Retrofit.Builder retrofitBuilder;

    static {
        new OkHttpClient.Builder();
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpBuilder.readTimeout(120L, TimeUnit.SECONDS);
            okHttpBuilder.connectTimeout(120L, TimeUnit.SECONDS);
            OkHttpClient client = okHttpBuilder.build();

            Retrofit.Builder builder = getRetrofitBuilder();
            builder.client(client);
            Retrofit retrofit = builder.build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    public static ApiService getTrackingService() {
        if (trackingService == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Worked order: if this runs first, a later getApiService resets read and connect to
            // 120 s but keeps this 180 s write timeout.
            okHttpBuilder.readTimeout(900L, TimeUnit.SECONDS);
            okHttpBuilder.writeTimeout(180L, TimeUnit.SECONDS);
            okHttpBuilder.connectTimeout(180L, TimeUnit.SECONDS);
            OkHttpClient client = okHttpBuilder.build();

            Retrofit.Builder builder = getRetrofitBuilder();
            builder.client(client);
            Retrofit retrofit = builder.build();
            trackingService = retrofit.create(ApiService.class);
        }
        return trackingService;
    }

    public static Retrofit.Builder getRetrofitBuilder() {
        if (retrofitBuilder == null) {
            retrofitBuilder = new Retrofit.Builder();
            // Set once; both services resolve relative paths against it.
            retrofitBuilder.baseUrl("https://api.fleet.example/");
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        }
        return retrofitBuilder;
    }


}
