/*
 * Callback for a response string or a failure message plus method name.
 */
package com.galvivio.sdk.tracking.utils;

public interface ExporterListener {

  void success(String response);
  void fail(String message, String methodName);
}
