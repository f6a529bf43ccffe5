/*
 * Dagger factory that builds a SportEventsUseCase from a MiscRemote obtained through its provider,
 * with get() delegating to the static provide method.
 */
package com.raltalor.android.di.factory2;

import com.raltalor.android.common.remote.MiscRemote;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteSourceFactory implements Factory<SportEventsUseCase> {
  private final Provider<MiscRemote> provider;

  public RemoteSourceFactory(Provider<MiscRemote> provider) {
    this.provider = provider;
  }

  public static RemoteSourceFactory create(Provider<MiscRemote> provider) {
    return new RemoteSourceFactory(provider);
  }

  public static SportEventsUseCase provide(MiscRemote miscRemote) {
    return new SportEventsUseCase(miscRemote);
  }

  @Override
  public SportEventsUseCase get() {
    // No result is stored, so every call fetches the MiscRemote again and constructs a fresh use
    // case.
    return provide(provider.get());
  }
}
