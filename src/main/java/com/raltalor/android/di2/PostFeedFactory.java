/*
 * Supplies an okhttp3.OkHttpClient built by NetworkModule.createHttpClient from a list of OkHttp
 * interceptors. get() obtains the list from its provider on each call and hands it to the static
 * providePostFeed, which rejects a null client.
 */
package com.raltalor.android.di2;

import java.util.ArrayList;

public final class PostFeedFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final javax.inject.Provider<ArrayList<okhttp3.Interceptor>> postListProvider;

  public PostFeedFactory(NetworkModule module,
      javax.inject.Provider<ArrayList<okhttp3.Interceptor>> postListProvider) {

    this.module = module;
    this.postListProvider = postListProvider;
  }

  public static PostFeedFactory create(NetworkModule module,
      javax.inject.Provider<ArrayList<okhttp3.Interceptor>> postListProvider) {

    return new PostFeedFactory(module, postListProvider);
  }

  public static okhttp3.OkHttpClient providePostFeed(NetworkModule module,

      ArrayList<okhttp3.Interceptor> postList) {

    // A null client from the module throws NullPointerException here, and a new module call
    // happens on every get().
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createHttpClient(postList));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return providePostFeed(module, postListProvider.get());
  }
}
