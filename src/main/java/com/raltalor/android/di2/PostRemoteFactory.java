/*
 * Supplies PostRemoteApi by handing a PostService to RepositoryModule.providePostRepository. get()
 * resolves the service and calls the static providePostApi, which throws NullPointerException if
 * the module returns null.
 */
package com.raltalor.android.di2;

import com.raltalor.android.posts.remote.PostRemoteApi;
import com.raltalor.android.posts.remote.PostService;

public final class PostRemoteFactory implements dagger.internal.Factory<PostRemoteApi> {
  private final RepositoryModule module;

  private final javax.inject.Provider<PostService> postServiceProvider;

  public PostRemoteFactory(RepositoryModule module, javax.inject.Provider<PostService> postServiceProvider) {
    this.module = module;
    this.postServiceProvider = postServiceProvider;
  }

  public static PostRemoteFactory create(RepositoryModule module,
      javax.inject.Provider<PostService> postServiceProvider) {
    return new PostRemoteFactory(module, postServiceProvider);
  }

  public static PostRemoteApi providePostApi(RepositoryModule instance,
      PostService postService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePostRepository(postService));
  }

  @Override
  public PostRemoteApi get() {
    // Every call repeats the provider lookup and the module call; nothing is retained here.
    return providePostApi(module, postServiceProvider.get());
  }
}
