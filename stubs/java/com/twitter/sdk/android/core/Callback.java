// Stand-in for Twitter Kit's callback (Twitter Kit is not served).
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
  public abstract void success(Result<T> result);

  public abstract void failure(TwitterException exception);
}
