/*
 * Dagger factory that builds a SportsWithCategoriesUseCase from a MiscRemote taken from its
 * provider, routing every get() call through the static provide method.
 */
package com.raltalor.android.di.factory2;

import com.raltalor.android.common.remote.MiscRemote;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteGatewayFactory implements Factory<SportsWithCategoriesUseCase> {
  private final Provider<MiscRemote> provider;

  public RemoteGatewayFactory(Provider<MiscRemote> provider) {
    this.provider = provider;
  }

  public static RemoteGatewayFactory create(Provider<MiscRemote> provider) {
    return new RemoteGatewayFactory(provider);
  }

  public static SportsWithCategoriesUseCase provide(MiscRemote miscRemote) {
    return new SportsWithCategoriesUseCase(miscRemote);
  }

  @Override
  public SportsWithCategoriesUseCase get() {
    // Each call resolves the provider anew and constructs a separate use case, since nothing is
    // stored.
    return provide(provider.get());
  }
}
