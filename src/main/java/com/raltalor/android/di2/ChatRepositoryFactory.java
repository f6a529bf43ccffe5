/*
 * Supplies a CompetitionChatRemoteApi by passing a CompetitionChatService to
 * RepositoryModule.provideCompetitionChatRepository. get() resolves the service through its
 * provider on each call and then goes through the static provideChatRepository. That static method
 * can also be called directly when the service is already at hand.
 */
package com.raltalor.android.di2;

import com.raltalor.android.channels.remote.service.CompetitionChatService;
import com.raltalor.android.channels.remote.api.CompetitionChatRemoteApi;

public final class ChatRepositoryFactory implements dagger.internal.Factory<CompetitionChatRemoteApi> {
  private final RepositoryModule module;

  private final javax.inject.Provider<CompetitionChatService> competitionChatServiceProvider;

  public ChatRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<CompetitionChatService> competitionChatServiceProvider) {

    this.module = module;
    this.competitionChatServiceProvider = competitionChatServiceProvider;
  }

  public static ChatRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<CompetitionChatService> competitionChatServiceProvider) {

    return new ChatRepositoryFactory(module, competitionChatServiceProvider);
  }

  public static CompetitionChatRemoteApi provideChatRepository(RepositoryModule module,

      CompetitionChatService competitionChatService) {

    // Throws NullPointerException if the module returns null, which stops provision at this point.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionChatRepository(competitionChatService));
  }

  @Override
  public CompetitionChatRemoteApi get() {
    return provideChatRepository(module, competitionChatServiceProvider.get());
  }
}
