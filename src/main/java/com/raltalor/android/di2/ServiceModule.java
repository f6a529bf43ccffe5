/*
 * Builds each backend service as a Retrofit proxy with retrofit.create, whose method calls become
 * HTTP requests against the Retrofit's base URL. All fifteen come from the one Retrofit passed in,
 * and each is taken by exactly one wrapper method in RepositoryModule. The Retrofit that
 * NetworkModule builds does not call validateEagerly, so a badly annotated service method fails
 * when it is first called, not when create runs.
 */
package com.raltalor.android.di2;

import com.raltalor.android.auth.remote.AuthService;
import com.raltalor.android.bank.remote.service.SalesService;
import com.raltalor.android.common.remote.DeviceService;
import com.raltalor.android.comparator.remote.ComparatorService;
import com.raltalor.android.landings.remote.LandingService;
import com.raltalor.android.user.remote.UserService;
import com.raltalor.android.common.remote.MediaService;
import com.raltalor.android.bookies.remote.service.AffiliationService;
import com.raltalor.android.channels.remote.service.ChannelsService;
import com.raltalor.android.channels.remote.service.CompetitionChatService;
import com.raltalor.android.competitions.remote.CompetitionService;
import com.raltalor.android.common.remote.MiscService;
import com.raltalor.android.notifications.remote.NotificationService;
import com.raltalor.android.posts.remote.PostService;
import com.raltalor.android.bookies.remote.service.TrackerService;
import retrofit2.Retrofit;

/**
 * The Retrofit services of the backend, all built from the one Retrofit.
 */
public class ServiceModule {
  /**
   * Each call to retrofit.create returns a new proxy; Retrofit caches the parsed method
   * annotations itself, so repeated calls stay cheap.
   */
  public AuthService provideAuthService(Retrofit retrofit) {
    return retrofit.create(AuthService.class);
  }

  public DeviceService provideDeviceService(Retrofit retrofit) {
    return retrofit.create(DeviceService.class);
  }

  public ComparatorService provideComparatorService(Retrofit retrofit) {
    return retrofit.create(ComparatorService.class);
  }

  /**
   * Relative paths in the service's annotations resolve against the base URL read from the
   * raltalor.api.baseUrl property.
   */
  public LandingService provideLandingService(Retrofit retrofit) {
    return retrofit.create(LandingService.class);
  }

  public UserService provideUserService(Retrofit retrofit) {
    return retrofit.create(UserService.class);
  }

  public SalesService provideSalesService(Retrofit retrofit) {
    return retrofit.create(SalesService.class);
  }

  public MediaService provideMediaService(Retrofit retrofit) {
    return retrofit.create(MediaService.class);
  }

  public AffiliationService provideAffiliationService(Retrofit retrofit) {
    return retrofit.create(AffiliationService.class);
  }

  public ChannelsService provideChannelsService(Retrofit retrofit) {
    return retrofit.create(ChannelsService.class);
  }

  public CompetitionChatService provideCompetitionChatService(Retrofit retrofit) {
    return retrofit.create(CompetitionChatService.class);
  }

  public CompetitionService provideCompetitionService(Retrofit retrofit) {
    return retrofit.create(CompetitionService.class);
  }

  public MiscService provideMiscService(Retrofit retrofit) {
    return retrofit.create(MiscService.class);
  }

  public NotificationService provideNotificationService(Retrofit retrofit) {
    return retrofit.create(NotificationService.class);
  }

  public PostService providePostService(Retrofit retrofit) {
    return retrofit.create(PostService.class);
  }

  /**
   * A type passed to retrofit.create must be an interface; a class makes it throw
   * IllegalArgumentException.
   */
  public TrackerService provideTrackerService(Retrofit retrofit) {
    return retrofit.create(TrackerService.class);
  }
}
