/*
 * Produces a PostService from Retrofit through ServiceModule.providePostService. get() obtains
 * Retrofit from its provider and delegates to the static providePostService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.posts.remote.PostService;

import retrofit2.Retrofit;

public final class PostServiceFactory implements dagger.internal.Factory<PostService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public PostServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PostServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new PostServiceFactory(module, retrofitProvider);
  }

  public static PostService providePostService(ServiceModule module,

      Retrofit retrofit) {

    // Throws NullPointerException if the module returns null. Nothing is cached between get()
    // calls.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePostService(retrofit));
  }

  @Override
  public PostService get() {
    return providePostService(module, retrofitProvider.get());
  }
}
