package com.galvivio.sdk.tracking.utils;

import android.content.Context;

import com.weldazo.avis.driver.R;

/**
 * TCP endpoint of the InTouch position upload, read from res/values/tracking_config.xml.
 */
public final class ServerConfig {

    private ServerConfig() {
    }

    public static String getServerIp(Context context) {
        return context.getString(R.string.intouch_tcp_host);
    }

    public static int getServerPort(Context context) {
        return context.getResources().getInteger(R.integer.intouch_tcp_port);
    }
}
