package com.raltalor.android.di2;

import com.google.gson.Gson;

import retrofit2.Retrofit;

public final class RetrofitFactory implements e.b.d_2<Retrofit> {
  private final NetworkModule module;

  private final g.a.a<h.a0> postFeedProvider;

  private final g.a.a<Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module,
      g.a.a<h.a0> postFeedProvider,
      g.a.a<Gson> gsonProvider) {

    this.module = module;
    this.postFeedProvider = postFeedProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RetrofitFactory create(NetworkModule module,
      g.a.a<h.a0> postFeedProvider,
      g.a.a<Gson> gsonProvider) {

    return new RetrofitFactory(module, postFeedProvider, gsonProvider);
  }

  /**
   * postFeed arrives as e.a<h.a0>, not h.a0, so this method never reads the value itself and only
   * passes it on.
   */
  public static Retrofit provideRetrofit(NetworkModule module,

      e.a<h.a0> postFeed,

      Gson gson) {

    return e.b.h_2.d(module.createRetrofit(postFeed, gson));
  }

  /**
   * postFeedProvider.get() is not called here; the provider is handed to e.b.c_2.a instead.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, e.b.c_2.a(postFeedProvider), gsonProvider.get());
  }
}
