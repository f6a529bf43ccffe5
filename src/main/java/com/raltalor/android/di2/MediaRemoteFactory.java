/*
 * Supplies MediaRemote by giving a MediaService to RepositoryModule.provideMediaRepository. get()
 * resolves the service and calls the static provideMediaApi, which throws NullPointerException if
 * the module returns null.
 */
package com.raltalor.android.di2;

import com.raltalor.android.common.remote.MediaRemote;
import com.raltalor.android.common.remote.MediaService;

public final class MediaRemoteFactory implements dagger.internal.Factory<MediaRemote> {
  private final RepositoryModule module;

  private final javax.inject.Provider<MediaService> mediaServiceProvider;

  public MediaRemoteFactory(RepositoryModule module, javax.inject.Provider<MediaService> mediaServiceProvider) {
    this.module = module;
    this.mediaServiceProvider = mediaServiceProvider;
  }

  public static MediaRemoteFactory create(RepositoryModule module,
      javax.inject.Provider<MediaService> mediaServiceProvider) {
    return new MediaRemoteFactory(module, mediaServiceProvider);
  }

  public static MediaRemote provideMediaApi(RepositoryModule instance,
      MediaService mediaService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMediaRepository(mediaService));
  }

  @Override
  public MediaRemote get() {
    // Nothing is kept between calls; each get() repeats the provider lookup and the module call.
    return provideMediaApi(module, mediaServiceProvider.get());
  }
}
