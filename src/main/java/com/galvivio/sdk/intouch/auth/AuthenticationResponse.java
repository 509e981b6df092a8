package com.galvivio.sdk.intouch.auth;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the OAuth client-credentials token response.
 */
@Keep
public class AuthenticationResponse {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
