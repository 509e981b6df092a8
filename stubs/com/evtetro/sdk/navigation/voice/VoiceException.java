// Stand-in for the navigation SDK's voice error (the vendor SDK is not available). Written from its
// caller VoiceInitTask.
package com.evtetro.sdk.navigation.voice;

public class VoiceException extends Exception {
    public VoiceException(String message) {
        super(message);
    }
}
