// Stand-in for the AppsFlyer attribution SDK (not served): keeps its settings and the events it
// is given in memory instead of sending them; it reports no conversion data.
package com.appsflyer;

import android.content.Context;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
  private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

  private final List<Pair<String, Map<String, Object>>> events = new ArrayList<>();
  private String devKey;
  private String customerUserId;
  private String uninstallToken;
  private String outOfStore;
  private boolean collectAndroidId;
  private boolean collectOaid;
  private boolean started;

  public static AppsFlyerLib getInstance() {
    return INSTANCE;
  }

  public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
    devKey = key;
    return this;
  }

  public void setCollectAndroidID(boolean collect) {
    collectAndroidId = collect;
  }

  public void setCollectOaid(boolean collect) {
    collectOaid = collect;
  }

  public void setOutOfStore(String store) {
    outOfStore = store;
  }

  /**
   * Only sets a flag; the real start begins the SDK's tracking and reports the app launch.
   */
  public void start(Context context) {
    started = true;
  }

  public void setCustomerUserId(String id) {
    customerUserId = id;
  }

  public void updateServerUninstallToken(Context context, String token) {
    uninstallToken = token;
  }

  public void logEvent(Context context, String eventName, Map<String, Object> values) {
    events.add(new Pair<>(eventName, values));
  }
}
