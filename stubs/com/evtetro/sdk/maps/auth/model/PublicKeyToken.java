// Stand-in for the map SDK's vector-key answer (the vendor SDK is not available). Written from its
// caller PublicKeyCallback: {publicKey, expiresOn}.
package com.evtetro.sdk.maps.auth.model;

public class PublicKeyToken {

    private String publicKey;
    private Long expiresOn;

    public String getPublicKey() { return publicKey; }

    public Long getExpiresOn() { return expiresOn; }
}
