// Stand-in for the vendor's analytics logger (the vendor SDK is not available). Written from its
// callers (CompassClickListener, LogoClickListener, PublicKeyCallback): add(event, product, version,
// JSON). Nothing is sent; events are kept in memory until init() is called, only then isInitialised().
package com.evtetro.android.lms;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class EvtetroLMSManager {

    private static EvtetroLMSManager instance;
    private final List<String> events = new ArrayList<>();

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
        events.add(event + "|" + product + "|" + version + "|" + data);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
