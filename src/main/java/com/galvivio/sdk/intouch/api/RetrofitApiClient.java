/*
 * Builds two Retrofit clients for RetrofitApiServices. The first is cached, and its pinned OkHttp
 * client stamps each request with the stored bearer token; on an auth failure it fetches a
 * client-credentials token and retries once. The second is built fresh each time and has no
 * extras, and authenticate uses it to fetch that token. AuthenticationInterceptor links the two:
 * intercept adds the header, while authenticate calls getOAuthApiClient, saves the new token
 * through SecurityHelper and rebuilds the failed request. getOkHttpClient must have run before
 * authenticate, which locks on the client it built.
 */
package com.galvivio.sdk.intouch.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.galvivio.sdk.intouch.auth.AuthenticationResponse;
import com.galvivio.sdk.intouch.auth.IntouchAuthManager;
import com.galvivio.sdk.tracking.core.utils.LogsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The type Retrofit api client.
 */
public class RetrofitApiClient {
    /**
     * Built lazily by getClient and then reused, so the interceptors keep the context from the
     * first call.
     */
    private static Retrofit retrofit = null;
    private static OkHttpClient atlasOkHttpClient;

    private static CertificatePinner getCertificatePinner() {
        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        // OkHttp accepts a connection to a matching host when any one of these pins matches a
        // certificate in its chain; the wildcard covers one label, such as
        // intouch.service.example.
        certificatePinnerBuilder.add("*.service.example", "sha256/2ilF2cqMoixaSpl4Zh3+3djhl5oFm00SC07clvOd/Ng=");
        certificatePinnerBuilder.add("*.service.example", "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=");
        certificatePinnerBuilder.add("*.service.example", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=");
        return certificatePinnerBuilder.build();
    }

    private static Retrofit getClient(Context context) {
        if (retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(ApiConstant.BASE_URL_INTOUCH);
            // Retrofit tries converter factories in order, so this one wraps whichever later
            // factory handles the type (scalars for String, Gson otherwise) and turns a
            // zero-length body into null.
            retrofitBuilder.addConverterFactory(new NullOnEmptyConverterFactory());
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.client(getOkHttpClient(context));
            retrofit = retrofitBuilder.build();
        }

        return retrofit;
    }

    private static OkHttpClient getOkHttpClient(Context context) {
        if (atlasOkHttpClient == null) {
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            okBuilder.certificatePinner(getCertificatePinner());
            // 60 second timeouts
            okBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            okBuilder.readTimeout(60L, TimeUnit.SECONDS);
            // These are two separate instances: this one sets the headers on each request, the
            // next answers auth challenges, and each keeps its own retryCount.
            okBuilder.addInterceptor(new AuthenticationInterceptor(context));
            okBuilder.authenticator(new AuthenticationInterceptor(context));
            atlasOkHttpClient = okBuilder.build();
        }
        return atlasOkHttpClient;
    }

    private static Retrofit getTokenBuilder() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ApiConstant.URL_ATLAS_OUT_POST);
        retrofitBuilder.addConverterFactory(new NullOnEmptyConverterFactory());
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // There is no pinner, interceptor or authenticator here, so the token request carries no
        // bearer header and its own failure never re-enters authenticate.
        retrofitBuilder.client(getTokenOkHttpClient());
        return retrofitBuilder.build();
    }

    private static OkHttpClient getTokenOkHttpClient() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // 60 second timeouts
        okBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        okBuilder.readTimeout(60L, TimeUnit.SECONDS);
        return okBuilder.build();
    }

    /**
     * Gets instance.
     *
     * @param context the context
     * @return the instance
     */
    public static RetrofitApiServices getInstance(Context context) {
        return getClient(context).create(RetrofitApiServices.class);
    }

    /**
     * Gets o auth api client.
     *
     * @return the o auth api client
     */
    public static RetrofitApiServices getOAuthApiClient() {
        return getTokenBuilder().create(RetrofitApiServices.class);
    }

    static class AuthenticationInterceptor implements Interceptor, Authenticator {

        @SuppressLint("StaticFieldLeak")
        private static AuthenticationInterceptor interceptor;
        private final Context mContext;
        private int retryCount = 0;

        public AuthenticationInterceptor(Context context) {
            mContext = context;
        }

        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            if (response.code() == 401 || response.code() == 400) {
                // only one token refresh at a time
                synchronized (atlasOkHttpClient) {
                    // a request that was already retried with a fresh token is not retried again
                    retryCount = retryCount(response);
                    System.out.println("" + retryCount);

                    // Trace: a first 401 has no xObidanRetryCount header, so the count is 0 and a
                    // token is fetched. The rebuilt request carries count 1, so if it fails again
                    // the count reads 1 and null ends the retry.
                    if (retryCount > 0) {
                        return null;
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("grant_type", IntouchAuthManager.GrantType.CLIENT_CREDENTIALS.getGrantType());
                        // Both fall back to empty strings if setCIAndCSKey was never called.
                        map.put("client_id", SecurityHelper.getInstance().getCI(mContext));
                        map.put("client_secret", SecurityHelper.getInstance().getCS(mContext));

                        // Runs synchronously on the OkHttp thread that received the challenge,
                        // while still holding the lock.
                        retrofit2.Response<AuthenticationResponse> tokenResponse = getOAuthApiClient().getOutPostToken(map).execute();
                        if (tokenResponse != null && tokenResponse.body() != null) {
                            SecurityHelper.getInstance().setAccessToken(mContext, tokenResponse.body().getAccessToken());
                        }

                        // A token call with any status other than 200 gives up, and the original
                        // failed response goes back to the caller.
                        if (tokenResponse != null && tokenResponse.code() != 200) {
                            return null;
                        }
                        // A 200 with an empty body becomes a null body through
                        // NullOnEmptyConverterFactory, so any token stored earlier is resent
                        // instead.
                        if (SecurityHelper.getInstance().getAccessToken(mContext) != null) {
                            retryCount++;
                            Request request = response.request();
                            Request.Builder builder = request.newBuilder();
                            builder.header("Accept", "application/json");
                            // header replaces the old Authorization value instead of adding a
                            // second one.
                            builder.header("Authorization", String.format("bearer %s", SecurityHelper.getInstance().getAccessToken(mContext)));
                            builder.header("xObidanRetryCount", "" + retryCount);
                            return builder.build();
                        }
                        return null;
                    }
                }
            } else {
                return null;
            }
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.header("Accept", "application/json");
            // The token is read on each request, so a token saved by authenticate applies to all
            // later calls.
            String accessToken = SecurityHelper.getInstance().getAccessToken(mContext);
            LogsUtils.d("intercept");
            // With no stored token the header becomes "bearer null", since String.format prints
            // null as text.
            setAuthHeader(requestBuilder, accessToken);
            return chain.proceed(requestBuilder.build());
        }

        private int retryCount(Response response) {
            if (response.request().header("xObidanRetryCount") != null) {
                // Only authenticate sets this header, always to a decimal count, which parseInt
                // reads back.
                return Integer.parseInt(response.request().header("xObidanRetryCount"));
            }
            return 0;
        }

        private void setAuthHeader(Request.Builder builder, String token) {
            builder.header("Authorization", String.format("bearer %s", token));
        }
    }
}
