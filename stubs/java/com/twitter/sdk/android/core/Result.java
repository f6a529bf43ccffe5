// Stand-in for Twitter Kit's result holder (Twitter Kit is not served).
package com.twitter.sdk.android.core;

public class Result<T> {
  public final T data;

  public Result(T data) {
    this.data = data;
  }
}
