/*
 * Produces a CompetitionService from Retrofit through ServiceModule.provideCompetitionService.
 * get() resolves Retrofit on each call and goes through the static provideCompetitionService,
 * which a caller that already holds a Retrofit can use directly.
 */
package com.raltalor.android.di2;

import com.raltalor.android.competitions.remote.CompetitionService;

import retrofit2.Retrofit;

public final class CompetitionServiceFactory implements dagger.internal.Factory<CompetitionService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public CompetitionServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CompetitionServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new CompetitionServiceFactory(module, retrofitProvider);
  }

  public static CompetitionService provideCompetitionService(ServiceModule module,

      Retrofit retrofit) {

    // Throws NullPointerException if the module returns null, so no null CompetitionService is
    // handed out.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionService(retrofit));
  }

  @Override
  public CompetitionService get() {
    return provideCompetitionService(module, retrofitProvider.get());
  }
}
