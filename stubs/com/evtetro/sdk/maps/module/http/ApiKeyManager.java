// Stand-in for the map SDK's key store (the vendor SDK is not available). Written from its caller
// PublicKeyCallback: keeps the map's public key in memory.
package com.evtetro.sdk.maps.module.http;

public final class ApiKeyManager {

    private static ApiKeyManager instance;
    private String publicKey;

    private ApiKeyManager() {
    }

    public static synchronized ApiKeyManager getInstance() {
        if (instance == null) instance = new ApiKeyManager();
        return instance;
    }

    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }

    public String getPublicKey() { return publicKey; }
}
