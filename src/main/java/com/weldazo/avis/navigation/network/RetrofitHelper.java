/*
 * Lazily builds one shared Retrofit client and hands out a cached Apis proxy made from it.
 * getApiClient creates the proxy on first use via getRetrofitInstance, which on its first call
 * assembles the logging interceptor, the OkHttp client, Gson and Retrofit and keeps each in a
 * static field. Later calls return the stored objects without rebuilding anything.
 */
package com.weldazo.avis.navigation.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class RetrofitHelper {
    static   HttpLoggingInterceptor loggingInterceptor;
    static OkHttpClient okHttpClient;
    static Gson gson;
    static Retrofit ourInstance;
    /**
     * Base for relative endpoint paths such as oauth/token; Retrofit requires a base URL ending in
     * a slash, as this one does.
     */
    static String url = "https://atlas.galvivio.com/api/v1.3.7/";

    static Apis apis;

    public static Apis getApiClient() {
        // Retrofit's create builds a proxy for Apis; caching it means every caller shares one
        // proxy and one client.
        if (apis == null) {
            apis = getRetrofitInstance().create(Apis.class);
        }
        return apis;
    }

    private static Retrofit getRetrofitInstance() {

        if (ourInstance == null) {
            // Sends OkHttp's log lines to Timber under the tag OkHttp, so they show only where a
            // Timber tree is planted.
            loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Timber.tag("OkHttp").d(message); // Timber logger
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            // Only the last setLevel applies, so only request lines and response codes are logged.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(loggingInterceptor);

            // Each phase may wait up to 180 seconds: opening the connection, waiting between reads
            // and waiting between writes.
            httpClient.connectTimeout(180, TimeUnit.SECONDS);
            httpClient.readTimeout(180, TimeUnit.SECONDS);
            httpClient.writeTimeout(180, TimeUnit.SECONDS);
            okHttpClient=  httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            // Pretty printing only changes how Gson writes JSON, so it affects serialized request
            // bodies and not response parsing.
            gsonBuilder.setPrettyPrinting();
            gson = gsonBuilder.create();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(url);
            builder.client(okHttpClient);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            ourInstance = builder.build();
        }
        return ourInstance;
    }

}
