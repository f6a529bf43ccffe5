/*
 * Builds a ClearComparatorCacheUseCase around a CartRepository. get() resolves the repository
 * provider on each call and passes it to newInstance, which invokes the constructor directly.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.comparator.cart.repository.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRepositoryFactory implements Factory<ClearComparatorCacheUseCase> {
  private final Provider<CartRepository> repository;

  public CartRepositoryFactory(Provider<CartRepository> repository) {
    this.repository = repository;
  }

  public static CartRepositoryFactory create(Provider<CartRepository> repository) {
    return new CartRepositoryFactory(repository);
  }

  public static ClearComparatorCacheUseCase newInstance(CartRepository repository) {
    return new ClearComparatorCacheUseCase(repository);
  }

  @Override
  public ClearComparatorCacheUseCase get() {
    // Each call creates a new ClearComparatorCacheUseCase.
    return newInstance(repository.get());
  }
}
