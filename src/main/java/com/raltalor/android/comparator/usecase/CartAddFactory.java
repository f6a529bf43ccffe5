/*
 * Builds an UpdateTicketCartUseCase around a CartRepository. get() resolves the repository
 * provider on each call and passes it to newInstance, which calls the constructor directly.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.comparator.cart.repository.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartAddFactory implements Factory<UpdateTicketCartUseCase> {
  private final Provider<CartRepository> repository;

  public CartAddFactory(Provider<CartRepository> repository) {
    this.repository = repository;
  }

  public static CartAddFactory create(Provider<CartRepository> repository) {
    return new CartAddFactory(repository);
  }

  public static UpdateTicketCartUseCase newInstance(CartRepository repository) {
    return new UpdateTicketCartUseCase(repository);
  }

  @Override
  public UpdateTicketCartUseCase get() {
    // Each call creates a new UpdateTicketCartUseCase.
    return newInstance(repository.get());
  }
}
