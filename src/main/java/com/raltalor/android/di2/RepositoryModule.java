/*
 * Wraps each Retrofit service from ServiceModule in a remote data-source implementation and
 * returns it under the interface the rest of the app depends on, one method per backend area.
 * Every method takes exactly one service and builds a new wrapper around it with new; nothing is
 * cached here. Three of the results feed DataModule: AuthRemoteService, DeviceRemote and UserApi.
 * Adding a backend area takes a service method in ServiceModule and a matching wrapper method
 * here.
 */
package com.raltalor.android.di2;

import com.raltalor.android.auth.remote.AuthRemoteService;
import com.raltalor.android.auth.remote.AuthRemoteSourceImpl;
import com.raltalor.android.auth.remote.AuthService;
import com.raltalor.android.bank.remote.datasource.SalesApi;
import com.raltalor.android.bank.remote.datasource.SalesRemoteDataSourceImpl;
import com.raltalor.android.bank.remote.service.SalesService;
import com.raltalor.android.common.remote.DeviceRemote;
import com.raltalor.android.common.remote.DeviceRemoteDataSource;
import com.raltalor.android.common.remote.DeviceService;
import com.raltalor.android.common.remote.MediaRemote;
import com.raltalor.android.common.remote.MediaRemoteDataSource;
import com.raltalor.android.common.remote.MediaService;
import com.raltalor.android.user.remote.UserApi;
import com.raltalor.android.user.remote.UserDataSourceImpl;
import com.raltalor.android.user.remote.UserService;
import com.raltalor.android.bookies.remote.source.AffiliationApi;
import com.raltalor.android.bookies.remote.source.AffiliationRemoteSource;
import com.raltalor.android.bookies.remote.service.AffiliationService;
import com.raltalor.android.channels.remote.api.ChannelRemoteApi;
import com.raltalor.android.channels.remote.api.ChannelsRemoteDataSource;
import com.raltalor.android.channels.remote.service.ChannelsService;
import com.raltalor.android.comparator.remote.ComparatorRemoteSource;
import com.raltalor.android.comparator.remote.ComparatorRemoteDataSource;
import com.raltalor.android.comparator.remote.ComparatorService;
import com.raltalor.android.channels.remote.api.CompetitionChatRemoteApi;
import com.raltalor.android.channels.remote.api.CompetitionChatRemoteDataSource;
import com.raltalor.android.channels.remote.service.CompetitionChatService;
import com.raltalor.android.competitions.remote.CompetitionRemoteSource;
import com.raltalor.android.competitions.remote.CompetitionRemoteRepository;
import com.raltalor.android.competitions.remote.CompetitionService;
import com.raltalor.android.landings.remote.LandingsRemoteApi;
import com.raltalor.android.landings.remote.LandingServiceAdapter;
import com.raltalor.android.landings.remote.LandingService;
import com.raltalor.android.common.remote.MiscRemote;
import com.raltalor.android.common.remote.MiscRemoteDataSource;
import com.raltalor.android.common.remote.MiscService;
import com.raltalor.android.notifications.remote.NotificationApi;
import com.raltalor.android.notifications.remote.NotificationRemoteDataSource;
import com.raltalor.android.notifications.remote.NotificationService;
import com.raltalor.android.posts.remote.PostRemoteApi;
import com.raltalor.android.posts.remote.PostRepositoryImpl;
import com.raltalor.android.posts.remote.PostService;
import com.raltalor.android.bookies.remote.source.UserTrackerApi;
import com.raltalor.android.bookies.remote.source.TrackerRemoteSource;
import com.raltalor.android.bookies.remote.service.TrackerService;

/**
 * The remote data sources, each over its Retrofit service.
 */
public class RepositoryModule {
  /**
   * Shares its name with DataModule.provideAuthRepository but returns the remote half, which that
   * method combines with the session cache into a SessionApi.
   */
  public AuthRemoteService provideAuthRepository(AuthService authService) {
    return new AuthRemoteSourceImpl(authService);
  }

  /**
   * The DeviceRemote built here becomes the deviceApi argument of
   * DataModule.provideDeviceRepository, which returns the device SettingsDataSource.
   */
  public DeviceRemote provideDeviceRepository(DeviceService deviceService) {
    return new DeviceRemoteDataSource(deviceService);
  }

  /**
   * MediaRemote and DeviceRemote share the common.remote package but wrap different services.
   */
  public MediaRemote provideMediaRepository(MediaService mediaService) {
    return new MediaRemoteDataSource(mediaService);
  }

  /**
   * DataModule passes this UserApi to both its settings repository and its user repository.
   */
  public UserApi provideUserRepository(UserService userService) {
    return new UserDataSourceImpl(userService);
  }

  public SalesApi provideSalesRepository(SalesService salesService) {
    return new SalesRemoteDataSourceImpl(salesService);
  }

  public AffiliationApi provideAffiliationRepository(AffiliationService affiliationService) {
    return new AffiliationRemoteSource(affiliationService);
  }

  public ChannelRemoteApi provideChannelsRepository(ChannelsService channelsService) {
    return new ChannelsRemoteDataSource(channelsService);
  }

  /**
   * ComparatorRemoteSource is the interface and ComparatorRemoteDataSource the implementation; the
   * two names are close enough to swap by mistake when editing.
   */
  public ComparatorRemoteSource provideComparatorRepository(ComparatorService comparatorService) {
    return new ComparatorRemoteDataSource(comparatorService);
  }

  /**
   * Channels and competition chat are separate sources over separate services, even though both
   * live in the channels package.
   */
  public CompetitionChatRemoteApi provideCompetitionChatRepository(CompetitionChatService competitionChatService) {
    return new CompetitionChatRemoteDataSource(competitionChatService);
  }

  /**
   * Competition data comes from CompetitionService, distinct from the chat service above.
   */
  public CompetitionRemoteSource provideCompetitionRepository(CompetitionService competitionService) {
    return new CompetitionRemoteRepository(competitionService);
  }

  public LandingsRemoteApi provideLandingRepository(LandingService landingService) {
    return new LandingServiceAdapter(landingService);
  }

  public MiscRemote provideMiscRepository(MiscService miscService) {
    return new MiscRemoteDataSource(miscService);
  }

  /**
   * GetNotificationsUseCase and GetUnreadCountUseCase both read from the NotificationApi built
   * here.
   */
  public NotificationApi provideNotificationRepository(NotificationService notificationService) {
    return new NotificationRemoteDataSource(notificationService);
  }

  public PostRemoteApi providePostRepository(PostService postService) {
    return new PostRepositoryImpl(postService);
  }

  /**
   * Tracker and affiliation sources both come from the bookies packages, each over its own
   * Retrofit service.
   */
  public UserTrackerApi provideTrackerRepository(TrackerService trackerService) {
    return new TrackerRemoteSource(trackerService);
  }
}
