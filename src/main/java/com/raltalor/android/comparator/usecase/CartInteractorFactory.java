/*
 * Builds a ComparatorCartObservableUseCase from a CartRepository, a TaskExecutor and a Job. get()
 * resolves the three providers on each call, in that order, and passes them to newInstance, which
 * calls the constructor with the same argument order.
 */
package com.raltalor.android.comparator.usecase;

import com.raltalor.android.injection.executor.Job;
import com.raltalor.android.injection.executor.TaskExecutor;
import com.raltalor.android.comparator.cart.repository.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartInteractorFactory implements Factory<ComparatorCartObservableUseCase> {
  private final Provider<CartRepository> repository;

  /**
   * Provider of the TaskExecutor passed as the second constructor argument.
   */
  private final Provider<TaskExecutor> cartMapper;

  /**
   * Provider of the Job passed as the third constructor argument.
   */
  private final Provider<Job> cartRules;

  public CartInteractorFactory(Provider<CartRepository> repository,
      Provider<TaskExecutor> cartMapper, Provider<Job> cartRules) {
    this.repository = repository;
    this.cartMapper = cartMapper;
    this.cartRules = cartRules;
  }

  public static CartInteractorFactory create(Provider<CartRepository> repository,
      Provider<TaskExecutor> cartMapper, Provider<Job> cartRules) {
    return new CartInteractorFactory(repository, cartMapper, cartRules);
  }

  public static ComparatorCartObservableUseCase newInstance(CartRepository repository,
      TaskExecutor cartMapper, Job cartRules) {
    return new ComparatorCartObservableUseCase(repository, cartMapper, cartRules);
  }

  @Override
  public ComparatorCartObservableUseCase get() {
    // Each call builds a new use case from freshly resolved dependencies.
    return newInstance(repository.get(), cartMapper.get(), cartRules.get());
  }
}
