// Stand-in for the Smart display SDK's ad call timeout (the display SDK is not served).
package com.smartadserver.android.library.exception;

public class SASAdTimeoutException extends Exception {
  public SASAdTimeoutException(String message) {
    super(message);
  }
}
