// Stand-in for the map SDK's account/credential holder (the vendor SDK is not available). Written
// from its caller: Avis.onCreate hands it the keys that the native library returns; nothing here
// reads them back, so none is kept.
package com.evtetro.sdk.services.account;

public final class EvtetroAccountManager {

    private static EvtetroAccountManager instance;

    private EvtetroAccountManager() {
    }

    public static synchronized EvtetroAccountManager getInstance() {
        if (instance == null)
            instance = new EvtetroAccountManager();
        return instance;
    }

    public void setMapSDKKey(String mapSDKKey) {
    }

    public void setRestAPIKey(String restAPIKey) {
    }

    public void setAtlasClientId(String atlasClientId) {
    }

    public void setAtlasClientSecret(String atlasClientSecret) {
    }
}
