package com.raltalor.android.injection;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.alerts.di.NotificationSettingsViewModelModule;
import com.raltalor.android.alerts.di.NotificationSettingsViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.notifications.di.NotificationsViewModelModule;
import com.raltalor.android.alerts.di.NotificationsViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.notifications.di.UnreadCountViewModelModule;
import com.raltalor.android.alerts.di.UnreadCountViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.notifications.factories.GetNotificationsUseCase;
import com.raltalor.android.alerts.usecase.GetNotificationsUseCase_Factory;
import com.raltalor.android.alerts.usecase.GetPushTokenUseCase;
import com.raltalor.android.alerts.usecase.GetPushTokenUseCase_Factory;
import com.raltalor.android.notifications.factories.GetUnreadCountUseCase;
import com.raltalor.android.alerts.usecase.GetUnreadCountUseCase_Factory;
import com.raltalor.android.alerts.usecase.MarkAllNotificationsReadUseCase;
import com.raltalor.android.alerts.usecase.MarkAllNotificationsReadUseCase_Factory;
import com.raltalor.android.alerts.usecase.MarkNotificationReadUseCase;
import com.raltalor.android.alerts.usecase.MarkNotificationReadUseCase_Factory;
import com.raltalor.android.bankroll.di.BankDetailViewModelModule;
import com.raltalor.android.bankroll.di.BankrollViewModelModule;
import com.raltalor.android.bookies.remote.service.TrackerService;
import com.raltalor.android.chat.di.ChannelChatViewModelModule;
import com.raltalor.android.chat.di.ChannelSettingsViewModelModule;
import com.raltalor.android.chat.di.ChannelsViewModelModule;
import com.raltalor.android.chat.di.MessagesViewModelModule;
import com.raltalor.android.comments.di.CommentActionsViewModelModule;
import com.raltalor.android.comments.di.CommentComposerViewModelModule;
import com.raltalor.android.comments.di.CommentDetailViewModelModule;
import com.raltalor.android.comments.di.CommentLikesViewModelModule;
import com.raltalor.android.comments.di.CommentRepliesViewModelModule;
import com.raltalor.android.comments.di.CommentReportViewModelModule;
import com.raltalor.android.comments.di.CommentsViewModelModule;
import com.raltalor.android.comments.di.ReplyViewModelModule;
import com.raltalor.android.common.remote.MediaRemote;
import com.raltalor.android.common.remote.MediaService;
import com.raltalor.android.competitions.di.CompetitionDetailViewModelModule;
import com.raltalor.android.competitions.di.CompetitionDetailViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.competitions.di2.CompetitionRankingViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionTeamViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionsViewModelModule;
import com.raltalor.android.competitions.di.CompetitionsViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.competitions.di.CreateCompetitionViewModelModule;
import com.raltalor.android.competitions.di.CreateCompetitionViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.competitions.di2.JoinCompetitionViewModelModule;
import com.raltalor.android.competitions.di.JoinCompetitionViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.competitions.di.MyCompetitionsViewModelModule;
import com.raltalor.android.competitions.di.MyCompetitionsViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.competitions.repository.CompetitionRepository;
import com.raltalor.android.competitions.usecase.CreateCompetitionUseCase;
import com.raltalor.android.competitions.usecase.CreateCompetitionUseCase_Factory;
import com.raltalor.android.competitions.usecase.DeleteCompetitionUseCase;
import com.raltalor.android.competitions.usecase.DeleteCompetitionUseCase_Factory;
import com.raltalor.android.competitions.usecase.GetCompetitionDetailUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionDetailUseCase_Factory;
import com.raltalor.android.competitions.usecase.GetCompetitionInvitationUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionInvitationUseCase_Factory;
import com.raltalor.android.competitions.usecase.GetCompetitionMarketsUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionMarketsUseCase_Factory;
import com.raltalor.android.competitions.usecase.GetCompetitionRulesUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionRulesUseCase_Factory;
import com.raltalor.android.competitions.usecase.GetCompetitionSportsUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionSportsUseCase_Factory;
import com.raltalor.android.competitions.usecase.GetCompetitionTemplatesUseCase_Factory;
import com.raltalor.android.competitions.usecase.GetCompetitionTypesUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionTypesUseCase_Factory;
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase_Factory;
import com.raltalor.android.competitions.usecase.GetUserCompetitionStatsUseCase;
import com.raltalor.android.competitions.usecase.GetUserCompetitionStatsUseCase_Factory;
import com.raltalor.android.competitions.usecase.JoinCompetitionUseCase;
import com.raltalor.android.competitions.usecase.JoinCompetitionUseCase_Factory;
import com.raltalor.android.competitions.usecase.LeaveCompetitionUseCase;
import com.raltalor.android.competitions.usecase.LeaveCompetitionUseCase_Factory;
import com.raltalor.android.competitions.usecase.ResetCompetitionCodeUseCase;
import com.raltalor.android.competitions.usecase.ResetCompetitionCodeUseCase_Factory;
import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.di2.CacheModule;
import com.raltalor.android.core.injection.module.CacheModule_ProvideSettingsCacheFactory;
import com.raltalor.android.core.injection.module.CacheModule_ProvideUserCacheFactory;
import com.raltalor.android.di2.CoreModule;
import com.raltalor.android.di2.NetworkModule;
import com.raltalor.android.core.injection.module.RemoteModule;
import com.raltalor.android.core.injection.module.RemoteModule_ProvideLandingRemoteFactory;
import com.raltalor.android.core.injection.module.RemoteModule_ProvideMediaRemoteFactory;
import com.raltalor.android.core.injection.module.RemoteModule_ProvideMiscRemoteFactory;
import com.raltalor.android.core.injection.module.RemoteModule_ProvideNotificationRemoteFactory;
import com.raltalor.android.core.injection.module.RemoteModule_ProvidePostRemoteFactory;
import com.raltalor.android.core.injection.module.RemoteModule_ProvideTrackerRemoteSourceFactory;
import com.raltalor.android.core.injection.module.RemoteModule_ProvideUserRemoteFactory;
import com.raltalor.android.di2.RepositoryModule;
import com.raltalor.android.core.injection.module.RepositoryModule_ProvideSettingsRepositoryFactory;
import com.raltalor.android.core.injection.module.RepositoryModule_ProvideUserRepositoryFactory;
import com.raltalor.android.di2.ServiceModule;
import com.raltalor.android.core.injection.module.ServiceModule_ProvideLandingServiceFactory;
import com.raltalor.android.core.injection.module.ServiceModule_ProvideMediaServiceFactory;
import com.raltalor.android.core.injection.module.ServiceModule_ProvideMiscServiceFactory;
import com.raltalor.android.core.injection.module.ServiceModule_ProvideNotificationServiceFactory;
import com.raltalor.android.core.injection.module.ServiceModule_ProvidePostServiceFactory;
import com.raltalor.android.core.injection.module.ServiceModule_ProvideUserServiceFactory;
import com.raltalor.android.profile.di.module.contact.ContactFormViewModelModule;
import com.raltalor.android.core.injection.module.presentation.AccountViewModelModule;
import com.raltalor.android.core.injection.module.presentation.AccountViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.core.injection.module.presentation.CommentSettingsViewModelModule;
import com.raltalor.android.core.injection.module.presentation.CommentSettingsViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.core.injection.module.presentation.FeedbackViewModelModule;
import com.raltalor.android.core.injection.module.presentation.HomeActivitySubcomponent;
import com.raltalor.android.core.injection.module.presentation.MainViewModelModule;
import com.raltalor.android.core.injection.module.presentation.MainViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.core.injection.module.presentation.OddsFormatViewModelModule;
import com.raltalor.android.core.injection.module.presentation.SettingsViewModelModule;
import com.raltalor.android.core.injection.module.presentation.SettingsViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.core.repository.SessionRepository;
import com.raltalor.android.core.usecase.DeleteAccountUseCase;
import com.raltalor.android.core.usecase.DeleteAccountUseCase_Factory;
import com.raltalor.android.auth.usecase.GetSessionUseCase;
import com.raltalor.android.core.usecase.GetSessionUseCase_Factory;
import com.raltalor.android.core.usecase.GetSportsUseCase_Factory;
import com.raltalor.android.auth.usecase.LogoutUseCase;
import com.raltalor.android.core.usecase.LogoutUseCase_Factory;
import com.raltalor.android.core.usecase.UploadDocumentUseCase;
import com.raltalor.android.core.usecase.UploadDocumentUseCase_Factory;
import com.raltalor.android.core.usecase.UploadImageUseCase;
import com.raltalor.android.core.usecase.UploadImageUseCase_Factory;
import com.raltalor.android.landings.remote.LandingRemote;
import com.raltalor.android.landings.remote.LandingService;
import com.raltalor.android.notifications.remote.NotificationRemote;
import com.raltalor.android.notifications.remote.NotificationService;
import com.raltalor.android.posts.remote.PostRemote;
import com.raltalor.android.posts.remote.PostService;
import com.raltalor.android.profile.cache.UserCache;
import com.raltalor.android.profile.di.EditProfileViewModelModule;
import com.raltalor.android.profile.di.EditProfileViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.profile.di.FollowersViewModelModule;
import com.raltalor.android.profile.di.ProfileActivitySubcomponent;
import com.raltalor.android.profile.di.ProfileViewModelModule;
import com.raltalor.android.profile.di.ProfileViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.profile.di.UsersManagedViewModelModule;
import com.raltalor.android.profile.repository.UserRepository;
import com.raltalor.android.profile.usecase.BlockUserUseCase_Factory;
import com.raltalor.android.user.usecase.FollowUserUseCase;
import com.raltalor.android.profile.usecase.FollowUserUseCase_Factory;
import com.raltalor.android.profile.usecase.GetCurrentUserUseCase;
import com.raltalor.android.profile.usecase.GetCurrentUserUseCase_Factory;
import com.raltalor.android.profile.usecase.GetUserCompetitionsUseCase;
import com.raltalor.android.profile.usecase.GetUserCompetitionsUseCase_Factory;
import com.raltalor.android.profile.usecase.GetUserStatsUseCase_Factory;
import com.raltalor.android.profile.usecase.GetUserUseCase;
import com.raltalor.android.profile.usecase.GetUserUseCase_Factory;
import com.raltalor.android.user.usecase.ResetStatsUseCase;
import com.raltalor.android.profile.usecase.ResetStatsUseCase_Factory;
import com.raltalor.android.profile.usecase.UnblockUserUseCase;
import com.raltalor.android.profile.usecase.UnblockUserUseCase_Factory;
import com.raltalor.android.profile.usecase.UnfollowUserUseCase;
import com.raltalor.android.profile.usecase.UnfollowUserUseCase_Factory;
import com.raltalor.android.user.usecase.UpdateUserUseCase;
import com.raltalor.android.profile.usecase.UpdateUserUseCase_Factory;
import com.raltalor.android.promos.di.LandingViewModelModule;
import com.raltalor.android.promos.di.PromotionViewModelModule;
import com.raltalor.android.promos.di.PromotionViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.promos.di.SlideViewModelModule;
import com.raltalor.android.promos.usecase.GetLandingUseCase;
import com.raltalor.android.promos.usecase.GetLandingUseCase_Factory;
import com.raltalor.android.promos.usecase.GetPromotionUseCase;
import com.raltalor.android.promos.usecase.GetPromotionUseCase_Factory;
import com.raltalor.android.promos.usecase.RejectPromotionUseCase;
import com.raltalor.android.promos.usecase.RejectPromotionUseCase_Factory;
import com.raltalor.android.promos.usecase.ViewPromotionUseCase;
import com.raltalor.android.promos.usecase.ViewPromotionUseCase_Factory;
import com.raltalor.android.publications.di.CreatePublicationViewModelModule;
import com.raltalor.android.publications.di.CreatePublicationViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.publications.di.FeaturedTipsViewModelModule;
import com.raltalor.android.publications.di.FixtureSuggestionsViewModelModule;
import com.raltalor.android.publications.di.MarketSuggestionsViewModelModule;
import com.raltalor.android.publications.di.PinnedPublicationsViewModelModule;
import com.raltalor.android.publications.di.PinnedPublicationsViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.publications.di.PublicationActionsViewModelModule;
import com.raltalor.android.publications.di.PublicationActionsViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.publications.di.PublicationDetailViewModelModule;
import com.raltalor.android.publications.di.PublicationDetailViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.publications.di.PublicationPriceViewModelModule;
import com.raltalor.android.publications.di.PublicationStatsViewModelModule;
import com.raltalor.android.publications.di.PublicationsListViewModelModule;
import com.raltalor.android.publications.di.PublicationsViewModelModule;
import com.raltalor.android.publications.di.ReportPublicationViewModelModule;
import com.raltalor.android.publications.di.SelectionSuggestionsViewModelModule;
import com.raltalor.android.publications.di.SportsViewModelModule;
import com.raltalor.android.publications.di.SportsViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.publications.di.TimelineViewModelModule;
import com.raltalor.android.publications.di.TipWizardViewModelModule;
import com.raltalor.android.publications.di.TipsterRankingViewModelModule;
import com.raltalor.android.posts.usecase.DeletePublicationUseCase;
import com.raltalor.android.publications.usecase.DeletePublicationUseCase_Factory;
import com.raltalor.android.publications.usecase.FollowPublicationUseCase_Factory;
import com.raltalor.android.publications.usecase.GetPinnedPublicationsUseCase;
import com.raltalor.android.publications.usecase.GetPinnedPublicationsUseCase_Factory;
import com.raltalor.android.publications.usecase.GetPublicationUseCase;
import com.raltalor.android.publications.usecase.GetPublicationUseCase_Factory;
import com.raltalor.android.publications.usecase.RemovePublicationPriceUseCase_Factory;
import com.raltalor.android.publications.usecase.ReportPublicationUseCase;
import com.raltalor.android.publications.usecase.ReportPublicationUseCase_Factory;
import com.raltalor.android.publications.usecase.SetPublicationNotificationsUseCase_Factory;
import com.raltalor.android.publications.usecase.SetPublicationPriceUseCase_Factory;
import com.raltalor.android.publications.usecase.SetPublicationVisibilityUseCase_Factory;
import com.raltalor.android.publications.usecase.UntrackPublicationUseCase_Factory;
import com.raltalor.android.publications.usecase.UpdateTipStatusUseCase_Factory;
import com.raltalor.android.publications.usecase.VoidTipSelectionUseCase_Factory;
import com.raltalor.android.search.di.PopularUsersViewModelModule;
import com.raltalor.android.search.di.SearchContentViewModelModule;
import com.raltalor.android.search.di.SearchHashtagsViewModelModule;
import com.raltalor.android.search.di.SearchPublicationsViewModelModule;
import com.raltalor.android.search.di.SearchSportEventsViewModelModule;
import com.raltalor.android.search.di.SearchUsersViewModelModule;
import com.raltalor.android.search.di.SearchViewModelModule;
import com.raltalor.android.search.di.SearchViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.search.usecase.SearchUsersUseCase_Factory;
import com.raltalor.android.settings.cache.SettingsCache;
import com.raltalor.android.settings.usecase.GetPrivacySettingsUseCase;
import com.raltalor.android.settings.usecase.GetPrivacySettingsUseCase_Factory;
import com.raltalor.android.settings.usecase.GetSettingsUseCase_Factory;
import com.raltalor.android.settings.usecase.UpdateCommentSettingsUseCase;
import com.raltalor.android.settings.usecase.UpdateCommentSettingsUseCase_Factory;
import com.raltalor.android.settings.usecase.UpdateNotificationSettingsUseCase;
import com.raltalor.android.settings.usecase.UpdateNotificationSettingsUseCase_Factory;
import com.raltalor.android.settings.usecase.UpdateSettingsUseCase_Factory;
import com.raltalor.android.streaming.di.LivesViewModelModule;
import com.raltalor.android.streaming.di.StreamChatViewModelModule;
import com.raltalor.android.streaming.di.StreamScheduleViewModelModule;
import com.raltalor.android.streaming.di.StreamViewModelModule;
import com.raltalor.android.tracking.data.TrackerRemoteSource;
import com.raltalor.android.tracking.di.BookieDetailViewModelModule;
import com.raltalor.android.tracking.di.BookiesViewModelModule;
import com.raltalor.android.tracking.di.EnabledTrackersViewModelModule;
import com.raltalor.android.tracking.di.RequestTrackerViewModelModule;
import com.raltalor.android.tracking.di.TrackerHistoryViewModelModule;
import com.raltalor.android.tracking.di.TrackerHistoryViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.tracking.di.TrackersViewModelModule;
import com.raltalor.android.tracking.di.TrackersViewModelModule_ProvideViewModelFactory;
import com.raltalor.android.tracking.usecase.GetBookiesUseCase;
import com.raltalor.android.tracking.usecase.GetTrackerHistoryUseCase;
import com.raltalor.android.tracking.usecase.GetTrackerHistoryUseCase_Factory;
import com.raltalor.android.tracking.usecase.GetTrackersUseCase;
import com.raltalor.android.tracking.usecase.GetTrackersUseCase_Factory;
import com.raltalor.android.tracking.usecase.RequestTrackerUseCase;
import com.raltalor.android.tracking.usecase.RequestTrackerUseCase_Factory;
import com.raltalor.android.user.remote.UserRemote;
import com.raltalor.android.user.remote.UserService;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger component that owns the app-wide provider graph. Providers wrapped in DoubleCheck hand
 * out one instance per AppComponentImpl, not one per process. A second component instance would
 * build its own services, remotes, caches and repositories.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Every field starts out null and is filled in by initializeProviders. A factory is given the
     * value a field holds at the moment create() is called, not a live view of the field. So a
     * provider must be assigned before any line that passes it to another factory.
     */
    private Provider<JoinCompetitionUseCase> joinCompetitionUseCaseProvider;
    private Provider<UnblockUserUseCase> unblockUserUseCaseProvider;
    private Provider<PreferencesHelper> preferencesHelperProvider;
    private Provider<ViewModel> joinCompetitionViewModelProvider;
    private Provider<FollowUserUseCase> followUserUseCaseProvider;
    private Provider<Gson> gsonProvider;
    private Provider<GetTrackerHistoryUseCase> getTrackerHistoryUseCaseProvider;
    private Provider<GetUserCompetitionStatsUseCase> getUserCompetitionStatsUseCaseProvider;
    private Provider<GetSessionUseCase> getSessionUseCaseProvider;
    private Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider;
    private Provider<ViewModel> trackerHistoryViewModelProvider;
    private Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider;
    private Provider<ViewModel> myCompetitionsViewModelProvider;
    private Provider<ResetStatsUseCase> resetStatsUseCaseProvider;
    private Provider<GetCompetitionTypesUseCase> getCompetitionTypesUseCaseProvider;
    private Provider<ViewModel> profileViewModelProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<GetCompetitionRulesUseCase> getCompetitionRulesUseCaseProvider;
    private Provider<UpdateCommentSettingsUseCase> updateCommentSettingsUseCaseProvider;
    private Provider<GetCompetitionSportsUseCase> getCompetitionSportsUseCaseProvider;
    private Provider<ViewModel> commentSettingsViewModelProvider;
    private Provider<GetCompetitionMarketsUseCase> getCompetitionMarketsUseCaseProvider;
    private Provider<LeaveCompetitionUseCase> leaveCompetitionUseCaseProvider;
    private Provider<CompetitionRepository> competitionRepositoryProvider;
    private Provider<CreateCompetitionUseCase> createCompetitionUseCaseProvider;
    private Provider<DeleteCompetitionUseCase> deleteCompetitionUseCaseProvider;
    private Provider<GetUserCompetitionsUseCase> getUserCompetitionsUseCaseProvider;
    private Provider<ResetCompetitionCodeUseCase> resetCompetitionCodeUseCaseProvider;
    private Provider<ViewModel> createCompetitionViewModelProvider;
    private Provider<ViewModel> competitionDetailViewModelProvider;
    private Provider<GetCompetitionDetailUseCase> getCompetitionDetailUseCaseProvider;
    private Provider<GetPinnedPublicationsUseCase> getPinnedPublicationsUseCaseProvider;
    private Provider<GetPushTokenUseCase> getPushTokenUseCaseProvider;
    private Provider<ViewModel> pinnedPublicationsViewModelProvider;
    private Provider<SessionRepository> sessionRepositoryProvider;
    private Provider<GetCompetitionInvitationUseCase> getCompetitionInvitationUseCaseProvider;
    private Provider<LogoutUseCase> logoutUseCaseProvider;
    private Provider<ViewModel> mainViewModelProvider;
    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
    private Provider<LandingService> landingServiceProvider;
    private Provider<ViewModel> accountViewModelProvider;
    private Provider<LandingRemote> landingRemoteProvider;
    private Provider<GetLandingUseCase> getLandingUseCaseProvider;
    private Provider<GetBookiesUseCase> getBookiesUseCaseProvider;
    private Provider<GetPromotionUseCase> getPromotionUseCaseProvider;
    private Provider<TrackerService> trackerServiceProvider;
    private Provider<ViewPromotionUseCase> viewPromotionUseCaseProvider;
    private Provider<TrackerRemoteSource> trackerRemoteSourceProvider;
    private Provider<RejectPromotionUseCase> rejectPromotionUseCaseProvider;
    private Provider<GetTrackersUseCase> getTrackersUseCaseProvider;
    private Provider<ViewModel> promotionViewModelProvider;
    private Provider<RequestTrackerUseCase> requestTrackerUseCaseProvider;
    private Provider<NotificationService> notificationServiceProvider;
    private Provider<ViewModel> trackersViewModelProvider;
    private Provider<NotificationRemote> notificationRemoteProvider;
    private Provider<UserCache> userCacheProvider;
    private Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<ViewModel> unreadCountViewModelProvider;
    private Provider<UserRemote> userRemoteProvider;
    private Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;
    private Provider<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
    private Provider<SettingsCache> settingsCacheProvider;
    private Provider<MarkNotificationReadUseCase> markNotificationReadUseCaseProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<MarkAllNotificationsReadUseCase> markAllNotificationsReadUseCaseProvider;
    private Provider<GetUserUseCase> getUserUseCaseProvider;
    private Provider<ViewModel> notificationsViewModelProvider;
    private Provider<HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;
    private Provider<UpdateUserUseCase> updateUserUseCaseProvider;
    private Provider<UpdateNotificationSettingsUseCase> updateNotificationSettingsUseCaseProvider;
    private Provider<MediaService> mediaServiceProvider;
    private Provider<ViewModel> notificationSettingsViewModelProvider;
    private Provider<MediaRemote> mediaRemoteProvider;
    private Provider<PostService> postServiceProvider;
    private Provider<UploadImageUseCase> uploadImageUseCaseProvider;
    private Provider<PostRemote> postRemoteProvider;
    private Provider<UploadDocumentUseCase> uploadDocumentUseCaseProvider;
    private Provider<GetPublicationUseCase> getPublicationUseCaseProvider;
    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private Provider<ViewModel> publicationDetailViewModelProvider;
    private Provider<ViewModel> editProfileViewModelProvider;
    private Provider<DeletePublicationUseCase> deletePublicationUseCaseProvider;
    private Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider;
    private Provider<ReportPublicationUseCase> reportPublicationUseCaseProvider;
    private Provider<ViewModel> competitionsViewModelProvider;

    // Builds the services, remote sources, repositories, use cases and view model providers of the feature modules.
    private void initializeProviders(CompetitionRankingViewModelModule competitionRankingModule,
            TrackersViewModelModule trackersModule, EditProfileViewModelModule editProfileModule,
            CompetitionsViewModelModule competitionsModule, SettingsViewModelModule settingsModule,
            CreatePublicationViewModelModule createPublicationModule, SportsViewModelModule sportsModule,
            JoinCompetitionViewModelModule joinCompetitionModule, TrackerHistoryViewModelModule trackerHistoryModule,
            MyCompetitionsViewModelModule myCompetitionsModule, CreateCompetitionViewModelModule createCompetitionModule,
            MainViewModelModule mainModule, PromotionViewModelModule promotionModule,
            UnreadCountViewModelModule unreadCountModule, NotificationsViewModelModule notificationsModule,
            NotificationSettingsViewModelModule notificationSettingsModule,
            PublicationDetailViewModelModule publicationDetailModule,
            PublicationActionsViewModelModule publicationActionsModule, SearchViewModelModule searchModule,
            ProfileViewModelModule profileModule, CommentSettingsViewModelModule commentSettingsModule,
            CompetitionDetailViewModelModule competitionDetailModule,
            PinnedPublicationsViewModelModule pinnedPublicationsModule, AccountViewModelModule accountModule,
            OddsFormatViewModelModule oddsFormatModule, FollowersViewModelModule followersModule,
            FeedbackViewModelModule feedbackModule, CommentsViewModelModule commentsModule,
            BookieDetailViewModelModule bookieDetailModule, BookiesViewModelModule bookiesModule,
            SearchUsersViewModelModule searchUsersModule, ChannelsViewModelModule channelsModule,
            ChannelChatViewModelModule channelChatModule, ChannelSettingsViewModelModule channelSettingsModule,
            CompetitionTeamViewModelModule competitionTeamModule, LandingViewModelModule landingModule,
            CommentRepliesViewModelModule commentRepliesModule, ReplyViewModelModule replyModule,
            RequestTrackerViewModelModule requestTrackerModule,
            EnabledTrackersViewModelModule enabledTrackersModule, BankrollViewModelModule bankrollModule,
            PublicationsViewModelModule publicationsModule, ContactFormViewModelModule contactFormModule,
            LivesViewModelModule livesModule, TimelineViewModelModule timelineModule,
            BankDetailViewModelModule bankDetailModule, SearchContentViewModelModule searchContentModule,
            FeaturedTipsViewModelModule featuredTipsModule, TipWizardViewModelModule tipWizardModule,
            FixtureSuggestionsViewModelModule fixtureSuggestionsModule,
            MarketSuggestionsViewModelModule marketSuggestionsModule,
            SelectionSuggestionsViewModelModule selectionSuggestionsModule,
            PublicationPriceViewModelModule publicationPriceModule,
            ReportPublicationViewModelModule reportPublicationModule,
            PublicationStatsViewModelModule publicationStatsModule,
            TipsterRankingViewModelModule tipsterRankingModule,
            SearchSportEventsViewModelModule searchSportEventsModule,
            PublicationsListViewModelModule publicationsListModule, MessagesViewModelModule messagesModule,
            StreamViewModelModule streamModule, PopularUsersViewModelModule popularUsersModule,
            CommentComposerViewModelModule commentComposerModule, CommentDetailViewModelModule commentDetailModule,
            CommentReportViewModelModule commentReportModule, CommentActionsViewModelModule commentActionsModule,
            StreamChatViewModelModule streamChatModule, SearchPublicationsViewModelModule searchPublicationsModule,
            SearchHashtagsViewModelModule searchHashtagsModule, SlideViewModelModule slideModule,
            CommentLikesViewModelModule commentLikesModule, StreamScheduleViewModelModule streamScheduleModule,
            UsersManagedViewModelModule usersManagedModule, CoreModule coreModule,
            RepositoryModule repositoryModule, CacheModule cacheModule, RemoteModule remoteModule,
            ServiceModule serviceModule, NetworkModule networkModule, Application application, Context context) {
        // trackerServiceProvider is not assigned in this method, so it must already be set before
        // initializeProviders runs. The factory keeps the Provider reference it is handed at this
        // moment. If the field were still null here, the null would stay inside the tracker remote
        // source, and reassigning the field later would not reach it.
        trackerRemoteSourceProvider = DoubleCheck.provider(
                RemoteModule_ProvideTrackerRemoteSourceFactory.create(remoteModule, trackerServiceProvider));
        // Use case factories are not wrapped in DoubleCheck here, so this component does not cache
        // them. Each get() goes to the generated factory. The tracker remote source they share is
        // still the single memoized instance.
        getTrackersUseCaseProvider = GetTrackersUseCase_Factory.create(trackerRemoteSourceProvider);
        requestTrackerUseCaseProvider = RequestTrackerUseCase_Factory.create(trackerRemoteSourceProvider);
        // getBookiesUseCaseProvider is not assigned in this method. It must hold its final value
        // before this line, or the view model factory captures null.
        trackersViewModelProvider = TrackersViewModelModule_ProvideViewModelFactory.create(trackersModule,
                getBookiesUseCaseProvider, getTrackersUseCaseProvider, requestTrackerUseCaseProvider);
        // DoubleCheck makes the first get() build the cache and every later get() return that same
        // object, even across threads. The user cache and the settings cache are built from the
        // same preferencesHelperProvider and gsonProvider. Both of those must already be set when
        // this runs.
        userCacheProvider = DoubleCheck.provider(
                CacheModule_ProvideUserCacheFactory.create(cacheModule, preferencesHelperProvider, gsonProvider));
        // Each service is memoized, so the Retrofit proxy is created once per component.
        // retrofitProvider must already be assigned before this method runs, because every service
        // below captures it.
        userServiceProvider = DoubleCheck.provider(
                ServiceModule_ProvideUserServiceFactory.create(serviceModule, retrofitProvider));
        userRemoteProvider = DoubleCheck.provider(
                RemoteModule_ProvideUserRemoteFactory.create(remoteModule, userServiceProvider));
        // The settings cache is memoized separately from the user cache, even though both are
        // built from the same helper and Gson providers.
        settingsCacheProvider = DoubleCheck.provider(
                CacheModule_ProvideSettingsCacheFactory.create(cacheModule, preferencesHelperProvider, gsonProvider));
        // The user cache, user remote and settings cache providers must all be assigned before
        // this line. The repository is built from the Provider objects passed here. Because all
        // three are DoubleCheck-wrapped, the repository shares the same cache and remote instances
        // that other consumers of these providers get.
        userRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(
                repositoryModule, userCacheProvider, userRemoteProvider, settingsCacheProvider));
        getUserUseCaseProvider = GetUserUseCase_Factory.create(userRepositoryProvider);
        updateUserUseCaseProvider = UpdateUserUseCase_Factory.create(userRepositoryProvider);
        // Media upload has its own service and remote. Both upload use cases share the single
        // memoized media remote.
        mediaServiceProvider = DoubleCheck.provider(
                ServiceModule_ProvideMediaServiceFactory.create(serviceModule, retrofitProvider));
        mediaRemoteProvider = DoubleCheck.provider(
                RemoteModule_ProvideMediaRemoteFactory.create(remoteModule, mediaServiceProvider));
        uploadImageUseCaseProvider = UploadImageUseCase_Factory.create(mediaRemoteProvider);
        uploadDocumentUseCaseProvider = UploadDocumentUseCase_Factory.create(mediaRemoteProvider);
        // This needs sessionRepositoryProvider, which is not set in this method, so it must
        // already be assigned. getCurrentUserUseCaseProvider is created here because many view
        // model providers below capture it, from edit profile down to account.
        getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(userRepositoryProvider,
                sessionRepositoryProvider);
        // View model providers are not wrapped in DoubleCheck, so this component does not cache
        // the view model. Each get() goes back to the module's factory with the use case providers
        // captured here.
        editProfileViewModelProvider = EditProfileViewModelModule_ProvideViewModelFactory.create(editProfileModule,
                getUserUseCaseProvider, updateUserUseCaseProvider, uploadImageUseCaseProvider,
                uploadDocumentUseCaseProvider, getCurrentUserUseCaseProvider);
        // competitionRepositoryProvider is not assigned in this method and must already be set.
        // About a dozen competition, profile and stats use cases below capture it.
        getCompetitionsUseCaseProvider = GetCompetitionsUseCase_Factory.create(competitionRepositoryProvider);
        getCompetitionTemplatesUseCaseProvider = GetCompetitionTemplatesUseCase_Factory
                .create(competitionRepositoryProvider);
        competitionsViewModelProvider = CompetitionsViewModelModule_ProvideViewModelFactory.create(competitionsModule,
                getCurrentUserUseCaseProvider, getCompetitionsUseCaseProvider, getCompetitionTemplatesUseCaseProvider);
        // This provider must come after settingsCacheProvider and userRemoteProvider. It must also
        // come before every later use: the settings, competition, invitation, stats, privacy and
        // comment/notification settings use cases. Those use cases capture it when they are
        // created. It reuses the same memoized settings cache and user remote as the user
        // repository, so both repositories see one instance of each.
        settingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSettingsRepositoryFactory
                .create(repositoryModule, settingsCacheProvider, userRemoteProvider));
        // This must be created before the notification settings and comment settings view models,
        // which reuse it instead of building their own.
        getSettingsUseCaseProvider = GetSettingsUseCase_Factory.create(userRepositoryProvider,
                settingsRepositoryProvider);
        updateSettingsUseCaseProvider = UpdateSettingsUseCase_Factory.create(settingsRepositoryProvider);
        settingsViewModelProvider = SettingsViewModelModule_ProvideViewModelFactory.create(settingsModule,
                getSettingsUseCaseProvider, updateSettingsUseCaseProvider);
        // The misc service and remote are memoized like the others. The sports use case is the
        // only consumer in this method.
        miscServiceProvider = DoubleCheck.provider(
                ServiceModule_ProvideMiscServiceFactory.create(serviceModule, retrofitProvider));
        miscRemoteProvider = DoubleCheck.provider(
                RemoteModule_ProvideMiscRemoteFactory.create(remoteModule, miscServiceProvider));
        getSportsUseCaseProvider = GetSportsUseCase_Factory.create(miscRemoteProvider);
        searchUsersUseCaseProvider = SearchUsersUseCase_Factory.create(userRepositoryProvider);
        // This takes the user search use case so the publication composer can look up users. It
        // shares getSportsUseCaseProvider with the sports view model.
        createPublicationViewModelProvider = CreatePublicationViewModelModule_ProvideViewModelFactory.create(
                createPublicationModule, getCurrentUserUseCaseProvider, getSportsUseCaseProvider,
                searchUsersUseCaseProvider);
        sportsViewModelProvider = SportsViewModelModule_ProvideViewModelFactory.create(sportsModule,
                getSportsUseCaseProvider);
        joinCompetitionUseCaseProvider = JoinCompetitionUseCase_Factory.create(competitionRepositoryProvider);
        joinCompetitionViewModelProvider = JoinCompetitionViewModelModule_ProvideViewModelFactory
                .create(joinCompetitionModule, joinCompetitionUseCaseProvider);
        // This reuses the memoized tracker remote source from the top of the method rather than
        // creating a second one.
        getTrackerHistoryUseCaseProvider = GetTrackerHistoryUseCase_Factory.create(trackerRemoteSourceProvider);
        // This must be assigned before the competition detail view model, which captures it
        // further down.
        getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider);
        trackerHistoryViewModelProvider = TrackerHistoryViewModelModule_ProvideViewModelFactory
                .create(trackerHistoryModule, getTrackerHistoryUseCaseProvider, getSessionUseCaseProvider);
        // This shares getCompetitionsUseCaseProvider with the competitions view model. Both use
        // the same Provider, though this component does not cache the use case itself.
        myCompetitionsViewModelProvider = MyCompetitionsViewModelModule_ProvideViewModelFactory
                .create(myCompetitionsModule, getCompetitionsUseCaseProvider);
        getCompetitionTypesUseCaseProvider = GetCompetitionTypesUseCase_Factory.create(competitionRepositoryProvider);
        getCompetitionRulesUseCaseProvider = GetCompetitionRulesUseCase_Factory.create(competitionRepositoryProvider);
        getCompetitionSportsUseCaseProvider = GetCompetitionSportsUseCase_Factory
                .create(competitionRepositoryProvider);
        getCompetitionMarketsUseCaseProvider = GetCompetitionMarketsUseCase_Factory
                .create(competitionRepositoryProvider);
        // This depends on the session, user, settings and competition repositories. All four must
        // be set at this point. It must also be created before the main view model, which captures
        // it.
        createCompetitionUseCaseProvider = CreateCompetitionUseCase_Factory.create(competitionRepositoryProvider,
                sessionRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider);
        getUserCompetitionsUseCaseProvider = GetUserCompetitionsUseCase_Factory.create(userRepositoryProvider,
                competitionRepositoryProvider);
        // All six use case providers passed here must be assigned above this line.
        createCompetitionViewModelProvider = CreateCompetitionViewModelModule_ProvideViewModelFactory.create(
                createCompetitionModule, getCompetitionTypesUseCaseProvider, getCompetitionRulesUseCaseProvider,
                getCompetitionSportsUseCaseProvider, getCompetitionMarketsUseCaseProvider,
                createCompetitionUseCaseProvider, getUserCompetitionsUseCaseProvider);
        getCompetitionDetailUseCaseProvider = GetCompetitionDetailUseCase_Factory
                .create(competitionRepositoryProvider);
        // This must be assigned before both the main view model and the notification settings view
        // model, which capture it.
        getPushTokenUseCaseProvider = GetPushTokenUseCase_Factory.create(sessionRepositoryProvider);
        getCompetitionInvitationUseCaseProvider = GetCompetitionInvitationUseCase_Factory
                .create(competitionRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider);
        mainViewModelProvider = MainViewModelModule_ProvideViewModelFactory.create(mainModule,
                getCurrentUserUseCaseProvider, createCompetitionUseCaseProvider, getCompetitionDetailUseCaseProvider,
                getPushTokenUseCaseProvider, getCompetitionInvitationUseCaseProvider);
        // The landing remote backs all four promotion use cases. Being memoized, one landing
        // remote instance serves all of them.
        landingServiceProvider = DoubleCheck.provider(
                ServiceModule_ProvideLandingServiceFactory.create(serviceModule, retrofitProvider));
        landingRemoteProvider = DoubleCheck.provider(
                RemoteModule_ProvideLandingRemoteFactory.create(remoteModule, landingServiceProvider));
        getLandingUseCaseProvider = GetLandingUseCase_Factory.create(landingRemoteProvider);
        getPromotionUseCaseProvider = GetPromotionUseCase_Factory.create(landingRemoteProvider);
        viewPromotionUseCaseProvider = ViewPromotionUseCase_Factory.create(landingRemoteProvider);
        rejectPromotionUseCaseProvider = RejectPromotionUseCase_Factory.create(landingRemoteProvider);
        promotionViewModelProvider = PromotionViewModelModule_ProvideViewModelFactory.create(promotionModule,
                getLandingUseCaseProvider, getPromotionUseCaseProvider, viewPromotionUseCaseProvider,
                rejectPromotionUseCaseProvider);
        // Unread count, list, mark-read and mark-all-read all go through the one memoized
        // notification remote.
        notificationServiceProvider = DoubleCheck.provider(
                ServiceModule_ProvideNotificationServiceFactory.create(serviceModule, retrofitProvider));
        notificationRemoteProvider = DoubleCheck.provider(
                RemoteModule_ProvideNotificationRemoteFactory.create(remoteModule, notificationServiceProvider));
        getUnreadCountUseCaseProvider = GetUnreadCountUseCase_Factory.create(notificationRemoteProvider);
        unreadCountViewModelProvider = UnreadCountViewModelModule_ProvideViewModelFactory.create(unreadCountModule,
                getUnreadCountUseCaseProvider);
        getNotificationsUseCaseProvider = GetNotificationsUseCase_Factory.create(notificationRemoteProvider);
        markNotificationReadUseCaseProvider = MarkNotificationReadUseCase_Factory.create(notificationRemoteProvider);
        markAllNotificationsReadUseCaseProvider = MarkAllNotificationsReadUseCase_Factory
                .create(notificationRemoteProvider);
        notificationsViewModelProvider = NotificationsViewModelModule_ProvideViewModelFactory.create(
                notificationsModule, getNotificationsUseCaseProvider, markNotificationReadUseCaseProvider,
                markAllNotificationsReadUseCaseProvider);
        updateNotificationSettingsUseCaseProvider = UpdateNotificationSettingsUseCase_Factory
                .create(settingsRepositoryProvider);
        // This combines providers from three areas: the push token from the session repository,
        // settings from the user and settings repositories, and the notification settings update.
        notificationSettingsViewModelProvider = NotificationSettingsViewModelModule_ProvideViewModelFactory.create(
                notificationSettingsModule, getPushTokenUseCaseProvider, getSettingsUseCaseProvider,
                updateNotificationSettingsUseCaseProvider);
        // The post service and remote are memoized. The ten publication action use cases and the
        // pinned publications use case below all go through this one post remote instance.
        postServiceProvider = DoubleCheck.provider(
                ServiceModule_ProvidePostServiceFactory.create(serviceModule, retrofitProvider));
        postRemoteProvider = DoubleCheck.provider(
                RemoteModule_ProvidePostRemoteFactory.create(remoteModule, postServiceProvider));
        getPublicationUseCaseProvider = GetPublicationUseCase_Factory.create(postRemoteProvider);
        publicationDetailViewModelProvider = PublicationDetailViewModelModule_ProvideViewModelFactory
                .create(publicationDetailModule, getCurrentUserUseCaseProvider, getPublicationUseCaseProvider);
        deletePublicationUseCaseProvider = DeletePublicationUseCase_Factory.create(postRemoteProvider);
        reportPublicationUseCaseProvider = ReportPublicationUseCase_Factory.create(postRemoteProvider);
        setPublicationVisibilityUseCaseProvider = SetPublicationVisibilityUseCase_Factory.create(postRemoteProvider);
        setPublicationPriceUseCaseProvider = SetPublicationPriceUseCase_Factory.create(postRemoteProvider);
        removePublicationPriceUseCaseProvider = RemovePublicationPriceUseCase_Factory.create(postRemoteProvider);
        setPublicationNotificationsUseCaseProvider = SetPublicationNotificationsUseCase_Factory
                .create(postRemoteProvider);
        updateTipStatusUseCaseProvider = UpdateTipStatusUseCase_Factory.create(postRemoteProvider);
        voidTipSelectionUseCaseProvider = VoidTipSelectionUseCase_Factory.create(postRemoteProvider);
        followPublicationUseCaseProvider = FollowPublicationUseCase_Factory.create(postRemoteProvider);
        untrackPublicationUseCaseProvider = UntrackPublicationUseCase_Factory.create(postRemoteProvider);
        // This takes eleven providers: ten post-remote use cases plus the current user use case.
        // Changing the order of these arguments must match the module's factory signature exactly,
        // since several share the same shape.
        publicationActionsViewModelProvider = PublicationActionsViewModelModule_ProvideViewModelFactory.create(
                publicationActionsModule, deletePublicationUseCaseProvider, reportPublicationUseCaseProvider,
                setPublicationVisibilityUseCaseProvider, setPublicationPriceUseCaseProvider,
                removePublicationPriceUseCaseProvider, setPublicationNotificationsUseCaseProvider,
                updateTipStatusUseCaseProvider, voidTipSelectionUseCaseProvider, followPublicationUseCaseProvider,
                untrackPublicationUseCaseProvider, getCurrentUserUseCaseProvider);
        // The search view model factory takes only the module, with no use case providers from
        // this graph.
        searchViewModelProvider = SearchViewModelModule_ProvideViewModelFactory.create(searchModule);
        // This reads from three sources at once: the competition repository, the user repository
        // and the tracker remote source. All three must be assigned before this line.
        getUserStatsUseCaseProvider = GetUserStatsUseCase_Factory.create(competitionRepositoryProvider,
                userRepositoryProvider, trackerRemoteSourceProvider);
        blockUserUseCaseProvider = BlockUserUseCase_Factory.create(userRepositoryProvider);
        unblockUserUseCaseProvider = UnblockUserUseCase_Factory.create(userRepositoryProvider);
        followUserUseCaseProvider = FollowUserUseCase_Factory.create(userRepositoryProvider);
        getUserCompetitionStatsUseCaseProvider = GetUserCompetitionStatsUseCase_Factory
                .create(competitionRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider);
        unfollowUserUseCaseProvider = UnfollowUserUseCase_Factory.create(userRepositoryProvider);
        getPrivacySettingsUseCaseProvider = GetPrivacySettingsUseCase_Factory.create(settingsRepositoryProvider);
        resetStatsUseCaseProvider = ResetStatsUseCase_Factory.create(userRepositoryProvider);
        // This takes nine providers, all created above in this method or set before it runs.
        profileViewModelProvider = ProfileViewModelModule_ProvideViewModelFactory.create(profileModule,
                getCurrentUserUseCaseProvider, getUserStatsUseCaseProvider, blockUserUseCaseProvider,
                unblockUserUseCaseProvider, followUserUseCaseProvider, getUserCompetitionStatsUseCaseProvider,
                unfollowUserUseCaseProvider, getPrivacySettingsUseCaseProvider, resetStatsUseCaseProvider);
        // The comment settings view model reuses the settings use case created for the settings
        // screen.
        updateCommentSettingsUseCaseProvider = UpdateCommentSettingsUseCase_Factory.create(settingsRepositoryProvider);
        commentSettingsViewModelProvider = CommentSettingsViewModelModule_ProvideViewModelFactory
                .create(commentSettingsModule, getSettingsUseCaseProvider, updateCommentSettingsUseCaseProvider);
        leaveCompetitionUseCaseProvider = LeaveCompetitionUseCase_Factory.create(competitionRepositoryProvider);
        deleteCompetitionUseCaseProvider = DeleteCompetitionUseCase_Factory.create(competitionRepositoryProvider);
        resetCompetitionCodeUseCaseProvider = ResetCompetitionCodeUseCase_Factory
                .create(competitionRepositoryProvider);
        // This reuses getSessionUseCaseProvider from the tracker history wiring instead of
        // creating a second one.
        competitionDetailViewModelProvider = CompetitionDetailViewModelModule_ProvideViewModelFactory.create(
                competitionDetailModule, leaveCompetitionUseCaseProvider, deleteCompetitionUseCaseProvider,
                resetCompetitionCodeUseCaseProvider, getSessionUseCaseProvider);
        // Pinned publications read through the same memoized post remote as the publication
        // actions.
        getPinnedPublicationsUseCaseProvider = GetPinnedPublicationsUseCase_Factory.create(postRemoteProvider);
        pinnedPublicationsViewModelProvider = PinnedPublicationsViewModelModule_ProvideViewModelFactory
                .create(pinnedPublicationsModule, getPinnedPublicationsUseCaseProvider);
        // Logout and account deletion both go through the session repository, which must already
        // be set before this method runs.
        logoutUseCaseProvider = LogoutUseCase_Factory.create(sessionRepositoryProvider);
        deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(sessionRepositoryProvider);
        accountViewModelProvider = AccountViewModelModule_ProvideViewModelFactory.create(accountModule,
                getCurrentUserUseCaseProvider, logoutUseCaseProvider, deleteAccountUseCaseProvider);
    }
}
