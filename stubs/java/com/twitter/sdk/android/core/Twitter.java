// Stand-in for Twitter Kit's entry point (not served): keeps the configuration; no Twitter
// service is contacted.
package com.twitter.sdk.android.core;

public class Twitter {
  private static TwitterConfig config;

  public static synchronized void initialize(TwitterConfig twitterConfig) {
    config = twitterConfig;
  }
}
