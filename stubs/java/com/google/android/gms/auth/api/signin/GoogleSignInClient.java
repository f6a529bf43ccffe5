// Stand-in for Google Sign-In's client (play-services-auth, a Google service not rebuilt here):
// its sign-in intent names the sign-in screen; the result comes back through
// GoogleSignIn.getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {
  private final Activity activity;

  GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
    this.activity = activity;
  }

  public Intent getSignInIntent() {
    return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(activity.getPackageName());
  }
}
