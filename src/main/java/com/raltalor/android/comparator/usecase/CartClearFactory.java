/*
 * Builds a SaveTicketCartUseCase around a CartRepository. get() resolves the repository provider
 * on each call and passes it to newInstance, which calls the constructor directly.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.comparator.cart.repository.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartClearFactory implements Factory<SaveTicketCartUseCase> {
  private final Provider<CartRepository> repository;

  public CartClearFactory(Provider<CartRepository> repository) {
    this.repository = repository;
  }

  public static CartClearFactory create(Provider<CartRepository> repository) {
    return new CartClearFactory(repository);
  }

  public static SaveTicketCartUseCase newInstance(CartRepository repository) {
    return new SaveTicketCartUseCase(repository);
  }

  @Override
  public SaveTicketCartUseCase get() {
    // Each call creates a new SaveTicketCartUseCase.
    return newInstance(repository.get());
  }
}
