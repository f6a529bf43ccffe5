// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): serves
// the defaults that the app sets from an XML resource (<defaultsMap><entry><key/><value/>);
// there is no remote server, so a fetch activates nothing new.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

/**
 * Settings given to setConfigSettingsAsync are stored but never read, so the minimum fetch
 * interval has no effect here.
 */
public final class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Context context;
  private final Map<String, String> defaults = new HashMap<>();
  private FirebaseRemoteConfigSettings settings;

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> read = new HashMap<>();
    // The XML is parsed before the method returns, so the task it gives is already complete, where
    // Firebase finishes it later; a parse error gives a failed task and leaves earlier defaults as
    // they were.
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
          event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
          value = parser.getText();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            read.put(key.trim(), value == null ? "" : value.trim());
            key = null;
            value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    synchronized (defaults) {
      defaults.putAll(read);
    }
    return Tasks.forResult(null);
  }

  /** No remote values exist here: completes with false (nothing new was activated). */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public String getString(String key) {
    synchronized (defaults) {
      String value = defaults.get(key);
      return value == null ? "" : value;
    }
  }

  public long getLong(String key) {
    String value = getString(key);
    if (value.isEmpty()) {
      return 0L;
    }
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.");
    }
  }

  public boolean getBoolean(String key) {
    String value = getString(key).toLowerCase();
    return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes")
        || value.equals("y") || value.equals("on");
  }
}
