// Stand-in for the map SDK's account/credential holder (the vendor SDK is not available). Written
// from its caller: Avis.onCreate hands it the keys that the native library returns.
package com.evtetro.sdk.services.account;

public final class EvtetroAccountManager {

    private static EvtetroAccountManager instance;

    private String mapSDKKey;
    private String restAPIKey;
    private String atlasClientId;
    private String atlasClientSecret;

    private EvtetroAccountManager() {
    }

    public static synchronized EvtetroAccountManager getInstance() {
        if (instance == null)
            instance = new EvtetroAccountManager();
        return instance;
    }

    public void setMapSDKKey(String mapSDKKey) {
        this.mapSDKKey = mapSDKKey;
    }

    public String getMapSDKKey() {
        return mapSDKKey;
    }

    public void setRestAPIKey(String restAPIKey) {
        this.restAPIKey = restAPIKey;
    }

    public String getRestAPIKey() {
        return restAPIKey;
    }

    public void setAtlasClientId(String atlasClientId) {
        this.atlasClientId = atlasClientId;
    }

    public String getAtlasClientId() {
        return atlasClientId;
    }

    public void setAtlasClientSecret(String atlasClientSecret) {
        this.atlasClientSecret = atlasClientSecret;
    }

    public String getAtlasClientSecret() {
        return atlasClientSecret;
    }
}
