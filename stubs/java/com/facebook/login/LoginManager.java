// Stand-in for Facebook Login's LoginManager (Facebook Login is not served): logging in starts
// the login screen for a result; the result intent carries the account's token under
// "access_token" (a test's own call gives it), and a result without one reports cancelled.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
  public static final int REQUEST_CODE = 64206;
  private static final LoginManager INSTANCE = new LoginManager();
  private FacebookCallback<LoginResult> callback;
  private AccessToken current;

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  public void registerCallback(CallbackManager callbackManager,
      FacebookCallback<LoginResult> callback) {
    this.callback = callback;
  }

  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    Intent intent = new Intent("com.facebook.LOGIN").setPackage(activity.getPackageName())
        .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    activity.startActivityForResult(intent, REQUEST_CODE);
  }

  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != REQUEST_CODE) {
      return false;
    }
    String token = data == null ? null : data.getStringExtra("access_token");
    if (callback != null) {
      if (resultCode == Activity.RESULT_OK && token != null) {
        current = new AccessToken(token);
        callback.onSuccess(new LoginResult(current));
      } else {
        callback.onCancel();
      }
    }
    return true;
  }

  public void logOut() {
    current = null;
  }
}
