// Stand-in for the Facebook SDK's callback manager (Facebook Login is not served): hands the
// login screen's activity result to the LoginManager.
package com.facebook;

import android.content.Intent;
import com.facebook.login.LoginManager;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {
    public static CallbackManager create() {
      return (requestCode, resultCode, data) ->
          LoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
  }
}
