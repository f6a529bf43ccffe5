package com.raltalor.android.bookmakers.domain;

import com.raltalor.android.bookies.remote.source.AffiliationApi;
import com.raltalor.android.bookies.usecase.AffiliationTrackerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that produces AffiliationTrackerUseCase from the affiliation repository.
 */
public final class AffiliationTrackerUseCaseFactory implements Factory<AffiliationTrackerUseCase> {
  private final Provider<AffiliationApi> repository;

  public AffiliationTrackerUseCaseFactory(Provider<AffiliationApi> repository) {
    this.repository = repository;
  }

  public static AffiliationTrackerUseCaseFactory create(Provider<AffiliationApi> repository) {
    return new AffiliationTrackerUseCaseFactory(repository);
  }

  public static AffiliationTrackerUseCase newInstance(AffiliationApi repository) {
    return new AffiliationTrackerUseCase(repository);
  }

  @Override
  public AffiliationTrackerUseCase get() {
    return newInstance(repository.get());
  }
}
