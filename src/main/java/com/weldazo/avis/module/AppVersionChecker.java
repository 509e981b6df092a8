/*
 * Asks the server whether the app's hard-coded current version is still accepted. checkAppVersion
 * posts that version as a form field and hands the reply to CurrentVersionCallback, which turns it
 * into a CurrentVersionStatus posted on the default EventBus.
 */
package com.weldazo.avis.module;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public final class AppVersionChecker {

    static AppVersionChecker instance;

    public static AppVersionChecker getInstance() {
        if (instance == null) {
            instance = new AppVersionChecker();
        }
        return instance;
    }

    public final void checkAppVersion() {

        RequestParams params = new RequestParams();
        params.put("current_version", "3.8");
        AsyncHttpClient client = new AsyncHttpClient();
        // Waits up to 60 000 ms for the server before the request fails.
        client.setTimeout(60000);
        System.out.println("Url : https://service.example/FleetDriver/mobile/checkAppVersion");
        System.out.println("Current Version : 3.8");
        client.post("https://service.example/FleetDriver/mobile/checkAppVersion",
                params, new CurrentVersionCallback());
    }
}
