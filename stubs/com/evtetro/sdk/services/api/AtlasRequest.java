// Part of the stand-in for the SDK's REST clients (the vendor SDK is not available): one GET to the
// map-services host on a short-lived background thread, answered on the main thread.
package com.evtetro.sdk.services.api;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class AtlasRequest {

    /** The map-services host the app names (AutoSuggestWatcher, RetrofitHelper). */
    public static final String BASE_URL = "https://atlas.galvivio.com/";

    /** Turns a 200 body into the answer handed to onSuccess. */
    public interface Parser<T> {
        T parse(String body);
    }

    private AtlasRequest() {
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * GETs url; 200 → onSuccess(parser(body)); 204 and other statuses → onError(status, message);
     * no answer or an unreadable body → onError(0, message).
     */
    public static <T> void get(final String url, final Parser<T> parser, final OnResponseCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                String message;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(30000);
                    c.setRequestProperty("Accept", "application/json");
                    try {
                        code = c.getResponseCode();
                        if (code == 200) {
                            final T answer = parser.parse(read(c.getInputStream()));
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) callback.onSuccess(answer);
                                }
                            });
                            return;
                        }
                        message = c.getResponseMessage();
                        InputStream err = c.getErrorStream();
                        if (err != null) {
                            String body = read(err);
                            if (!body.isEmpty()) message = body;
                        }
                    } finally {
                        c.disconnect();
                    }
                } catch (IOException | RuntimeException e) {
                    message = String.valueOf(e.getMessage());
                }
                final int status = code;
                final String text = message;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onError(status, text);
                    }
                });
            }
        }, "atlas-request");
        thread.setDaemon(true);
        thread.start();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
