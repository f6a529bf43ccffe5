/*
 * Produces a plain ViewModel by passing six resolved use cases to the module's
 * createCartTicketsViewModel. Construction through the constructor or create only stores the
 * providers. Each get() resolves them all and then calls the static method, which also rejects a
 * null result.
 */
package com.raltalor.android.comparator.di.activity;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.comparator.usecase.ClearComparatorCacheUseCase;
import com.raltalor.android.comparator.usecase.ComparatorCartObservableUseCase;
import com.raltalor.android.comparator.usecase.ReplaceTicketCartsUseCase;
import com.raltalor.android.comparator.usecase.SaveCartTicketUseCase;
import com.raltalor.android.comparator.usecase.SaveTicketCartUseCase;
import com.raltalor.android.comparator.usecase.UpdateTicketCartUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorDetailViewModelProvider implements Factory<ViewModel> {
  private final CartTicketsProvider module;

  /**
   * The six providers below are passed, in declaration order, as the six arguments of
   * createCartTicketsViewModel: cart observation, save-cart-ticket, save-ticket-cart,
   * replace-tickets, update-ticket and clear-cache use cases.
   */
  private final Provider<ComparatorCartObservableUseCase> subscriber;

  private final Provider<SaveCartTicketUseCase> loader;

  private final Provider<SaveTicketCartUseCase> mapper;

  private final Provider<ReplaceTicketCartsUseCase> refresher;

  private final Provider<UpdateTicketCartUseCase> cartSync;

  private final Provider<ClearComparatorCacheUseCase> cartHandler;

  public ComparatorDetailViewModelProvider(CartTicketsProvider module,
      Provider<ComparatorCartObservableUseCase> subscriber, Provider<SaveCartTicketUseCase> loader,
      Provider<SaveTicketCartUseCase> mapper, Provider<ReplaceTicketCartsUseCase> refresher,
      Provider<UpdateTicketCartUseCase> cartSync, Provider<ClearComparatorCacheUseCase> cartHandler) {
    this.module = module;
    this.subscriber = subscriber;
    this.loader = loader;
    this.mapper = mapper;
    this.refresher = refresher;
    this.cartSync = cartSync;
    this.cartHandler = cartHandler;
  }

  /**
   * Wraps the providers without resolving any of them; nothing is created until get() runs.
   */
  public static ComparatorDetailViewModelProvider create(CartTicketsProvider module,
      Provider<ComparatorCartObservableUseCase> subscriber, Provider<SaveCartTicketUseCase> loader,
      Provider<SaveTicketCartUseCase> mapper, Provider<ReplaceTicketCartsUseCase> refresher,
      Provider<UpdateTicketCartUseCase> cartSync, Provider<ClearComparatorCacheUseCase> cartHandler) {
    return new ComparatorDetailViewModelProvider(module, subscriber, loader, mapper, refresher,
        cartSync, cartHandler);
  }

  public static ViewModel provideComparatorDetailViewModel(CartTicketsProvider module,
      ComparatorCartObservableUseCase subscriber, SaveCartTicketUseCase loader,
      SaveTicketCartUseCase mapper, ReplaceTicketCartsUseCase refresher,
      UpdateTicketCartUseCase cartSync, ClearComparatorCacheUseCase cartHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.createCartTicketsViewModel(subscriber,
        loader, mapper, refresher, cartSync, cartHandler));
  }

  @Override
  public ViewModel get() {
    // Every provider is resolved on each call, so a new ViewModel is built per get() unless the
    // caller caches it.
    return provideComparatorDetailViewModel(module, subscriber.get(), loader.get(), mapper.get(), refresher.get(), cartSync.get(), cartHandler.get());
  }
}
