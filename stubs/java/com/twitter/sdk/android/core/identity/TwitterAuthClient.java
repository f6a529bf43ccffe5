// Stand-in for Twitter Kit's sign-in client (Twitter Kit is not served): authorize starts the
// sign-in screen for a result; the result intent carries the account's token pair under "tk" and
// "ts" (a test's own call gives it), and a result without them reports cancelled.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
  public static final int REQUEST_CODE = 140;
  private Callback<TwitterSession> callback;

  public void authorize(Activity activity, Callback<TwitterSession> callback) {
    this.callback = callback;
    activity.startActivityForResult(
        new Intent("com.twitter.sdk.android.AUTHORIZE").setPackage(activity.getPackageName()),
        REQUEST_CODE);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != REQUEST_CODE || callback == null) {
      return;
    }
    String token = data == null ? null : data.getStringExtra("tk");
    String secret = data == null ? null : data.getStringExtra("ts");
    if (resultCode == Activity.RESULT_OK && token != null && secret != null) {
      TwitterSession session = new TwitterSession(new TwitterAuthToken(token, secret));
      TwitterCore.getInstance().getSessionManager().setActiveSession(session);
      callback.success(new Result<>(session));
    } else {
      callback.failure(new TwitterException("Authorize failed: cancelled"));
    }
  }
}
