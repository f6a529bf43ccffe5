// Stand-in for Twitter Kit's error (Twitter Kit is not served).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
  public TwitterException(String message) {
    super(message);
  }
}
