/*
 * Exchanges a client id and secret for an OAuth access token using the client_credentials grant
 * and, if that succeeds, registers the device before reporting to one IAuthListener. A Builder
 * collects the context, credentials, device name, device code and FCM token, and build wraps it in
 * a manager whose enqueueCall starts the asynchronous chain. The token request is built lazily and
 * cached in call. handleResponse stores the token through SecurityHelper, runs an
 * InTouchCreateDevice request, and saves the returned DeviceResponse through CorePreference before
 * calling onSuccess. Errors are reported as the name of an InTouchError constant, with the status
 * code and message added for HTTP errors.
 */
package com.galvivio.sdk.intouch.auth;

import android.content.Context;

import com.galvivio.sdk.intouch.InTouchCreateDevice;
import com.galvivio.sdk.intouch.IntouchBuilder;
import com.galvivio.sdk.intouch.api.RetrofitApiClient;
import com.galvivio.sdk.intouch.api.SecurityHelper;
import com.galvivio.sdk.intouch.callbacks.IAuthListener;
import com.galvivio.sdk.intouch.callbacks.ICreateDeviceListener;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.galvivio.sdk.tracking.core.utils.CorePreference;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IntouchAuthManager {

    /**
     * The Builder itself, not a copy, so getCall reads the credentials when the request is first
     * built and handleResponse reads the device fields only once a response arrives.
     */
    protected Builder builder;
    /**
     * Cached request. It stays null until the first getCall and is then reused for the life of
     * this manager.
     */
    private Call<AuthenticationResponse> call = null;

    private IntouchAuthManager(Builder builder) {
        this.builder = builder;
    }

    /**
     * Returns the cached call if there is one. Otherwise it builds the form parameters, passes the
     * credentials to SecurityHelper and creates the request, so SecurityHelper receives them only
     * on the first call per manager.
     */
    private Call<AuthenticationResponse> getCall() {
        if (call != null) {
            return call;
        }

        HashMap<String, String> paramMap = new HashMap<>();
        // Sends the wire value "client_credentials".
        paramMap.put("grant_type", GrantType.CLIENT_CREDENTIALS.getGrantType());
        paramMap.put("client_id", builder.ClientId);
        paramMap.put("client_secret", builder.ClientSecret);

        // hand client id and client secret to the security helper
        SecurityHelper.getInstance().setCIAndCSKey(builder.getContext(), builder.ClientId, builder.ClientSecret);

        // The assignment inside the return both caches the new call and returns it.
        return call = RetrofitApiClient.getOAuthApiClient().getOutPostToken(paramMap);
    }

    /**
     * Make a call to get access token
     *
     * @param callbacks the callbacks
     */
    public void enqueueCall(final IAuthListener callbacks) {

        // Returns at once, and the listener is notified later from the Retrofit callback.
        getCall().enqueue(new Callback<AuthenticationResponse>() {

            @Override public void onResponse(Call<AuthenticationResponse> call,
                                             retrofit2.Response<AuthenticationResponse> response) {
                if (response != null) {
                    handleResponse(response, callbacks);
                } else {
                    // toString on an enum gives its constant name, so the listener receives
                    // "UNKNOWN_ISSUE" and not the message "Unknown issue", with null code and
                    // message.
                    if (callbacks != null)
                        callbacks.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, null);
                }
            }

            @Override public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                // A failure on a cancelled call is dropped without notifying the listener. Any
                // other failure is printed and reported as UNKNOWN_ISSUE.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (callbacks != null) {
                        callbacks.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, null);
                    }
                }
            }
        });
    }

    /**
     * Handle response.
     *
     * @param response  the response
     * @param callbacks the callbacks
     */
    private void handleResponse(Response<AuthenticationResponse> response, IAuthListener callbacks) {

        // Both a 2xx status and a body are required. A 204 with no body falls to the else branch,
        // where 204 matches no case and becomes UNKNOWN_ISSUE.
        if (response.isSuccessful() && response.body() != null) {

            //store access_token
            SecurityHelper.getInstance().setAccessToken(builder.getContext(), response.body().getAccessToken());

            //create device
            new InTouchCreateDevice.Builder(builder.context)
                    .setDeviceName(builder.deviceName)
                    .setDeviceCode(builder.deviceCode)
                    .setFcmToken(builder.fcmToken)
                    .build()
                    .enqueueCall(new ICreateDeviceListener() {
                        // The config is saved before onSuccess, so isInitialized, which tests for
                        // a stored DeviceResponse, already returns true inside the listener.
                        @Override
                        public void onSuccess(DeviceResponse deviceResponse) {

                            CorePreference.getInstance().saveInitializationConfig(builder.context, deviceResponse);
                            // push callback to developer
                            if (callbacks != null) {
                                callbacks.onSuccess();
                            }
                        }

                        // Device-creation errors are forwarded unchanged, after a token has
                        // already been stored.
                        @Override
                        public void onError(String str, String str1, String str2) {
                            // push callback to developer
                            if (callbacks != null) {
                                callbacks.onError(str, str1, str2);
                            }
                        }
                    });
        } else {
            String error;
            // Only these five statuses have their own constant. For example, 404 or 423 map to
            // UNKNOWN_ISSUE even though InTouchError defines constants for those codes.
            switch (response.code()) {
                case 400:
                    error = InTouchError.INVALID_REQUEST.toString();
                    break;
                case 401:
                    error = InTouchError.ACCESS_DENIED.toString();
                    break;
                case 403:
                    error = InTouchError.LIMIT_EXCEEDED.toString();
                    break;
                case 500:
                    error = InTouchError.SERVER_ERROR.toString();
                    break;
                case 503:
                    error = InTouchError.SERVER_MAINTENANCE_BREAK.toString();
                    break;
                default:
                    error = InTouchError.UNKNOWN_ISSUE.toString();
                    break;
            }
            if (callbacks != null) {
                // The second argument is the status as text, such as "401", and the third is the
                // HTTP reason phrase from the response.
                callbacks.onError(error, "" + response.code(), response.message());
            }


        }
    }

    /**
     * OAuth grant type
     */
    public enum GrantType {
        /**
         * Each constant carries the exact string sent as grant_type.
         */
        CLIENT_CREDENTIALS("client_credentials"),
        PASSWORD("password"),
        REFRESH_TOKEN("refresh_token"),
        SOCIAL("social");

        private String grantType;

        GrantType(String grantType) {
            this.grantType = grantType;
        }

        public String getGrantType() {
            return grantType;
        }
    }

    /**
     * The type Builder.
     */
    public static class Builder extends IntouchBuilder {

        /**
         * Only context is set by the constructor. Any field left unset stays null and is passed on
         * as null.
         */
        private final Context context;
        private String ClientId;
        private String ClientSecret;
        private String deviceName;
        private String deviceCode;
        private String fcmToken;

        /**
         * Instantiates a new Builder to create IntouchAuthManager instance.
         *
         * @param context the context
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Gets context.
         *
         * @return the context
         */
        public Context getContext() {
            return context;
        }

        /**
         * Sets client id.
         *
         * @param clientId the client_id
         * @return the builder
         */
        public Builder setClientId(String clientId) {
            this.ClientId = clientId;
            return this;
        }

        /**
         * Sets client secret.
         *
         * @param clientSecret the client_secret
         * @return the builder
         */
        public Builder setClientSecret(String clientSecret) {
            this.ClientSecret = clientSecret;
            return this;
        }

        /**
         * Sets device name.
         *
         * @param deviceName the Device Name
         * @return the builder
         */
        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        /**
         * Sets device code.
         *
         * @param deviceCode the Device Code
         * @return the builder
         */
        public Builder setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
            return this;
        }

        /**
         * Sets fcm token.
         *
         * @param fcmToken the fcmToken
         * @return the builder
         */
        public Builder setFcmToken(String fcmToken) {
            this.fcmToken = fcmToken;
            return this;
        }

        /**
         * Build Intouch auth manager.
         *
         * @return the Intouch auth manager
         */
        @Override
        public IntouchAuthManager build() {
            // The manager keeps this builder, so setter calls made after build but before the
            // response change the values it uses.
            return new IntouchAuthManager(this);
        }
    }

}
