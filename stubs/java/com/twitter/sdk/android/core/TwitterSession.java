// Stand-in for a Twitter Kit user session (Twitter Kit is not served): the signed-in account's
// token pair.
package com.twitter.sdk.android.core;

public class TwitterSession {
  private final TwitterAuthToken authToken;

  public TwitterSession(TwitterAuthToken authToken) {
    this.authToken = authToken;
  }

  public TwitterAuthToken getAuthToken() {
    return authToken;
  }
}
