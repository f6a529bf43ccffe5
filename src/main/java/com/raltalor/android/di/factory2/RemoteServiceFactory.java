/*
 * Dagger factory that turns a MiscRemote from its provider into a new SportCategoriesUseCase on
 * every get() call, using the static provide method.
 */
package com.raltalor.android.di.factory2;

import com.raltalor.android.common.remote.MiscRemote;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteServiceFactory implements Factory<SportCategoriesUseCase> {
  private final Provider<MiscRemote> provider;

  public RemoteServiceFactory(Provider<MiscRemote> provider) {
    this.provider = provider;
  }

  public static RemoteServiceFactory create(Provider<MiscRemote> provider) {
    return new RemoteServiceFactory(provider);
  }

  public static SportCategoriesUseCase provide(MiscRemote miscRemote) {
    return new SportCategoriesUseCase(miscRemote);
  }

  @Override
  public SportCategoriesUseCase get() {
    // Since no result is kept, repeated calls re-resolve the provider and give distinct use case
    // objects.
    return provide(provider.get());
  }
}
