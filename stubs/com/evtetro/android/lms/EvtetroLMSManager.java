// Stand-in for the vendor's analytics logger (the vendor SDK is not available). Written from its
// callers (CompassClickListener, LogoClickListener, PublicKeyCallback): add(event, product, version,
// JSON). Nothing is sent or kept; only after init() is it isInitialised().
package com.evtetro.android.lms;

import org.json.JSONObject;

public final class EvtetroLMSManager {

    private static EvtetroLMSManager instance;

    private EvtetroLMSManager() {
    }

    public static synchronized void init() {
        if (instance == null) instance = new EvtetroLMSManager();
    }

    public static synchronized boolean isInitialised() {
        return instance != null;
    }

    public static synchronized EvtetroLMSManager getInstance() {
        if (instance == null) throw new IllegalStateException("EvtetroLMSManager.init() was not called");
        return instance;
    }

    public synchronized void add(String event, String product, String version, JSONObject data) {
    }
}
