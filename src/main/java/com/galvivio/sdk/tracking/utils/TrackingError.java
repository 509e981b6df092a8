/*
 * Immutable error value pairing an int code with a message; the shorter constructors chain down,
 * giving code 0 and an empty message when these are omitted.
 */
package com.galvivio.sdk.tracking.utils;

public class TrackingError {

  /**
   * Defined codes run 0 to 4; the constructor accepts any int without checking it.
   */
  public static final int UNKNOWN_ERROR = 0;
  public static final int INVALID_PUBLISHABLE_KEY_ERROR = 1;
  public static final int AUTHORIZATION_ERROR = 2;
  public static final int PERMISSION_DENIED_ERROR = 3;
  public static final int GPS_PROVIDER_DISABLED_ERROR = 4;
  
  // Member variables
  private final int code;
  private final String message;

  public TrackingError() {
    this(UNKNOWN_ERROR);
  }

  public TrackingError(int code) {
    this(code, "");
  }

  public TrackingError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

}
