// Stand-in for Firebase Cloud Messaging's token API (not served): the registration token is an
// id made on this device and kept in its preferences until deleteToken.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

public final class FirebaseMessaging {
  private static final String KEY = "token";
  private static FirebaseMessaging instance;
  private final SharedPreferences preferences;

  private FirebaseMessaging(Context context) {
    preferences = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
  }

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }
    return instance;
  }

  public synchronized Task<String> getToken() {
    String token = preferences.getString(KEY, null);
    if (token == null) {
      token = UUID.randomUUID().toString();
      preferences.edit().putString(KEY, token).apply();
    }
    return Tasks.forResult(token);
  }

  public synchronized Task<Void> deleteToken() {
    preferences.edit().remove(KEY).apply();
    return Tasks.forResult(null);
  }
}
