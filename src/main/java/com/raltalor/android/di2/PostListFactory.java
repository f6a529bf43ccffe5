/*
 * Supplies the ArrayList of okhttp3.Interceptor that NetworkModule.createInterceptors builds from
 * an InterceptorConfig; PostFeedFactory consumes a list of this type. get() resolves the config on
 * each call and delegates to the static providePostList.
 */
package com.raltalor.android.di2;

import java.util.ArrayList;

import com.raltalor.android.core.network.InterceptorConfig;

public final class PostListFactory implements dagger.internal.Factory<ArrayList<okhttp3.Interceptor>> {
  private final NetworkModule module;

  private final javax.inject.Provider<InterceptorConfig> postCacheProvider;

  public PostListFactory(NetworkModule module,
      javax.inject.Provider<InterceptorConfig> postCacheProvider) {

    this.module = module;
    this.postCacheProvider = postCacheProvider;
  }

  public static PostListFactory create(NetworkModule module,
      javax.inject.Provider<InterceptorConfig> postCacheProvider) {

    return new PostListFactory(module, postCacheProvider);
  }

  public static ArrayList<okhttp3.Interceptor> providePostList(NetworkModule module,

      InterceptorConfig postCache) {

    // A null list from the module throws NullPointerException. An empty list passes the check.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInterceptors(postCache));
  }

  @Override
  public ArrayList<okhttp3.Interceptor> get() {
    return providePostList(module, postCacheProvider.get());
  }
}
