package com.loopj.android.http;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * Response handler that hands the response body on as a String instead of a
 * byte[].
 */
public abstract class q extends f {

    public q() {
        x();
    }

    public q(String charset) {
        x();
    }

    /**
     * Called on success with the body decoded by A; responseString is null when there was no body
     * or it could not be decoded.
     */
    public abstract void C(int status, Header[] headers, String responseString);

    /**
     * Called on failure with the decoded body, which may be null, and the original throwable.
     */
    public abstract void B(int statusCode, Header[] headers, String responseString, Throwable throwable);

    @Override
    public void p(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
        String data = A(responseBytes, j());
        B(statusCode, headers, data, error);
    }

    @Override
    public void t(int statusCode, Header[] headers, byte[] responseBytes) {
        String data = A(responseBytes, j());
        C(statusCode, headers, data);
    }

    public static String A(byte[] bytes, String charset) {
        String result = null;
        try {
            if (bytes != null) {
                result = new String(bytes, charset);
            }
            // do we have a BOM unicode char at the head?
            if (result != null && result.startsWith("\uFEFF")) {
                result = result.substring(1); // skip the BOM
            }
        } catch (UnsupportedEncodingException e) {
            d.i.c(6, "TextHttpRH", "Encoding response into string failed", e);
        }
        return result;
    }

}
