// Stand-in for Facebook Login's LoginManager (Facebook Login is not served): no Facebook
// session exists here, so logging out has nothing to clear.
package com.facebook.login;

public class LoginManager {
  private static final LoginManager INSTANCE = new LoginManager();

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  public void logOut() {
  }
}
