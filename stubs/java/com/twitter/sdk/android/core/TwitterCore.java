// Stand-in for Twitter Kit's core (not served): owns the session store.
package com.twitter.sdk.android.core;

public class TwitterCore {
  private static final TwitterCore INSTANCE = new TwitterCore();
  private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

  public static TwitterCore getInstance() {
    return INSTANCE;
  }

  public SessionManager<TwitterSession> getSessionManager() {
    return sessionManager;
  }
}
