/*
 * Builds a ReplaceTicketCartsUseCase around a CartRepository. get() resolves the repository
 * provider on each call and hands it to newInstance, which calls the constructor directly.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.comparator.cart.repository.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRemoveFactory implements Factory<ReplaceTicketCartsUseCase> {
  private final Provider<CartRepository> repository;

  public CartRemoveFactory(Provider<CartRepository> repository) {
    this.repository = repository;
  }

  public static CartRemoveFactory create(Provider<CartRepository> repository) {
    return new CartRemoveFactory(repository);
  }

  public static ReplaceTicketCartsUseCase newInstance(CartRepository repository) {
    return new ReplaceTicketCartsUseCase(repository);
  }

  @Override
  public ReplaceTicketCartsUseCase get() {
    // Each call creates a new ReplaceTicketCartsUseCase.
    return newInstance(repository.get());
  }
}
