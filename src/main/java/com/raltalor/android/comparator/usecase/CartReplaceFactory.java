/*
 * Builds a SaveCartTicketUseCase around a CartRepository. get() resolves the repository provider
 * on each call and hands it to newInstance, which calls the constructor directly.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.comparator.cart.repository.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartReplaceFactory implements Factory<SaveCartTicketUseCase> {
  private final Provider<CartRepository> repository;

  public CartReplaceFactory(Provider<CartRepository> repository) {
    this.repository = repository;
  }

  public static CartReplaceFactory create(Provider<CartRepository> repository) {
    return new CartReplaceFactory(repository);
  }

  public static SaveCartTicketUseCase newInstance(CartRepository repository) {
    return new SaveCartTicketUseCase(repository);
  }

  @Override
  public SaveCartTicketUseCase get() {
    // Each call creates a new SaveCartTicketUseCase.
    return newInstance(repository.get());
  }
}
