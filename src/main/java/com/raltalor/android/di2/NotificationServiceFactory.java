/*
 * Produces a NotificationService from Retrofit through ServiceModule.provideNotificationService.
 * get() fetches Retrofit from its provider on each call and hands it to the static
 * provideNotificationService.
 */
package com.raltalor.android.di2;

import com.raltalor.android.notifications.remote.NotificationService;

import retrofit2.Retrofit;

public final class NotificationServiceFactory implements dagger.internal.Factory<NotificationService> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public NotificationServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NotificationServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {

    return new NotificationServiceFactory(module, retrofitProvider);
  }

  public static NotificationService provideNotificationService(ServiceModule module,

      Retrofit retrofit) {

    // A null from the module throws NullPointerException here rather than later at a call site of
    // the service.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotificationService(retrofit));
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module, retrofitProvider.get());
  }
}
