// Stand-in for Twitter Kit's session store (not served): holds the active session, if a test's
// own call set one; none is set otherwise.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
  private T activeSession;

  public synchronized T getActiveSession() {
    return activeSession;
  }

  public synchronized void setActiveSession(T session) {
    activeSession = session;
  }

  public synchronized void clearActiveSession() {
    activeSession = null;
  }
}
