/*
 * Supplies an AffiliationApi built by RepositoryModule.provideAffiliationRepository from an
 * AffiliationService. get() resolves the service provider on each call and goes through the static
 * provideAffiliationRepository, so the module method runs once per get() and nothing is kept
 * between calls.
 */
package com.raltalor.android.di2;

import com.raltalor.android.bookies.remote.source.AffiliationApi;
import com.raltalor.android.bookies.remote.service.AffiliationService;

public final class AffiliationRepositoryFactory implements dagger.internal.Factory<AffiliationApi> {
  private final RepositoryModule module;

  private final javax.inject.Provider<AffiliationService> affiliationServiceProvider;

  public AffiliationRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<AffiliationService> affiliationServiceProvider) {

    this.module = module;
    this.affiliationServiceProvider = affiliationServiceProvider;
  }

  public static AffiliationRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<AffiliationService> affiliationServiceProvider) {

    return new AffiliationRepositoryFactory(module, affiliationServiceProvider);
  }

  public static AffiliationApi provideAffiliationRepository(RepositoryModule module,

      AffiliationService affiliationService) {

    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // path never hands out a null AffiliationApi.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAffiliationRepository(affiliationService));
  }

  @Override
  public AffiliationApi get() {
    return provideAffiliationRepository(module, affiliationServiceProvider.get());
  }
}
