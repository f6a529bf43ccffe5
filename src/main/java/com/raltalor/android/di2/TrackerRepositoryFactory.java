/*
 * Supplies UserTrackerApi by passing a TrackerService to
 * RepositoryModule.provideTrackerRepository. TrackerServiceFactory in this package builds that
 * TrackerService type from Retrofit. get() resolves the service and calls the static
 * provideTrackerRepository.
 */
package com.raltalor.android.di2;

import com.raltalor.android.bookies.remote.service.TrackerService;
import com.raltalor.android.bookies.remote.source.UserTrackerApi;

public final class TrackerRepositoryFactory implements dagger.internal.Factory<UserTrackerApi> {
  private final RepositoryModule module;

  private final javax.inject.Provider<TrackerService> trackerServiceProvider;

  public TrackerRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<TrackerService> trackerServiceProvider) {
    this.module = module;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  public static TrackerRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<TrackerService> trackerServiceProvider) {
    return new TrackerRepositoryFactory(module, trackerServiceProvider);
  }

  public static UserTrackerApi provideTrackerRepository(RepositoryModule instance,
      TrackerService trackerService) {
    // A null from the module method becomes a NullPointerException, so callers never receive a
    // null tracker API.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTrackerRepository(trackerService));
  }

  @Override
  public UserTrackerApi get() {
    return provideTrackerRepository(module, trackerServiceProvider.get());
  }
}
