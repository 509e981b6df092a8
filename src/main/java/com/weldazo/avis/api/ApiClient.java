package com.weldazo.avis.api;

import okhttp3.y;

import retrofit2.b0;

public final class ApiClient {

    static ApiService apiService;
    static ApiService trackingService;
    /**
     * Both services share this one builder, so the values set for whichever service is built first
     * carry into the client of the one built second.
     */
    private static y.a okHttpBuilder = new y.a();
    private static b0.b retrofitBuilder;

    static {
        new y.a();
    }

    public static ApiService getApiService() {
        // Built on first call and cached; later calls return the same instance.
        if (apiService == null) {
            okhttp3.logging.b interceptor = new okhttp3.logging.b();
            interceptor.b();
            okHttpBuilder.L(120L);
            okHttpBuilder.e(120L);
            y client = new y(okHttpBuilder);

            b0.b builder = getRetrofitBuilder();
            builder.f(client);
            b0 retrofit = builder.d();
            apiService = retrofit.b(ApiService.class);
        }
        return apiService;
    }

    public static ApiService getTrackingService() {
        if (trackingService == null) {
            okhttp3.logging.b interceptor = new okhttp3.logging.b();
            interceptor.b();
            okHttpBuilder.L(900L);
            okHttpBuilder.N(180L);
            okHttpBuilder.e(180L);
            y client = new y(okHttpBuilder);

            b0.b builder = getRetrofitBuilder();
            builder.f(client);
            b0 retrofit = builder.d();
            trackingService = retrofit.b(ApiService.class);
        }
        return trackingService;
    }

    /**
     * Created once with the base URL and then reused by both services.
     */
    public static b0.b getRetrofitBuilder() {
        if (retrofitBuilder == null) {
            retrofitBuilder = new b0.b();
            // Must stay equal to ApiService.BASE_API_URL.
            retrofitBuilder.c("https://api.fleet.example/");
            retrofitBuilder.b(retrofit2.converter.gson.a.a());
        }
        return retrofitBuilder;
    }


}
