package com.raltalor.android.di2;

import java.util.ArrayList;

/**
 * Builds h.a0 from the list that PostListFactory yields; RetrofitFactory in turn takes this result
 * through a provider.
 */
public final class PostFeedFactory implements e.b.d_2<h.a0> {
  private final NetworkModule module;

  private final g.a.a<ArrayList<h.x>> postListProvider;

  public PostFeedFactory(NetworkModule module,
      g.a.a<ArrayList<h.x>> postListProvider) {

    this.module = module;
    this.postListProvider = postListProvider;
  }

  public static PostFeedFactory create(NetworkModule module,
      g.a.a<ArrayList<h.x>> postListProvider) {

    return new PostFeedFactory(module, postListProvider);
  }

  public static h.a0 providePostFeed(NetworkModule module,

      ArrayList<h.x> postList) {

    return e.b.h_2.d(module.createHttpClient(postList));
  }

  @Override
  public h.a0 get() {
    return providePostFeed(module, postListProvider.get());
  }
}
