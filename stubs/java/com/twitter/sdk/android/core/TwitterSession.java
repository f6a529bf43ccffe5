// Stand-in for a Twitter Kit user session (not served): the account that a test's own call
// signs in with.
package com.twitter.sdk.android.core;

public class TwitterSession {
  private final long userId;

  public TwitterSession(long userId) {
    this.userId = userId;
  }
}
