// Stand-in for the navigation SDK's voice guidance (the vendor SDK is not available). Written from its
// callers VoiceInitTask (new VoiceGuidance(context, routingHelper, language), release()) and
// RoutingHelper. It speaks through the platform TextToSpeech in the given language.
package com.evtetro.sdk.navigation.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.evtetro.sdk.navigation.routing.RoutingHelper;

import java.util.Locale;

public class VoiceGuidance {

    private final TextToSpeech tts;
    private final Locale locale;
    private volatile boolean ready;

    public VoiceGuidance(Context context, RoutingHelper routingHelper, String language) throws VoiceException {
        if (language == null || language.trim().isEmpty())
            throw new VoiceException("no language");
        locale = Locale.forLanguageTag(language);
        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) ready = tts().setLanguage(locale) >= TextToSpeech.LANG_AVAILABLE;
        });
    }

    private TextToSpeech tts() {
        return tts;
    }

    /** Speaks text, dropping what is queued; false when the engine is not ready. */
    public boolean speak(String text) {
        if (!ready) return false;
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "guidance") == TextToSpeech.SUCCESS;
    }

    public void release() {
        ready = false;
        tts.shutdown();
    }
}
