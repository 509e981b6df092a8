package com.galvivio.sdk.intouch.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The type Security helper.
 */
public class SecurityHelper {

    private static final String PREF_USER = "galvivio.intouch.security.settings";
    /**
     * Created eagerly; the preferences are bound on first use and reused afterwards.
     */
    private static final SecurityHelper ourInstance = new SecurityHelper();
    private static String PREF_ACCESS_TOKEN = "access_token";
    private static String PREF_REFRESH_TOKEN = "refresh_token";
    private static String PREF_ACCESS_TOKEN_TIMESTAMP = "expire_after";
    private static String PREF_ACCESS_CI_KEY = "galvivio_intouch_access_ci_key";
    private static String PREF_ACCESS_CS_KEY = "galvivio_intouch_access_cs_key";
    private SharedPreferences sharedPreferences;

    private SecurityHelper() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static SecurityHelper getInstance() {
        return ourInstance;
    }

    /**
     * Clean preferences.
     *
     * @param context the context
     */
    @SuppressLint("ApplySharedPref")
    public void cleanPreferences(Context context) {
        // clear the tokens and their timestamp, keeping the ci and cs keys
        getSharedPreferences(context)
                .edit()
                .remove(PREF_ACCESS_TOKEN_TIMESTAMP)
                .remove(PREF_REFRESH_TOKEN)
                .remove(PREF_ACCESS_TOKEN)
                .commit();
    }

    /**
     * Gets access token.
     *
     * @param context the context
     * @return the access token
     */
    public String getAccessToken(Context context) {
        if (context == null) throw new IllegalArgumentException("Please pass valid context");
        // Null until a token is saved, and again after cleanPreferences.
        return getSharedPreferences(context).getString(PREF_ACCESS_TOKEN, null);
    }

    /**
     * Gets access token timestamp.
     *
     * @param context the context
     * @return the access token timestamp
     */
    public long getAccessTokenTimestamp(Context context) {
        if (context == null) throw new IllegalArgumentException("Please pass valid context");
        // 0 when no timestamp is stored.
        return getSharedPreferences(context).getLong(PREF_ACCESS_TOKEN_TIMESTAMP, 0);
    }

    /**
     * Gets ci key.
     *
     * @param context the context
     * @return the ci key
     */
    public String getCI(Context context) {
        if (context == null) throw new IllegalArgumentException("Please pass valid context");
        // Unlike the token getters, an unset key reads as the empty string, never null.
        return getSharedPreferences(context).getString(PREF_ACCESS_CI_KEY, "");
    }

    /**
     * Gets cs key.
     *
     * @param context the context
     * @return the cs key
     */
    public String getCS(Context context) {
        if (context == null) throw new IllegalArgumentException("Please pass valid context");
        return getSharedPreferences(context).getString(PREF_ACCESS_CS_KEY, "");
    }

    /**
     * Gets pref refresh token.
     *
     * @param context the context
     * @return the pref refresh token
     */
    public String getPrefRefreshToken(Context context) {
        if (context == null) throw new IllegalArgumentException("Please pass valid context");
        return getSharedPreferences(context).getString(PREF_REFRESH_TOKEN, null);
    }

    /**
     * Gets shared preferences.
     *
     * @param context the context
     * @return the shared preferences
     */
    public SharedPreferences getSharedPreferences(Context context) {
        // Cached after the first call, so the context passed to later calls is not used here.
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * Sets access token.
     *
     * @param context     the context
     * @param accessToken the access token
     */
    @SuppressLint("ApplySharedPref")
    public void setAccessToken(Context context, String accessToken) {
        if (context == null) throw new IllegalArgumentException("Please pass valid context");
        // commit() writes to disk before returning, unlike apply(), so the authenticator's retry
        // right after reads the new token.
        getSharedPreferences(context).edit().putString(PREF_ACCESS_TOKEN, accessToken).commit();
    }

    /**
     * Sets access token timestamp.
     *
     * @param context                the context
     * @param accessTokenCreatedTime the access token created time
     */
    @SuppressLint("ApplySharedPref")
    public void setAccessTokenTimestamp(Context context, long accessTokenCreatedTime) {
        if (context == null) throw new IllegalArgumentException("Please pass valid context");
        getSharedPreferences(context).edit().putLong(PREF_ACCESS_TOKEN_TIMESTAMP, accessTokenCreatedTime).commit();
    }

    /**
     * Sets ci and cs key.
     *
     * @param context  the context
     * @param ciKey the ci key
     * @param csKey the cs key
     */
    @SuppressLint("ApplySharedPref")
    public void setCIAndCSKey(Context context, String ciKey, String csKey) {
        if (context == null) throw new IllegalArgumentException("Please pass valid context");
        // Both keys go in one edit, so they are committed together.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PREF_ACCESS_CI_KEY, ciKey);
        editor.putString(PREF_ACCESS_CS_KEY, csKey);
        editor.commit();
    }

    /**
     * Sets refresh token.
     *
     * @param context      the context
     * @param refreshToken the refresh token
     */
    @SuppressLint("ApplySharedPref")
    public void setRefreshToken(Context context, String refreshToken) {
        if (context == null) throw new IllegalArgumentException("Please pass valid context");
        getSharedPreferences(context).edit().putString(PREF_REFRESH_TOKEN, refreshToken).commit();
    }
}
