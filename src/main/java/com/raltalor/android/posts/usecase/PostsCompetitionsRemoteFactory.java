/*
 * Dagger factory that builds GetTimeline from a PostRemoteApi provider and a
 * CompetitionRemoteSource provider. get resolves the post remote first, then the competitions
 * remote. It passes both to newInstance, which calls the GetTimeline constructor.
 */
package com.raltalor.android.posts.usecase;

import com.raltalor.android.competitions.remote.CompetitionRemoteSource;
import com.raltalor.android.posts.remote.PostRemoteApi;

  public final class PostsCompetitionsRemoteFactory
      implements dagger.internal.Factory<GetTimeline> {
  private final javax.inject.Provider<PostRemoteApi> postRemoteProvider;

  private final javax.inject.Provider<CompetitionRemoteSource> competitionsRemoteProvider;

  public PostsCompetitionsRemoteFactory(javax.inject.Provider<PostRemoteApi> postRemoteProvider,
      javax.inject.Provider<CompetitionRemoteSource> competitionsRemoteProvider) {
    this.postRemoteProvider = postRemoteProvider;
    this.competitionsRemoteProvider = competitionsRemoteProvider;
  }

  public static PostsCompetitionsRemoteFactory create(
      javax.inject.Provider<PostRemoteApi> postRemoteProvider,
      javax.inject.Provider<CompetitionRemoteSource> competitionsRemoteProvider) {
    return new PostsCompetitionsRemoteFactory(postRemoteProvider, competitionsRemoteProvider);
  }

  public static GetTimeline newInstance(PostRemoteApi postRemote,
      CompetitionRemoteSource competitionsRemote) {
    // The post remote goes first and the competitions remote second, matching this method's
    // parameter order.
    return new GetTimeline(postRemote, competitionsRemote);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public GetTimeline get() {
    // A new GetTimeline is created on each get call, and the factory keeps no instance between
    // calls.
    return newInstance(postRemoteProvider.get(), competitionsRemoteProvider.get());
  }
}
