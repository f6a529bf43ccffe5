/*
 * Produces a CompetitionChatService from Retrofit through
 * ServiceModule.provideCompetitionChatService; this is the type ChatRepositoryFactory consumes.
 * get() resolves Retrofit on each call and delegates to the static provideCompetitionChatService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.channels.remote.service.CompetitionChatService;

import retrofit2.Retrofit;

public final class CompetitionChatServiceFactory implements dagger.internal.Factory<CompetitionChatService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public CompetitionChatServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CompetitionChatServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new CompetitionChatServiceFactory(module, retrofitProvider);
  }

  public static CompetitionChatService provideCompetitionChatService(ServiceModule module,

      Retrofit retrofit) {

    // A null from the module throws NullPointerException here, and nothing is cached between
    // calls.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionChatService(retrofit));
  }

  @Override
  public CompetitionChatService get() {
    return provideCompetitionChatService(module, retrofitProvider.get());
  }
}
