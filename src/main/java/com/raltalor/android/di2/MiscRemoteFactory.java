/*
 * Supplies MiscRemote by passing a MiscService to RepositoryModule.provideMiscRepository. get()
 * resolves the service and hands it to the static provideMiscApi, which makes the module call and
 * throws NullPointerException on a null result.
 */
package com.raltalor.android.di2;

import com.raltalor.android.common.remote.MiscRemote;
import com.raltalor.android.common.remote.MiscService;

public final class MiscRemoteFactory implements dagger.internal.Factory<MiscRemote> {
  private final RepositoryModule module;

  private final javax.inject.Provider<MiscService> miscServiceProvider;

  public MiscRemoteFactory(RepositoryModule module, javax.inject.Provider<MiscService> miscServiceProvider) {
    this.module = module;
    this.miscServiceProvider = miscServiceProvider;
  }

  public static MiscRemoteFactory create(RepositoryModule module,
      javax.inject.Provider<MiscService> miscServiceProvider) {
    return new MiscRemoteFactory(module, miscServiceProvider);
  }

  public static MiscRemote provideMiscApi(RepositoryModule instance,
      MiscService miscService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMiscRepository(miscService));
  }

  @Override
  public MiscRemote get() {
    // The provider is queried and the module invoked on every call; no instance is cached here.
    return provideMiscApi(module, miscServiceProvider.get());
  }
}
