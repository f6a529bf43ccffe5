/*
 * Supplies a Retrofit built by NetworkModule.createRetrofit from an OkHttpClient and a Gson. The
 * client is passed as a dagger.Lazy wrapping its provider rather than as a value, so building
 * Retrofit does not by itself build the client.
 */
package com.raltalor.android.di2;

import com.google.gson.Gson;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;

  private final javax.inject.Provider<okhttp3.OkHttpClient> postFeedProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> postFeedProvider,
      javax.inject.Provider<Gson> gsonProvider) {

    this.module = module;
    this.postFeedProvider = postFeedProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RetrofitFactory create(NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> postFeedProvider,
      javax.inject.Provider<Gson> gsonProvider) {

    return new RetrofitFactory(module, postFeedProvider, gsonProvider);
  }

  /**
   * Takes a Lazy that is already wrapped, so a direct caller decides how the client is deferred. A
   * null Retrofit from the module throws NullPointerException.
   */
  public static Retrofit provideRetrofit(NetworkModule module,

      dagger.Lazy<okhttp3.OkHttpClient> postFeed,

      Gson gson) {

    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRetrofit(postFeed, gson));
  }

  /**
   * postFeedProvider.get() is not called here; the provider is handed to DoubleCheck.lazy instead.
   */
  @Override
  public Retrofit get() {
    // Through the Lazy passed here, the client provider is asked at most once, on the first call
    // to get() on that Lazy. Gson is resolved on every call to this get().
    return provideRetrofit(module, dagger.internal.DoubleCheck.lazy(postFeedProvider), gsonProvider.get());
  }
}
