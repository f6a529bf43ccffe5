// Stand-in for Firebase Analytics (not served): keeps events and user properties in memory
// instead of sending them to Google Analytics.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events go to a private list that nothing here reads back, and the user id and properties are
 * only stored, never attached to those events.
 */
public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private final List<Pair<String, Bundle>> events = new ArrayList<>();
  private final Map<String, String> userProperties = new HashMap<>();
  private String userId;
  private boolean collectionEnabled = true;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    if (collectionEnabled) {
      events.add(new Pair<>(name, params));
    }
  }

  public void setUserId(String id) {
    userId = id;
  }

  public void setUserProperty(String name, String value) {
    userProperties.put(name, value);
  }

  public void setAnalyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  public static class Event {
    public static final String SCREEN_VIEW = "screen_view";
  }

  public static class Param {
    public static final String CONTENT_TYPE = "content_type";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_NAME = "item_name";
    public static final String QUANTITY = "quantity";
    public static final String SCREEN_NAME = "screen_name";
  }
}
