/*
 * Provides NotificationApi by passing a NotificationService to
 * RepositoryModule.provideNotificationRepository. The factory stores only the module and the
 * service provider. get() resolves the service and delegates to the static provideNotificationApi,
 * which can also be called directly with a service already in hand.
 */
package com.raltalor.android.di2;

import com.raltalor.android.notifications.remote.NotificationApi;
import com.raltalor.android.notifications.remote.NotificationService;

public final class NotificationRemoteFactory implements dagger.internal.Factory<NotificationApi> {
  private final RepositoryModule module;

  private final javax.inject.Provider<NotificationService> notificationServiceProvider;

  public NotificationRemoteFactory(RepositoryModule module,
      javax.inject.Provider<NotificationService> notificationServiceProvider) {
    this.module = module;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static NotificationRemoteFactory create(RepositoryModule module,
      javax.inject.Provider<NotificationService> notificationServiceProvider) {
    return new NotificationRemoteFactory(module, notificationServiceProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * null API is never handed back.
   */
  public static NotificationApi provideNotificationApi(RepositoryModule instance,
      NotificationService notificationService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(notificationService));
  }

  @Override
  public NotificationApi get() {
    return provideNotificationApi(module, notificationServiceProvider.get());
  }
}
