/*
 * Builds the application's object graph and the per-screen injectors that Android classes ask for.
 * The constructor runs initialize, initializeProviders, wireDependencies and
 * initializeViewModelProviders in that order, and each step assigns provider fields that the later
 * steps read. It then builds a map from ViewModel class to provider and wraps it in the one
 * ViewModelProvider.Factory held by viewModelFactoryProvider. Network clients, remote sources,
 * repositories and caches are wrapped in DoubleCheck, so each is built on first use and then
 * shared; most use-case and view-model providers are not wrapped. inject(RaltalorApplication)
 * gives the application a dispatching injector over createInjectorMap, which pairs each activity,
 * fragment or service class with a provider of a nested subcomponent builder, and most of those
 * subcomponents read viewModelFactoryProvider when they inject, so nothing may be injected before
 * the constructor returns.
 */
package com.raltalor.android.injection;

import com.raltalor.android.account.view.dialog.UsersManagedDialogFragment_MembersInjector;
import com.raltalor.android.channels.view.fragment.CompetitionChatFragment_MembersInjector;
import com.raltalor.android.channels.view.fragment.ChannelsFragment_MembersInjector;
import com.raltalor.android.settings.view.activity.ProfileManagementActivityMembersInjector;
import com.raltalor.android.settings.view.activity.SettingsActivityMembersInjector;
import com.raltalor.android.settings.view.activity.SportsActivityMembersInjector;
import com.raltalor.android.settings.view.activity.CommentsManagementActivityMembersInjector;
import com.raltalor.android.user.view.activity.UpdateProfileActivityMembersInjector;
import com.raltalor.android.user.view.activity.ProfileActivityMembersInjector;
import com.raltalor.android.user.view.activity.BillingInformationActivityMembersInjector;
import com.raltalor.android.search.view.activity.PostRegisterActivityMembersInjector;
import com.raltalor.android.di.components.TimelineFragmentViewModelModule;
import com.raltalor.android.di.components.TimelinePresenterFactory;
import com.raltalor.android.di.components.TimelineModelFactory;
import com.raltalor.android.di.components.TimelineInteractorFactory;
import com.raltalor.android.di.components.TimelineStoreFactory;
import com.raltalor.android.channels.chat.viewmodel.StreamMessagesViewModel;
import com.raltalor.android.comparator.home.FeaturedTipsViewModel;
import com.raltalor.android.auth.usecase.SessionSetupUseCase;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.settings.cache.SettingsCacheDataSource;
import com.raltalor.android.device.repository.SettingsDataSource;
import com.raltalor.android.usecase.SettingsCacheFactory;
import com.raltalor.android.di2.AffiliationRepositoryFactory;
import com.raltalor.android.di2.AffiliationServiceFactory;
import com.raltalor.android.di2.AuthRemoteSourceFactory;
import com.raltalor.android.di2.AuthRepositoryFactory;
import com.raltalor.android.di2.AuthServiceFactory;
import com.raltalor.android.di2.CacheModule;
import com.raltalor.android.di2.CacheStoreFactory;
import com.raltalor.android.di2.CoreModule;
import com.raltalor.android.di2.DataModule;
import com.raltalor.android.di2.DeviceRemoteFactory;
import com.raltalor.android.di2.DeviceServiceFactory;
import com.raltalor.android.di2.FirebaseMessagingInjector;
import com.raltalor.android.di2.GsonFactory;
import com.raltalor.android.di2.PostListFactory;
import com.raltalor.android.core.network.InterceptorConfig;
import com.raltalor.android.di2.LocalStorageFactory;
import com.raltalor.android.di2.NetworkConfigFactory;
import com.raltalor.android.di2.NetworkModule;
import com.raltalor.android.di2.PostFeedFactory;
import com.raltalor.android.di2.ProfileRepositoryFactory;
import com.raltalor.android.di2.PublishChannelMessageInjector;
import com.raltalor.android.di2.PublishCompetitionChatInjector;
import com.raltalor.android.di2.PublishPostInjector;
import com.raltalor.android.di2.RepositoryModule;
import com.raltalor.android.di2.RetrofitFactory;
import com.raltalor.android.di2.ServiceModule;
import com.raltalor.android.di2.PreferenceRepositoryFactory;
import com.raltalor.android.di2.TrackerServiceFactory;
import com.raltalor.android.injection.activity.CommentsManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.ContactActivitySubcomponent;
import com.raltalor.android.injection.activity.FullScreenActivitySubcomponent;
import com.raltalor.android.injection.activity.MainActivitySubcomponent;
import com.raltalor.android.injection.activity.ProfileManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.SettingsActivitySubcomponent;
import com.raltalor.android.injection.activity.SportsActivitySubcomponent;
import com.raltalor.android.injection.activity.WebViewActivitySubcomponent;
import com.raltalor.android.profile.di.module.contact.ScreenInjector;
import com.raltalor.android.auth.remote.AuthRemoteService;
import com.raltalor.android.auth.remote.AuthService;
import com.raltalor.android.di.subcomponent.BankActivitySubcomponent;
import com.raltalor.android.di.subcomponent.BankDetailActivitySubcomponent;
import com.raltalor.android.di.subcomponent.CompetitionDetailSubcomponent;
import com.raltalor.android.di.subcomponent.CompetitionTeamSubcomponent;
import com.raltalor.android.bookies.remote.service.AffiliationService;
import com.raltalor.android.bookies.remote.service.TrackerService;
import com.raltalor.android.bookies.usecase.AffiliationTrackerUseCase;
import com.raltalor.android.bookies.usecase.SalesModelFactory;
import com.raltalor.android.di.AgreementDetailActivitySubcomponent;
import com.raltalor.android.di.BookUserDetailActivitySubcomponent;
import com.raltalor.android.di.BooksUserActivitySubcomponent;
import com.raltalor.android.di.DetailScreenSubcomponent;
import com.raltalor.android.di.EnabledTrackersActivitySubcomponent;
import com.raltalor.android.di.ScreenSubcomponent;
import com.raltalor.android.bookies.remote.source.AffiliationApi;
import com.raltalor.android.di.viewmodel.ChannelActivitySubcomponent;
import com.raltalor.android.di.viewmodel.ChannelDetailSubcomponent;
import com.raltalor.android.di.viewmodel.ChannelFragmentSubcomponent;
import com.raltalor.android.common.remote.DeviceRemote;
import com.raltalor.android.common.remote.DeviceService;
import com.raltalor.android.comparator.di.activity.ComparatorDetailSubcomponent;
import com.raltalor.android.comparator.di.activity.ComparatorSubcomponent;
import com.raltalor.android.comparator.di.activity.MarketFullInfoSubcomponent;
import com.raltalor.android.competitions.di2.CompetitionDetailActivitySubcomponent;
import com.raltalor.android.competitions.di2.CompetitionFragmentSubcomponent;
import com.raltalor.android.competitions.di2.CompetitionStartFragmentSubcomponent;
import com.raltalor.android.competitions.di2.CompetitionTeamDetailSubcomponent;
import com.raltalor.android.competitions.di2.CreateCompetitionActivitySubcomponent;
import com.raltalor.android.competitions.di2.RankFragmentSubcomponent;
import com.raltalor.android.competitions.di2.SummaryFragmentSubcomponent;
import com.raltalor.android.competitions.di2.TableFragmentSubcomponent;
import com.raltalor.android.di.components.CreatePostActivitySubcomponent;
import com.raltalor.android.di.components.CreateTipWizardActivitySubcomponent;
import com.raltalor.android.di.components.FragmentSubcomponent;
import com.raltalor.android.di.components.PostDetailActivitySubcomponent;
import com.raltalor.android.di.components.PostsCommentsFragmentSubcomponent;
import com.raltalor.android.di.components.PostsDetailFragmentSubcomponent;
import com.raltalor.android.di.components.PostsFragmentBuilderSubcomponent;
import com.raltalor.android.di.components.PostsFragmentSubcomponent;
import com.raltalor.android.di.components.StepStartTimeFragmentSubcomponent;
import com.raltalor.android.di.components.PostsListFragmentSubcomponent;
import com.raltalor.android.di.components.ReplyFragmentSubcomponent;
import com.raltalor.android.di.components.ReportPostActivitySubcomponent;
import com.raltalor.android.feed.presentation.TimelineFragmentModule;
import com.raltalor.android.di.components.TimelineFragmentSubcomponent;
import com.raltalor.android.notifications.di.NotificationsActivitySubcomponent;
import com.raltalor.android.notifications.di.NotificationsSettingsActivitySubcomponent;
import com.raltalor.android.di.component.InjectableSubcomponent;
import com.raltalor.android.di.component.LandingsFragmentSubcomponent;
import com.raltalor.android.di.component.SlidePostRegisterSubcomponent;
import com.raltalor.android.posts.remote.PostService;
import com.raltalor.android.auth.session.SessionCacheStore;
import com.raltalor.android.auth.session.SessionTokenWrapper;
import com.raltalor.android.auth.mapper.SessionApi;
import com.raltalor.android.auth.usecase.GetSessionUseCase;
import com.raltalor.android.auth.usecase.ContactRemoteProvider;
import com.raltalor.android.auth.di.AccessActivitySubcomponent;
import com.raltalor.android.auth.di.ChangePasswordActivitySubcomponent;
import com.raltalor.android.auth.di.EmailValidationActivitySubcomponent;
import com.raltalor.android.auth.di.FinalizeResetPasswordActivitySubcomponent;
import com.raltalor.android.auth.di.LoadingViewModelFactory;
import com.raltalor.android.auth.di.LoginActivitySubcomponent;
import com.raltalor.android.auth.di.LoginRaltalorActivitySubcomponent;
import com.raltalor.android.auth.di.RegisterActivitySubcomponent;
import com.raltalor.android.di.subcomponent2.AccountSubcomponentModule;
import com.raltalor.android.di.subcomponent2.MatchSubcomponentModule;
import com.raltalor.android.di.subcomponent2.PostRegisterSubcomponentModule;
import com.raltalor.android.di.subcomponent2.ProfileSubcomponentModule;
import com.raltalor.android.di.subcomponent2.SearchSubcomponent;
import com.raltalor.android.di.subcomponent2.SearchSubcomponentModule;
import com.raltalor.android.di.subcomponent2.SettingsSubcomponentModule;
import com.raltalor.android.di.subcomponent2.SocialSubcomponentModule;
import com.raltalor.android.usecase.SportsUseCase;
import com.raltalor.android.user.usecase.GetUserWithProfileUseCase;
import com.raltalor.android.user.usecase.UpdateUserUseCase;
import com.raltalor.android.user.di.BillingInformationSubcomponent;
import com.raltalor.android.user.di.ContentSubcomponent;
import com.raltalor.android.user.di.ProfileSubcomponent;
import com.raltalor.android.user.di.UpdateProfileSubcomponent;
import com.google.gson.Gson;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import com.raltalor.android.di2.ViewModelFactoryFactory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import java.util.ArrayList;
import com.raltalor.android.notifications.di.NotificationsViewModelModule;
import com.raltalor.android.notifications.di.UnreadCountViewModelModule;
import com.raltalor.android.notifications.di.PreferencesViewModelProvider;
import com.raltalor.android.notifications.factories.GetNotificationsUseCase;
import com.raltalor.android.notifications.factories.NotificationsChannelsRepositoryFactory;
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase;
import com.raltalor.android.notifications.factories.GetUnreadCountUseCase;
import com.raltalor.android.notifications.factories.NotificationsRepositoryFactory;
import com.raltalor.android.notifications.factories.SetNotificationsReadUseCase;
import com.raltalor.android.notifications.factories.SetNotificationReadUseCase;
import com.raltalor.android.common.remote.MediaRemote;
import com.raltalor.android.common.remote.MediaService;
import com.raltalor.android.competitions.di2.CompetitionDetailViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionRankingViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionTeamViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionsViewModelModule;
import com.raltalor.android.competitions.di2.CreateCompetitionViewModelModule;
import com.raltalor.android.competitions.di2.JoinCompetitionViewModelModule;
import com.raltalor.android.competitions.remote.CompetitionRemoteSource;
import com.raltalor.android.di2.CompetitionRemoteFactory;
import com.raltalor.android.di2.CompetitionServiceFactory;
import com.raltalor.android.competitions.usecase.CreateCompetitionUseCase;
import com.raltalor.android.competitions.usecase.OddsRemoteFactory;
import com.raltalor.android.competitions.usecase.DeleteCompetitionUseCase;
import com.raltalor.android.competitions.usecase.MarketRemoteFactory;
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase;
import com.raltalor.android.competitions.usecase.TableRemoteFactory;
import com.raltalor.android.competitions.usecase.SummaryRemoteFactory;
import com.raltalor.android.competitions.usecase.ResetCompetitionCodeUseCase;
import com.raltalor.android.competitions.usecase.RoundRemoteFactory;
import com.raltalor.android.profile.di.module.contact.ContactFormViewModelModule;

import com.raltalor.android.injection.activity.MainViewModelModule;
import com.raltalor.android.injection.activity.SettingsViewModelModule;
import com.raltalor.android.injection.activity.ProfileManagementModelFactory;
import com.raltalor.android.auth.usecase.LogoutUseCase;
import com.raltalor.android.auth.usecase.AuthRepositoryProvider;
import com.raltalor.android.usecase.UploadDocument;
import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.landings.remote.LandingService;
import com.raltalor.android.notifications.remote.NotificationService;
import com.raltalor.android.user.di.UpdateProfileModuleViewModelFactory;
import com.raltalor.android.user.usecase.ProfileFactory;
import com.raltalor.android.user.usecase.FollowUserUseCase;
import com.raltalor.android.user.usecase.SessionFactory;
import com.raltalor.android.di.components.ViewModelFactoryJ;
import com.raltalor.android.competitions.usecase.GetMyCompetitionsUseCase;
import com.raltalor.android.competitions.usecase.HistoryRemoteFactory;
import com.raltalor.android.user.usecase.RoleFactory;
import com.raltalor.android.user.usecase.ResetStatsUseCase;
import com.raltalor.android.user.usecase.WalletFactory;
import com.raltalor.android.user.usecase.UnlockUserUseCase;
import com.raltalor.android.user.usecase.SubscriptionFactory;
import com.raltalor.android.user.usecase.StatsFactory;
import com.raltalor.android.di.factory.GetPageUseCase;
import com.raltalor.android.di.factory.GetPageUseCaseFactory;
import com.raltalor.android.di.factory.GetRandomPromoUseCase;
import com.raltalor.android.injection.activity.CommentsManagementModelFactory;
import com.raltalor.android.di.factory.RejectPromoUseCase;
import com.raltalor.android.di.factory.ViewPromoUseCase;
import com.raltalor.android.di.components.PostsViewModelAggregateProvider;
import com.raltalor.android.di.components.PostsListViewModelProvider;
import com.raltalor.android.injection.activity.SportsViewModelModule;
import com.raltalor.android.injection.activity.SportsRepositoryViewModelFactory;
import com.raltalor.android.posts.usecase.DeletePublicationUseCase;
import com.raltalor.android.posts.usecase.DeletePublicationUseCaseFactory;
import com.raltalor.android.posts.usecase.SetPostFlagFactory;
import com.raltalor.android.posts.usecase.GetPostUseCase;
import com.raltalor.android.posts.usecase.UntrackPublicationUseCaseFactory;
import com.raltalor.android.di.subcomponent2.SearchViewModelModule;
import com.raltalor.android.di.factory2.PreferencesFactory;
import com.raltalor.android.settings.factory.SettingsPresenterFactory;
import com.raltalor.android.settings.factory.CommentsSettingsUseCase;
import com.raltalor.android.settings.factory.ProfileSettingsFactory;
import com.raltalor.android.settings.factory.UpdateNotificationsSettingsUseCase;
import com.raltalor.android.settings.factory.CommentsSettingsFactory;
import com.raltalor.android.settings.factory.UpdateProfileSettingsUseCase;
import com.raltalor.android.di.DataViewModelProvider;
import com.raltalor.android.bookies.usecase.SalesDataSourceFactory;
import com.raltalor.android.di.MultiDependencyViewModelProvider;
import com.raltalor.android.bookies.usecase.SalesMapperFactory;
import com.raltalor.android.bookies.usecase.AffiliationHistoryUseCase;
import com.raltalor.android.bookies.usecase.SalesPresenterFactory;
import com.raltalor.android.bookies.usecase.UserTrackersUseCase;
import com.raltalor.android.bookies.usecase.TrackerRequestUseCase;
import com.raltalor.android.user.remote.UserService;
import com.raltalor.android.bank.remote.service.SalesService;
import com.raltalor.android.channels.remote.service.ChannelsService;
import com.raltalor.android.comparator.remote.ComparatorService;
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase;
import com.raltalor.android.competitions.remote.CompetitionService;
import com.raltalor.android.di.factory.GetSlideUseCase;
import com.raltalor.android.di.factory.GetSlideUseCaseFactory;
import com.raltalor.android.di.components.CreatePostViewModelModule;
import com.raltalor.android.di.components.PostsListViewModelModule;
import com.raltalor.android.di.components.ReportPostViewModelModule;
import com.raltalor.android.di.components.ViewModelFactoryL;
import com.raltalor.android.settings.factory.UpdateProfileUseCase;
import com.raltalor.android.RaltalorApplication;
import com.raltalor.android.auth.di.AppVersionViewModelProvider;
import com.raltalor.android.auth.di.ChangePasswordViewModelFactory;
import com.raltalor.android.auth.di.EmailValidationViewModelFactory;
import com.raltalor.android.auth.di.FinalizeResetPasswordViewModelFactory;
import com.raltalor.android.auth.di.LoginResetViewModelProvider;
import com.raltalor.android.auth.di.LoginViewModelFactory;
import com.raltalor.android.auth.di.RegisterViewModelFactory;
import com.raltalor.android.auth.view.activity.AccessActivity;
import com.raltalor.android.auth.view.activity.ChangePasswordActivity;
import com.raltalor.android.auth.view.activity.EmailValidationActivity;
import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivity;
import com.raltalor.android.auth.view.activity.LoginActivity;
import com.raltalor.android.auth.view.activity.LoginRaltalorActivity;
import com.raltalor.android.auth.view.activity.RegisterActivity;
import com.raltalor.android.di.subcomponent.BankOverviewViewModelProvider;
import com.raltalor.android.di.subcomponent.SalesOverviewViewModelProvider;
import com.raltalor.android.bank.view.activity.BankActivity;
import com.raltalor.android.bank.view.activity.BankDetailActivity;
import com.raltalor.android.di.AffiliationHistoryViewModelFactory;
import com.raltalor.android.di.AgreementDetailViewModelFactory;
import com.raltalor.android.di.BookUserDetailViewModelFactory;
import com.raltalor.android.di.BooksUserViewModelFactory;
import com.raltalor.android.di.EnabledTrackersViewModelFactory;
import com.raltalor.android.di.RequestTrackerViewModelFactory;
import com.raltalor.android.bookies.view.activity.AgreementDetailActivity;
import com.raltalor.android.bookies.view.activity.BookUserDetailActivity;
import com.raltalor.android.bookies.view.activity.BooksUserActivity;
import com.raltalor.android.bookies.view.activity.EnabledTrackersActivity;
import com.raltalor.android.channels.androidservice.PublishChannelMessageService;
import com.raltalor.android.channels.androidservice.PublishCompetitionChatService;
import com.raltalor.android.di.viewmodel.ChannelChatViewModelFactory;
import com.raltalor.android.di.viewmodel.LivesViewModelFactory;
import com.raltalor.android.di.viewmodel.MessagesViewModelFactory;
import com.raltalor.android.di.viewmodel.StreamViewModelFactory;
import com.raltalor.android.channels.view.activity.ChannelsActivity;
import com.raltalor.android.injection.activity.CommentsSettingsViewModelModule;
import com.raltalor.android.injection.activity.LoadCookiesViewModelModule;
import com.raltalor.android.injection.activity.LoginViewModelModule;
import com.raltalor.android.injection.activity.OddsSettingsViewModelModule;
import com.raltalor.android.injection.activity.ProfileSettingsViewModelModule;
import com.raltalor.android.injection.activity.SportsListViewModelModule;
import com.raltalor.android.common.view.activity.ContactActivity;
import com.raltalor.android.common.view.activity.FullScreenActivity;
import com.raltalor.android.common.view.activity.MainActivity;
import com.raltalor.android.common.view.activity.WebViewActivity;
import com.raltalor.android.comparator.di.activity.CartTicketsProvider;
import com.raltalor.android.comparator.di.activity.ComparatorEventViewModelProvider;
import com.raltalor.android.comparator.di.activity.ComparatorStateProvider;
import com.raltalor.android.comparator.di.activity.FeaturedTipsViewModelProvider;
import com.raltalor.android.comparator.view.activity.ComparatorActivity;
import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity;
import com.raltalor.android.comparator.view.activity.ComparatorMarketFullInfoActivity;
import com.raltalor.android.competitions.di2.CompetitionPageBlocksViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionTeamsRankingViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionTemplatesViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionViewModelModule;
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity;
import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity;
import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity;
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragment;
import com.raltalor.android.di.component.PageViewModelFactory;
import com.raltalor.android.di.component.PromotionViewModelFactory;
import com.raltalor.android.di.component.SlideViewModelFactory;
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity;
import com.raltalor.android.notifications.androidservice.RaltalorFirebaseMessagingService;
import com.raltalor.android.notifications.di.NotificationsSettingsViewModelModule;
import com.raltalor.android.notifications.view.activity.NotificationsActivity;
import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivity;
import com.raltalor.android.posts.androidservice.PublishPostService;
import com.raltalor.android.di.components.CommentRepliesUseCaseModule;
import com.raltalor.android.di.components.CommentsUseCaseModule;
import com.raltalor.android.di.components.CreatePostUseCaseModule;
import com.raltalor.android.di.components.CreateTipWizardUseCaseModule;
import com.raltalor.android.di.components.FixtureSuggestionsUseCaseModule;
import com.raltalor.android.di.components.MarketSuggestionsUseCaseModule;
import com.raltalor.android.di.components.PostActionsUseCaseModule;
import com.raltalor.android.di.components.PostDetailUseCaseModule;
import com.raltalor.android.di.components.PostsDetailViewModelModule;
import com.raltalor.android.di.components.PostsViewModelModule;
import com.raltalor.android.di.components.ReportPostUseCaseModule;
import com.raltalor.android.di.components.PostsFragmentSubcomponentJ;
import com.raltalor.android.di.components.FragmentSubcomponentO;
import com.raltalor.android.di.components.ViewModelModule;
import com.raltalor.android.di.components.PostsFragmentSubcomponentG;
import com.raltalor.android.di.components.ViewModelModuleF;
import com.raltalor.android.di.components.ViewModelModuleK;
import com.raltalor.android.di.components.SuggestionsUseCaseModule;
import com.raltalor.android.di.components.TimelineUseCaseModule;
import com.raltalor.android.posts.view.activity.CreatePostActivity;
import com.raltalor.android.posts.view.activity.CreateTipWizardActivity;
import com.raltalor.android.posts.view.activity.PostDetailActivity;
import com.raltalor.android.posts.view.activity.ReportPostActivity;
import com.raltalor.android.posts.view.fragment.TimelineFragment;
import com.raltalor.android.di.subcomponent2.PopularUsersViewModelFactoryModule;
import com.raltalor.android.di.subcomponent2.PostRegisterViewModelModule;
import com.raltalor.android.di.subcomponent2.SearchSportEventsViewModelFactoryModule;
import com.raltalor.android.di.subcomponent2.SearchUsersFollowViewModelModule;
import com.raltalor.android.di.subcomponent2.SearchUsersViewModelFactoryModule;
import com.raltalor.android.di.subcomponent2.SportsViewModelFactoryModule;
import com.raltalor.android.search.view.activity.PostRegisterActivity;
import com.raltalor.android.search.view.activity.SearchActivity;
import com.raltalor.android.search.view.activity.SocialActivity;
import com.raltalor.android.settings.view.activity.CommentsManagementActivity;
import com.raltalor.android.settings.view.activity.ProfileManagementActivity;
import com.raltalor.android.settings.view.activity.SettingsActivity;
import com.raltalor.android.settings.view.activity.SportsActivity;
import com.raltalor.android.user.di.BillingViewModelFactory;
import com.raltalor.android.user.di.ProfileViewModelFactory;
import com.raltalor.android.user.di.UpdateProfileViewModelFactory;
import com.raltalor.android.user.di.UsersManagedViewModelFactory;
import com.raltalor.android.user.view.activity.BillingInformationActivity;
import com.raltalor.android.user.view.activity.ProfileActivity;
import com.raltalor.android.user.view.activity.UpdateProfileActivity;
import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;
import java.util.Collections;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.raltalor.android.RaltalorApplicationMembersInjector;
import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.user.remote2.UserRemoteDataSource;
import com.raltalor.android.user.usecase.GetUserBillingDetailsUseCase;
import com.raltalor.android.user.usecase.GetUsersManagedUseCase;
import com.raltalor.android.user.stats.ui.UsersManagedDialogFragment;
import com.raltalor.android.billing.edit.UsersManagedViewModel;
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase;
import com.raltalor.android.channels.androidservice.PublishChannelMessageService_MembersInjector;
import com.raltalor.android.channels.androidservice.PublishCompetitionChatService_MembersInjector;
import com.raltalor.android.channels.view.fragment.ChannelsFragment;
import com.raltalor.android.channels.view.fragment.CompetitionChatFragment;
import com.raltalor.android.di.viewmodel.DetailPresenterFactory;
import com.raltalor.android.di.viewmodel.MessagesViewModelProvider;
import com.raltalor.android.di.viewmodel.StreamViewModelProvider;
import com.raltalor.android.channels.remote.api.ChannelRemoteApi;
import com.raltalor.android.channels.remote.api.CompetitionChatRemoteApi;
import com.raltalor.android.f.viewmodel.CreateTipMessageUseCase;
import com.raltalor.android.f.viewmodel.DeleteCompetitionChatMessageUseCase;
import com.raltalor.android.f.viewmodel.SendCompetitionChatMessageUseCase;
import com.raltalor.android.channels.chat.viewmodel.CompetitionChatViewModel;
import com.raltalor.android.channels.chat.viewmodel.StreamActivityViewModel;
import com.raltalor.android.comparator.usecase.ComparatorCartObservableUseCase;
import com.raltalor.android.comparator.usecase.ReplaceTicketCartsUseCase;
import com.raltalor.android.comparator.usecase.SaveCartTicketUseCase;
import com.raltalor.android.comparator.usecase.SaveTicketCartUseCase;
import com.raltalor.android.comparator.usecase.SportEventsUseCase;
import com.raltalor.android.comparator.usecase.UpdateTicketCartUseCase;
import com.raltalor.android.competitions.di2.CompetitionFragmentPresenterFactory;
import com.raltalor.android.competitions.di2.CompetitionFragmentViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionMembersRankingViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionOverviewViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionRankFragmentViewModelModule;
import com.raltalor.android.competitions.di2.InfoPresenterFactory;
import com.raltalor.android.competitions.di2.CompetitionPageFragmentViewModelModule;
import com.raltalor.android.competitions.di2.TablePresenterFactory;
import com.raltalor.android.competitions.di2.RankPresenterFactory;
import com.raltalor.android.competitions.di2.SummaryPresenterFactory;
import com.raltalor.android.competitions.usecase.UserRankPageUseCase;
import com.raltalor.android.competition.detail.CompetitionPageBlocksViewModel;
import com.raltalor.android.competition.detail.CompetitionRankingViewModel;
import com.raltalor.android.competition.detail.CompetitionStartViewModel;
import com.raltalor.android.competition.detail.CompetitionTeamsViewModel;
import com.raltalor.android.competition.detail.CompetitionListViewModel;
import com.raltalor.android.competitions.view.fragment.CompetitionFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionInfoFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionInstructionsFragment;
import com.raltalor.android.competitions.view.fragment.CompetitionListFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionStartFragment;
import com.raltalor.android.competitions.view.fragment.CompetitionStatsFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionTeamsFragment;
import com.raltalor.android.competitions.view.fragment.CompetitionsFragment;
import com.raltalor.android.injection.activity.ProfileManagementViewModelModule;
import com.raltalor.android.profile.di.module.contact.ContactViewModelModule;
import com.raltalor.android.usecase.UpdateContactMe;
import com.raltalor.android.usecase.UploadVideo;
import com.raltalor.android.usecase.UploadVideoWithDuration;
import com.raltalor.android.injection.executor.Job;
import com.raltalor.android.contact.ContactFragment;
import com.raltalor.android.di.component.PageViewModelProvider;
import com.raltalor.android.di.component.ViewModelBindingFactory;
import com.raltalor.android.form.submission.PageViewModel;
import com.raltalor.android.landings.view.bindings.FragmentViewInjector;
import com.raltalor.android.landings.view.bindings.LandingFragment;
import com.raltalor.android.posts.usecase.CreatePostUseCase;
import com.raltalor.android.posts.usecase.CreateRepostUseCase;
import com.raltalor.android.posts.usecase.EditReplyUseCase;
import com.raltalor.android.posts.usecase.UntrackPublicationUseCase;
import com.raltalor.android.posts.androidservice.PublishPostService_MembersInjector;
import com.raltalor.android.posts.remote.PostRemoteApi;
import com.raltalor.android.di.subcomponent2.EventsViewModelModule;
import com.raltalor.android.di.subcomponent2.SettingsViewModelFactory;
import com.raltalor.android.di.subcomponent2.SportEventsViewModelModule;
import com.raltalor.android.search.injection.SearchEventsFragment;
import com.raltalor.android.search.injection.SearchUsersFragment;
import com.raltalor.android.search.injection.SearchViewInjector;
import com.raltalor.android.search.viewmodel.SearchSportEventsViewModel;
import com.raltalor.android.search.viewmodel.SearchUsersViewModel;
import com.raltalor.android.user.remote.UserApi;
import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.di.AccessPresenterFactory;
import com.raltalor.android.auth.di.AccessViewModelProvider;
import com.raltalor.android.auth.usecase.PasswordResetUseCase;
import com.raltalor.android.auth.viewmodel.AppVersionViewModel;
import com.raltalor.android.user.usecase.UpdateUserBillingDetailsUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import com.raltalor.android.di.AffiliationHistoryModule;
import com.raltalor.android.di.AgreementDetailModule;
import com.raltalor.android.agreements.ui.AffiliationFragment;
import com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel;
import com.raltalor.android.auth.view.activity.AccessActivityMembersInjector;
import com.raltalor.android.bank.injection.SalesFragment;
import com.raltalor.android.presentation.viewmodel.SaleHistoryViewModel;
import com.raltalor.android.common.remote.MiscRemote;
import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.posts.presentation.AmountViewModel;
import com.raltalor.android.posts.presentation.DateViewModel;
import com.raltalor.android.posts.presentation.FixturesViewModel;
import com.raltalor.android.posts.presentation.MarketSelectionViewModel;
import com.raltalor.android.posts.presentation.OddsViewModel;
import com.raltalor.android.posts.presentation.PickViewModel;
import com.raltalor.android.posts.presentation.PostsViewModel;
import com.raltalor.android.posts.presentation.SportSelectionViewModel;
import com.raltalor.android.posts.presentation.TimelineViewModel;
import com.raltalor.android.posts.presentation.TournamentViewModel;
import com.raltalor.android.posts.view.fragment.RepliesDialogFragment;
import com.raltalor.android.posts.view.fragment.StepBookMakerFragment;
import com.raltalor.android.posts.view.fragment.StepFixtureFragment;
import com.raltalor.android.posts.view.fragment.StepMarketFragment;
import com.raltalor.android.posts.view.fragment.StepOddsFragment;
import com.raltalor.android.posts.view.fragment.StepPickFragment;
import com.raltalor.android.posts.view.fragment.StepSportFragment;
import com.raltalor.android.posts.view.fragment.StepStakeFragment;
import com.raltalor.android.posts.view.fragment.StepStartTimeFragment;
import com.raltalor.android.posts.view.fragment.StepTournamentFragment;
import com.raltalor.android.posts.view.fragment.TimelineFragmentMembersInjector;
import com.raltalor.android.search.injection.SocialFragment;
import com.raltalor.android.search.injection.SportsSelectionFragment;
import com.raltalor.android.search.injection.TipstersSelectionFragment;
import com.raltalor.android.search.viewmodel.PopularUsersViewModel;
import com.raltalor.android.search.viewmodel.SportsProfileViewModel;
import com.raltalor.android.search.viewmodel.UserSearchViewModel;
import com.raltalor.android.auth.view.activity.RegisterActivityMembersInjector;
import com.raltalor.android.auth.di.RegisterPresenterFactory;
import com.raltalor.android.auth.di.RegisterViewModelProvider;
import com.raltalor.android.auth.viewmodel.RegisterViewModel;
import com.raltalor.android.bookies.view.activity.BookUserDetailActivityMembersInjector;
import com.raltalor.android.bookies.view.activity.BooksUserActivityMembersInjector;
import com.raltalor.android.channels.remote.service.CompetitionChatService;
import com.raltalor.android.common.view.activity.MainActivityMembersInjector;
import com.raltalor.android.common.view.activity.WebViewActivityMembersInjector;
import com.raltalor.android.competition.detail.CompetitionDetailViewModel;
import com.raltalor.android.injection.executor.TaskExecutor;
import com.raltalor.android.core.injection.component.activity.MainNotificationsViewModelFactory;
import com.raltalor.android.core.injection.component.activity.MainOddsViewModelFactory;
import com.raltalor.android.injection.activity.MainViewModelFactory;
import com.raltalor.android.injection.activity.ProfileManagementViewModelFactory;
import com.raltalor.android.injection.activity.SportsViewModelFactory;
import com.raltalor.android.injection.activity.WebViewViewModelFactory;
import com.raltalor.android.injection.activity.WebViewViewModelModule;
import com.raltalor.android.common.presentation.AccountViewModel;
import com.raltalor.android.common.presentation.CookiesViewModel;
import com.raltalor.android.di.subcomponent2.PostRegisterViewModelFactory;
import com.raltalor.android.search.viewmodel.SportsOrTipstersViewModel;
import com.raltalor.android.f.viewmodel.ChannelSettingsUpdateUseCase;
import com.raltalor.android.f.viewmodel.CompetitionChatMessagesUseCase;
import com.raltalor.android.f.viewmodel.UserStreamActivitiesUseCase;
import com.raltalor.android.notifications.ui.NotificationsSettingsViewModel;
import com.raltalor.android.notifications.ui.NotificationsUnreadViewModel;
import com.raltalor.android.notifications.ui.NotificationsViewModel;
import com.raltalor.android.di.components.PostDetailViewModelModule;
import com.raltalor.android.di.components.ReportPostPresenterFactory;
import com.raltalor.android.posts.usecase.CreateCommentUseCase;
import com.raltalor.android.posts.usecase.DeleteCommentReplyUseCase;
import com.raltalor.android.posts.usecase.PostPriceUseCase;
import com.raltalor.android.posts.usecase.SetPostNotificationsUseCase;
import com.raltalor.android.posts.usecase.SetPostVisibilityUseCase;
import com.raltalor.android.posts.presentation.PostDetailViewModel;
import com.raltalor.android.posts.presentation.ReportViewModel;
import com.raltalor.android.settings.viewmodel.OddsFormatViewModel;
import com.raltalor.android.settings.viewmodel.ProfileSettingsViewModel;
import com.raltalor.android.settings.viewmodel.UserSportsViewModel;
import com.raltalor.android.user.di.ProfileViewModelProvider;
import com.raltalor.android.user.di.UserEditViewModelFactory;
import com.raltalor.android.user.di.UpdateProfileViewModelProvider;
import com.raltalor.android.billing.edit.UserEditViewModel;
import com.raltalor.android.di.BookUserDetailModule;
import com.raltalor.android.di.BookUserDetailPresenterProvider;
import com.raltalor.android.di.BooksUserModule;
import com.raltalor.android.di.BooksUserPresenterProvider;
import com.raltalor.android.tracker.viewmodel.BookUserViewModel;
import com.raltalor.android.tracker.viewmodel.BookUsersViewModel;
import com.raltalor.android.user.di.BillingInformationViewModelFactory;
import com.raltalor.android.user.di.BillingInformationViewModelProvider;
import com.raltalor.android.billing.edit.BillingDetailsEditViewModel;
import com.raltalor.android.auth.view.activity.ChangePasswordActivityMembersInjector;
import com.raltalor.android.auth.view.activity.EmailValidationActivityMembersInjector;
import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivityMembersInjector;
import com.raltalor.android.auth.view.activity.LoginActivityMembersInjector;
import com.raltalor.android.auth.di.ChangePasswordPresenterFactory;
import com.raltalor.android.auth.di.ChangePasswordViewModelProvider;
import com.raltalor.android.auth.di.EmailValidationPresenterFactory;
import com.raltalor.android.auth.di.EmailValidationViewModelProvider;
import com.raltalor.android.auth.di.FinalizeResetPasswordPresenterFactory;
import com.raltalor.android.auth.di.FinalizeResetPasswordViewModelProvider;
import com.raltalor.android.auth.di.LoginPresenterFactory;
import com.raltalor.android.auth.di.LoginViewModelProvider;
import com.raltalor.android.auth.viewmodel.ChangePasswordViewModel;
import com.raltalor.android.auth.viewmodel.ForgotPasswordViewModel;
import com.raltalor.android.auth.viewmodel.ResetPasswordViewModel;
import com.raltalor.android.auth.viewmodel.SocialLoginViewModel;
import com.raltalor.android.bookies.view.activity.AgreementDetailActivityMembersInjector;
import com.raltalor.android.bookies.view.activity.EnabledTrackersActivityMembersInjector;
import com.raltalor.android.di.EnabledTrackersModule;
import com.raltalor.android.tracker.viewmodel.UserTrackerViewModel;
import com.raltalor.android.tracker.viewmodel.EnabledTrackersViewModel;
import com.raltalor.android.common.remote.MiscService;
import com.raltalor.android.di.subcomponent2.SearchContentViewModelFactoryModule;
import com.raltalor.android.injection.activity.CommentsManagementViewModelFactory;
import com.raltalor.android.injection.activity.CommentsManagementViewModelModule;
import com.raltalor.android.posts.presentation.CreatePostViewModel;
import com.raltalor.android.posts.view.activity.CreatePostInjector;
import com.raltalor.android.posts.view.activity.CreateTipWizardInjector;
import com.raltalor.android.settings.viewmodel.CommentsSettingsViewModel;
import com.raltalor.android.di.components.CreatePostPresenterFactory;
import com.raltalor.android.di.components.CreateTipWizardViewModelModule;
import com.raltalor.android.di.components.TipWizardPresenterFactory;
import com.raltalor.android.agreements.ui.PresenterMembersInjector;
import com.raltalor.android.notifications.view.activity.NotificationsActivityInjector;
import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivityInjector;
import com.raltalor.android.notifications.androidservice.NotificationServiceInjector;
import com.raltalor.android.posts.view.fragment.StateMembersInjector;
import com.raltalor.android.posts.view.activity.ReportPostInjector;
import com.raltalor.android.bank.injection.SalesFilterInjector;
import com.raltalor.android.search.injection.SearchUsersViewInjector;
import com.raltalor.android.search.injection.SocialViewInjector;
import com.raltalor.android.search.injection.SportsSelectionViewInjector;
import com.raltalor.android.posts.view.fragment.SessionMembersInjector;
import com.raltalor.android.posts.view.fragment.ConfigMembersInjector;
import com.raltalor.android.posts.view.fragment.SettingsMembersInjector;
import com.raltalor.android.posts.view.fragment.FilterMembersInjector;
import com.raltalor.android.posts.view.fragment.ViewModelFactoryMembersInjector;
import com.raltalor.android.posts.view.fragment.SearchMembersInjector;
import com.raltalor.android.posts.view.fragment.ProfileMembersInjector;
import com.raltalor.android.posts.view.fragment.NotificationMembersInjector;
import com.raltalor.android.posts.view.fragment.WalletMembersInjector;
import com.raltalor.android.search.injection.TipstersSelectionViewInjector;
import com.raltalor.android.bank.injection.SalesCacheInjector;
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivityInjector;
import com.raltalor.android.di.subcomponent2.SportsSelectViewModelModule;
import com.raltalor.android.di.subcomponent2.ProfileSportsViewModelModule;
import com.raltalor.android.di.components.PostsPresenterProvider;
import com.raltalor.android.di.components.FixtureFragmentViewModelModule;
import com.raltalor.android.di.components.PresenterFactoryK;
import com.raltalor.android.di.components.SearchFragmentViewModelModule;
import com.raltalor.android.posts.presentation.PostSuggestionsViewModel;
import com.raltalor.android.di.components.PostPresenterFactoryM;
import com.raltalor.android.di.components.SuggestionFragmentViewModelModule;
import com.raltalor.android.di.components.PostsCommentsPresenterProvider;
import com.raltalor.android.di.components.PollFragmentViewModelModule;
import com.raltalor.android.di.components.PostsListPresenterProvider;
import com.raltalor.android.di.components.MarketSuggestionFragmentViewModelModule;
import com.raltalor.android.di.components.PostsPresenterFactory;
import com.raltalor.android.di.components.MarketFragmentViewModelModule;
import com.raltalor.android.di.components.PostsDetailPresenterProvider;
import com.raltalor.android.di.components.TimelineScreenViewModelModule;
import com.raltalor.android.di.subcomponent2.MatchViewModelFactory;
import com.raltalor.android.di.subcomponent2.UsersViewModelModule;
import com.raltalor.android.di.subcomponent.RankViewModelProvider;
import com.raltalor.android.di.subcomponent.SalesViewModelProvider;
import com.raltalor.android.di.components.PostPresenterFactory;
import com.raltalor.android.di.components.PostFragmentViewModelModule;
import com.raltalor.android.di.components.FeedPresenterFactory;
import com.raltalor.android.di.components.TipsFragmentViewModelModule;
import com.raltalor.android.competition.detail.CompetitionTeamViewModel;
import com.raltalor.android.competitions.di2.CreatePresenterFactory;
import com.raltalor.android.competition.detail.CompetitionEditViewModel;
import com.raltalor.android.form.submission.SlideViewModel;
import com.raltalor.android.auth.di.LoginRaltalorViewModelProvider;
import com.raltalor.android.comparator.di.activity.MarketFullInfoModuleProvider;
import com.raltalor.android.comparator.di.activity.MarketFullInfoViewModelProvider;
import com.raltalor.android.comparator.home.ComparatorCartViewModel;
import com.raltalor.android.di.subcomponent2.SearchViewModelFactory;
import com.raltalor.android.billing.edit.PublicProfileViewModel;
import com.raltalor.android.notifications.di.NotificationsSettingsActivityViewModelProvider;
import com.raltalor.android.notifications.di.NotificationsActivityViewModelProvider;
import com.raltalor.android.di.AgreementDetailViewModelProvider;
import com.raltalor.android.posts.presentation.TipSelectionViewModel;
import com.raltalor.android.di.EnabledTrackersViewModelProvider;
import com.raltalor.android.di2.UserServiceFactory;
import com.raltalor.android.di2.UserRemoteFactory;
import com.raltalor.android.di2.MediaServiceFactory;
import com.raltalor.android.di2.MediaRemoteFactory;
import com.raltalor.android.di2.MiscServiceFactory;
import com.raltalor.android.di2.MiscRemoteFactory;
import com.raltalor.android.di2.NotificationServiceFactory;
import com.raltalor.android.di2.NotificationRemoteFactory;
import com.raltalor.android.di2.PostServiceFactory;
import com.raltalor.android.di2.PostRemoteFactory;
import com.raltalor.android.di2.LandingServiceFactory;
import com.raltalor.android.di2.LandingRemoteFactory;
import com.raltalor.android.landings.remote.LandingsRemoteApi;
import com.raltalor.android.notifications.remote.NotificationApi;
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase;
import com.raltalor.android.posts.usecase.UpdateTipStatusFactory;
import com.raltalor.android.posts.usecase.VoidTipSelectionFactory;
import com.raltalor.android.posts.usecase.GetPostUseCaseFactory;
import com.raltalor.android.posts.usecase.GetPostUseCase;
import com.raltalor.android.posts.usecase.SetPostVisibilityUseCaseFactory;
import com.raltalor.android.posts.usecase.RemovePostPriceUseCaseFactory;
import com.raltalor.android.posts.usecase.PostPriceUseCaseFactory;
import com.raltalor.android.posts.usecase.TrackPublicationUseCaseFactory;
import com.raltalor.android.notifications.factories.NotificationsListRepositoryFactory;
import com.raltalor.android.notifications.factories.SetNotificationReadUseCase;
import com.raltalor.android.notifications.factories.SetNotificationsReadUseCase;
import com.raltalor.android.bookies.usecase.SalesInteractorFactory;
import com.raltalor.android.bookies.usecase.TrackerRequestUseCase;
import com.raltalor.android.bookies.usecase.SalesControllerFactory;
import com.raltalor.android.bookies.usecase.UserTrackersUseCase;
import com.raltalor.android.usecase.RemoteServiceFactory;
import com.raltalor.android.usecase.RemoteApiFactory;
import com.raltalor.android.usecase.UploadDocument;
import com.raltalor.android.settings.factory.UpdateNotificationsSettingsUseCase;
import com.raltalor.android.usecase.RemoteConfigFactory;
import com.raltalor.android.di2.TrackerRepositoryFactory;
import com.raltalor.android.bookies.remote.source.UserTrackerApi;
import com.raltalor.android.di2.SettingsLocalSourceFactory;
import com.raltalor.android.user.cache.UserCacheDataSource;
import com.raltalor.android.di2.LocalDataSourceFactory;
import com.raltalor.android.settings.cache2.SettingsCacheSource;
import com.raltalor.android.di2.SettingsRepositoryFactory;
import com.raltalor.android.di2.AccountRepositoryFactory;
import com.raltalor.android.auth.di.SocialLoginViewModelBindingFactory;
import com.raltalor.android.auth.di.RegisterViewModelBindingFactory;
import com.raltalor.android.auth.di.ResetPasswordViewModelFactory;
import com.raltalor.android.auth.di.SessionViewModelFactory;
import com.raltalor.android.auth.di.AccessViewModelFactory;
import com.raltalor.android.auth.usecase.PasswordRemoteProvider;
import com.raltalor.android.auth.usecase.EmailRemoteProvider;
import com.raltalor.android.auth.usecase.SessionRepositoryProvider;
import com.raltalor.android.auth.usecase.LogoutRepositoryProvider;
import com.raltalor.android.auth.usecase.UserRepositoryProvider;
import com.raltalor.android.auth.usecase.ProfileRemoteProvider;
import com.raltalor.android.auth.usecase.PhoneRemoteProvider;
import com.raltalor.android.auth.usecase.AccountRemoteProvider;
import com.raltalor.android.auth.usecase.SessionServiceProvider;
import com.raltalor.android.auth.usecase.PinRemoteProvider;
import com.raltalor.android.auth.usecase.SendVerificationUseCase;
import com.raltalor.android.user.usecase.CommentFactory;
import com.raltalor.android.usecase.CountryFilterFactory;
import com.raltalor.android.injection.activity.MainRepositoryViewModelFactory;
import com.raltalor.android.notifications.factories.NotificationsLocalStoreFactory;
import com.raltalor.android.auth.usecase.LoginRepositoryProvider;
import com.raltalor.android.di.component.SecondaryLandingsViewModelFactory;
import com.raltalor.android.di.factory.GetRandomPromoUseCaseFactory;
import com.raltalor.android.di.factory.RejectPromoUseCaseFactory;
import com.raltalor.android.di.factory.ViewPromoUseCaseFactory;
import com.raltalor.android.di.factory.GetConsentsUseCaseFactory;
import com.raltalor.android.form.submission.ConsentPromoViewModel;
import com.raltalor.android.competitions.usecase.BetRemoteFactory;
import com.raltalor.android.posts.usecase.SetPostNotificationsUseCaseFactory;
import com.raltalor.android.notifications.factories.NotificationsSettingsRepositoryFactory;
import com.raltalor.android.settings.factory.NotificationsSettingsFactory;
import com.raltalor.android.competitions.usecase.PlayerRemoteFactory;
import com.raltalor.android.competitions.di2.ScoreViewModelProvider;
import com.raltalor.android.usecase.AppContextUseCase;

/**
 * Suppresses two kinds of warning. The raw (Provider) casts in createInjectorMap store
 * feature-specific builder providers under the map's Provider<AndroidInjector.Factory<?>> value
 * type. QuestionnaireActivityInjector's factory casts a UsersManagedViewModel to T whatever class
 * it is asked for, and that cast holds only because its ViewModelProvider is asked for
 * UsersManagedViewModel.class and nothing else.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponentImpl implements AppComponent {
  // Keyed to AccessActivity in createInjectorMap. initialize sets it to an anonymous provider that
  // returns a new AccessActivityComponentBuilder on each get(), and that builder makes a new
  // AccessViewModelProvider module for each activity.
  private Provider<AccessActivitySubcomponent.Builder> accessActivityInjectorProvider;

  // Keyed to AgreementDetailActivity. Each get() yields a new
  // AgreementDetailActivitySubcomponentBuilder, whose subcomponent uses a fresh
  // AgreementDetailModule to set a UserTrackerViewModel on the activity.
  private Provider<AgreementDetailActivitySubcomponent.AgreementDetailActivitySubcomponentBuilder> agreementDetailActivitySubcomponentBuilderProvider;

  // Keyed to BankDetailActivity. The builder it returns null-checks the activity and returns a
  // subcomponent whose inject sets nothing.
  private Provider<BankDetailActivitySubcomponent.BankDetailActivitySubcomponentBuilder> bankDetailActivitySubcomponentBuilderProvider;

  // initialize assigns this field, but the BillingInformationActivity entry in createInjectorMap
  // reads billingInformationActivityInjector, which wireDependencies points at the same builder
  // class. Changing only this field does not change what that activity receives.
  private Provider<BillingInformationSubcomponent.Factory> billingInformationSubcomponentFactoryProvider;

  // Keyed to ChangePasswordActivity. Every get() yields a new
  // ChangePasswordActivitySubcomponentBuilder, which pairs the activity with a fresh
  // ChangePasswordViewModelProvider module.
  private Provider<ChangePasswordActivitySubcomponent.Builder> changePasswordActivitySubcomponentBuilderProvider;

  // Keyed to CommentsManagementActivity. The builder attaches a new
  // CommentsManagementViewModelModule, and the subcomponent sets a CommentsSettingsViewModel on
  // the activity.
  private Provider<CommentsManagementActivitySubcomponent.Factory> commentsManagementActivitySubcomponentBuilderProvider;

  // Keyed to ContactActivity. The subcomponent its builder returns has an empty inject, so the
  // activity gets no members from this graph.
  private Provider<ContactActivitySubcomponent.Factory> contactActivitySubcomponentBuilderProvider;

  // Keyed to CreatePostActivity. The builder pairs the activity with a new
  // CreatePostViewModelModule, and the subcomponent sets a CreatePostViewModel through
  // CreatePostInjector.
  private Provider<CreatePostActivitySubcomponent.Builder> createPostActivitySubcomponentBuilderProvider;

  // initialize assigns this field, but createInjectorMap reads updateProfileActivityInjector for
  // UpdateProfileActivity. wireDependencies sets that field to the same
  // UpdateProfileInjectorFactory class, so both give equivalent builders.
  private Provider<UpdateProfileSubcomponent.Factory> updateProfileSubcomponentFactoryProvider;

  // Keyed to WebViewActivity. Its builder attaches a WebViewViewModelModule, and the subcomponent
  // sets a CookiesViewModel on the activity.
  private Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentBuilderProvider;

  // Keyed to CompetitionDetailActivity in createInjectorMap. Each get() returns a new
  // CompetitionDetailInjectorFactory, whose subcomponent sets a CompetitionDetailViewModel.
  private Provider<CompetitionDetailActivitySubcomponent.SubcomponentBuilder> subcomponentBuilderProvider;

  // Keyed to BooksUserActivity. Each get() returns a new BooksUserInjectorFactory, whose
  // subcomponent sets a BookUsersViewModel.
  private Provider<BooksUserActivitySubcomponent.BooksUserActivitySubcomponentBuilder> booksUserActivitySubcomponentBuilderProvider;

  // Keyed to BookUserDetailActivity. Each get() returns a new BookUserDetailInjectorFactory, whose
  // subcomponent sets a BookUserViewModel.
  private Provider<BookUserDetailActivitySubcomponent.BookUserDetailActivitySubcomponentBuilder> bookUserDetailActivitySubcomponentBuilderProvider;

  // Keyed to BankActivity. The builder rejects a null activity and returns a
  // BankActivityComponent, whose inject is empty.
  private Provider<BankActivitySubcomponent.BankActivitySubcomponentBuilder> bankActivitySubcomponentBuilderProvider;

  // Returns new ChannelsActivityComponentBuilder instances. The ChannelsActivity entry of
  // createInjectorMap reads channelsActivityInjector instead, which wireDependencies sets to the
  // same builder class.
  private Provider<ChannelActivitySubcomponent.Builder> builderProvider;

  // Returns new SearchComponentBuilder instances. The SearchActivity entry reads
  // searchActivityInjector instead, which wireDependencies sets to the same builder class.
  private Provider<SearchSubcomponent.Builder> builderProvider2;

  // Returns new ComparatorComponentBuilder instances. The ComparatorActivity entry reads
  // comparatorActivityInjector instead, which wireDependencies sets to the same class.
  private Provider<ComparatorSubcomponent.ComparatorSubcomponentBuilder> comparatorSubcomponentBuilderProvider;

  // Returns new ComparatorDetailComponentBuilder instances. ComparatorDetailActivity is mapped
  // through comparatorDetailActivityInjector instead, which points at the same class.
  private Provider<ComparatorDetailSubcomponent.ComparatorDetailSubcomponentBuilder> comparatorDetailSubcomponentBuilderProvider;

  // Returns new ComparatorMarketFullInfoComponentBuilder instances.
  // ComparatorMarketFullInfoActivity is mapped through comparatorMarketFullInfoActivityInjector
  // instead.
  private Provider<MarketFullInfoSubcomponent.MarketFullInfoSubcomponentBuilder> marketFullInfoSubcomponentBuilderProvider;

  // Keyed to LoginRaltalorActivity. Each get() returns a new LoginRaltalorComponentBuilder, which
  // attaches a fresh LoginRaltalorViewModelProvider.
  private Provider<LoginRaltalorActivitySubcomponent.Builder> loginRaltalorActivitySubcomponentBuilderProvider;

  // Returns new SlidePostRegisterComponentBuilder instances. SlidePostRegisterActivity is mapped
  // through slidePostRegisterActivityInjector instead, which points at the same class.
  private Provider<SlidePostRegisterSubcomponent.SlidePostRegisterSubcomponentBuilder> slidePostRegisterSubcomponentBuilderProvider;

  // Keyed to InjectableBase. initialize supplies a lambda builder whose subcomponent does nothing,
  // so any InjectableBase sent through the dispatching injector is accepted and gets no members.
  private Provider<InjectableSubcomponent.InjectableSubcomponentBuilder> injectableSubcomponentBuilderProvider;

  // Keyed to CreateCompetitionActivity. Each get() returns a new
  // CreateCompetitionComponentBuilder, whose subcomponent sets a CompetitionEditViewModel.
  private Provider<CreateCompetitionActivitySubcomponent.SubcomponentBuilder> subcomponentBuilderProvider2;

  // Returns new CompetitionTeamDetailComponentBuilder instances. CompetitionTeamDetailActivity is
  // mapped through competitionTeamDetailActivityInjector instead.
  private Provider<CompetitionTeamDetailSubcomponent.CompetitionTeamDetailBuilder> competitionTeamDetailBuilderProvider;

  // Returns new AffiliationFragmentSubcomponentBuilder instances. AffiliationFragment is mapped
  // through affiliationFragmentInjector instead, which points at the same class.
  private Provider<ScreenSubcomponent.ScreenSubcomponentBuilder> screenSubcomponentBuilderProvider;

  // Keyed to AgreementsFragment. initialize builds its builder as a lambda, so no named builder
  // class stands behind this map entry.
  private Provider<DetailScreenSubcomponent.DetailScreenSubcomponentBuilder> detailScreenSubcomponentBuilderProvider;

  // Returns new BankFragmentComponentBuilder instances. BankingFragment is mapped through
  // bankingFragmentInjector, which wireDependencies sets to that same class.
  private Provider<CompetitionDetailSubcomponent.CompetitionDetailSubcomponentBuilder> competitionDetailSubcomponentBuilderProvider;

  // Keyed to CommentsFragment. initialize supplies a lambda builder that sets a presenter made by
  // PresenterFactoryA.
  private Provider<FragmentSubcomponent.Builder> builderProvider3;

  // Keyed to ContactFragment. Each get() returns a new GroupsFragmentComponentBuilder, whose
  // subcomponent sets a contact-form view model.
  private Provider<ScreenInjector.ScreenInjectorBuilder> screenInjectorBuilderProvider;

  // Keyed to ChannelFragment. initialize supplies a lambda builder that writes the fragment's vm
  // field directly.
  private Provider<ChannelFragmentSubcomponent.Builder> builderProvider4;

  // Returns new RepliesDialogFragmentSubcomponentBuilder instances. RepliesDialogFragment is
  // mapped through repliesDialogFragmentInjector, which points at the same class.
  private Provider<PostsFragmentBuilderSubcomponent.Builder> builderProvider5;

  // Returns new SalesFragmentSubcomponentBuilder instances. SalesFragment is mapped through
  // salesFragmentInjector, which points at the same class.
  private Provider<CompetitionTeamSubcomponent.CompetitionTeamSubcomponentBuilder> competitionTeamSubcomponentBuilderProvider;

  // Returns new SocialFragmentSubcomponentBuilder instances. SocialFragment is mapped through
  // socialFragmentInjector, which points at the same class.
  private Provider<MatchSubcomponentModule.Builder> builderProvider6;



  // Returns new StepMarketFragmentSubcomponentBuilder instances. StepMarketFragment is mapped
  // through stepMarketFragmentInjector.
  private Provider<PostsListFragmentSubcomponent.Builder> builderProvider9;

  // Returns new StepOddsFragmentSubcomponentBuilder instances. StepOddsFragment is mapped through
  // stepOddsFragmentInjector.
  private Provider<PostsCommentsFragmentSubcomponent.Builder> builderProvider10;

  // Returns new StepPickFragmentSubcomponentBuilder instances. StepPickFragment is mapped through
  // stepPickFragmentInjector.
  private Provider<PostsFragmentSubcomponent.Builder> builderProvider11;


  // Returns new StepStakeFragmentSubcomponentBuilder instances. StepStakeFragment is mapped
  // through stepStakeFragmentInjector.
  private Provider<ReplyFragmentSubcomponent.Builder> builderProvider13;

  // Returns new StepStartTimeFragmentSubcomponentBuilder instances. StepStartTimeFragment is
  // mapped through stepStartTimeFragmentInjector.
  private Provider<StepStartTimeFragmentSubcomponent.Builder> builderProvider14;

  // Returns new StepTournamentFragmentSubcomponentBuilder instances. StepTournamentFragment is
  // mapped through stepTournamentFragmentInjector.
  private Provider<PostsDetailFragmentSubcomponent.Builder> builderProvider15;

  // An InstanceFactory over the Context given to the component builder. Every get() returns that
  // same object, and the preferences and token stores are built from it.
  private Provider<Context> contextProvider;

  // A memoized PreferencesHelper made by NetworkConfigFactory from the cache module and the
  // context. initialize also stores it as preferencesHelperProvider, so both fields yield one
  // shared instance.
  private Provider<PreferencesHelper> networkConfigProvider;

  // A memoized Gson from the core module. The token store, the session cache, Retrofit and the
  // user and settings caches all receive this one instance.
  private Provider<Gson> gsonProvider;

  // A memoized SessionTokenWrapper built from the preferences helper, Gson and the context. The
  // interceptor list wraps it in an InterceptorConfig, so the network client reads the token
  // through this same object.
  private Provider<SessionTokenWrapper> localStorageProvider;

  // A memoized SessionCacheStore over the preferences, Gson and the token store.
  // authRepositoryProvider combines it with the auth remote source.
  private Provider<SessionCacheStore> cacheStoreProvider;

  // The memoized interceptor list for the HTTP client. It is built on first use from a lambda
  // provider that wraps the current token store in a new InterceptorConfig.
  private Provider<ArrayList<Interceptor>> interceptorsProvider;

  // A memoized OkHttpClient built from the interceptor list. In this component only
  // retrofitProvider reads it.
  private Provider<OkHttpClient> okHttpClientProvider;

  // A memoized Retrofit over the shared client and Gson. Every service factory in the setup steps
  // takes this provider, so all services share one client and its interceptors.
  private Provider<Retrofit> retrofitProvider;

  // A memoized auth service that the service module creates from Retrofit.
  private Provider<AuthService> authServiceProvider;

  // A memoized AuthRemoteService that wraps the auth service.
  private Provider<AuthRemoteService> authRemoteSourceProvider;

  // A memoized SessionApi that combines the session cache and the auth remote source.
  // sessionRepositoryProvider is an alias of this provider, and the sign-in entries of the
  // view-model map read it through the local variable named session.
  private Provider<SessionApi> authRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck in initialize(). Each get() goes back to ContactRemoteProvider
   * rather than returning a remembered instance.
   */
  private Provider<GetSessionUseCase> getSessionUseCaseProvider;

  // A memoized SettingsCacheDataSource over the preferences helper. profileRepositoryProvider
  // reads it together with the device remote.
  private Provider<SettingsCacheDataSource> settingsStoreProvider;

  // A memoized device service over the shared Retrofit.
  private Provider<DeviceService> deviceServiceProvider;

  // A memoized DeviceRemote that wraps the device service.
  private Provider<DeviceRemote> deviceRemoteProvider;

  // A memoized SettingsDataSource made from the settings cache and the device remote. The odds
  // format, country filter, push token and logout use cases are among its readers.
  private Provider<SettingsDataSource> profileRepositoryProvider;

  // Read by loadingViewModelProvider in initialize, which passes it, together with the session use
  // case, to LoadingViewModelFactory.
  private Provider<AppContextUseCase> settingsCacheFactoryProvider;

  // The AppVersionViewModel entry of the view-model map. It is not wrapped in DoubleCheck, so this
  // provider keeps no view model across requests.
  private Provider<ViewModel> loadingViewModelProvider;

  // A memoized affiliation service over the shared Retrofit.
  private Provider<AffiliationService> affiliationServiceProvider;

  // A memoized AffiliationApi. The tracker history use cases, the affiliation tracker use case and
  // two bank summary factories read it.
  private Provider<AffiliationApi> affiliationRepositoryProvider;

  // Built by SalesModelFactory over the affiliation API and passed to the UserTrackerViewModel
  // entry of the view-model map.
  private Provider<AffiliationTrackerUseCase> affiliationTrackerUseCaseProvider;

  // A memoized tracker service. initializeProviders wraps it in trackerRemoteSourceProvider, which
  // is why initialize has to run first.
  private Provider<TrackerService> trackerServiceProvider;





  // A memoized UserApi set in initializeProviders. Both userRepositoryProvider and
  // settingsRepositoryProvider wrap it.
  private Provider<UserApi> userRemoteProvider;

  private Provider<ViewModel> viewModelProvider2;

  private Provider<ViewModel> viewModelProvider3;



  private Provider<ViewModel> viewModelProvider4;

  private Provider<ViewModel> viewModelProvider5;

  private Provider<GetUserWithProfileUseCase> getUserWithProfileUseCaseProvider;

  private Provider<ViewModel> viewModelProvider6;

  // Set in initializeProviders through StatsFactory over userRepositoryProvider, then handed to
  // the edit-profile view model provider.
  private Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private Provider<SportsUseCase> sportsUseCaseProvider;

  private Provider<ViewModel> viewModelProvider7;



  // A memoized post service over the shared Retrofit, assigned in initializeProviders and read by
  // postRemoteProvider.
  private Provider<PostService> postServiceProvider;

  // Returns new PostRegisterInjectorFactory instances. PostRegisterActivity is mapped through
  // postRegisterActivityInjector, which wireDependencies sets to the same class.
  private Provider<PostRegisterSubcomponentModule.Builder> postRegisterSubcomponentModuleBuilderProvider;
  // Keyed to SettingsActivity in createInjectorMap. Each get() returns a new
  // SettingsInjectorFactory.
  private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentBuilderProvider;
  // Keyed to SocialActivity. The SocialInjector its builder returns has an empty inject.
  private Provider<SocialSubcomponentModule.Builder> socialSubcomponentModuleBuilderProvider;
  // Keyed to SportsActivity. Each get() returns a new SportsInjectorFactory.
  private Provider<SportsActivitySubcomponent.Factory> sportsActivitySubcomponentBuilderProvider;
  // Returns new SportsSelectionFragmentSubcomponentBuilder instances. SportsSelectionFragment is
  // mapped through sportsSelectionFragmentInjector.
  private Provider<SearchSubcomponentModule.Builder> builderProvider16;
  // Returns new TipstersSelectionFragmentSubcomponentBuilder instances. TipstersSelectionFragment
  // is mapped through tipstersSelectionFragmentInjector.
  private Provider<ProfileSubcomponentModule.Builder> builderProvider18;
  // Returns new CompetitionPageFragmentComponentFactory instances. CompetitionsFragment is mapped
  // through competitionsFragmentInjector.
  private Provider<TableFragmentSubcomponent.SubcomponentBuilder> subcomponentBuilderProvider3;
  // Returns new CompetitionDetailFragmentComponentFactory instances. CompetitionStartFragment is
  // mapped through competitionStartFragmentInjector.
  private Provider<CompetitionStartFragmentSubcomponent.CompetitionFragmentBuilder> competitionFragmentBuilderProvider;
  // Returns new CompetitionRankFragmentComponentFactory instances. CompetitionRankFragment is
  // mapped through competitionRankFragmentInjector.
  private Provider<RankFragmentSubcomponent.SubcomponentBuilder> subcomponentBuilderProvider4;
  // Returns new CompetitionListFragmentComponentFactory instances. CompetitionInstructionsFragment
  // is mapped through competitionInstructionsFragmentInjector.
  private Provider<CompetitionFragmentSubcomponent.SubcomponentBuilder> subcomponentBuilderProvider5;
  // Returns new ChannelListFragmentComponentFactory instances. ChannelsFragment is mapped through
  // channelsFragmentInjector.
  private Provider<ChannelDetailSubcomponent.Builder> builderProvider19;
  // Returns new SettingsFragmentComponentFactory instances. SearchUsersFragment is mapped through
  // searchUsersFragmentInjector.
  private Provider<SettingsSubcomponentModule.Builder> builderProvider20;
  // Returns new ProfileFragmentComponentFactory instances. SearchEventsFragment is mapped through
  // searchEventsFragmentInjector.
  private Provider<AccountSubcomponentModule.Builder> builderProvider21;
  // Returns new LandingFragmentComponentFactory instances. LandingFragment is mapped through
  // landingFragmentInjector.
  private Provider<LandingsFragmentSubcomponent.LandingsFragmentSubcomponentBuilder> landingsFragmentSubcomponentBuilderProvider;
  // Returns new CompetitionFragmentComponentFactory instances. CompetitionTeamsFragment is mapped
  // through competitionTeamsFragmentInjector.
  private Provider<SummaryFragmentSubcomponent.SubcomponentBuilder> subcomponentBuilderProvider6;
  // Returns new QuestionnaireActivityComponentFactory instances. UsersManagedDialogFragment is
  // mapped through usersManagedDialogFragmentInjector.
  private Provider<ContentSubcomponent.Factory> factoryProvider;
  // Keyed to PublishChannelMessageService. Each get() returns a new
  // PublishChannelMessageServiceComponentFactory.
  private Provider<PublishChannelMessageInjector.Builder> builderProvider24;
  // Keyed to RaltalorFirebaseMessagingService. Each get() returns a new
  // FirebaseMessagingServiceComponentFactory.
  private Provider<FirebaseMessagingInjector.Builder> builderProvider25;
  // Keyed to PublishCompetitionChatService. Each get() returns a new
  // PublishCompetitionChatServiceComponentFactory.
  private Provider<PublishCompetitionChatInjector.Builder> builderProvider26;

  // Wires the subcomponent builders and the app-wide singletons.
  private void initialize(AppVersionViewModelProvider accessActivityModule,
            CoreModule coreModule,
            DataModule dataModule,
            CacheModule cacheModule,
            RepositoryModule repositoryModule,
            ServiceModule serviceModule,
            NetworkModule networkModule,
            Context context) {
    // Each anonymous provider in this run returns a new builder on every get(), so two instances
    // of one screen never share a builder or a module. Only the provider is stored now; builders
    // are made later, when the dispatching injector looks a class up.
    this.accessActivityInjectorProvider = new Provider<AccessActivitySubcomponent.Builder>() {
      @Override
      public AccessActivitySubcomponent.Builder get() {
        return new AccessActivityComponentBuilder();
      }
    };
    this.agreementDetailActivitySubcomponentBuilderProvider = new Provider<AgreementDetailActivitySubcomponent.AgreementDetailActivitySubcomponentBuilder>() {
      @Override
      public AgreementDetailActivitySubcomponent.AgreementDetailActivitySubcomponentBuilder get() {
        return new AgreementDetailActivitySubcomponentBuilder();
      }
    };
    this.bankDetailActivitySubcomponentBuilderProvider = new Provider<BankDetailActivitySubcomponent.BankDetailActivitySubcomponentBuilder>() {
      @Override
      public BankDetailActivitySubcomponent.BankDetailActivitySubcomponentBuilder get() {
        return new BankDetailActivitySubcomponentBuilder();
      }
    };
    this.billingInformationSubcomponentFactoryProvider = new Provider<BillingInformationSubcomponent.Factory>() {
      @Override
      public BillingInformationSubcomponent.Factory get() {
        return new BillingInformationActivitySubcomponentBuilder();
      }
    };
    this.changePasswordActivitySubcomponentBuilderProvider = new Provider<ChangePasswordActivitySubcomponent.Builder>() {
      @Override
      public ChangePasswordActivitySubcomponent.Builder get() {
        return new ChangePasswordActivitySubcomponentBuilder();
      }
    };
    this.commentsManagementActivitySubcomponentBuilderProvider = new Provider<CommentsManagementActivitySubcomponent.Factory>() {
      @Override
      public CommentsManagementActivitySubcomponent.Factory get() {
        return new CommentsManagementActivitySubcomponentBuilder();
      }
    };
    this.contactActivitySubcomponentBuilderProvider = new Provider<ContactActivitySubcomponent.Factory>() {
      @Override
      public ContactActivitySubcomponent.Factory get() {
        return new ContactActivitySubcomponentBuilder();
      }
    };
    this.createPostActivitySubcomponentBuilderProvider = new Provider<CreatePostActivitySubcomponent.Builder>() {
      @Override
      public CreatePostActivitySubcomponent.Builder get() {
        return new CreatePostActivitySubcomponentBuilder();
      }
    };
    this.createTipWizardActivitySubcomponentBuilderProvider = new Provider<CreateTipWizardActivitySubcomponent.Builder>() {
      @Override
      public CreateTipWizardActivitySubcomponent.Builder get() {
        return new CreateTipWizardActivitySubcomponentBuilder();
      }
    };
    this.emailValidationActivitySubcomponentBuilderProvider = new Provider<EmailValidationActivitySubcomponent.Builder>() {
      @Override
      public EmailValidationActivitySubcomponent.Builder get() {
        return new EmailValidationActivitySubcomponentBuilder();
      }
    };
    this.enabledTrackersActivitySubcomponentBuilderProvider = new Provider<EnabledTrackersActivitySubcomponent.EnabledTrackersActivitySubcomponentBuilder>() {
      @Override
      public EnabledTrackersActivitySubcomponent.EnabledTrackersActivitySubcomponentBuilder get() {
        return new EnabledTrackersActivitySubcomponentBuilder();
      }
    };
    this.finalizeResetPasswordActivitySubcomponentBuilderProvider = new Provider<FinalizeResetPasswordActivitySubcomponent.Builder>() {
      @Override
      public FinalizeResetPasswordActivitySubcomponent.Builder get() {
        return new FinalizeResetPasswordActivitySubcomponentBuilder();
      }
    };
    this.fullScreenActivitySubcomponentBuilderProvider = new Provider<FullScreenActivitySubcomponent.Factory>() {
      @Override
      public FullScreenActivitySubcomponent.Factory get() {
        return new FullScreenActivitySubcomponentBuilder();
      }
    };
    // LoginActivity's entry. The LoginActivityInjectorFactory it returns attaches a new
    // LoginViewModelProvider and sets a SocialLoginViewModel on the activity.
    this.loginActivitySubcomponentBuilderProvider = new Provider<LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginActivityInjectorFactory();
      }
    };
    // MainActivity's entry. The MainInjectorFactory it returns gives each activity a new
    // MainViewModelModule, from which three view models are set.
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainInjectorFactory();
      }
    };
    this.notificationsActivitySubcomponentBuilderProvider = new Provider<NotificationsActivitySubcomponent.Builder>() {
      @Override
      public NotificationsActivitySubcomponent.Builder get() {
        return new NotificationsInjectorFactory();
      }
    };
    this.notificationsSettingsActivitySubcomponentBuilderProvider = new Provider<NotificationsSettingsActivitySubcomponent.Builder>() {
      @Override
      public NotificationsSettingsActivitySubcomponent.Builder get() {
        return new NotificationsSettingsInjectorFactory();
      }
    };
    this.postDetailActivitySubcomponentBuilderProvider = new Provider<PostDetailActivitySubcomponent.Builder>() {
      @Override
      public PostDetailActivitySubcomponent.Builder get() {
        return new PostDetailInjectorFactory();
      }
    };
    this.postRegisterSubcomponentModuleBuilderProvider = new Provider<PostRegisterSubcomponentModule.Builder>() {
      @Override
      public PostRegisterSubcomponentModule.Builder get() {
        return new PostRegisterInjectorFactory();
      }
    };
    this.profileSubcomponentFactoryProvider = new Provider<ProfileSubcomponent.Factory>() {
      @Override
      public ProfileSubcomponent.Factory get() {
        return new ProfileInjectorFactory();
      }
    };
    // Uses ProfileManagementComponentFactory. ProfileManagementInjectorFactory, declared further
    // down, builds the same ProfileManagementInjector with a new ProfileManagementViewModelModule.
    this.profileManagementActivitySubcomponentBuilderProvider = new Provider<ProfileManagementActivitySubcomponent.Factory>() {
      @Override
      public ProfileManagementActivitySubcomponent.Factory get() {
        return new ProfileManagementComponentFactory();
      }
    };
    this.registerActivitySubcomponentBuilderProvider = new Provider<RegisterActivitySubcomponent.Builder>() {
      @Override
      public RegisterActivitySubcomponent.Builder get() {
        return new RegisterInjectorFactory();
      }
    };
    this.reportPostActivitySubcomponentBuilderProvider = new Provider<ReportPostActivitySubcomponent.Builder>() {
      @Override
      public ReportPostActivitySubcomponent.Builder get() {
        return new ReportPostInjectorFactory();
      }
    };
    this.settingsActivitySubcomponentBuilderProvider = new Provider<SettingsActivitySubcomponent.Factory>() {
      @Override
      public SettingsActivitySubcomponent.Factory get() {
        return new SettingsInjectorFactory();
      }
    };
    this.socialSubcomponentModuleBuilderProvider = new Provider<SocialSubcomponentModule.Builder>() {
      @Override
      public SocialSubcomponentModule.Builder get() {
        return new SocialInjectorFactory();
      }
    };
    this.sportsActivitySubcomponentBuilderProvider = new Provider<SportsActivitySubcomponent.Factory>() {
      @Override
      public SportsActivitySubcomponent.Factory get() {
        return new SportsInjectorFactory();
      }
    };
    this.updateProfileSubcomponentFactoryProvider = new Provider<UpdateProfileSubcomponent.Factory>() {
      @Override
      public UpdateProfileSubcomponent.Factory get() {
        return new UpdateProfileInjectorFactory();
      }
    };
    this.webViewActivitySubcomponentBuilderProvider = new Provider<WebViewActivitySubcomponent.Factory>() {
      @Override
      public WebViewActivitySubcomponent.Factory get() {
        return new WebViewInjectorFactory();
      }
    };
    this.subcomponentBuilderProvider = new Provider<CompetitionDetailActivitySubcomponent.SubcomponentBuilder>() {
      @Override
      public CompetitionDetailActivitySubcomponent.SubcomponentBuilder get() {
        return new CompetitionDetailInjectorFactory();
      }
    };
    this.booksUserActivitySubcomponentBuilderProvider = new Provider<BooksUserActivitySubcomponent.BooksUserActivitySubcomponentBuilder>() {
      @Override
      public BooksUserActivitySubcomponent.BooksUserActivitySubcomponentBuilder get() {
        return new BooksUserInjectorFactory();
      }
    };
    this.bookUserDetailActivitySubcomponentBuilderProvider = new Provider<BookUserDetailActivitySubcomponent.BookUserDetailActivitySubcomponentBuilder>() {
      @Override
      public BookUserDetailActivitySubcomponent.BookUserDetailActivitySubcomponentBuilder get() {
        return new BookUserDetailInjectorFactory();
      }
    };
    this.bankActivitySubcomponentBuilderProvider = new Provider<BankActivitySubcomponent.BankActivitySubcomponentBuilder>() {
      @Override
      public BankActivitySubcomponent.BankActivitySubcomponentBuilder get() {
        return new BankActivityComponentBuilder();
      }
    };
    this.builderProvider = new Provider<ChannelActivitySubcomponent.Builder>() {
      @Override
      public ChannelActivitySubcomponent.Builder get() {
        return new ChannelsActivityComponentBuilder();
      }
    };
    this.builderProvider2 = new Provider<SearchSubcomponent.Builder>() {
      @Override
      public SearchSubcomponent.Builder get() {
        return new SearchComponentBuilder();
      }
    };
    this.comparatorSubcomponentBuilderProvider = new Provider<ComparatorSubcomponent.ComparatorSubcomponentBuilder>() {
      @Override
      public ComparatorSubcomponent.ComparatorSubcomponentBuilder get() {
        return new ComparatorComponentBuilder();
      }
    };
    this.comparatorDetailSubcomponentBuilderProvider = new Provider<ComparatorDetailSubcomponent.ComparatorDetailSubcomponentBuilder>() {
      @Override
      public ComparatorDetailSubcomponent.ComparatorDetailSubcomponentBuilder get() {
        return new ComparatorDetailComponentBuilder();
      }
    };
    this.marketFullInfoSubcomponentBuilderProvider = new Provider<MarketFullInfoSubcomponent.MarketFullInfoSubcomponentBuilder>() {
      @Override
      public MarketFullInfoSubcomponent.MarketFullInfoSubcomponentBuilder get() {
        return new ComparatorMarketFullInfoComponentBuilder();
      }
    };
    this.loginRaltalorActivitySubcomponentBuilderProvider = new Provider<LoginRaltalorActivitySubcomponent.Builder>() {
      @Override
      public LoginRaltalorActivitySubcomponent.Builder get() {
        return new LoginRaltalorComponentBuilder();
      }
    };
    this.slidePostRegisterSubcomponentBuilderProvider = new Provider<SlidePostRegisterSubcomponent.SlidePostRegisterSubcomponentBuilder>() {
      @Override
      public SlidePostRegisterSubcomponent.SlidePostRegisterSubcomponentBuilder get() {
        return new SlidePostRegisterComponentBuilder();
      }
    };
    // The builder is a two-level lambda: create returns the subcomponent, and the subcomponent is
    // itself a lambda for inject. Neither level checks for null.
    this.injectableSubcomponentBuilderProvider = new Provider<InjectableSubcomponent.InjectableSubcomponentBuilder>() {
      @Override
      public InjectableSubcomponent.InjectableSubcomponentBuilder get() {
        // InjectableBase declares no injected members, so its injector has nothing to set.
        return instance -> target -> { };
      }
    };
    this.subcomponentBuilderProvider2 = new Provider<CreateCompetitionActivitySubcomponent.SubcomponentBuilder>() {
      @Override
      public CreateCompetitionActivitySubcomponent.SubcomponentBuilder get() {
        return new CreateCompetitionComponentBuilder();
      }
    };
    this.competitionTeamDetailBuilderProvider = new Provider<CompetitionTeamDetailSubcomponent.CompetitionTeamDetailBuilder>() {
      @Override
      public CompetitionTeamDetailSubcomponent.CompetitionTeamDetailBuilder get() {
        return new CompetitionTeamDetailComponentBuilder();
      }
    };
    this.screenSubcomponentBuilderProvider = new Provider<ScreenSubcomponent.ScreenSubcomponentBuilder>() {
      @Override
      public ScreenSubcomponent.ScreenSubcomponentBuilder get() {
        return new AffiliationFragmentSubcomponentBuilder();
      }
    };
    // Unlike the nested builder classes, this lambda keeps nothing from create. inject makes a new
    // RequestTrackerModule on each call, passes the fragment given to inject rather than the one
    // given to create, and reads viewModelFactoryProvider only when it runs.
    this.detailScreenSubcomponentBuilderProvider = new Provider<DetailScreenSubcomponent.DetailScreenSubcomponentBuilder>() {
      @Override
      public DetailScreenSubcomponent.DetailScreenSubcomponentBuilder get() {
        // The agreements screen gets its trackers view model through RequestTrackerModule.
        return fragment -> instance -> com.raltalor.android.agreements.ui.ChannelMembersInjector.setPresenter(instance,
            com.raltalor.android.di.DetailPresenterProvider.createPresenter(new com.raltalor.android.di.RequestTrackerModule(), viewModelFactoryProvider.get(), instance));
      }
    };
    this.competitionDetailSubcomponentBuilderProvider = new Provider<CompetitionDetailSubcomponent.CompetitionDetailSubcomponentBuilder>() {
      @Override
      public CompetitionDetailSubcomponent.CompetitionDetailSubcomponentBuilder get() {
        return new BankFragmentComponentBuilder();
      }
    };
    // The same lambda shape as the AgreementsFragment entry: a new CommentsViewModelModule per
    // inject, the inject argument as the owner, and no null check in create.
    this.builderProvider3 = new Provider<FragmentSubcomponent.Builder>() {
      @Override
      public FragmentSubcomponent.Builder get() {
        // The comments screen gets its view model through CommentsViewModelModule.
        return fragment -> instance -> com.raltalor.android.posts.view.fragment.PresenterMembersInjector.setPresenter(instance,
            com.raltalor.android.di.components.PresenterFactoryA.provideInstance(new com.raltalor.android.di.components.CommentsViewModelModule(), viewModelFactoryProvider.get(), instance));
      }
    };
    this.screenInjectorBuilderProvider = new Provider<ScreenInjector.ScreenInjectorBuilder>() {
      @Override
      public ScreenInjector.ScreenInjectorBuilder get() {
        return new GroupsFragmentComponentBuilder();
      }
    };
    // This lambda assigns the fragment's vm field directly rather than through a members injector.
    // Like the other lambda builders, it builds a new ChannelChatViewModelProvider and uses the
    // inject argument on every call.
    this.builderProvider4 = new Provider<ChannelFragmentSubcomponent.Builder>() {
      @Override
      public ChannelFragmentSubcomponent.Builder get() {
        // The channel screen gets its chat view model through ChannelChatViewModelProvider.
        return fragment -> instance -> instance.vm = com.raltalor.android.di.viewmodel.ChannelPresenterFactory.create(
            new com.raltalor.android.di.viewmodel.ChannelChatViewModelProvider(), viewModelFactoryProvider.get(), instance);
      }
    };
    // The RepliesDialogFragmentSubcomponentBuilder it returns stores nothing, and its subcomponent
    // builds a new TipsFragmentViewModelModule on each inject.
    this.builderProvider5 = new Provider<PostsFragmentBuilderSubcomponent.Builder>() {
      @Override
      public PostsFragmentBuilderSubcomponent.Builder get() {
        return new RepliesDialogFragmentSubcomponentBuilder();
      }
    };
    this.competitionTeamSubcomponentBuilderProvider = new Provider<CompetitionTeamSubcomponent.CompetitionTeamSubcomponentBuilder>() {
      @Override
      public CompetitionTeamSubcomponent.CompetitionTeamSubcomponentBuilder get() {
        return new SalesFragmentSubcomponentBuilder();
      }
    };
    this.builderProvider6 = new Provider<MatchSubcomponentModule.Builder>() {
      @Override
      public MatchSubcomponentModule.Builder get() {
        return new SocialFragmentSubcomponentBuilder();
      }
    };
    this.builderProvider9 = new Provider<PostsListFragmentSubcomponent.Builder>() {
      @Override
      public PostsListFragmentSubcomponent.Builder get() {
        return new StepMarketFragmentSubcomponentBuilder();
      }
    };
    this.builderProvider10 = new Provider<PostsCommentsFragmentSubcomponent.Builder>() {
      @Override
      public PostsCommentsFragmentSubcomponent.Builder get() {
        return new StepOddsFragmentSubcomponentBuilder();
      }
    };
    this.builderProvider11 = new Provider<PostsFragmentSubcomponent.Builder>() {
      @Override
      public PostsFragmentSubcomponent.Builder get() {
        return new StepPickFragmentSubcomponentBuilder();
      }
    };
    this.builderProvider13 = new Provider<ReplyFragmentSubcomponent.Builder>() {
      @Override
      public ReplyFragmentSubcomponent.Builder get() {
        return new StepStakeFragmentSubcomponentBuilder();
      }
    };
    this.builderProvider14 = new Provider<StepStartTimeFragmentSubcomponent.Builder>() {
      @Override
      public StepStartTimeFragmentSubcomponent.Builder get() {
        return new StepStartTimeFragmentSubcomponentBuilder();
      }
    };
    this.builderProvider15 = new Provider<PostsDetailFragmentSubcomponent.Builder>() {
      @Override
      public PostsDetailFragmentSubcomponent.Builder get() {
        return new StepTournamentFragmentSubcomponentBuilder();
      }
    };
    this.builderProvider16 = new Provider<SearchSubcomponentModule.Builder>() {
      @Override
      public SearchSubcomponentModule.Builder get() {
        return new SportsSelectionFragmentSubcomponentBuilder();
      }
    };
    // Keyed to TimelineFragment in createInjectorMap. This builder's subcomponent sets four view
    // models in one inject.
    this.builderProvider17 = new Provider<TimelineFragmentSubcomponent.Builder>() {
      @Override
      public TimelineFragmentSubcomponent.Builder get() {
        return new TimelineFragmentSubcomponentBuilder();
      }
    };
    this.builderProvider18 = new Provider<ProfileSubcomponentModule.Builder>() {
      @Override
      public ProfileSubcomponentModule.Builder get() {
        return new TipstersSelectionFragmentSubcomponentBuilder();
      }
    };
    this.subcomponentBuilderProvider3 = new Provider<TableFragmentSubcomponent.SubcomponentBuilder>() {
      @Override
      public TableFragmentSubcomponent.SubcomponentBuilder get() {
        return new CompetitionPageFragmentComponentFactory();
      }
    };
    this.competitionFragmentBuilderProvider = new Provider<CompetitionStartFragmentSubcomponent.CompetitionFragmentBuilder>() {
      @Override
      public CompetitionStartFragmentSubcomponent.CompetitionFragmentBuilder get() {
        return new CompetitionDetailFragmentComponentFactory();
      }
    };
    this.subcomponentBuilderProvider4 = new Provider<RankFragmentSubcomponent.SubcomponentBuilder>() {
      @Override
      public RankFragmentSubcomponent.SubcomponentBuilder get() {
        return new CompetitionRankFragmentComponentFactory();
      }
    };
    this.subcomponentBuilderProvider5 = new Provider<CompetitionFragmentSubcomponent.SubcomponentBuilder>() {
      @Override
      public CompetitionFragmentSubcomponent.SubcomponentBuilder get() {
        return new CompetitionListFragmentComponentFactory();
      }
    };
    this.builderProvider19 = new Provider<ChannelDetailSubcomponent.Builder>() {
      @Override
      public ChannelDetailSubcomponent.Builder get() {
        return new ChannelListFragmentComponentFactory();
      }
    };
    this.builderProvider20 = new Provider<SettingsSubcomponentModule.Builder>() {
      @Override
      public SettingsSubcomponentModule.Builder get() {
        return new SettingsFragmentComponentFactory();
      }
    };
    this.builderProvider21 = new Provider<AccountSubcomponentModule.Builder>() {
      @Override
      public AccountSubcomponentModule.Builder get() {
        return new ProfileFragmentComponentFactory();
      }
    };
    this.landingsFragmentSubcomponentBuilderProvider = new Provider<LandingsFragmentSubcomponent.LandingsFragmentSubcomponentBuilder>() {
      @Override
      public LandingsFragmentSubcomponent.LandingsFragmentSubcomponentBuilder get() {
        return new LandingFragmentComponentFactory();
      }
    };
    this.subcomponentBuilderProvider6 = new Provider<SummaryFragmentSubcomponent.SubcomponentBuilder>() {
      @Override
      public SummaryFragmentSubcomponent.SubcomponentBuilder get() {
        return new CompetitionFragmentComponentFactory();
      }
    };
    this.factoryProvider = new Provider<ContentSubcomponent.Factory>() {
      @Override
      public ContentSubcomponent.Factory get() {
        return new QuestionnaireActivityComponentFactory();
      }
    };
    // Keyed to PublishPostService. Each get() returns a new PublishPostServiceComponentFactory.
    this.builderProvider23 = new Provider<PublishPostInjector.Builder>() {
      @Override
      public PublishPostInjector.Builder get() {
        return new PublishPostServiceComponentFactory();
      }
    };
    this.builderProvider24 = new Provider<PublishChannelMessageInjector.Builder>() {
      @Override
      public PublishChannelMessageInjector.Builder get() {
        return new PublishChannelMessageServiceComponentFactory();
      }
    };
    this.builderProvider25 = new Provider<FirebaseMessagingInjector.Builder>() {
      @Override
      public FirebaseMessagingInjector.Builder get() {
        return new FirebaseMessagingServiceComponentFactory();
      }
    };
    this.builderProvider26 = new Provider<PublishCompetitionChatInjector.Builder>() {
      @Override
      public PublishCompetitionChatInjector.Builder get() {
        return new PublishCompetitionChatServiceComponentFactory();
      }
    };
    // From here the order follows the dependency chain: context, preferences, Gson, token store,
    // session cache, interceptors, HTTP client, Retrofit, then services and remotes. Each create
    // call receives the field as it stands at that moment, so a provider read further down must
    // already be assigned.
    this.contextProvider = InstanceFactory.create(context);
    // Wrapping in DoubleCheck memoizes: the first get() builds the PreferencesHelper and later
    // calls return it. Without the wrapper every reader would get its own helper.
    this.networkConfigProvider = DoubleCheck.provider(NetworkConfigFactory.create(cacheModule, contextProvider));
    // An alias, not a second provider: preferencesHelperProvider.get() and
    // networkConfigProvider.get() return the same memoized object.
    this.preferencesHelperProvider = networkConfigProvider;
    // Gson depends only on the core module, so it can be built in any order relative to the
    // preferences, but it must be assigned before the token store reads it.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(coreModule));
    // The token store depends on the memoized preferences and Gson, so its first get() also builds
    // those if nothing has asked for them yet.
    this.localStorageProvider = DoubleCheck.provider(LocalStorageFactory.create(coreModule, networkConfigProvider, gsonProvider, contextProvider));
    // The session cache reads the preferences, Gson and the token store, so all three fields must
    // be assigned before this line.
    this.cacheStoreProvider = DoubleCheck.provider(CacheStoreFactory.create(cacheModule, networkConfigProvider, gsonProvider, localStorageProvider));
    // The lambda defers localStorageProvider.get() until PostListFactory asks for a config, and
    // the outer DoubleCheck then keeps the resulting list.
    this.interceptorsProvider = DoubleCheck.provider(PostListFactory.create(networkModule, () -> new InterceptorConfig(localStorageProvider.get())));
    // The OkHttpClient is built on its first get() from the memoized interceptor list.
    this.okHttpClientProvider = DoubleCheck.provider(PostFeedFactory.create(networkModule, interceptorsProvider));
    // Retrofit combines the one client and the one Gson, and every later service factory in all
    // setup steps takes this provider.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, okHttpClientProvider, gsonProvider));
    // A first request traced: authServiceProvider.get() builds Retrofit, which builds the client,
    // which builds the interceptor list, which builds the token store, which builds the
    // preferences helper and Gson. A second get() returns the kept service without touching any of
    // them.
    this.authServiceProvider = DoubleCheck.provider(AuthServiceFactory.create(serviceModule, retrofitProvider));
    // The remote source wraps the memoized service, so both layers are built at most once in this
    // component.
    this.authRemoteSourceProvider = DoubleCheck.provider(AuthRemoteSourceFactory.create(repositoryModule, authServiceProvider));
    // The session repository joins the session cache and the remote source. It is memoized, so the
    // login, logout and token use cases all go through one instance.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(dataModule, cacheStoreProvider, authRemoteSourceProvider));
    // An alias: sessionRepositoryProvider and authRepositoryProvider are the same provider object,
    // so use cases built from either name share the one repository.
    this.sessionRepositoryProvider = authRepositoryProvider;
    // Passed below to LoadingViewModelFactory. The provider object captured there is this one,
    // even after initializeProviders assigns a new one to the field.
    this.getSessionUseCaseProvider = ContactRemoteProvider.create(authRepositoryProvider);
    // PreferenceRepositoryFactory over the shared preferences helper. It is memoized, so the
    // profile repository and every other settings reader share it.
    this.settingsStoreProvider = DoubleCheck.provider(PreferenceRepositoryFactory.create(cacheModule, networkConfigProvider));
    this.deviceServiceProvider = DoubleCheck.provider(DeviceServiceFactory.create(serviceModule, retrofitProvider));
    // The DeviceRemote wraps the memoized device service and feeds the profile repository on the
    // next line.
    this.deviceRemoteProvider = DoubleCheck.provider(DeviceRemoteFactory.create(repositoryModule, deviceServiceProvider));
    // The profile repository merges the settings store and the device remote. Use cases across all
    // setup steps read it, so it has to exist before initializeProviders runs.
    this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepositoryFactory.create(dataModule, settingsStoreProvider, deviceRemoteProvider));
    // The competition remote that initializeProviders' competition use cases capture.
    this.competitionServiceProvider = DoubleCheck.provider(CompetitionServiceFactory.create(serviceModule, retrofitProvider));
    // A memoized competition remote over the memoized service. initializeViewModelProviders later
    // stores this same provider under the name competitionsRemoteSourceProvider.
    this.competitionRepositoryProvider = DoubleCheck.provider(CompetitionRemoteFactory.create(repositoryModule, competitionServiceProvider));
    // Not memoized here. Every request for AppContextUseCase goes back to SettingsCacheFactory.
    this.settingsCacheFactoryProvider = SettingsCacheFactory.create(profileRepositoryProvider);
    // Not wrapped in DoubleCheck. The constructor puts it into the view-model map under
    // AppVersionViewModel.
    this.loadingViewModelProvider = LoadingViewModelFactory.create(accessActivityModule, getSessionUseCaseProvider, settingsCacheFactoryProvider);
    // A memoized affiliation service over Retrofit, wrapped on the next line by the affiliation
    // API.
    this.affiliationServiceProvider = DoubleCheck.provider(AffiliationServiceFactory.create(serviceModule, retrofitProvider));
    // The memoized AffiliationApi. initializeProviders and the view-model map read it for tracker
    // history, sales summaries and agreement details.
    this.affiliationRepositoryProvider = DoubleCheck.provider(AffiliationRepositoryFactory.create(repositoryModule, affiliationServiceProvider));
    // SalesModelFactory over the affiliation API. Not memoized, so each get() is left to that
    // factory.
    this.affiliationTrackerUseCaseProvider = SalesModelFactory.create(affiliationRepositoryProvider);
    // The last service made in this step. initializeProviders reads it for the tracker remote, so
    // that method must run after this one.
    this.trackerServiceProvider = DoubleCheck.provider(TrackerServiceFactory.create(serviceModule, retrofitProvider));
  }

    private Provider<UpdateCompetitionUseCase> joinCompetitionUseCaseProvider;
    private Provider<UnlockUserUseCase> unblockUserUseCaseProvider;
    private Provider<PreferencesHelper> preferencesHelperProvider;
    private Provider<ViewModel> joinCompetitionViewModelProvider;
    private Provider<FollowUserUseCase> followUserUseCaseProvider;
    private Provider<AffiliationHistoryUseCase> getTrackerHistoryUseCaseProvider;
    private Provider<ViewModel> trackerHistoryViewModelProvider;
    private Provider<ResetStatsUseCase> resetStatsUseCaseProvider;
    private Provider<CommentsSettingsUseCase> updateCommentSettingsUseCaseProvider;
    private Provider<UpdateProfileSettingsUseCase> updateSettingsUseCaseProvider;
    private Provider<ViewModel> commentSettingsViewModelProvider;
    private Provider<CompetitionRemoteSource> competitionRepositoryProvider;
    private Provider<CreateCompetitionUseCase> createCompetitionUseCaseProvider;
    private Provider<DeleteCompetitionUseCase> deleteCompetitionUseCaseProvider;
    private Provider<GetMyCompetitionsUseCase> getUserCompetitionsUseCaseProvider;
    private Provider<ResetCompetitionCodeUseCase> resetCompetitionCodeUseCaseProvider;
    private Provider<ViewModel> createCompetitionViewModelProvider;
    private Provider<ViewModel> competitionDetailViewModelProvider;
    private Provider<GetCompetitionDetailsUseCase> getCompetitionDetailUseCaseProvider;
    private Provider<RegisterFirebaseTokenUseCase> getPushTokenUseCaseProvider;
    private Provider<SessionApi> sessionRepositoryProvider;
    private Provider<LogoutUseCase> logoutUseCaseProvider;
    private Provider<com.raltalor.android.auth.usecase.ConfirmCodeUseCase> deleteAccountUseCaseProvider;
    private Provider<LandingService> landingServiceProvider;
    private Provider<LandingsRemoteApi> landingRemoteProvider;
    private Provider<GetPageUseCase> getLandingUseCaseProvider;
    private Provider<GetRandomPromoUseCase> getPromotionUseCaseProvider;
    private Provider<ViewPromoUseCase> viewPromotionUseCaseProvider;
    private Provider<UserTrackerApi> trackerRemoteSourceProvider;
    private Provider<RejectPromoUseCase> rejectPromotionUseCaseProvider;
    private Provider<UserTrackersUseCase> getTrackersUseCaseProvider;
    private Provider<ViewModel> promotionViewModelProvider;
    private Provider<TrackerRequestUseCase> requestTrackerUseCaseProvider;
    private Provider<NotificationService> notificationServiceProvider;
    private Provider<ViewModel> trackersViewModelProvider;
    private Provider<NotificationApi> notificationRemoteProvider;
    private Provider<UserCacheDataSource> userCacheProvider;
    private Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<ViewModel> unreadCountViewModelProvider;
    private Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;
    private Provider<SettingsCacheSource> settingsCacheProvider;
    private Provider<SetNotificationReadUseCase> markNotificationReadUseCaseProvider;
    private Provider<UserRemoteDataSource> userRepositoryProvider;
    private Provider<SetNotificationsReadUseCase> markAllNotificationsReadUseCaseProvider;
    private Provider<GetUserWithProfileUseCase> getUserUseCaseProvider;
    private Provider<UpdateNotificationsSettingsUseCase> updateNotificationSettingsUseCaseProvider;
    private Provider<MediaService> mediaServiceProvider;
    private Provider<ViewModel> notificationSettingsViewModelProvider;
    private Provider<UploadImage> uploadImageUseCaseProvider;
    private Provider<PostRemoteApi> postRemoteProvider;
    private Provider<UploadDocument> uploadDocumentUseCaseProvider;
    private Provider<GetPostUseCase> getPublicationUseCaseProvider;
    private Provider<UserBasicUseCase> getCurrentUserUseCaseProvider;
    private Provider<ViewModel> publicationDetailViewModelProvider;
    private Provider<ViewModel> editProfileViewModelProvider;
    private Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.ReportPostUseCase> reportPublicationUseCaseProvider;
    private Provider<ViewModel> competitionsViewModelProvider;
    private Provider<com.raltalor.android.settings.factory.GetSettingsUseCase> getSettingsUseCaseProvider;
    private Provider<com.raltalor.android.common.remote.MiscService> miscServiceProvider;
    private Provider<com.raltalor.android.usecase.SportsUseCase> getSportsUseCaseProvider;
    private Provider<ViewModel> createPublicationViewModelProvider;
    private Provider<ViewModel> sportsViewModelProvider;
    private Provider<com.raltalor.android.posts.usecase.SetPostVisibilityUseCase> setPublicationVisibilityUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.PostPriceUseCase> setPublicationPriceUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.RemovePostPriceUseCase> removePublicationPriceUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.UpdateTipStatus> updateTipStatusUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.VoidTipSelection> voidTipSelectionUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.TrackPublicationUseCase> followPublicationUseCaseProvider;
    private Provider<ViewModel> publicationActionsViewModelProvider;
    private Provider<com.raltalor.android.user.usecase.BlockUserUseCase> blockUserUseCaseProvider;
    private Provider<ViewModel> cartViewModelProvider;
    private Provider<ViewModel> postDetailViewModelProvider;
    private Provider<ViewModel> saleDetailViewModelProvider;
    private Provider<ViewModel> userSearchViewModelProvider;
    private Provider<ViewModel> postStatsViewModelProvider;
    private Provider<ViewModel> marketSuggestionsViewModelProvider;
    private Provider<ViewModel> fixtureSuggestionsViewModelProvider;
    private Provider<ViewModel> suggestionsViewModelProvider;
    private Provider<com.raltalor.android.competitions.usecase.CompetitionsUseCase> getCompetitionTemplatesUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.SetPostNotificationsUseCase> setPublicationNotificationsUseCaseProvider;

    // Builds the services, remote sources, repositories, use cases and view model providers of the feature modules.
    private void initializeProviders(RequestTrackerViewModelFactory trackersModule,
            UpdateProfileViewModelFactory editProfileModule,
            CompetitionsViewModelModule competitionsModule,
            ProfileSettingsViewModelModule settingsModule,
            CreatePostUseCaseModule createPublicationModule,
            SportsListViewModelModule sportsModule,
            AffiliationHistoryViewModelFactory trackerHistoryModule,
            PromotionViewModelFactory promotionModule,
            UnreadCountViewModelModule unreadCountModule,
            NotificationsViewModelModule notificationsModule,
            NotificationsSettingsViewModelModule notificationSettingsModule,
            PostDetailUseCaseModule publicationDetailModule,
            PostActionsUseCaseModule publicationActionsModule,
            ProfileViewModelFactory profileModule,
            CommentsSettingsViewModelModule commentSettingsModule,
            CompetitionViewModelModule competitionDetailModule,
            LoginViewModelModule accountModule,
            DataModule repositoryModule,
            CacheModule cacheModule,
            RepositoryModule remoteModule,
            ServiceModule serviceModule) {
        // The parameter names differ from initialize: repositoryModule here receives the
        // DataModule and remoteModule receives the RepositoryModule. trackerServiceProvider comes
        // from initialize, which is one reason this step runs second.
        trackerRemoteSourceProvider = DoubleCheck.provider(
                TrackerRepositoryFactory.create(remoteModule, trackerServiceProvider));
        // Two use cases read the one memoized tracker remote; neither of them is memoized.
        getTrackersUseCaseProvider = SalesControllerFactory.create(trackerRemoteSourceProvider);
        requestTrackerUseCaseProvider = SalesInteractorFactory.create(trackerRemoteSourceProvider);
        // userCacheProvider and settingsCacheProvider are made from the same three inputs by
        // different factories, and each has its own DoubleCheck, so they are two separate cached
        // objects.
        userCacheProvider = DoubleCheck.provider(
                SettingsLocalSourceFactory.create(cacheModule, preferencesHelperProvider, gsonProvider));
        // A memoized user service over the shared Retrofit.
        userServiceProvider = DoubleCheck.provider(
                UserServiceFactory.create(serviceModule, retrofitProvider));
        // The memoized UserApi over the user service. Both the user repository and the settings
        // repository wrap it.
        userRemoteProvider = DoubleCheck.provider(
                UserRemoteFactory.create(remoteModule, userServiceProvider));
        // A memoized settings cache over the same preferences helper and Gson as the user cache.
        settingsCacheProvider = DoubleCheck.provider(
                LocalDataSourceFactory.create(cacheModule, preferencesHelperProvider, gsonProvider));
        // A memoized user repository that joins the user cache, the user remote and the settings
        // cache. Most use cases in this and later steps read it, so it must be set before them.
        userRepositoryProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(
                repositoryModule, userCacheProvider, userRemoteProvider, settingsCacheProvider));
        // RoleFactory yields the GetUserWithProfileUseCase over the one user repository; the
        // edit-profile view model receives it.
        getUserUseCaseProvider = RoleFactory.create(userRepositoryProvider);
        // StatsFactory yields the UpdateUserUseCase over the same repository; the edit-profile
        // view model is its reader here.
        updateUserUseCaseProvider = StatsFactory.create(userRepositoryProvider);
        // A memoized media service over Retrofit. mediaRemoteProvider wraps it, and the publishing
        // service injectors also read that remote for video uploads.
        mediaServiceProvider = DoubleCheck.provider(
                MediaServiceFactory.create(serviceModule, retrofitProvider));
        mediaRemoteProvider = DoubleCheck.provider(
                MediaRemoteFactory.create(remoteModule, mediaServiceProvider));
        // The image upload use case over the one media remote. It is also passed to the publishing
        // services, the billing view model and the competition editor.
        uploadImageUseCaseProvider = RemoteServiceFactory.create(mediaRemoteProvider);
        // The document upload use case over the same media remote; the BillingDetailsEditViewModel
        // entry reads it.
        uploadDocumentUseCaseProvider = RemoteApiFactory.create(mediaRemoteProvider);
        // getCurrentUserUseCaseProvider reads both the user repository and the profile repository,
        // and many view model providers in this and later steps receive it.
        getCurrentUserUseCaseProvider = CommentFactory.create(userRepositoryProvider,
                profileRepositoryProvider);
        // Six inputs; the country filter and sales mapper factories are built inline here and are
        // not stored in any field.
        trackersViewModelProvider = MultiDependencyViewModelProvider.create(trackersModule, getCurrentUserUseCaseProvider, getTrackersUseCaseProvider,
                requestTrackerUseCaseProvider, CountryFilterFactory.create(profileRepositoryProvider), SalesMapperFactory.create(trackerRemoteSourceProvider));
        // The edit-profile view model combines five use cases; the user settings and session
        // service ones are built inline from the user and session repositories.
        editProfileViewModelProvider = UpdateProfileModuleViewModelFactory.create(editProfileModule,
                getUserUseCaseProvider, uploadImageUseCaseProvider, updateUserUseCaseProvider,
                com.raltalor.android.settings.factory.UserSettingsFactory.create(userRepositoryProvider), SessionServiceProvider.create(sessionRepositoryProvider));
        // Both competition list use cases read the memoized competition remote from initialize.
        getCompetitionsUseCaseProvider = TableRemoteFactory.create(competitionRepositoryProvider);
        getCompetitionTemplatesUseCaseProvider = PlayerRemoteFactory
                .create(competitionRepositoryProvider);
        // competitionsViewModelProvider becomes the CompetitionListViewModel entry of the
        // view-model map.
        competitionsViewModelProvider = ScoreViewModelProvider.create(competitionsModule, getCompetitionsUseCaseProvider, getCompetitionTemplatesUseCaseProvider);
        // settingsRepositoryProvider is assigned here, before its first reader on the next line.
        // The settings use case, the profile, logout and notification settings providers all
        // capture it, so this line cannot move further down.
        settingsRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory
                .create(repositoryModule, settingsCacheProvider, userRemoteProvider));
        // The settings use case combines the user repository and the settings repository.
        getSettingsUseCaseProvider = SettingsPresenterFactory.create(userRepositoryProvider,
                settingsRepositoryProvider);
        // The settings update use case comes from CommentsSettingsFactory over the settings
        // repository.
        updateSettingsUseCaseProvider = CommentsSettingsFactory.create(settingsRepositoryProvider);
        // Becomes the ProfileSettingsViewModel entry of the view-model map.
        settingsViewModelProvider = ProfileManagementModelFactory.create(settingsModule,
                getSettingsUseCaseProvider, updateSettingsUseCaseProvider);
        // A memoized misc service over Retrofit; the sports, search and suggestion use cases read
        // the remote built on top of it.
        miscServiceProvider = DoubleCheck.provider(
                MiscServiceFactory.create(serviceModule, retrofitProvider));
        // The memoized misc remote. The sports use case here, and search and suggestion use cases
        // later, read it.
        miscRemoteProvider = DoubleCheck.provider(
                MiscRemoteFactory.create(remoteModule, miscServiceProvider));
        // The sports use case over the misc remote; the create-post, user sports, tip selection
        // and sports profile view models receive it.
        getSportsUseCaseProvider = RemoteConfigFactory.create(miscRemoteProvider);
        // The first of two assignments. createPublicationViewModelProvider below captures this
        // object, while the view-model map reads the one set at the end of
        // initializeViewModelProviders.
        searchUsersUseCaseProvider = PreferencesFactory.create(userRepositoryProvider);
        // Becomes the CreatePostViewModel entry; the current user, sports and user search use
        // cases are its three inputs.
        createPublicationViewModelProvider = ViewModelFactoryJ.create(
                createPublicationModule, getCurrentUserUseCaseProvider, getSportsUseCaseProvider,
                searchUsersUseCaseProvider);
        // Becomes the UserSportsViewModel entry of the view-model map.
        sportsViewModelProvider = SportsRepositoryViewModelFactory.create(sportsModule,
                getSportsUseCaseProvider);
        // The first of two assignments. initializeViewModelProviders replaces it with a use case
        // over competitionsRemoteSourceProvider, which is the same provider object, and the
        // view-model map reads that later one.
        joinCompetitionUseCaseProvider = SummaryRemoteFactory.create(competitionRepositoryProvider);
        // Tracker history reads the affiliation API from initialize.
        getTrackerHistoryUseCaseProvider = SalesPresenterFactory.create(affiliationRepositoryProvider);
        // Reassigned with sessionRepositoryProvider, which is authRepositoryProvider under another
        // name, so the new provider wraps the same repository. loadingViewModelProvider keeps the
        // one made in initialize.
        getSessionUseCaseProvider = ContactRemoteProvider.create(sessionRepositoryProvider);
        // Becomes the AffiliationHistoryViewModel entry; its data source factory is built inline
        // over the affiliation API.
        trackerHistoryViewModelProvider = DataViewModelProvider
                .create(trackerHistoryModule, getTrackerHistoryUseCaseProvider, SalesDataSourceFactory.create(affiliationRepositoryProvider));
        // The competition create, my-competitions and detail use cases below all read the one
        // memoized competition remote.
        createCompetitionUseCaseProvider = OddsRemoteFactory.create(competitionRepositoryProvider);
        getUserCompetitionsUseCaseProvider = HistoryRemoteFactory.create(competitionRepositoryProvider);
        // The detail use case reads both the competition remote and the user repository; the
        // competition detail, team and editor view models receive it.
        getCompetitionDetailUseCaseProvider = BetRemoteFactory
                .create(competitionRepositoryProvider, userRepositoryProvider);
        // The push-token use case reads the profile repository. The messaging service injector
        // calls getPushTokenUseCaseProvider.get() on every inject, and the notification settings
        // view model also receives it.
        getPushTokenUseCaseProvider = NotificationsLocalStoreFactory.create(profileRepositoryProvider);
        // A memoized landing service over Retrofit.
        landingServiceProvider = DoubleCheck.provider(
                LandingServiceFactory.create(serviceModule, retrofitProvider));
        // The memoized landing remote. Promotions, slides, pages and competition page blocks read
        // it.
        landingRemoteProvider = DoubleCheck.provider(
                LandingRemoteFactory.create(remoteModule, landingServiceProvider));
        // Four landing use cases over the one landing remote; getLandingUseCaseProvider and
        // viewPromotionUseCaseProvider are also read by the PageViewModel entry of the map.
        getLandingUseCaseProvider = GetPageUseCaseFactory.create(landingRemoteProvider);
        getPromotionUseCaseProvider = GetRandomPromoUseCaseFactory.create(landingRemoteProvider);
        viewPromotionUseCaseProvider = ViewPromoUseCaseFactory.create(landingRemoteProvider);
        rejectPromotionUseCaseProvider = RejectPromoUseCaseFactory.create(landingRemoteProvider);
        // Becomes the ConsentPromoViewModel entry; the consents use case is built inline over the
        // landing remote.
        promotionViewModelProvider = SecondaryLandingsViewModelFactory.create(promotionModule,
                getPromotionUseCaseProvider, rejectPromotionUseCaseProvider, viewPromotionUseCaseProvider,
                GetConsentsUseCaseFactory.create(landingRemoteProvider));
        // A memoized notification service over Retrofit.
        notificationServiceProvider = DoubleCheck.provider(
                NotificationServiceFactory.create(serviceModule, retrofitProvider));
        // The memoized notification remote; all four notification use cases below read it.
        notificationRemoteProvider = DoubleCheck.provider(
                NotificationRemoteFactory.create(remoteModule, notificationServiceProvider));
        // The unread-count use case, the sole input of the NotificationsUnreadViewModel entry
        // built on the next line.
        getUnreadCountUseCaseProvider = NotificationsRepositoryFactory.create(notificationRemoteProvider);
        unreadCountViewModelProvider = PreferencesViewModelProvider.create(unreadCountModule,
                getUnreadCountUseCaseProvider);
        // The list, mark-one and mark-all use cases are separate providers over the same
        // notification remote.
        getNotificationsUseCaseProvider = NotificationsChannelsRepositoryFactory.create(notificationRemoteProvider);
        markNotificationReadUseCaseProvider = NotificationsListRepositoryFactory.create(notificationRemoteProvider);
        markAllNotificationsReadUseCaseProvider = NotificationsSettingsRepositoryFactory
                .create(notificationRemoteProvider);
        // Becomes the NotificationsViewModel entry. The arguments are positional: the list use
        // case, then mark-all, then mark-one.
        notificationsViewModelProvider = com.raltalor.android.notifications.di.NotificationsViewModelProvider.create(
                notificationsModule, getNotificationsUseCaseProvider, markAllNotificationsReadUseCaseProvider,
                markNotificationReadUseCaseProvider);
        // The notification settings update reads the settings repository, so that repository had
        // to be set earlier in this method.
        updateNotificationSettingsUseCaseProvider = NotificationsSettingsFactory
                .create(settingsRepositoryProvider);
        // Becomes the NotificationsSettingsViewModel entry, made from the push token, settings
        // read and settings update use cases.
        notificationSettingsViewModelProvider = com.raltalor.android.notifications.di.SettingsViewModelProvider.create(
                notificationSettingsModule, getPushTokenUseCaseProvider, getSettingsUseCaseProvider,
                updateNotificationSettingsUseCaseProvider);
        // A memoized post service over Retrofit.
        postServiceProvider = DoubleCheck.provider(
                PostServiceFactory.create(serviceModule, retrofitProvider));
        // The memoized post remote. Nearly every post use case here, in the view-model map and in
        // PublishPostServiceInjector reads it.
        postRemoteProvider = DoubleCheck.provider(
                PostRemoteFactory.create(remoteModule, postServiceProvider));
        // An alias: PublishPostServiceInjector reads postRemoteApiProvider, which is the same
        // provider object as postRemoteProvider.
        postRemoteApiProvider = postRemoteProvider;
        // Reads the post remote. The PostDetailViewModel entry built on the next line receives it.
        getPublicationUseCaseProvider = GetPostUseCaseFactory.create(postRemoteProvider);
        // Becomes the PostDetailViewModel entry, made from the current user use case and the post
        // lookup.
        publicationDetailViewModelProvider = PostsListViewModelProvider
                .create(publicationDetailModule, getCurrentUserUseCaseProvider, getPublicationUseCaseProvider);
        // From here to the post actions view model, each use case is a separate unmemoized
        // provider over the one post remote.
        deletePublicationUseCaseProvider = DeletePublicationUseCaseFactory.create(postRemoteProvider);
        reportPublicationUseCaseProvider = com.raltalor.android.posts.usecase.ReportPostUseCaseFactory.create(postRemoteProvider);
        setPublicationVisibilityUseCaseProvider = SetPostVisibilityUseCaseFactory.create(postRemoteProvider);
        setPublicationPriceUseCaseProvider = PostPriceUseCaseFactory.create(postRemoteProvider);
        removePublicationPriceUseCaseProvider = RemovePostPriceUseCaseFactory.create(postRemoteProvider);
        setPublicationNotificationsUseCaseProvider = SetPostNotificationsUseCaseFactory
                .create(postRemoteProvider);
        updateTipStatusUseCaseProvider = UpdateTipStatusFactory.create(postRemoteProvider);
        voidTipSelectionUseCaseProvider = VoidTipSelectionFactory.create(postRemoteProvider);
        followPublicationUseCaseProvider = TrackPublicationUseCaseFactory.create(postRemoteProvider);
        untrackPublicationUseCaseProvider = UntrackPublicationUseCaseFactory.create(postRemoteProvider);
        // Becomes the PostsViewModel entry. It receives eleven providers, with the flag use case
        // built inline, and the argument order must match the factory's parameters.
        publicationActionsViewModelProvider = PostsViewModelAggregateProvider.create(
                publicationActionsModule, removePublicationPriceUseCaseProvider, updateTipStatusUseCaseProvider,
                deletePublicationUseCaseProvider, untrackPublicationUseCaseProvider, followPublicationUseCaseProvider,
                SetPostFlagFactory.create(postRemoteProvider), setPublicationNotificationsUseCaseProvider,
                voidTipSelectionUseCaseProvider, setPublicationPriceUseCaseProvider,
                setPublicationVisibilityUseCaseProvider, getCurrentUserUseCaseProvider);
        // Block, unblock, follow and reset-stats all read the user repository.
        // followUserUseCaseProvider is also passed to the search, competition, channel and page
        // view models later.
        blockUserUseCaseProvider = ProfileFactory.create(userRepositoryProvider);
        unblockUserUseCaseProvider = SubscriptionFactory.create(userRepositoryProvider);
        followUserUseCaseProvider = SessionFactory.create(userRepositoryProvider);
        resetStatsUseCaseProvider = WalletFactory.create(userRepositoryProvider);
        // Becomes the PublicProfileViewModel entry. Several of its use cases are built inline over
        // the session, user, tracker and settings sources.
        profileViewModelProvider = com.raltalor.android.user.di.ProfileModuleViewModelFactory.create(profileModule,
                getCurrentUserUseCaseProvider, com.raltalor.android.user.usecase.PostListFactory.create(sessionRepositoryProvider, userRepositoryProvider, trackerRemoteSourceProvider),
                followUserUseCaseProvider, blockUserUseCaseProvider, unblockUserUseCaseProvider,
                com.raltalor.android.auth.usecase.RegistrationRepositoryProvider.create(sessionRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider), resetStatsUseCaseProvider,
                com.raltalor.android.settings.factory.SettingsCacheSourceFactory.create(settingsRepositoryProvider), com.raltalor.android.user.usecase.SettingsFactory.create(userRepositoryProvider));
        // The comment settings update reads the settings repository; the CommentsSettingsViewModel
        // entry built on the next line receives it.
        updateCommentSettingsUseCaseProvider = ProfileSettingsFactory.create(settingsRepositoryProvider);
        // Becomes the CommentsSettingsViewModel entry, made from the settings read and update use
        // cases.
        commentSettingsViewModelProvider = CommentsManagementModelFactory
                .create(commentSettingsModule, getSettingsUseCaseProvider, updateCommentSettingsUseCaseProvider);
        // The delete and reset-code use cases read the competition remote; the competition editor
        // and start view models receive them.
        deleteCompetitionUseCaseProvider = MarketRemoteFactory.create(competitionRepositoryProvider);
        resetCompetitionCodeUseCaseProvider = RoundRemoteFactory
                .create(competitionRepositoryProvider);
        // Becomes the CompetitionDetailViewModel entry. It is built over competitionDetailModule,
        // which is the competitionViewModelModule the constructor received.
        competitionDetailViewModelProvider = com.raltalor.android.competitions.di2.RankViewModelProvider.create(
                competitionDetailModule, getCompetitionDetailUseCaseProvider);
        // Logout reads the session, profile, user and settings repositories, so
        // settingsRepositoryProvider must already be set.
        logoutUseCaseProvider = AuthRepositoryProvider.create(sessionRepositoryProvider, profileRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider);
        // PhoneRemoteProvider over the session repository, stored as deleteAccountUseCaseProvider.
        deleteAccountUseCaseProvider = com.raltalor.android.auth.usecase.PhoneRemoteProvider.create(sessionRepositoryProvider);
        // The map's AccountViewModel entry builds its own provider with the same factory and
        // inputs rather than reading this field.
        accountViewModelProvider = MainRepositoryViewModelFactory.create(accountModule, CommentFactory.create(userRepositoryProvider, profileRepositoryProvider),
                logoutUseCaseProvider, com.raltalor.android.auth.usecase.SettingsRepositoryProvider.create(sessionRepositoryProvider),
                NotificationsLocalStoreFactory.create(profileRepositoryProvider), LoginRepositoryProvider.create(sessionRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider));
    }

    private Provider<ViewModel> timelineViewModelProvider;
    private Provider<ViewModel> comparisonsViewModelProvider;
    private Provider<ViewModel> postsListViewModelProvider;
    private Provider<ViewModel> betsViewModelProvider;
    private Provider<ViewModel> postActionsViewModelProvider;
    private Provider<GetSlideUseCase> getSlidesUseCaseProvider;
    private Provider<ViewModel> reportPostViewModelProvider;
    private Provider<ViewModel> slidesViewModelProvider;
    private Provider<ViewModel> userFollowViewModelProvider;
    private Provider<com.raltalor.android.posts.usecase.CreatePostUseCase> createPostUseCaseProvider;
    private Provider<UpdateCompetitionUseCase> updateCompetitionUseCaseProvider;
    private Provider<com.raltalor.android.di.factory2.PopularUsersUseCase> popularUsersUseCaseProvider;
    private Provider<com.raltalor.android.di.factory2.RecommendedUsersUseCase> recommendedUsersUseCaseProvider;
    private Provider<com.raltalor.android.di.factory2.VerifiedUsersUseCase> verifiedUsersUseCaseProvider;
    private Provider<com.raltalor.android.di.factory2.SearchUsersUseCase> searchUsersUseCaseProvider;
    private Provider<ViewModel> createPostViewModelProvider;
    private Provider<ViewModel> startupViewModelProvider;
    private Provider<ViewModel> accountEditViewModelProvider;
    private Provider<SalesService> salesServiceProvider;
    private Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;
    private Provider<com.raltalor.android.bank.remote.datasource.SalesApi> salesRemoteSourceProvider;
    private Provider<com.raltalor.android.usecase.OddsFormatUseCase> getOddsFormatUseCaseProvider;
    private Provider<com.raltalor.android.bank.summary.SalesHistoryUseCase> getSalesUseCaseProvider;
    private Provider<com.raltalor.android.bank.summary.SalesSummaryUseCase> getSalesSummaryUseCaseProvider;
    private Provider<ViewModel> salesViewModelProvider;
    private Provider<ViewModel> bettingScreenViewModelProvider;
    private Provider<com.raltalor.android.posts.usecase.GetReplies> getRepliesUseCaseProvider;
    private Provider<CompetitionService> competitionServiceProvider;
    private Provider<CompetitionRemoteSource> competitionsRemoteSourceProvider;
    private Provider<com.raltalor.android.posts.usecase.DeleteCommentReplyUseCase> deleteReplyUseCaseProvider;
    private Provider<com.raltalor.android.competitions.usecase.GetCompetitionUseCase> getCompetitionUseCaseProvider;
    private Provider<ViewModel> competitionViewModelProvider;
    private Provider<ViewModel> commentRepliesViewModelProvider;
    private Provider<com.raltalor.android.user.di.ProfileSubcomponent.Factory> profileSubcomponentFactoryProvider;
    private Provider<ViewModel> accountHistoryViewModelProvider;
    private Provider<ViewModel> userDetailViewModelProvider;
    private Provider<ChannelsService> channelsServiceProvider;
    private Provider<com.raltalor.android.di.ScreenSubcomponent.ScreenSubcomponentBuilder> screenSubcomponentFactoryProvider;
    private Provider<ViewModel> accountLimitsViewModelProvider;
    private Provider<com.raltalor.android.channels.remote.api.ChannelRemoteApi> channelRemoteSourceProvider;
    private Provider<ComparatorService> comparatorServiceProvider;
    private Provider<com.raltalor.android.comparator.remote.ComparatorRemoteSource> comparatorRemoteSourceProvider;
    private Provider<com.raltalor.android.auth.usecase.GetSessionUseCase> sessionUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.GetPostUseCase> getPostUseCaseProvider;
    private Provider<com.raltalor.android.comparator.cart.repository.CartRepository> comparisonLocalSourceProvider;
    private Provider<com.raltalor.android.comparator.usecase.ComparatorCartObservableUseCase> cartUseCaseProvider;
    private Provider<com.raltalor.android.comparator.usecase.SaveCartTicketUseCase> addToCartUseCaseProvider;
    private Provider<com.raltalor.android.comparator.usecase.SaveTicketCartUseCase> removeFromCartUseCaseProvider;
    private Provider<com.raltalor.android.comparator.usecase.ReplaceTicketCartsUseCase> replaceInCartUseCaseProvider;
    private Provider<com.raltalor.android.comparator.usecase.ClearComparatorCacheUseCase> clearCartUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.GetCommentsUseCase> getCommentsUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.GetMarketSuggestionsUseCase> marketSuggestionsUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.GetFixtureSuggestionsUseCase> fixtureSuggestionsUseCaseProvider;
    private Provider<com.raltalor.android.posts.usecase.GetTimeline> getTimelineUseCaseProvider;
    private Provider<ViewModel> overviewViewModelProvider;

    // Wires the view model providers of the feature screens together with the use cases they depend on.
    private void initializeViewModelProviders(com.raltalor.android.competitions.di2.CompetitionViewModelModule competitionViewModelModule,
            ComparatorStateProvider comparatorViewModelModule,
            CartTicketsProvider cartViewModelModule,
            SlideViewModelFactory slidesViewModelModule,
            com.raltalor.android.competitions.di2.JoinCompetitionViewModelModule joinCompetitionViewModelModule,
            SalesOverviewViewModelProvider salesViewModelModule,
            MarketSuggestionsUseCaseModule marketSuggestionsViewModelModule,
            FixtureSuggestionsUseCaseModule fixtureSuggestionsViewModelModule,
            SuggestionsUseCaseModule suggestionsViewModelModule,
            TimelineUseCaseModule timelineViewModelModule,
            com.raltalor.android.competitions.di2.CompetitionTemplatesViewModelModule competitionTemplatesViewModelModule,
            SearchContentViewModelFactoryModule searchContentViewModelModule,
            com.raltalor.android.di2.CacheModule cacheModule,
            RepositoryModule remoteSourceModule,
            ServiceModule remoteServiceModule) {
        // Order matters throughout this method. Each create call receives the current value of a
        // field, since Java passes references by value, so a provider field has to be assigned
        // before the first line that reads it. Assigning the field afterwards does not update
        // factories already built. Fields such as profileRepositoryProvider, retrofitProvider,
        // userRepositoryProvider and getCurrentUserUseCaseProvider are read here but never
        // assigned in this method, so they must already hold their providers when it runs.
        updateProfileUseCaseProvider = com.raltalor.android.settings.factory.UserSettingsFactory.create(userRepositoryProvider);
        // Odds format reads the profile repository and is also passed to the OddsFormatViewModel
        // entry in the constructor.
        getOddsFormatUseCaseProvider = com.raltalor.android.usecase.SettingsProviderFactory.create(profileRepositoryProvider);
        // The assignment inside the argument makes competitionsRemoteSourceProvider an alias of
        // competitionRepositoryProvider before any later line reads it. The fixture, timeline and
        // join use cases below depend on that.
        getCompetitionUseCaseProvider = com.raltalor.android.competitions.usecase.InfoRemoteFactory.create(competitionsRemoteSourceProvider = competitionRepositoryProvider);
        // Becomes the CompetitionEditViewModel entry. Its seven inputs include the upload-image
        // and current-user providers from initializeProviders.
        createCompetitionViewModelProvider = com.raltalor.android.competitions.di2.MarketViewModelProvider.create(competitionTemplatesViewModelModule, getCompetitionTemplatesUseCaseProvider,
                getCompetitionUseCaseProvider, createCompetitionUseCaseProvider, deleteCompetitionUseCaseProvider, getCurrentUserUseCaseProvider, uploadImageUseCaseProvider);
        // Built over the same module and use case as competitionDetailViewModelProvider in
        // initializeProviders, but as a separate provider object.
        competitionViewModelProvider = com.raltalor.android.competitions.di2.RankViewModelProvider.create(competitionViewModelModule, getCompetitionDetailUseCaseProvider);
        // The nested assignments create the service, wrap it in the memoized remote and store both
        // in fields in one expression. The local comparatorRemoteSource is the same object as
        // comparatorRemoteSourceProvider.
        Provider comparatorRemoteSource = comparatorRemoteSourceProvider = DoubleCheck.provider(com.raltalor.android.di2.ComparatorRepositoryFactory.create(remoteSourceModule,
                comparatorServiceProvider = DoubleCheck.provider(com.raltalor.android.di2.ComparatorServiceFactory.create(remoteServiceModule, retrofitProvider))));
        // Becomes the ComparatorHomeViewModel entry; both of its use cases read the comparator
        // remote.
        comparatorViewModelProvider = com.raltalor.android.comparator.di.activity.ComparatorViewModelBindingFactory.create(comparatorViewModelModule, com.raltalor.android.comparator.usecase.ComparatorRemoteFactory.create(comparatorRemoteSourceProvider), com.raltalor.android.comparator.usecase.ComparatorStreamFactory.create(comparatorRemoteSourceProvider));
        // Becomes the SearchViewModel entry. The match factory combines the competition, user and
        // comparator remotes, so the comparator remote must be assigned first.
        searchViewModelProvider = com.raltalor.android.di.subcomponent2.ViewModelFactory.create(searchContentViewModelModule, com.raltalor.android.di.factory2.MatchFactory.create(competitionRepositoryProvider, userRepositoryProvider, comparatorRemoteSourceProvider),
                com.raltalor.android.di.factory2.RemoteServiceFactory.create(miscRemoteProvider), com.raltalor.android.di.factory2.RemoteGatewayFactory.create(miscRemoteProvider), followUserUseCaseProvider);
        // This local source is memoized, so all the cart use cases below read and write through
        // one shared instance. It depends on preferencesHelperProvider and gsonProvider, which are
        // not assigned in this method.
        comparisonLocalSourceProvider = DoubleCheck.provider(com.raltalor.android.di2.AnalyticsTrackerFactory.create(cacheModule, preferencesHelperProvider, gsonProvider));
        // All six cart operations take the same comparisonLocalSourceProvider, so an item added by
        // one is visible to the count and to the others. Wrapping one of them in its own source
        // would split the cart state.
        // The cart runs its work on the job executor, one instance per component.
        taskExecutorProvider = DoubleCheck.provider((Provider<TaskExecutor>) com.raltalor.android.injection.executor.ExecutorImplFactory::createExecutorImpl);
        // A method reference, not memoized, so each get() calls createDefaultJob, while the
        // executor above is memoized and shared.
        jobProvider = com.raltalor.android.injection.executor.DefaultJobFactory::createDefaultJob;
        // The cart observation use case receives the local source, the executor and the job
        // provider.
        cartUseCaseProvider = com.raltalor.android.comparator.usecase.CartInteractorFactory.create(comparisonLocalSourceProvider, taskExecutorProvider, jobProvider);
        // These four cart use cases each wrap the same memoized local source and are otherwise
        // independent providers.
        addToCartUseCaseProvider = com.raltalor.android.comparator.usecase.CartReplaceFactory.create(comparisonLocalSourceProvider);
        removeFromCartUseCaseProvider = com.raltalor.android.comparator.usecase.CartClearFactory.create(comparisonLocalSourceProvider);
        replaceInCartUseCaseProvider = com.raltalor.android.comparator.usecase.CartRemoveFactory.create(comparisonLocalSourceProvider);
        clearCartUseCaseProvider = com.raltalor.android.comparator.usecase.CartRepositoryFactory.create(comparisonLocalSourceProvider);
        // Becomes the ComparatorCartViewModel entry. Its seven inputs hold six cart use cases over
        // the one local source, and the add use case is built inline.
        cartViewModelProvider = com.raltalor.android.comparator.di.activity.ComparatorDetailViewModelProvider.create(cartViewModelModule, cartUseCaseProvider, addToCartUseCaseProvider, removeFromCartUseCaseProvider, replaceInCartUseCaseProvider, com.raltalor.android.comparator.usecase.CartAddFactory.create(comparisonLocalSourceProvider), clearCartUseCaseProvider);
        // landingRemoteProvider is read here but never assigned in this method.
        slidesViewModelProvider = com.raltalor.android.di.component.SecondaryViewModelFactory.create(slidesViewModelModule, getSlidesUseCaseProvider = GetSlideUseCaseFactory.create(landingRemoteProvider));
        // Replaces the value from initializeProviders; it reads competitionsRemoteSourceProvider,
        // the same provider object as competitionRepositoryProvider. The
        // CompetitionStartViewModel, CompetitionTeamsViewModel and CompetitionTeamViewModel
        // providers read this one.
        joinCompetitionUseCaseProvider = SummaryRemoteFactory.create(competitionsRemoteSourceProvider);
        // Becomes the CompetitionStartViewModel entry. Its inputs include the landing and media
        // remotes, so initializeProviders must have set both.
        joinCompetitionViewModelProvider = com.raltalor.android.competitions.di2.CompetitionStateViewModelFactory.create(joinCompetitionViewModelModule, joinCompetitionUseCaseProvider, followUserUseCaseProvider,
                com.raltalor.android.competitions.usecase.LandingRemoteFactory.create(competitionsRemoteSourceProvider, landingRemoteProvider), resetCompetitionCodeUseCaseProvider, com.raltalor.android.di.factory.RemoteAndCommonRemoteFactory.create(landingRemoteProvider, mediaRemoteProvider));
        // The sales chain in one expression: a service over Retrofit, a memoized remote over the
        // service, and a history use case over the remote. salesRemoteSourceProvider is also read
        // by the BankViewModel entry in the constructor.
        getSalesUseCaseProvider = com.raltalor.android.bank.summary.TeamPresenterFactory.create(salesRemoteSourceProvider = DoubleCheck.provider(com.raltalor.android.di2.SalesRemoteFactory.create(remoteSourceModule, salesServiceProvider = DoubleCheck.provider(com.raltalor.android.di2.SalesServiceFactory.create(remoteServiceModule, retrofitProvider)))));
        // The cast returns the same object that is stored in getSalesSummaryUseCaseProvider; the
        // local keeps the concrete type for the next call.
        com.raltalor.android.bank.summary.CompetitionPresenterFactory salesSummaryFactory = (com.raltalor.android.bank.summary.CompetitionPresenterFactory) (getSalesSummaryUseCaseProvider = com.raltalor.android.bank.summary.CompetitionPresenterFactory.create(salesRemoteSourceProvider));
        // Becomes the SaleHistoryViewModel entry, made from the current user, sales history and
        // sales summary use cases.
        salesViewModelProvider = com.raltalor.android.di.subcomponent.RankStateViewModelProvider.create(salesViewModelModule, getCurrentUserUseCaseProvider, getSalesUseCaseProvider, salesSummaryFactory);
        // The managed users of the account switcher dialog.
        getUsersManagedUseCaseProvider = com.raltalor.android.user.usecase.NotificationFactory.create(userRepositoryProvider);
        // The channel and competition-chat remotes the chat services and chat view models read.
        channelRemoteSourceProvider = channelRemoteApiProvider = DoubleCheck.provider(com.raltalor.android.di2.ChannelRepositoryFactory.create(remoteSourceModule,
                DoubleCheck.provider(com.raltalor.android.di2.ChannelsServiceFactory.create(remoteServiceModule, retrofitProvider))));
        // The competition chat remote over its own memoized service, which is not kept in a field.
        // PublishCompetitionChatServiceInjector and the CompetitionChatViewModel entry read this
        // remote.
        competitionChatRemoteApiProvider = DoubleCheck.provider(com.raltalor.android.di2.ChatRepositoryFactory.create(remoteSourceModule,
                DoubleCheck.provider(com.raltalor.android.di2.CompetitionChatServiceFactory.create(remoteServiceModule, retrofitProvider))));
        // The reply use cases, post and comments all read postRemoteProvider, which is not
        // assigned in this method.
        getRepliesUseCaseProvider = com.raltalor.android.posts.usecase.GetRepliesFactory.create(postRemoteProvider);
        // Delete-reply and get-replies both reach the RepliesViewModel entry through the
        // constructor's map.
        deleteReplyUseCaseProvider = com.raltalor.android.posts.usecase.DeleteCommentReplyUseCaseFactory.create(postRemoteProvider);
        getPostUseCaseProvider = com.raltalor.android.posts.usecase.GetPostUseCaseFactory.create(postRemoteProvider);
        // The same cast pattern as for sales; the comments use case is read by the
        // CommentsViewModel entry.
        com.raltalor.android.posts.usecase.GetCommentsUseCaseFactory commentsFactory = (com.raltalor.android.posts.usecase.GetCommentsUseCaseFactory) (getCommentsUseCaseProvider = com.raltalor.android.posts.usecase.GetCommentsUseCaseFactory.create(postRemoteProvider));
        // Becomes the MarketSelectionViewModel entry; its use case is assigned inline over the
        // misc remote.
        marketSuggestionsViewModelProvider = com.raltalor.android.di.components.PostDetailUseCaseViewModelProvider.create(marketSuggestionsViewModelModule, marketSuggestionsUseCaseProvider = com.raltalor.android.posts.usecase.CommonRemoteBackedFactory.create(miscRemoteProvider));
        // Becomes the FixturesViewModel entry; its use case reads both the misc remote and the
        // competition remote.
        fixtureSuggestionsViewModelProvider = com.raltalor.android.di.components.PostsRepositoryViewModelProvider.create(fixtureSuggestionsViewModelModule, fixtureSuggestionsUseCaseProvider = com.raltalor.android.posts.usecase.CommonCompetitionsRemoteFactory.create(miscRemoteProvider, competitionsRemoteSourceProvider));
        // Becomes the PostSuggestionsViewModel entry, made from a tracker-based use case and the
        // user's competitions.
        suggestionsViewModelProvider = ViewModelFactoryL.create(suggestionsViewModelModule, com.raltalor.android.bookies.usecase.SalesStateFactory.create(trackerRemoteSourceProvider), getUserCompetitionsUseCaseProvider);
        // Becomes the TimelineViewModel entry. Its seven inputs include four user-list use cases
        // built inline from the user repository and the post lookup use case.
        timelineViewModelProvider = com.raltalor.android.di.components.NetworkViewModelFactory.create(timelineViewModelModule, getCurrentUserUseCaseProvider,
                getTimelineUseCaseProvider = com.raltalor.android.posts.usecase.PostsCompetitionsRemoteFactory.create(postRemoteProvider, competitionsRemoteSourceProvider),
                com.raltalor.android.di.factory2.SessionFactory.create(userRepositoryProvider), com.raltalor.android.di.factory2.ConfigFactory.create(userRepositoryProvider),
                com.raltalor.android.di.factory2.StorageFactory.create(userRepositoryProvider), com.raltalor.android.di.factory2.AccountFactory.create(userRepositoryProvider), getPostUseCaseProvider);
        // These are separate provider objects from the inline ones in the timeline view model,
        // built by the same factories. The PopularUsersViewModel entry reads
        // popularUsersUseCaseProvider.
        popularUsersUseCaseProvider = com.raltalor.android.di.factory2.AccountFactory.create(userRepositoryProvider);
        recommendedUsersUseCaseProvider = com.raltalor.android.di.factory2.SessionFactory.create(userRepositoryProvider);
        verifiedUsersUseCaseProvider = com.raltalor.android.di.factory2.ConfigFactory.create(userRepositoryProvider);
        // The second assignment of this field. The SearchUsersViewModel and UserSearchViewModel
        // entries read this provider, while createPublicationViewModelProvider still holds the
        // first one.
        com.raltalor.android.di.factory2.PreferencesFactory searchUsersFactory = (com.raltalor.android.di.factory2.PreferencesFactory) (searchUsersUseCaseProvider = com.raltalor.android.di.factory2.PreferencesFactory.create(userRepositoryProvider));
    }

  // Dagger component that builds the application's dependency graph.
  // Each field holds a provider for one subcomponent factory; the injector map below pairs it with
  // the class it injects. Fields start out null and are filled during construction, so anything
  // that reads them, including createInjectorMap(), must run only after the constructor has
  // finished.



  private Provider<BillingInformationSubcomponent.Factory> billingInformationActivityInjector;






  // Keyed to EmailValidationActivity. initialize fills it with a provider of
  // EmailValidationActivitySubcomponentBuilder.
  private Provider<EmailValidationActivitySubcomponent.Builder> emailValidationActivitySubcomponentBuilderProvider;

  // Keyed to EnabledTrackersActivity. initialize fills it with a provider of
  // EnabledTrackersActivitySubcomponentBuilder.
  private Provider<EnabledTrackersActivitySubcomponent.EnabledTrackersActivitySubcomponentBuilder> enabledTrackersActivitySubcomponentBuilderProvider;

  // Keyed to FinalizeResetPasswordActivity. initialize fills it with a provider of
  // FinalizeResetPasswordActivitySubcomponentBuilder.
  private Provider<FinalizeResetPasswordActivitySubcomponent.Builder> finalizeResetPasswordActivitySubcomponentBuilderProvider;

  // Keyed to FullScreenActivity. The subcomponent its builder returns injects nothing.
  private Provider<FullScreenActivitySubcomponent.Factory> fullScreenActivitySubcomponentBuilderProvider;


  // Keyed to MainActivity. initialize fills it with a provider of MainInjectorFactory.
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentBuilderProvider;

  // Keyed to NotificationsActivity. initialize fills it with a provider of
  // NotificationsInjectorFactory.
  private Provider<NotificationsActivitySubcomponent.Builder> notificationsActivitySubcomponentBuilderProvider;

  // Keyed to NotificationsSettingsActivity. initialize fills it with a provider of
  // NotificationsSettingsInjectorFactory.
  private Provider<NotificationsSettingsActivitySubcomponent.Builder> notificationsSettingsActivitySubcomponentBuilderProvider;

  // Keyed to PostDetailActivity. initialize fills it with a provider of PostDetailInjectorFactory.
  private Provider<PostDetailActivitySubcomponent.Builder> postDetailActivitySubcomponentBuilderProvider;

  // Keyed to PostRegisterActivity and set only in wireDependencies.
  private Provider<PostRegisterSubcomponentModule.Builder> postRegisterActivityInjector;

  // Keyed to ProfileActivity and set only in wireDependencies.
  private Provider<ProfileSubcomponent.Factory> profileActivityInjector;

  // Keyed to ProfileManagementActivity. initialize fills it with a provider of
  // ProfileManagementComponentFactory.
  private Provider<ProfileManagementActivitySubcomponent.Factory> profileManagementActivitySubcomponentBuilderProvider;

  // Keyed to RegisterActivity. initialize fills it with a provider of RegisterInjectorFactory.
  private Provider<RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;

  // Keyed to ReportPostActivity. initialize fills it with a provider of ReportPostInjectorFactory.
  private Provider<ReportPostActivitySubcomponent.Builder> reportPostActivitySubcomponentBuilderProvider;

  // Keyed to UpdateProfileActivity and set only in wireDependencies.
  private Provider<UpdateProfileSubcomponent.Factory> updateProfileActivityInjector;






  // Keyed to ChannelsActivity and set in wireDependencies. The builder returns a subcomponent with
  // an empty inject.
  private Provider<ChannelActivitySubcomponent.Builder> channelsActivityInjector;

  // Keyed to SearchActivity; its builder's subcomponent sets a SearchViewModel.
  private Provider<SearchSubcomponent.Builder> searchActivityInjector;

  // Keyed to ComparatorActivity; its builder's subcomponent sets two view models.
  private Provider<ComparatorSubcomponent.ComparatorSubcomponentBuilder> comparatorActivityInjector;

  // Keyed to ComparatorDetailActivity; its builder's subcomponent sets two view models.
  private Provider<ComparatorDetailSubcomponent.ComparatorDetailSubcomponentBuilder> comparatorDetailActivityInjector;

  // Keyed to ComparatorMarketFullInfoActivity; its builder's subcomponent sets a
  // ComparatorCartViewModel.
  private Provider<MarketFullInfoSubcomponent.MarketFullInfoSubcomponentBuilder> comparatorMarketFullInfoActivityInjector;


  // Keyed to SlidePostRegisterActivity; its builder's subcomponent sets a SlideViewModel.
  private Provider<com.raltalor.android.di.component.SlidePostRegisterSubcomponent.SlidePostRegisterSubcomponentBuilder> slidePostRegisterActivityInjector;



  // Keyed to CompetitionTeamDetailActivity; its builder's subcomponent sets a
  // CompetitionTeamViewModel.
  private Provider<com.raltalor.android.competitions.di2.CompetitionTeamDetailSubcomponent.CompetitionTeamDetailBuilder> competitionTeamDetailActivityInjector;

  // Keyed to AffiliationFragment; its builder's subcomponent sets an AffiliationHistoryViewModel.
  private Provider<ScreenSubcomponent.ScreenSubcomponentBuilder> affiliationFragmentInjector;


  // Keyed to BankingFragment; its builder's subcomponent sets a BankViewModel.
  private Provider<CompetitionDetailSubcomponent.CompetitionDetailSubcomponentBuilder> bankingFragmentInjector;




  // Keyed to RepliesDialogFragment; its builder's subcomponent keeps no fragment.
  private Provider<PostsFragmentBuilderSubcomponent.Builder> repliesDialogFragmentInjector;

  // Keyed to SalesFragment; its builder's subcomponent sets a SaleHistoryViewModel.
  private Provider<CompetitionTeamSubcomponent.CompetitionTeamSubcomponentBuilder> salesFragmentInjector;

  // Keyed to SocialFragment; its builder's subcomponent sets a UserSearchViewModel.
  private Provider<MatchSubcomponentModule.Builder> socialFragmentInjector;

  // Keyed to StepBookMakerFragment. Only wireDependencies assigns it; initialize has no
  // counterpart field.
  private Provider<PostsFragmentSubcomponentJ.Builder> stepBookMakerFragmentInjector;

  // Keyed to StepFixtureFragment. Only wireDependencies assigns it.
  private Provider<FragmentSubcomponentO.Builder> stepFixtureFragmentInjector;

  // Keyed to StepMarketFragment; its builder's subcomponent sets a MarketSelectionViewModel.
  private Provider<PostsListFragmentSubcomponent.Builder> stepMarketFragmentInjector;

  // Keyed to StepOddsFragment; its builder's subcomponent sets an AmountViewModel.
  private Provider<PostsCommentsFragmentSubcomponent.Builder> stepOddsFragmentInjector;

  // Keyed to StepPickFragment; its builder's subcomponent sets the view model factory itself.
  private Provider<PostsFragmentSubcomponent.Builder> stepPickFragmentInjector;

  // Keyed to StepSportFragment. Only wireDependencies assigns it.
  private Provider<PostsFragmentSubcomponentG.Builder> stepSportFragmentInjector;

  // Keyed to StepStakeFragment; its builder's subcomponent sets an OddsViewModel.
  private Provider<ReplyFragmentSubcomponent.Builder> stepStakeFragmentInjector;

  // Keyed to StepStartTimeFragment; its builder's subcomponent sets a DateViewModel.
  private Provider<StepStartTimeFragmentSubcomponent.Builder> stepStartTimeFragmentInjector;

  // Keyed to StepTournamentFragment; its builder's subcomponent sets a TournamentViewModel.
  private Provider<PostsDetailFragmentSubcomponent.Builder> stepTournamentFragmentInjector;

  // Keyed to SportsSelectionFragment; its builder's subcomponent sets a SportsProfileViewModel.
  private Provider<SearchSubcomponentModule.Builder> sportsSelectionFragmentInjector;

  // Declared here but assigned in initialize. createInjectorMap reads it for TimelineFragment.
  private Provider<TimelineFragmentSubcomponent.Builder> builderProvider17;

  // Keyed to TipstersSelectionFragment; its builder's subcomponent sets a PopularUsersViewModel.
  private Provider<ProfileSubcomponentModule.Builder> tipstersSelectionFragmentInjector;

  // Keyed to CompetitionsFragment; its builder's subcomponent sets a CompetitionListViewModel.
  private Provider<TableFragmentSubcomponent.SubcomponentBuilder> competitionsFragmentInjector;

  // Keyed to CompetitionStartFragment; its builder's subcomponent sets a
  // CompetitionStartViewModel.
  private Provider<CompetitionStartFragmentSubcomponent.CompetitionFragmentBuilder> competitionStartFragmentInjector;

  // Keyed to CompetitionRankFragment; its builder's subcomponent sets a
  // CompetitionRankingViewModel.
  private Provider<RankFragmentSubcomponent.SubcomponentBuilder> competitionRankFragmentInjector;

  // Keyed to CompetitionInstructionsFragment; its builder's subcomponent sets a
  // CompetitionPageBlocksViewModel.
  private Provider<CompetitionFragmentSubcomponent.SubcomponentBuilder> competitionInstructionsFragmentInjector;

  // Keyed to ChannelsFragment; its builder's subcomponent sets a StreamActivityViewModel.
  private Provider<ChannelDetailSubcomponent.Builder> channelsFragmentInjector;

  // Keyed to SearchUsersFragment; its builder's subcomponent sets a SearchUsersViewModel.
  private Provider<SettingsSubcomponentModule.Builder> searchUsersFragmentInjector;

  // Keyed to SearchEventsFragment; its builder's subcomponent sets a SearchSportEventsViewModel.
  private Provider<AccountSubcomponentModule.Builder> searchEventsFragmentInjector;

  // Keyed to LandingFragment; its builder's subcomponent sets a PageViewModel.
  private Provider<LandingsFragmentSubcomponent.LandingsFragmentSubcomponentBuilder> landingFragmentInjector;

  // Keyed to CompetitionTeamsFragment; its builder's subcomponent sets a
  // CompetitionTeamsViewModel.
  private Provider<SummaryFragmentSubcomponent.SubcomponentBuilder> competitionTeamsFragmentInjector;

  // Keyed to CompetitionChatFragment. Only wireDependencies assigns it, with
  // ChannelFragmentComponentFactory.
  private Provider<com.raltalor.android.di.viewmodel.SummaryFragmentSubcomponent.Builder> competitionChatFragmentInjector;

  // Keyed to UsersManagedDialogFragment; its builder's subcomponent keeps the view model in the
  // dialog's own store.
  private Provider<ContentSubcomponent.Factory> usersManagedDialogFragmentInjector;

  // Declared here but assigned in initialize. createInjectorMap reads it for PublishPostService.
  private Provider<PublishPostInjector.Builder> builderProvider23;

  // Private, so instances can only be created from inside this class. Every module instance and
  // both bound values, the Application and the Context, arrive here once and are handed unchanged
  // to the setup steps and view model factories that use them.
  private AppComponentImpl(
      AppVersionViewModelProvider appVersionViewModelProvider,
      AgreementDetailViewModelFactory agreementDetailViewModelFactory,
      BillingViewModelFactory billingViewModelFactory,
      ChangePasswordViewModelFactory changePasswordViewModelFactory,
      CommentsSettingsViewModelModule commentsSettingsViewModelModule,
      CreatePostUseCaseModule createPostUseCaseModule,
      CreateTipWizardUseCaseModule createTipWizardUseCaseModule,
      EmailValidationViewModelFactory emailValidationViewModelFactory,
      EnabledTrackersViewModelFactory enabledTrackersViewModelFactory,
      FinalizeResetPasswordViewModelFactory finalizeResetPasswordViewModelFactory,
      LoginViewModelFactory loginViewModelFactory,
      LoginViewModelModule loginViewModelModule,
      PromotionViewModelFactory promotionViewModelFactory,
      UnreadCountViewModelModule unreadCountViewModelModule,
      NotificationsViewModelModule notificationsViewModelModule,
      NotificationsSettingsViewModelModule notificationsSettingsViewModelModule,
      PostDetailUseCaseModule postDetailUseCaseModule,
      PostActionsUseCaseModule postActionsUseCaseModule,
      PostRegisterViewModelModule postRegisterViewModelModule,
      ProfileViewModelFactory profileViewModelFactory,
      ProfileSettingsViewModelModule profileSettingsViewModelModule,
      RegisterViewModelFactory registerViewModelFactory,
      ReportPostUseCaseModule reportPostUseCaseModule,
      OddsSettingsViewModelModule oddsSettingsViewModelModule,
      SportsListViewModelModule sportsListViewModelModule,
      UpdateProfileViewModelFactory updateProfileViewModelFactory,
      LoadCookiesViewModelModule loadCookiesViewModelModule,
      CompetitionViewModelModule competitionViewModelModule,
      BooksUserViewModelFactory booksUserViewModelFactory,
      BookUserDetailViewModelFactory bookUserDetailViewModelFactory,
      SearchViewModelModule searchViewModelModule,
      ComparatorStateProvider comparatorStateProvider,
      CartTicketsProvider cartTicketsProvider,
      ComparatorEventViewModelProvider comparatorEventViewModelProvider,
      LoginResetViewModelProvider loginResetViewModelProvider,
      SlideViewModelFactory slideViewModelFactory,
      CompetitionTemplatesViewModelModule competitionTemplatesViewModelModule,
      CompetitionTeamViewModelModule competitionTeamViewModelModule,
      AffiliationHistoryViewModelFactory affiliationHistoryViewModelFactory,
      RequestTrackerViewModelFactory requestTrackerViewModelFactory,
      BankOverviewViewModelProvider bankOverviewViewModelProvider,
      CommentsUseCaseModule commentsUseCaseModule,
      ContactFormViewModelModule contactFormViewModelModule,
      ChannelChatViewModelFactory channelChatViewModelFactory,
      CommentRepliesUseCaseModule commentRepliesUseCaseModule,
      SalesOverviewViewModelProvider salesOverviewViewModelProvider,
      SearchUsersViewModelFactoryModule searchUsersViewModelFactoryModule,
      SuggestionsUseCaseModule suggestionsUseCaseModule,
      FixtureSuggestionsUseCaseModule fixtureSuggestionsUseCaseModule,
      MarketSuggestionsUseCaseModule marketSuggestionsUseCaseModule,
      PostsDetailViewModelModule postsDetailViewModelModule,
      ViewModelModule stepPickViewModelModule,
      ViewModelModuleF stepSportViewModelModule,
      ViewModelModuleK stepStakeViewModelModule,
      PostsViewModelModule postsViewModelModule,
      PostsListViewModelModule postsListViewModelModule,
      SportsViewModelFactoryModule sportsViewModelFactoryModule,
      TimelineUseCaseModule timelineUseCaseModule,
      FeaturedTipsViewModelProvider featuredTipsViewModelProvider,
      LivesViewModelFactory livesViewModelFactory,
      PopularUsersViewModelFactoryModule popularUsersViewModelFactoryModule,
      CompetitionsViewModelModule competitionsViewModelModule,
      JoinCompetitionViewModelModule joinCompetitionViewModelModule,
      CompetitionRankingViewModelModule competitionRankingViewModelModule,
      CompetitionPageBlocksViewModelModule competitionPageBlocksViewModelModule,
      StreamViewModelFactory streamViewModelFactory,
      SearchUsersFollowViewModelModule searchUsersFollowViewModelModule,
      SearchSportEventsViewModelFactoryModule searchSportEventsViewModelFactoryModule,
      PageViewModelFactory pageViewModelFactory,
      CompetitionTeamsRankingViewModelModule competitionTeamsRankingViewModelModule,
      MessagesViewModelFactory messagesViewModelFactory,
      UsersManagedViewModelFactory usersManagedViewModelFactory,
      CoreModule coreModule,
      DataModule dataModule,
      CacheModule cacheModule,
      RepositoryModule repositoryModule,
      ServiceModule serviceModule,
      NetworkModule networkModule,
      Application applicationParam,
      Context contextParam) {

    // The first of four setup steps. Each takes the modules it uses, so what separates them is
    // only when they run. Keep this sequence: a field that one step reads
    // must already have been assigned by an earlier step, because every field starts out null.
    initialize(appVersionViewModelProvider, coreModule, dataModule, cacheModule, repositoryModule, serviceModule, networkModule, contextParam);

    // Runs after initialize(). If it is moved ahead of initialize(), any field it depends on from
    // that step is still null when it runs.
    this.initializeProviders(new RequestTrackerViewModelFactory(), updateProfileViewModelFactory, competitionsViewModelModule, profileSettingsViewModelModule, createPostUseCaseModule, sportsListViewModelModule, affiliationHistoryViewModelFactory, promotionViewModelFactory, unreadCountViewModelModule, notificationsViewModelModule, notificationsSettingsViewModelModule, postDetailUseCaseModule, postActionsUseCaseModule, new ProfileViewModelFactory(), commentsSettingsViewModelModule, competitionViewModelModule, loginViewModelModule, dataModule, cacheModule, repositoryModule, serviceModule);

    // Runs third. It may rely on providers created by initializeProviders(), so moving it earlier
    // could capture a null provider that stays null for the life of the component.
    this.wireDependencies();

    // Runs last of the four setup steps. As with the trackers and profile modules given to
    // initializeProviders, the ComparatorStateProvider, CartTicketsProvider and
    // SearchContentViewModelFactoryModule passed here are new instances, not the constructor's
    // parameters of those types.
    this.initializeViewModelProviders(competitionViewModelModule, new ComparatorStateProvider(), new CartTicketsProvider(), slideViewModelFactory, joinCompetitionViewModelModule, salesOverviewViewModelProvider, marketSuggestionsUseCaseModule, fixtureSuggestionsUseCaseModule, suggestionsUseCaseModule, timelineUseCaseModule, competitionTemplatesViewModelModule, new SearchContentViewModelFactoryModule(), cacheModule, repositoryModule, serviceModule);


    // The view models are made by class through one factory (the screens' modules ask it by class);
    // built last, once every source the sign-in view models read is assigned.
    Provider<SessionApi> session = authRepositoryProvider;
    // The builder's argument, 71, is the expected entry count used to size its map. Each put
    // stores a provider, so no view model is built here; view models are made when the factory is
    // asked for a class. The entries read fields from all four setup steps, so this must stay
    // after them. The local session aliases authRepositoryProvider, and the RegisterViewModel
    // entry's lambda makes a new SendVerificationUseCase from session.get() each time it is asked.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(71)
        .put(AppVersionViewModel.class, loadingViewModelProvider)
        .put(SocialLoginViewModel.class, SocialLoginViewModelBindingFactory.create(loginViewModelFactory, PasswordRemoteProvider.create(session),
            EmailRemoteProvider.create(session), SessionRepositoryProvider.create(session), LogoutRepositoryProvider.create(session),
            logoutUseCaseProvider, com.raltalor.android.user.usecase.AccountViewModelFactory.create(userRepositoryProvider, session)))
        .put(RegisterViewModel.class, RegisterViewModelBindingFactory.create(registerViewModelFactory, UserRepositoryProvider.create(session),
            ProfileRemoteProvider.create(session), () -> new SendVerificationUseCase(session.get()), CountryFilterFactory.create(profileRepositoryProvider)))
        .put(ForgotPasswordViewModel.class, ResetPasswordViewModelFactory.create(emailValidationViewModelFactory, PhoneRemoteProvider.create(session)))
        .put(ResetPasswordViewModel.class, com.raltalor.android.auth.di.ProfileViewModelFactory.create(finalizeResetPasswordViewModelFactory, AccountRemoteProvider.create(session)))
        .put(ChangePasswordViewModel.class, SessionViewModelFactory.create(changePasswordViewModelFactory,
            CommentFactory.create(userRepositoryProvider, profileRepositoryProvider), AccountRemoteProvider.create(session), SessionServiceProvider.create(session)))
        .put(com.raltalor.android.auth.viewmodel.LoginViewModel.class, AccessViewModelFactory.create(loginResetViewModelProvider, PinRemoteProvider.create(session), SessionServiceProvider.create(session)))
        // MainActivity's account and consent-promotion view models.
        .put(AccountViewModel.class, MainRepositoryViewModelFactory.create(loginViewModelModule, CommentFactory.create(userRepositoryProvider, profileRepositoryProvider),
            logoutUseCaseProvider, com.raltalor.android.auth.usecase.SettingsRepositoryProvider.create(session), NotificationsLocalStoreFactory.create(profileRepositoryProvider),
            LoginRepositoryProvider.create(session, userRepositoryProvider, settingsRepositoryProvider)))
        .put(ConsentPromoViewModel.class, promotionViewModelProvider)
        // The screens' view models that the setup steps build through their existing factories.
        .put(com.raltalor.android.competition.detail.CompetitionListViewModel.class, competitionsViewModelProvider)
        .put(com.raltalor.android.competition.detail.CompetitionDetailViewModel.class, competitionDetailViewModelProvider)
        .put(com.raltalor.android.competition.detail.CompetitionStartViewModel.class, joinCompetitionViewModelProvider)
        .put(com.raltalor.android.competition.detail.CompetitionEditViewModel.class, createCompetitionViewModelProvider)
        .put(com.raltalor.android.notifications.ui.NotificationsViewModel.class, notificationsViewModelProvider)
        .put(com.raltalor.android.notifications.ui.NotificationsSettingsViewModel.class, notificationSettingsViewModelProvider)
        .put(com.raltalor.android.notifications.ui.NotificationsUnreadViewModel.class, unreadCountViewModelProvider)
        .put(com.raltalor.android.comparator.home.ComparatorCartViewModel.class, cartViewModelProvider)
        .put(com.raltalor.android.comparator.home.ComparatorHomeViewModel.class, comparatorViewModelProvider)
        .put(com.raltalor.android.posts.presentation.MarketSelectionViewModel.class, marketSuggestionsViewModelProvider)
        .put(com.raltalor.android.posts.presentation.FixturesViewModel.class, fixtureSuggestionsViewModelProvider)
        .put(com.raltalor.android.posts.presentation.TimelineViewModel.class, timelineViewModelProvider)
        .put(com.raltalor.android.posts.presentation.PostsViewModel.class, publicationActionsViewModelProvider)
        .put(com.raltalor.android.posts.presentation.CreatePostViewModel.class, createPublicationViewModelProvider)
        .put(com.raltalor.android.posts.presentation.PostDetailViewModel.class, publicationDetailViewModelProvider)
        .put(com.raltalor.android.posts.presentation.PostSuggestionsViewModel.class, suggestionsViewModelProvider)
        .put(com.raltalor.android.search.viewmodel.SearchViewModel.class, searchViewModelProvider)
        .put(com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel.class, trackerHistoryViewModelProvider)
        .put(com.raltalor.android.tracker.viewmodel.UserTrackersViewModel.class, trackersViewModelProvider)
        .put(com.raltalor.android.presentation.viewmodel.SaleHistoryViewModel.class, salesViewModelProvider)
        .put(com.raltalor.android.form.submission.SlideViewModel.class, slidesViewModelProvider)
        .put(com.raltalor.android.settings.viewmodel.CommentsSettingsViewModel.class, commentSettingsViewModelProvider)
        .put(com.raltalor.android.settings.viewmodel.ProfileSettingsViewModel.class, settingsViewModelProvider)
        .put(com.raltalor.android.settings.viewmodel.UserSportsViewModel.class, sportsViewModelProvider)
        .put(com.raltalor.android.billing.edit.UserEditViewModel.class, editProfileViewModelProvider)
        .put(com.raltalor.android.billing.edit.PublicProfileViewModel.class, profileViewModelProvider)
        .put(com.raltalor.android.settings.viewmodel.OddsFormatViewModel.class, com.raltalor.android.injection.activity.SettingsModelFactory.create(oddsSettingsViewModelModule,
            getCurrentUserUseCaseProvider, getOddsFormatUseCaseProvider, com.raltalor.android.usecase.SettingsRepositoryFactory.create(profileRepositoryProvider)))
        .put(com.raltalor.android.tracker.viewmodel.BookUserViewModel.class, com.raltalor.android.di.RepositoryViewModelProvider.create(bookUserDetailViewModelFactory, com.raltalor.android.bookies.usecase.SalesRouterFactory.create(trackerRemoteSourceProvider)))
        .put(com.raltalor.android.tracker.viewmodel.UserTrackerViewModel.class, com.raltalor.android.di.CompositeViewModelProvider.create(agreementDetailViewModelFactory, affiliationTrackerUseCaseProvider,
            com.raltalor.android.bookies.usecase.SalesMapperFactory.create(trackerRemoteSourceProvider), com.raltalor.android.bookies.usecase.SalesReducerFactory.create(trackerRemoteSourceProvider)))
        .put(com.raltalor.android.tracker.viewmodel.BookUsersViewModel.class, com.raltalor.android.di.ServiceViewModelProvider.create(booksUserViewModelFactory, com.raltalor.android.bookies.usecase.SalesEventFactory.create(trackerRemoteSourceProvider)))
        .put(com.raltalor.android.comparator.home.ComparatorEventViewModel.class, com.raltalor.android.comparator.di.activity.ComparatorViewModelProviderB.create(comparatorEventViewModelProvider, com.raltalor.android.comparator.usecase.ComparatorRemoteMapperFactory.create(comparatorRemoteSourceProvider)))
        .put(com.raltalor.android.comparator.home.FeaturedTipsViewModel.class, com.raltalor.android.comparator.di.activity.ComparatorDetailViewModelProviderB.create(featuredTipsViewModelProvider, com.raltalor.android.comparator.usecase.ComparatorRefreshFactory.create(comparatorRemoteSourceProvider)))
        .put(com.raltalor.android.posts.presentation.ReportViewModel.class, com.raltalor.android.di.components.ViewModelFactoryG.create(reportPostUseCaseModule, reportPublicationUseCaseProvider))
        .put(com.raltalor.android.posts.presentation.PickViewModel.class, com.raltalor.android.di.components.ProvideViewModelFactoryD.create(stepPickViewModelModule))
        .put(com.raltalor.android.search.viewmodel.SportsOrTipstersViewModel.class, com.raltalor.android.di.subcomponent2.ProvideViewModelFactory.create(new com.raltalor.android.di.subcomponent2.ViewModelModule()))
        .put(com.raltalor.android.posts.presentation.RepliesViewModel.class, com.raltalor.android.di.components.ProvideStoreFactory.create(commentRepliesUseCaseModule, getCurrentUserUseCaseProvider, getRepliesUseCaseProvider, deleteReplyUseCaseProvider))
        .put(com.raltalor.android.posts.presentation.OddsViewModel.class, com.raltalor.android.di.components.ViewModelModuleN.create(stepStakeViewModelModule))
        .put(com.raltalor.android.posts.presentation.SportSelectionViewModel.class, com.raltalor.android.di.components.ViewModelModuleI.create(stepSportViewModelModule))
        .put(com.raltalor.android.posts.presentation.TipSelectionViewModel.class, com.raltalor.android.di.components.ViewModelFactoryO.create(createTipWizardUseCaseModule, getSportsUseCaseProvider))
        .put(com.raltalor.android.posts.presentation.DateViewModel.class, com.raltalor.android.di.components.PostDetailViewModelProvider.create(postsViewModelModule))
        .put(com.raltalor.android.posts.presentation.TournamentViewModel.class, com.raltalor.android.di.components.PostsDetailViewModelProvider.create(postsListViewModelModule))
        .put(com.raltalor.android.posts.presentation.AmountViewModel.class, com.raltalor.android.di.components.ProvideViewModelFactory.create(postsDetailViewModelModule))
        .put(com.raltalor.android.posts.presentation.CommentsViewModel.class, com.raltalor.android.di.components.ViewModelFactoryE.create(commentsUseCaseModule, getCurrentUserUseCaseProvider, getCommentsUseCaseProvider,
            com.raltalor.android.posts.usecase.CreateCommentUseCaseFactory.create(postRemoteProvider), com.raltalor.android.posts.usecase.EditReplyUseCaseFactory.create(postRemoteProvider), com.raltalor.android.posts.usecase.DeleteCommentUseCaseFactory.create(postRemoteProvider)))
        .put(com.raltalor.android.search.viewmodel.SportsProfileViewModel.class, com.raltalor.android.di.subcomponent2.LifecycleOwnerFactory.create(sportsViewModelFactoryModule, getSportsUseCaseProvider, com.raltalor.android.settings.factory.ChannelSettingsFactory.create(userRepositoryProvider)))
        .put(com.raltalor.android.search.viewmodel.SearchUsersViewModel.class, com.raltalor.android.di.subcomponent2.StorageViewModelFactory.create(searchUsersFollowViewModelModule, searchUsersUseCaseProvider,
            com.raltalor.android.di.factory2.StorageFactory.create(userRepositoryProvider), getCurrentUserUseCaseProvider, followUserUseCaseProvider))
        .put(com.raltalor.android.search.viewmodel.SearchSportEventsViewModel.class, com.raltalor.android.di.subcomponent2.ProfileLifecycleFactory.create(searchSportEventsViewModelFactoryModule, com.raltalor.android.di.factory2.RemoteSourceFactory.create(miscRemoteProvider)))
        .put(com.raltalor.android.search.viewmodel.UserSearchViewModel.class, com.raltalor.android.di.subcomponent2.PreferencesViewModelFactory.create(searchUsersViewModelFactoryModule, searchUsersUseCaseProvider))
        .put(com.raltalor.android.search.viewmodel.PopularUsersViewModel.class, com.raltalor.android.di.subcomponent2.SessionViewModelFactory.create(popularUsersViewModelFactoryModule, popularUsersUseCaseProvider, com.raltalor.android.user.usecase.TokenFactory.create(userRepositoryProvider)))
        .put(com.raltalor.android.common.presentation.CookiesViewModel.class, com.raltalor.android.injection.activity.FullScreenModelFactory.create(loadCookiesViewModelModule, com.raltalor.android.usecase.ProviderFactory.create(authRepositoryProvider)))
        .put(com.raltalor.android.channels.chat.viewmodel.StreamMessagesViewModel.class, com.raltalor.android.di.viewmodel.SummaryViewModelModule.create(livesViewModelFactory, com.raltalor.android.f.viewmodel.TrackerSummaryViewModelFactory.create(channelRemoteApiProvider)))
        .put(com.raltalor.android.channels.chat.viewmodel.ChannelChatViewModel.class, com.raltalor.android.di.viewmodel.ChannelViewModelModule.create(channelChatViewModelFactory, com.raltalor.android.f.viewmodel.AffiliationSummaryViewModelFactory.create(channelRemoteApiProvider),
            com.raltalor.android.f.viewmodel.PageViewModelFactory.create(settingsRepositoryProvider), com.raltalor.android.f.viewmodel.AffiliationViewModelFactory.create(channelRemoteApiProvider), getCurrentUserUseCaseProvider,
            com.raltalor.android.user.usecase.PostListFactory.create(sessionRepositoryProvider, userRepositoryProvider, trackerRemoteSourceProvider)))
        .put(com.raltalor.android.channels.chat.viewmodel.CompetitionChatViewModel.class, com.raltalor.android.di.viewmodel.PageViewModelModule.create(messagesViewModelFactory, com.raltalor.android.f.viewmodel.TrackerViewModelFactory.create(competitionChatRemoteApiProvider),
            com.raltalor.android.f.viewmodel.ChannelViewModelFactory.create(competitionChatRemoteApiProvider), getCurrentUserUseCaseProvider))
        .put(com.raltalor.android.channels.chat.viewmodel.StreamActivityViewModel.class, com.raltalor.android.di.viewmodel.TrackerViewModelModule.create(streamViewModelFactory, com.raltalor.android.f.viewmodel.ChannelSummaryViewModelFactory.create(channelRemoteApiProvider), getCurrentUserUseCaseProvider,
            com.raltalor.android.f.viewmodel.BookUserViewModelFactory.create(channelRemoteApiProvider), followUserUseCaseProvider))
        .put(com.raltalor.android.form.submission.PageViewModel.class, com.raltalor.android.di.component.LandingsStateViewModelFactory.create(pageViewModelFactory, getLandingUseCaseProvider, viewPromotionUseCaseProvider,
            com.raltalor.android.di.factory.AcceptConsentUseCaseFactory.create(landingRemoteProvider), com.raltalor.android.di.factory.RemoteAndCommonRemoteFactory.create(landingRemoteProvider, mediaRemoteProvider), followUserUseCaseProvider))
        .put(com.raltalor.android.competition.detail.CompetitionTeamsViewModel.class, com.raltalor.android.competitions.di2.RoundViewModelProvider.create(competitionTeamsRankingViewModelModule, com.raltalor.android.competitions.usecase.EventRemoteFactory.create(competitionRepositoryProvider), joinCompetitionUseCaseProvider))
        .put(com.raltalor.android.competition.detail.CompetitionPageBlocksViewModel.class, com.raltalor.android.competitions.di2.LandingViewModelProvider.create(competitionPageBlocksViewModelModule, com.raltalor.android.competitions.usecase.LandingRemoteFactory.create(competitionRepositoryProvider, landingRemoteProvider),
            com.raltalor.android.di.factory.RemoteAndCommonRemoteFactory.create(landingRemoteProvider, mediaRemoteProvider), followUserUseCaseProvider))
        .put(com.raltalor.android.competition.detail.CompetitionTeamViewModel.class, com.raltalor.android.competitions.di2.TeamDetailViewModelFactory.create(competitionTeamViewModelModule, com.raltalor.android.competitions.usecase.TeamRemoteFactory.create(competitionRepositoryProvider), getCompetitionDetailUseCaseProvider, joinCompetitionUseCaseProvider))
        .put(com.raltalor.android.competition.detail.CompetitionRankingViewModel.class, com.raltalor.android.competitions.di2.CompetitionViewModelFactory.create(competitionRankingViewModelModule, com.raltalor.android.competitions.usecase.ListRemoteFactory.create(competitionRepositoryProvider),
            com.raltalor.android.competitions.usecase.QuoteRemoteFactory.create(userRepositoryProvider, competitionRepositoryProvider), com.raltalor.android.competitions.usecase.EventRemoteFactory.create(competitionRepositoryProvider),
            com.raltalor.android.competitions.usecase.ScoreRemoteFactory.create(competitionRepositoryProvider), com.raltalor.android.competitions.usecase.StatsRemoteFactory.create(competitionRepositoryProvider), followUserUseCaseProvider, getCurrentUserUseCaseProvider))
        .put(BillingDetailsEditViewModel.class, com.raltalor.android.user.di.BillingModuleViewModelFactory.create(billingViewModelFactory,
            com.raltalor.android.user.usecase.UserListFactory.create(userRepositoryProvider), com.raltalor.android.user.usecase.ProfileEditFactory.create(userRepositoryProvider),
            uploadImageUseCaseProvider, uploadDocumentUseCaseProvider, getCurrentUserUseCaseProvider))
        // The enabled-trackers screen's view model.
        .put(com.raltalor.android.tracker.viewmodel.EnabledTrackersViewModel.class, com.raltalor.android.di.StatusViewModelProvider.create(enabledTrackersViewModelFactory,
            getTrackersUseCaseProvider, com.raltalor.android.usecase.CountryFilterFactory.create(profileRepositoryProvider)))
        .put(com.raltalor.android.common.presentation.ContactFormViewModel.class, com.raltalor.android.profile.di.module.contact.ViewModelFactory.create(contactFormViewModelModule,
            com.raltalor.android.usecase.AuthFactory.create(userRepositoryProvider)))
        .put(com.raltalor.android.presentation.viewmodel.BankViewModel.class, com.raltalor.android.di.subcomponent.CompetitionStateViewModelProvider.create(bankOverviewViewModelProvider, getCurrentUserUseCaseProvider,
            com.raltalor.android.bank.summary.RankingPresenterFactory.create(salesRemoteSourceProvider, affiliationRepositoryProvider), com.raltalor.android.bank.summary.AnalysisPresenterFactory.create(salesRemoteSourceProvider, affiliationRepositoryProvider)))

        .build();
    // Memoized, so every subcomponent that calls viewModelFactoryProvider.get() gets the one
    // factory built over the map above. It is the last field the constructor assigns, and any
    // inject before the constructor returns would read null here.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(coreModule, viewModelMapProvider));
  }

  // Third setup step: the injector-map entries whose builder no earlier step provides get the
  // nested builder class that injects the same screen or service.
  private void wireDependencies() {
    // Each right-hand side is a constructor reference used as a Provider, so each get() makes a
    // new builder. The injector map reads these fields, not the initialize fields that point at
    // the same classes.
    this.billingInformationActivityInjector = BillingInformationActivitySubcomponentBuilder::new;
    // PostRegisterActivity's builder; its subcomponent sets a SportsOrTipstersViewModel.
    this.postRegisterActivityInjector = PostRegisterInjectorFactory::new;
    // ProfileActivity's builder; its subcomponent sets a PublicProfileViewModel.
    this.profileActivityInjector = ProfileInjectorFactory::new;
    // UpdateProfileActivity's builder; its subcomponent sets a UserEditViewModel.
    this.updateProfileActivityInjector = UpdateProfileInjectorFactory::new;
    // ChannelsActivity's builder; its subcomponent has an empty inject.
    this.channelsActivityInjector = ChannelsActivityComponentBuilder::new;
    this.searchActivityInjector = SearchComponentBuilder::new;
    this.comparatorActivityInjector = ComparatorComponentBuilder::new;
    this.comparatorDetailActivityInjector = ComparatorDetailComponentBuilder::new;
    this.comparatorMarketFullInfoActivityInjector = ComparatorMarketFullInfoComponentBuilder::new;
    this.slidePostRegisterActivityInjector = SlidePostRegisterComponentBuilder::new;
    this.competitionTeamDetailActivityInjector = CompetitionTeamDetailComponentBuilder::new;
    // AffiliationFragment's builder, which pairs each fragment with a new
    // AffiliationHistoryModule.
    this.affiliationFragmentInjector = AffiliationFragmentSubcomponentBuilder::new;
    this.repliesDialogFragmentInjector = RepliesDialogFragmentSubcomponentBuilder::new;
    this.salesFragmentInjector = SalesFragmentSubcomponentBuilder::new;
    // BankingFragment's builder; its subcomponent asks its module instance for a BankViewModel.
    this.bankingFragmentInjector = BankFragmentComponentBuilder::new;
    // SocialFragment's builder; its subcomponent sets a UserSearchViewModel.
    this.socialFragmentInjector = SocialFragmentSubcomponentBuilder::new;
    // StepBookMakerFragment, StepFixtureFragment and StepSportFragment get their builders only
    // here.
    this.stepBookMakerFragmentInjector = StepBookMakerFragmentSubcomponentBuilder::new;
    this.stepFixtureFragmentInjector = StepFixtureFragmentSubcomponentBuilder::new;
    this.stepMarketFragmentInjector = StepMarketFragmentSubcomponentBuilder::new;
    this.stepOddsFragmentInjector = StepOddsFragmentSubcomponentBuilder::new;
    this.stepPickFragmentInjector = StepPickFragmentSubcomponentBuilder::new;
    this.stepSportFragmentInjector = StepSportFragmentSubcomponentBuilder::new;
    this.stepStakeFragmentInjector = StepStakeFragmentSubcomponentBuilder::new;
    this.stepStartTimeFragmentInjector = StepStartTimeFragmentSubcomponentBuilder::new;
    this.stepTournamentFragmentInjector = StepTournamentFragmentSubcomponentBuilder::new;
    this.sportsSelectionFragmentInjector = SportsSelectionFragmentSubcomponentBuilder::new;
    this.tipstersSelectionFragmentInjector = TipstersSelectionFragmentSubcomponentBuilder::new;
    // CompetitionsFragment is served by CompetitionPageFragmentComponentFactory, which sets a
    // CompetitionListViewModel.
    this.competitionsFragmentInjector = CompetitionPageFragmentComponentFactory::new;
    // CompetitionStartFragment is served by CompetitionDetailFragmentComponentFactory, which sets
    // a CompetitionStartViewModel.
    this.competitionStartFragmentInjector = CompetitionDetailFragmentComponentFactory::new;
    // CompetitionRankFragment is served by CompetitionRankFragmentComponentFactory, which sets a
    // CompetitionRankingViewModel.
    this.competitionRankFragmentInjector = CompetitionRankFragmentComponentFactory::new;
    // CompetitionInstructionsFragment is served by CompetitionListFragmentComponentFactory, which
    // sets a CompetitionPageBlocksViewModel.
    this.competitionInstructionsFragmentInjector = CompetitionListFragmentComponentFactory::new;
    // ChannelsFragment is served by ChannelListFragmentComponentFactory, which sets a
    // StreamActivityViewModel.
    this.channelsFragmentInjector = ChannelListFragmentComponentFactory::new;
    // SearchUsersFragment is served by SettingsFragmentComponentFactory, which sets a
    // SearchUsersViewModel.
    this.searchUsersFragmentInjector = SettingsFragmentComponentFactory::new;
    // SearchEventsFragment is served by ProfileFragmentComponentFactory, which sets a
    // SearchSportEventsViewModel.
    this.searchEventsFragmentInjector = ProfileFragmentComponentFactory::new;
    // LandingFragment is served by LandingFragmentComponentFactory, which sets a PageViewModel.
    this.landingFragmentInjector = LandingFragmentComponentFactory::new;
    // CompetitionTeamsFragment is served by CompetitionFragmentComponentFactory, which sets a
    // CompetitionTeamsViewModel.
    this.competitionTeamsFragmentInjector = CompetitionFragmentComponentFactory::new;
    // CompetitionChatFragment is served by ChannelFragmentComponentFactory, which sets a
    // CompetitionChatViewModel; this is the only place it is assigned.
    this.competitionChatFragmentInjector = ChannelFragmentComponentFactory::new;
    // UsersManagedDialogFragment is served by QuestionnaireActivityComponentFactory.
    this.usersManagedDialogFragmentInjector = QuestionnaireActivityComponentFactory::new;
  }

  // Maps each injectable Android class to the provider of its subcomponent factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
    // The builder's argument, 78, is the expected entry count. Each value is read from its field
    // when this method runs, so the map holds whatever provider the setup steps left there. A
    // class missing from the map has no factory for the dispatching injector to find.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(78)
        .put(AccessActivity.class, (Provider) accessActivityInjectorProvider)
        .put(AgreementDetailActivity.class, (Provider) agreementDetailActivitySubcomponentBuilderProvider)
        .put(BankDetailActivity.class, (Provider) bankDetailActivitySubcomponentBuilderProvider)
        .put(BillingInformationActivity.class, (Provider) billingInformationActivityInjector)
        .put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentBuilderProvider)
        .put(CommentsManagementActivity.class, (Provider) commentsManagementActivitySubcomponentBuilderProvider)
        .put(ContactActivity.class, (Provider) contactActivitySubcomponentBuilderProvider)
        .put(CreatePostActivity.class, (Provider) createPostActivitySubcomponentBuilderProvider)
        .put(CreateTipWizardActivity.class, (Provider) createTipWizardActivitySubcomponentBuilderProvider)
        .put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentBuilderProvider)
        .put(EnabledTrackersActivity.class, (Provider) enabledTrackersActivitySubcomponentBuilderProvider)
        .put(
            FinalizeResetPasswordActivity.class,
            (Provider) finalizeResetPasswordActivitySubcomponentBuilderProvider)
        .put(FullScreenActivity.class, (Provider) fullScreenActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(NotificationsActivity.class, (Provider) notificationsActivitySubcomponentBuilderProvider)
        .put(NotificationsSettingsActivity.class, (Provider) notificationsSettingsActivitySubcomponentBuilderProvider)
        .put(PostDetailActivity.class, (Provider) postDetailActivitySubcomponentBuilderProvider)
        .put(PostRegisterActivity.class, (Provider) postRegisterActivityInjector)
        .put(ProfileActivity.class, (Provider) profileActivityInjector)
        .put(
            ProfileManagementActivity.class,
            (Provider) profileManagementActivitySubcomponentBuilderProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider)
        .put(ReportPostActivity.class, (Provider) reportPostActivitySubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
        .put(SocialActivity.class, (Provider) socialSubcomponentModuleBuilderProvider)
        .put(SportsActivity.class, (Provider) sportsActivitySubcomponentBuilderProvider)
        .put(UpdateProfileActivity.class, (Provider) updateProfileActivityInjector)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentBuilderProvider)
        .put(CompetitionDetailActivity.class, (Provider) subcomponentBuilderProvider)
        .put(BooksUserActivity.class, (Provider) booksUserActivitySubcomponentBuilderProvider)
        .put(BookUserDetailActivity.class, (Provider) bookUserDetailActivitySubcomponentBuilderProvider)
        .put(BankActivity.class, (Provider) bankActivitySubcomponentBuilderProvider)
        .put(ChannelsActivity.class, (Provider) channelsActivityInjector)
        .put(SearchActivity.class, (Provider) searchActivityInjector)
        .put(ComparatorActivity.class, (Provider) comparatorActivityInjector)
        .put(ComparatorDetailActivity.class, (Provider) comparatorDetailActivityInjector)
        .put(
            ComparatorMarketFullInfoActivity.class,
            (Provider) comparatorMarketFullInfoActivityInjector)
        .put(LoginRaltalorActivity.class, (Provider) loginRaltalorActivitySubcomponentBuilderProvider)
        .put(SlidePostRegisterActivity.class, (Provider) slidePostRegisterActivityInjector)
        .put(
            com.raltalor.android.di.component.InjectableBase.class,
            (Provider) injectableSubcomponentBuilderProvider)
        .put(CreateCompetitionActivity.class, (Provider) subcomponentBuilderProvider2)
        .put(
            CompetitionTeamDetailActivity.class,
            (Provider) competitionTeamDetailActivityInjector)
        .put(
            com.raltalor.android.agreements.ui.AffiliationFragment.class,
            (Provider) affiliationFragmentInjector)
        .put(
            com.raltalor.android.agreements.ui.AgreementsFragment.class,
            (Provider) detailScreenSubcomponentBuilderProvider)
        .put(
            com.raltalor.android.bank.injection.BankingFragment.class,
            (Provider) bankingFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.CommentsFragment.class,
            (Provider) builderProvider3)
        .put(
            com.raltalor.android.contact.ContactFragment.class,
            (Provider) screenInjectorBuilderProvider)
        .put(
            com.raltalor.android.channels.view.fragment.ChannelFragment.class,
            (Provider) builderProvider4)
        .put(
            com.raltalor.android.posts.view.fragment.RepliesDialogFragment.class,
            (Provider) repliesDialogFragmentInjector)
        .put(
            com.raltalor.android.bank.injection.SalesFragment.class,
            (Provider) salesFragmentInjector)
        .put(
            com.raltalor.android.search.injection.SocialFragment.class,
            (Provider) socialFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.StepBookMakerFragment.class,
            (Provider) stepBookMakerFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.StepFixtureFragment.class,
            (Provider) stepFixtureFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.StepMarketFragment.class,
            (Provider) stepMarketFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.StepOddsFragment.class,
            (Provider) stepOddsFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.StepPickFragment.class,
            (Provider) stepPickFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.StepSportFragment.class,
            (Provider) stepSportFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.StepStakeFragment.class,
            (Provider) stepStakeFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.StepStartTimeFragment.class,
            (Provider) stepStartTimeFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.StepTournamentFragment.class,
            (Provider) stepTournamentFragmentInjector)
        .put(
            com.raltalor.android.search.injection.SportsSelectionFragment.class,
            (Provider) sportsSelectionFragmentInjector)
        .put(TimelineFragment.class, (Provider) builderProvider17)
        .put(
            com.raltalor.android.search.injection.TipstersSelectionFragment.class,
            (Provider) tipstersSelectionFragmentInjector)
        .put(
            com.raltalor.android.competitions.view.fragment.CompetitionsFragment.class,
            (Provider) competitionsFragmentInjector)
        .put(
            com.raltalor.android.competitions.view.fragment.CompetitionStartFragment.class,
            (Provider) competitionStartFragmentInjector)
        .put(CompetitionRankFragment.class, (Provider) competitionRankFragmentInjector)
        .put(
            com.raltalor.android.competitions.view.fragment.CompetitionInstructionsFragment.class,
            (Provider) competitionInstructionsFragmentInjector)
        .put(
            com.raltalor.android.channels.view.fragment.ChannelsFragment.class,
            (Provider) channelsFragmentInjector)
        .put(
            com.raltalor.android.search.injection.SearchUsersFragment.class,
            (Provider) searchUsersFragmentInjector)
        .put(
            com.raltalor.android.search.injection.SearchEventsFragment.class,
            (Provider) searchEventsFragmentInjector)
        .put(
            com.raltalor.android.landings.view.bindings.LandingFragment.class,
            (Provider) landingFragmentInjector)
        .put(
            com.raltalor.android.competitions.view.fragment.CompetitionTeamsFragment.class,
            (Provider) competitionTeamsFragmentInjector)
        .put(
            com.raltalor.android.channels.view.fragment.CompetitionChatFragment.class,
            (Provider) competitionChatFragmentInjector)
        .put(
            com.raltalor.android.user.stats.ui.UsersManagedDialogFragment.class,
            (Provider) usersManagedDialogFragmentInjector)
        .put(PublishPostService.class, (Provider) builderProvider23)
        .put(
            PublishChannelMessageService.class,
            (Provider) builderProvider24)
        .put(
            RaltalorFirebaseMessagingService.class,
            (Provider) builderProvider25)
        .put(
            PublishCompetitionChatService.class,
            (Provider) builderProvider26)
        .build();
  }


  // The only injection this component performs directly; everything else goes through the
  // dispatching injector that this call sets on the application.
  @Override
  public void inject(RaltalorApplication application) {
    injectApplication(application);
  }

  // The entry point RaltalorApplication.initAdSdk() starts from.
  public static AppComponent.Builder newComponentBuilder() {
    // The static entry point. The returned builder null-checks the Application and the Context
    // before it constructs the component.
    return new AppComponentFactory();
  }

  // Hands the application the dispatching injector over the injector map.
  private RaltalorApplication injectApplication(RaltalorApplication instance) {
    // createInjectorMap runs anew on each call. The second, string-keyed map is empty, so lookups
    // are by class only.
    RaltalorApplicationMembersInjector.setDispatchingAndroidInjector(instance, DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
    return instance;
  }

  // Dagger component wiring the application's subcomponents, service injectors and view model factories.
  private Provider<EditReplyUseCase> editReplyUseCaseProvider;

  private Provider<UserRankPageUseCase> userRankPageUseCaseProvider;


  private Provider<UserApi> userApiProvider;

  private Provider<ViewModel> publicationViewModelProvider;

  private Provider<ViewModel> commentsViewModelProvider;

  private Provider<BooksUserDataUseCase> booksUserDataUseCaseProvider;

  private Provider<UpdateContactMe> updateContactMeProvider;

  private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<GetUserBillingDetailsUseCase> getUserBillingDetailsUseCaseProvider;

  private Provider<ChannelRemoteApi> channelRemoteApiProvider;

  private Provider<CreateTipWizardActivitySubcomponent.Builder> createTipWizardActivitySubcomponentBuilderProvider;

  private Provider<MediaRemote> mediaRemoteProvider;

  private Provider<PostRemoteApi> postRemoteApiProvider;

  private Provider<DeletePublicationUseCase> deletePublicationUseCaseProvider;

  private Provider<SportEventsUseCase> sportEventsUseCaseProvider;

  private Provider<UntrackPublicationUseCase> untrackPublicationUseCaseProvider;

  private Provider<ViewModel> sportEventsViewModelProvider;

  private Provider<CompetitionChatRemoteApi> competitionChatRemoteApiProvider;

  private Provider<Job> jobProvider;

  private Provider<ComparatorCartObservableUseCase> comparatorCartObservableUseCaseProvider;

  private Provider<DeleteCompetitionChatMessageUseCase> deleteCompetitionChatMessageUseCaseProvider;

  private Provider<SaveCartTicketUseCase> saveCartTicketUseCaseProvider;

  private Provider<ViewModel> competitionChatViewModelProvider;

  private Provider<SaveTicketCartUseCase> saveTicketCartUseCaseProvider;

  private Provider<GetUsersManagedUseCase> getUsersManagedUseCaseProvider;

  private Provider<ReplaceTicketCartsUseCase> replaceTicketCartsUseCaseProvider;

  private Provider<ViewModel> managedUsersViewModelProvider;

  private Provider<UpdateTicketCartUseCase> updateTicketCartUseCaseProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<ViewModel> channelsViewModelProvider;

  // Builder for ContactFragment: it rejects null and pairs the fragment with a fresh
  // ContactViewModelModule.
  private final class GroupsFragmentComponentBuilder implements ScreenInjector.ScreenInjectorBuilder {
    @Override
    public ScreenInjector create(ContactFragment arg0) {
      // Preconditions.checkNotNull throws NullPointerException on null, so no subcomponent is made
      // for a missing fragment.
      Preconditions.checkNotNull(arg0);
      return new GroupsFragmentComponent(new ContactViewModelModule(), arg0);
    }
  }

  /**
   * Injects one ContactFragment with the ContactFormViewModel built for the fragment held from
   * create.
   */
  private final class GroupsFragmentComponent implements ScreenInjector {
    private final ContactViewModelModule contactViewModelModule;

    private final ContactFragment contactFragment;

    private GroupsFragmentComponent(ContactViewModelModule contactViewModelModule,
        ContactFragment contactFragment) {
      this.contactViewModelModule = contactViewModelModule;
      this.contactFragment = contactFragment;
    }

    @Override
    public void inject(ContactFragment arg0) {
      // The view model is requested for contactFragment, the fragment given at create, and set on
      // arg0. The two are the same object when the dispatching injector calls create and inject
      // with one instance.
      com.raltalor.android.contact.ContactMeViewInjector.injectViewModel(arg0,
          com.raltalor.android.profile.di.module.contact.ViewModelSupplier.create(
              contactViewModelModule, viewModelFactoryProvider.get(), contactFragment));
    }
  }

  /**
   * InjectableBase has no members to inject; the builder still rejects a null target.
   */
  private final class EmptyFragmentComponentBuilder implements InjectableSubcomponent.InjectableSubcomponentBuilder {
    @Override
    public InjectableSubcomponent create(com.raltalor.android.di.component.InjectableBase arg0) {
      // The null check is all this builder does before returning an empty subcomponent.
      Preconditions.checkNotNull(arg0);
      return new EmptyFragmentComponent();
    }
  }

  // inject has an empty body, so an InjectableBase gets nothing set.
  private final class EmptyFragmentComponent implements InjectableSubcomponent {
    @Override
    public void inject(com.raltalor.android.di.component.InjectableBase arg0) {
    }
  }

  /**
   * A fresh RequestTrackerModule per AgreementsFragment; a null fragment is rejected first.
   */
  private final class ProfileFragmentComponentBuilder implements DetailScreenSubcomponent.DetailScreenSubcomponentBuilder {
    @Override
    public DetailScreenSubcomponent create(com.raltalor.android.agreements.ui.AgreementsFragment arg0) {
      // A new RequestTrackerModule for each create, so no module state is shared between
      // fragments.
      Preconditions.checkNotNull(arg0);
      return new ProfileFragmentComponent(new com.raltalor.android.di.RequestTrackerModule(), arg0);
    }
  }

  /**
   * Injects one AgreementsFragment with the UserTrackersViewModel built for the fragment held from
   * create.
   */
  private final class ProfileFragmentComponent implements DetailScreenSubcomponent {
    private final com.raltalor.android.di.RequestTrackerModule module;

    private final com.raltalor.android.agreements.ui.AgreementsFragment fragment;

    private ProfileFragmentComponent(com.raltalor.android.di.RequestTrackerModule module,
        com.raltalor.android.agreements.ui.AgreementsFragment fragment) {
      this.module = module;
      this.fragment = fragment;
    }

    @Override
    public void inject(com.raltalor.android.agreements.ui.AgreementsFragment arg0) {
      // Reads viewModelFactoryProvider when inject runs and passes the stored fragment to
      // DetailPresenterProvider; the result is set on the argument through ChannelMembersInjector.
      com.raltalor.android.agreements.ui.ChannelMembersInjector.setPresenter(arg0,
          com.raltalor.android.di.DetailPresenterProvider.createPresenter(module, viewModelFactoryProvider.get(), fragment));
    }
  }

  /**
   * A fresh CommentsViewModelModule per CommentsFragment; a null fragment is rejected first.
   */
  private final class PostsListFragmentComponentBuilder implements FragmentSubcomponent.Builder {
    @Override
    public FragmentSubcomponent create(com.raltalor.android.posts.view.fragment.CommentsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PostsListFragmentComponent(new com.raltalor.android.di.components.CommentsViewModelModule(), arg0);
    }
  }

  /**
   * Injects one CommentsFragment with the CommentsViewModel built for the fragment held from
   * create.
   */
  private final class PostsListFragmentComponent implements FragmentSubcomponent {
    private final com.raltalor.android.di.components.CommentsViewModelModule module;

    private final com.raltalor.android.posts.view.fragment.CommentsFragment fragment;

    private PostsListFragmentComponent(com.raltalor.android.di.components.CommentsViewModelModule module,
        com.raltalor.android.posts.view.fragment.CommentsFragment fragment) {
      this.module = module;
      this.fragment = fragment;
    }

    @Override
    public void inject(com.raltalor.android.posts.view.fragment.CommentsFragment arg0) {
      // PresenterFactoryA receives the stored module, the current factory and the stored fragment,
      // and the presenter goes to the argument.
      com.raltalor.android.posts.view.fragment.PresenterMembersInjector.setPresenter(arg0,
          com.raltalor.android.di.components.PresenterFactoryA.provideInstance(module, viewModelFactoryProvider.get(), fragment));
    }
  }

  // Neither the constructor nor inject keeps or sets anything on the BankActivity.
  private final class BankActivityInjector implements BankActivitySubcomponent {
    private BankActivityInjector(BankActivity arg0) {
    }

    @Override
    public void inject(BankActivity arg0) {
    }
  }

  // Builds a ProfileManagementInjector with a new module; initialize uses this class for
  // ProfileManagementActivity.
  private final class ProfileManagementComponentFactory implements ProfileManagementActivitySubcomponent.Factory {
    @Override
    public ProfileManagementActivitySubcomponent create(ProfileManagementActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileManagementInjector(new ProfileManagementViewModelModule(), arg0);
    }
  }

  // Holds no state. Each inject builds a new SendCompetitionChatMessageUseCase over the shared,
  // memoized competition chat remote.
  private final class PublishCompetitionChatServiceInjector implements PublishCompetitionChatInjector {
    private PublishCompetitionChatService injectPublishCompetitionChatService(
        PublishCompetitionChatService arg0) {
      // The only member set on the service.
      PublishCompetitionChatService_MembersInjector.injectPublishCompetitionChatService(arg0, sendCompetitionChatMessageUseCase());
      return arg0;
    }

    private SendCompetitionChatMessageUseCase sendCompetitionChatMessageUseCase() {
      // competitionChatRemoteApiProvider is assigned in initializeViewModelProviders, so an inject
      // before construction finishes would read a null field.
      return new SendCompetitionChatMessageUseCase(competitionChatRemoteApiProvider.get());
    }

    @Override
    public void inject(PublishCompetitionChatService arg0) {
      injectPublishCompetitionChatService(arg0);
    }

    /**
     * The service is accepted and dropped; inject works on its own argument.
     */
    private PublishCompetitionChatServiceInjector(PublishCompetitionChatService arg0) {
    }
  }

  // Rejects a null service, then returns a new stateless injector.
  private final class PublishCompetitionChatServiceComponentFactory implements PublishCompetitionChatInjector.Builder {
    @Override
    public PublishCompetitionChatInjector create(PublishCompetitionChatService arg0) {
      Preconditions.checkNotNull(arg0);
      return new PublishCompetitionChatServiceInjector(arg0);
    }
  }

  /**
   * This injects RaltalorFirebaseMessagingService with a token registration use case obtained from
   * the enclosing component. The service passed to the constructor is not stored.
   */
  private final class FirebaseMessagingServiceInjector implements FirebaseMessagingInjector {
    private RaltalorFirebaseMessagingService injectFirebaseMessagingService(
        RaltalorFirebaseMessagingService arg0) {
      // getPushTokenUseCaseProvider is not memoized, so each inject asks it for the use case
      // again.
      NotificationServiceInjector.injectHandler(arg0, getPushTokenUseCaseProvider.get());
      return arg0;
    }

    @Override
    public void inject(RaltalorFirebaseMessagingService arg0) {
      injectFirebaseMessagingService(arg0);
    }

    private FirebaseMessagingServiceInjector(RaltalorFirebaseMessagingService arg0) {
    }
  }

  // Rejects a null service, then returns a new injector.
  private final class FirebaseMessagingServiceComponentFactory implements FirebaseMessagingInjector.Builder {
    @Override
    public FirebaseMessagingInjector create(RaltalorFirebaseMessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      return new FirebaseMessagingServiceInjector(arg0);
    }
  }

  // Sets four members, each call building new tip and video use cases over the shared memoized
  // remotes.
  private final class PublishChannelMessageServiceInjector implements PublishChannelMessageInjector {
    private PublishChannelMessageService injectPublishChannelMessageService(
        PublishChannelMessageService arg0) {
      // Members are set in this order: tip message, image upload, video with duration, video. If a
      // provider throws, the later ones stay unset.
      PublishChannelMessageService_MembersInjector.injectCreateTipMessage(arg0, createTipMessageUseCase());
      PublishChannelMessageService_MembersInjector.injectUploadImage(arg0, uploadImageUseCaseProvider.get());
      PublishChannelMessageService_MembersInjector.injectUploadVideoWithDuration(arg0, uploadVideoWithDuration());
      PublishChannelMessageService_MembersInjector.injectUploadVideo(arg0, uploadVideo());
      return arg0;
    }

    private CreateTipMessageUseCase createTipMessageUseCase() {
      // channelRemoteApiProvider is memoized and assigned in initializeViewModelProviders.
      return new CreateTipMessageUseCase(channelRemoteApiProvider.get());
    }

    private UploadVideo uploadVideo() {
      // Both video use cases wrap the same memoized media remote.
      return new UploadVideo(mediaRemoteProvider.get());
    }

    private UploadVideoWithDuration uploadVideoWithDuration() {
      return new UploadVideoWithDuration(mediaRemoteProvider.get());
    }

    @Override
    public void inject(PublishChannelMessageService arg0) {
      injectPublishChannelMessageService(arg0);
    }

    private PublishChannelMessageServiceInjector(PublishChannelMessageService arg0) {
    }
  }

  // Rejects a null service, then returns a new injector.
  private final class PublishChannelMessageServiceComponentFactory implements PublishChannelMessageInjector.Builder {
    @Override
    public PublishChannelMessageInjector create(PublishChannelMessageService arg0) {
      Preconditions.checkNotNull(arg0);
      return new PublishChannelMessageServiceInjector(arg0);
    }
  }

  // Sets six members on the publishing service; each inject builds new post and video use cases
  // over the shared remotes.
  private final class PublishPostServiceInjector implements PublishPostInjector {
    private PublishPostService injectPublishPostService(PublishPostService arg0) {
      PublishPostService_MembersInjector.injectRepostUseCase(arg0, createRepostUseCase());
      PublishPostService_MembersInjector.injectCreatePostUseCase(arg0, createPostUseCase());
      PublishPostService_MembersInjector.injectAnalytics(arg0, clearCartUseCaseProvider.get());
      PublishPostService_MembersInjector.injectUploadImage(arg0, uploadImageUseCaseProvider.get());
      PublishPostService_MembersInjector.injectUploadVideoWithDuration(arg0, uploadVideoWithDuration());
      PublishPostService_MembersInjector.injectUploadVideo(arg0, uploadVideo());
      return arg0;
    }

    private CreatePostUseCase createPostUseCase() {
      // postRemoteApiProvider is an alias of postRemoteProvider, so both post use cases go through
      // the one memoized remote.
      return new CreatePostUseCase(postRemoteApiProvider.get());
    }

    private CreateRepostUseCase createRepostUseCase() {
      return new CreateRepostUseCase(postRemoteApiProvider.get());
    }

    private UploadVideo uploadVideo() {
      return new UploadVideo(mediaRemoteProvider.get());
    }

    private UploadVideoWithDuration uploadVideoWithDuration() {
      return new UploadVideoWithDuration(mediaRemoteProvider.get());
    }

    @Override
    public void inject(PublishPostService arg0) {
      injectPublishPostService(arg0);
    }

    private PublishPostServiceInjector(PublishPostService arg0) {
    }
  }

  // Rejects a null service, then returns a new injector.
  private final class PublishPostServiceComponentFactory implements PublishPostInjector.Builder {
    @Override
    public PublishPostInjector create(PublishPostService arg0) {
      Preconditions.checkNotNull(arg0);
      return new PublishPostServiceInjector(arg0);
    }
  }

  /**
   * This injects UsersManagedDialogFragment. Its view model is kept in the fragment's view model
   * store, so a recreated fragment receives the same UsersManagedViewModel.
   */
  private final class QuestionnaireActivityInjector implements ContentSubcomponent {
    private UsersManagedDialogFragment injectQuestionnaireActivity(
        UsersManagedDialogFragment arg0) {
      // The ViewModelProvider is keyed on the dialog fragment. The anonymous factory runs only
      // when the fragment's store has no UsersManagedViewModel yet; otherwise get returns the kept
      // one.
      UsersManagedDialogFragment_MembersInjector.injectUsersManagedViewModel(arg0,
          new ViewModelProvider(arg0, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
              // The factory ignores modelClass and always builds a UsersManagedViewModel.
              return (T) usersManagedViewModel();
            }
          }).get(UsersManagedViewModel.class));
      return arg0;
    }

    private UsersManagedViewModel usersManagedViewModel() {
      // Each call builds new use cases: the managed-users use case from its provider, and a
      // SessionSetupUseCase over the session, user and settings repositories.
      return new UsersManagedViewModel(getUsersManagedUseCaseProvider.get(), new SessionSetupUseCase(
          authRepositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get()));
    }

    @Override
    public void inject(UsersManagedDialogFragment arg0) {
      injectQuestionnaireActivity(arg0);
    }

    private QuestionnaireActivityInjector(UsersManagedDialogFragment arg0) {
    }
  }

  // Rejects a null fragment, then returns an injector that keeps nothing from it.
  private final class QuestionnaireActivityComponentFactory implements ContentSubcomponent.Factory {
    @Override
    public ContentSubcomponent create(UsersManagedDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new QuestionnaireActivityInjector(arg0);
    }
  }

  // The CompetitionChatFragment injector holds a MessagesViewModelProvider module and the fragment
  // from create.
  private final class ChannelFragmentInjector implements com.raltalor.android.di.viewmodel.SummaryFragmentSubcomponent {
    private final MessagesViewModelProvider module;

    private final CompetitionChatFragment fragment;

    private CompetitionChatViewModel channelFragmentPresenter() {
      // Reads the factory when called and passes the stored fragment.
      return com.raltalor.android.di.viewmodel.SummaryPresenterFactory.create(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionChatFragment injectFragment(CompetitionChatFragment arg0) {
      // Sets the chat view model on the argument.
      CompetitionChatFragment_MembersInjector.injectFragment(arg0, channelFragmentPresenter());
      return arg0;
    }

    @Override
    public void inject(CompetitionChatFragment arg0) {
      injectFragment(arg0);
    }

    private ChannelFragmentInjector(MessagesViewModelProvider arg0, CompetitionChatFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  // Rejects a null fragment and attaches a new MessagesViewModelProvider.
  private final class ChannelFragmentComponentFactory implements com.raltalor.android.di.viewmodel.SummaryFragmentSubcomponent.Builder {
    @Override
    public com.raltalor.android.di.viewmodel.SummaryFragmentSubcomponent create(CompetitionChatFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChannelFragmentInjector(new MessagesViewModelProvider(), arg0);
    }
  }

  // The CompetitionTeamsFragment injector holds a CompetitionMembersRankingViewModelModule and the
  // fragment from create.
  private final class CompetitionFragmentInjector implements SummaryFragmentSubcomponent {
    private final CompetitionMembersRankingViewModelModule module;

    private final CompetitionTeamsFragment fragment;

    private CompetitionTeamsViewModel competitionFragmentPresenter() {
      // SummaryPresenterFactory builds the view model for the stored fragment, and
      // CompetitionStatsFragmentMembersInjector.setRankInfo sets it.
      return SummaryPresenterFactory.provide(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionTeamsFragment injectFragment(CompetitionTeamsFragment arg0) {
      CompetitionStatsFragmentMembersInjector.setRankInfo(arg0, competitionFragmentPresenter());
      return arg0;
    }

    @Override
    public void inject(CompetitionTeamsFragment arg0) {
      injectFragment(arg0);
    }

    private CompetitionFragmentInjector(CompetitionMembersRankingViewModelModule arg0,
        CompetitionTeamsFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  // Rejects a null fragment and attaches a new CompetitionMembersRankingViewModelModule.
  private final class CompetitionFragmentComponentFactory implements SummaryFragmentSubcomponent.SubcomponentBuilder {
    @Override
    public SummaryFragmentSubcomponent create(CompetitionTeamsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionFragmentInjector(new CompetitionMembersRankingViewModelModule(), arg0);
    }
  }

  // The LandingFragment injector holds a PageViewModelProvider module and the fragment from
  // create.
  private final class LandingFragmentInjector implements LandingsFragmentSubcomponent {
    private final PageViewModelProvider module;

    private final LandingFragment fragment;

    private LandingFragment injectFragment(LandingFragment arg0) {
      FragmentViewInjector.injectService(arg0, landingPresenter());
      return arg0;
    }

    private PageViewModel landingPresenter() {
      // ViewModelBindingFactory builds the PageViewModel for the stored fragment;
      // FragmentViewInjector.injectService sets it.
      return ViewModelBindingFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
    }

    @Override
    public void inject(LandingFragment arg0) {
      injectFragment(arg0);
    }

    private LandingFragmentInjector(PageViewModelProvider arg0, LandingFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  // Rejects a null fragment and attaches a new PageViewModelProvider.
  private final class LandingFragmentComponentFactory implements LandingsFragmentSubcomponent.LandingsFragmentSubcomponentBuilder {
    @Override
    public LandingsFragmentSubcomponent create(LandingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LandingFragmentInjector(new PageViewModelProvider(), arg0);
    }
  }

  // The SearchEventsFragment injector holds a SportEventsViewModelModule and the fragment from
  // create.
  private final class ProfileFragmentInjector implements AccountSubcomponentModule {
    private final SportEventsViewModelModule module;

    private final SearchEventsFragment fragment;

    private SearchEventsFragment injectFragment(SearchEventsFragment arg0) {
      SearchViewInjector.injectPresenter(arg0, profilePresenter());
      return arg0;
    }

    private SearchSportEventsViewModel profilePresenter() {
      // The factory is read at call time, and the view model is built for the stored fragment.
      return com.raltalor.android.di.subcomponent2.AccountViewModelFactory.provide(module, viewModelFactoryProvider.get(), fragment);
    }

    @Override
    public void inject(SearchEventsFragment arg0) {
      injectFragment(arg0);
    }

    private ProfileFragmentInjector(SportEventsViewModelModule arg0, SearchEventsFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  // Rejects a null fragment and attaches a new SportEventsViewModelModule.
  private final class ProfileFragmentComponentFactory implements AccountSubcomponentModule.Builder {
    @Override
    public AccountSubcomponentModule create(SearchEventsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileFragmentInjector(new SportEventsViewModelModule(), arg0);
    }
  }

  // The SearchUsersFragment injector holds an EventsViewModelModule and the fragment from create.
  private final class SettingsFragmentInjector implements SettingsSubcomponentModule {
    private final EventsViewModelModule module;

    private final SearchUsersFragment fragment;

    private SearchUsersFragment injectFragment(SearchUsersFragment arg0) {
      SearchUsersViewInjector.injectPresenter(arg0, settingsPresenter());
      return arg0;
    }

    private SearchUsersViewModel settingsPresenter() {
      // The factory is read at call time, and the view model is built for the stored fragment.
      return SettingsViewModelFactory.provide(module, viewModelFactoryProvider.get(), fragment);
    }

    @Override
    public void inject(SearchUsersFragment arg0) {
      injectFragment(arg0);
    }

    private SettingsFragmentInjector(EventsViewModelModule arg0, SearchUsersFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  // Rejects a null fragment and attaches a new EventsViewModelModule.
  private final class SettingsFragmentComponentFactory implements SettingsSubcomponentModule.Builder {
    @Override
    public SettingsSubcomponentModule create(SearchUsersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentInjector(new EventsViewModelModule(), arg0);
    }
  }

  // The ChannelsFragment injector holds a StreamViewModelProvider module and the fragment from
  // create.
  private final class ChannelListFragmentInjector implements ChannelDetailSubcomponent {
    private final StreamViewModelProvider module;

    private final ChannelsFragment fragment;

    private StreamActivityViewModel channelListFragmentPresenter() {
      // DetailPresenterFactory builds the StreamActivityViewModel for the stored fragment.
      return DetailPresenterFactory.create(module, viewModelFactoryProvider.get(), fragment);
    }

    private ChannelsFragment injectFragment(ChannelsFragment arg0) {
      ChannelsFragment_MembersInjector.injectFragment(arg0, channelListFragmentPresenter());
      return arg0;
    }

    @Override
    public void inject(ChannelsFragment arg0) {
      injectFragment(arg0);
    }

    private ChannelListFragmentInjector(StreamViewModelProvider arg0, ChannelsFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  // Rejects a null fragment and attaches a new StreamViewModelProvider.
  private final class ChannelListFragmentComponentFactory implements ChannelDetailSubcomponent.Builder {
    @Override
    public ChannelDetailSubcomponent create(ChannelsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChannelListFragmentInjector(new StreamViewModelProvider(), arg0);
    }
  }

  // The CompetitionInstructionsFragment injector holds a CompetitionFragmentViewModelModule and
  // the fragment from create.
  private final class CompetitionListFragmentInjector implements CompetitionFragmentSubcomponent {
    private final CompetitionFragmentViewModelModule module;

    private final CompetitionInstructionsFragment fragment;

    private CompetitionPageBlocksViewModel competitionListFragmentPresenter() {
      // InfoPresenterFactory builds the CompetitionPageBlocksViewModel, which
      // CompetitionFragmentMembersInjector.setInfo sets.
      return InfoPresenterFactory.provide(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionInstructionsFragment injectFragment(CompetitionInstructionsFragment arg0) {
      CompetitionFragmentMembersInjector.setInfo(arg0, competitionListFragmentPresenter());
      return arg0;
    }

    @Override
    public void inject(CompetitionInstructionsFragment arg0) {
      injectFragment(arg0);
    }

    private CompetitionListFragmentInjector(CompetitionFragmentViewModelModule arg0,
        CompetitionInstructionsFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  // Rejects a null fragment and attaches a new CompetitionFragmentViewModelModule.
  private final class CompetitionListFragmentComponentFactory implements CompetitionFragmentSubcomponent.SubcomponentBuilder {
    @Override
    public CompetitionFragmentSubcomponent create(CompetitionInstructionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionListFragmentInjector(new CompetitionFragmentViewModelModule(), arg0);
    }
  }

  // The CompetitionRankFragment injector holds a CompetitionRankFragmentViewModelModule and the
  // fragment from create.
  private final class CompetitionRankFragmentInjector implements RankFragmentSubcomponent {
    private final CompetitionRankFragmentViewModelModule module;

    private final CompetitionRankFragment fragment;

    private CompetitionRankingViewModel competitionRankPresenter() {
      // RankPresenterFactory builds the CompetitionRankingViewModel for the stored fragment.
      return RankPresenterFactory.provide(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionRankFragment injectFragment(CompetitionRankFragment arg0) {
      CompetitionRankFragmentMembersInjector.setRankInfo(arg0, competitionRankPresenter());
      return arg0;
    }

    @Override
    public void inject(CompetitionRankFragment arg0) {
      injectFragment(arg0);
    }

    private CompetitionRankFragmentInjector(CompetitionRankFragmentViewModelModule arg0,
        CompetitionRankFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  // Rejects a null fragment and attaches a new CompetitionRankFragmentViewModelModule.
  private final class CompetitionRankFragmentComponentFactory implements RankFragmentSubcomponent.SubcomponentBuilder {
    @Override
    public RankFragmentSubcomponent create(CompetitionRankFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionRankFragmentInjector(new CompetitionRankFragmentViewModelModule(), arg0);
    }
  }

  // The CompetitionStartFragment injector holds a CompetitionOverviewViewModelModule and the
  // fragment from create.
  private final class CompetitionDetailFragmentInjector implements CompetitionStartFragmentSubcomponent {
    private final CompetitionOverviewViewModelModule module;

    private final CompetitionStartFragment fragment;

    private CompetitionStartViewModel competitionDetailPresenter() {
      // CompetitionFragmentPresenterFactory builds the view model, which
      // CompetitionInfoFragmentMembersInjector.setInfo sets.
      return CompetitionFragmentPresenterFactory.providePresenter(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionStartFragment injectFragment(CompetitionStartFragment arg0) {
      CompetitionInfoFragmentMembersInjector.setInfo(arg0, competitionDetailPresenter());
      return arg0;
    }

    @Override
    public void inject(CompetitionStartFragment arg0) {
      injectFragment(arg0);
    }

    private CompetitionDetailFragmentInjector(CompetitionOverviewViewModelModule arg0,
        CompetitionStartFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  // Rejects a null fragment and attaches a new CompetitionOverviewViewModelModule.
  private final class CompetitionDetailFragmentComponentFactory implements CompetitionStartFragmentSubcomponent.CompetitionFragmentBuilder {
    @Override
    public CompetitionStartFragmentSubcomponent create(CompetitionStartFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionDetailFragmentInjector(new CompetitionOverviewViewModelModule(), arg0);
    }
  }

  /**
   * This injects CompetitionsFragment with a CompetitionListViewModel from TablePresenterFactory, using
   * the stored fragment.
   */
  private final class CompetitionPageFragmentInjector implements TableFragmentSubcomponent {
    private final CompetitionPageFragmentViewModelModule module;

    private final CompetitionsFragment fragment;

    private CompetitionListViewModel competitionPagePresenter() {
      return TablePresenterFactory.provide(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionsFragment injectFragment(CompetitionsFragment arg0) {
      // The view model is set through CompetitionListFragmentMembersInjector.setRankInfo.
      CompetitionListFragmentMembersInjector.setRankInfo(arg0, competitionPagePresenter());
      return arg0;
    }

    @Override
    public void inject(CompetitionsFragment arg0) {
      injectFragment(arg0);
    }

    private CompetitionPageFragmentInjector(CompetitionPageFragmentViewModelModule arg0, CompetitionsFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  /**
   * A new CompetitionPageFragmentViewModelModule per CompetitionsFragment; a null fragment is rejected first.
   */
  private final class CompetitionPageFragmentComponentFactory implements TableFragmentSubcomponent.SubcomponentBuilder {
    @Override
    public TableFragmentSubcomponent create(CompetitionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionPageFragmentInjector(new CompetitionPageFragmentViewModelModule(), arg0);
    }
  }


  private Provider<
          AgreementDetailActivitySubcomponent.AgreementDetailActivitySubcomponentBuilder>
      agreementDetailActivityInjectorProvider2;

  private Provider<
          BankDetailActivitySubcomponent.BankDetailActivitySubcomponentBuilder>
      bankDetailActivityInjectorProvider2;

  private Provider<UserApi> userApiProvider2;

  private Provider<BillingInformationSubcomponent.Factory>
      billingInformationFactoryProvider;

  private Provider<
          CommentsManagementActivitySubcomponent.Factory>
      commentsManagementActivityInjectorProvider;

  private Provider<
          ContactActivitySubcomponent.Factory>
      contactActivityInjectorProvider;

  private Provider<UpdateUserBillingDetailsUseCase>
      updateUserBillingDetailsUseCaseProvider;

  private Provider<
          CreatePostActivitySubcomponent.Builder>
      createPostActivityInjectorProvider;

  private Provider<UploadImage> uploadImageProvider;

  private Provider<UserBasicUseCase> userBasicUseCaseProvider;

  private Provider<PasswordResetUseCase> uploadImageProvider2;

  private Provider<SettingsDataSource> publishRepositoryProvider;

  private Provider<ViewModel>
      processLifecycleOwnerProvider;

  // Assigned in initializeProviders. The sports, search, market suggestion and fixture use cases
  // read it.
  private Provider<MiscRemote> miscRemoteProvider;

  private Provider<ViewModel> provideErrorClientProvider;

  /**
   * Injects the affiliation history ViewModel. The ViewModel is obtained for the fragment captured
   * at build time, not for the instance later passed to inject.
   */
  private final class AffiliationFragmentSubcomponentImpl
      implements ScreenSubcomponent {
    private final AffiliationHistoryModule affiliationHistoryModule;

    private final AffiliationFragment affiliationFragment;

    private AffiliationHistoryViewModel provideViewModel() {
      return com.raltalor.android.di.ModelPresenterProvider.createPresenter(
          affiliationHistoryModule, viewModelFactoryProvider.get(), affiliationFragment);
    }

    private AffiliationFragment injectAffiliationFragment(
        AffiliationFragment instance) {
      // The view model is set through PresenterMembersInjector.setPresenter.
      PresenterMembersInjector.setPresenter(instance, provideViewModel());
      return instance;
    }

    @Override
    public void inject(AffiliationFragment fragment) {
      injectAffiliationFragment(fragment);
    }

    private AffiliationFragmentSubcomponentImpl(
        AffiliationHistoryModule affiliationHistoryModuleParam,
        AffiliationFragment affiliationFragmentParam) {
      this.affiliationHistoryModule = affiliationHistoryModuleParam;
      this.affiliationFragment = affiliationFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a fresh AffiliationHistoryModule.
  private final class AffiliationFragmentSubcomponentBuilder
      implements ScreenSubcomponent.ScreenSubcomponentBuilder {
    @Override
    public ScreenSubcomponent create(AffiliationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AffiliationFragmentSubcomponentImpl(
          new AffiliationHistoryModule(), fragment);
    }
  }

  // Rejects a null activity and attaches a fresh AgreementDetailModule.
  private final class AgreementDetailActivitySubcomponentBuilder
      implements AgreementDetailActivitySubcomponent
          .AgreementDetailActivitySubcomponentBuilder {
    @Override
    public AgreementDetailActivitySubcomponent create(
        AgreementDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AgreementDetailActivitySubcomponentImpl(
          new AgreementDetailModule(), activity);
    }
  }

  // The AccessActivity subcomponent holds an AccessViewModelProvider module and the activity from
  // create.
  private final class AccessActivityComponentImpl
          implements AccessActivitySubcomponent {
    private final AccessViewModelProvider accessModule;

    private final AccessActivity accessActivity;

    /**
     * Passes the activity stored at build time, so the presenter is obtained for that activity
     * even if inject receives another one.
     */
    private AppVersionViewModel providePresenter() {
      return AccessPresenterFactory.provideAccessPresenter(
              accessModule,
              viewModelFactoryProvider.get(),
              accessActivity);
    }

    private AccessActivity injectAccessActivity(
            AccessActivity instance) {
      // The view model is set through AccessActivityMembersInjector.setPresenter.
      AccessActivityMembersInjector.setPresenter(
              instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(AccessActivity activity) {
      injectAccessActivity(activity);
    }

    private AccessActivityComponentImpl(
            AccessViewModelProvider accessModuleParam,
            AccessActivity accessActivityParam) {
      this.accessModule = accessModuleParam;
      this.accessActivity = accessActivityParam;
    }
  }

  // Builds the same AccessActivityComponentImpl as AccessActivityComponentBuilder, which is the
  // class initialize uses.
  private final class AccessActivitySubcomponentBuilder
      implements AccessActivitySubcomponent.Builder {
    @Override
    public AccessActivitySubcomponent create(
        AccessActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccessActivityComponentImpl(
          new AccessViewModelProvider(), activity);
    }
  }

  // The TipstersSelectionFragment subcomponent holds a SportsSelectViewModelModule and the
  // fragment from create.
  private final class TipstersSelectionFragmentSubcomponentImpl
      implements ProfileSubcomponentModule {
    private final SportsSelectViewModelModule tipstersSelectionModule;

    private final TipstersSelectionFragment tipstersSelectionFragment;

    private TipstersSelectionFragment injectTipstersSelectionFragment(
        TipstersSelectionFragment instance) {
      TipstersSelectionViewInjector.injectPresenter(instance, provideViewModel());
      return instance;
    }

    private PopularUsersViewModel provideViewModel() {
      // PostRegisterViewModelFactory builds the PopularUsersViewModel for the stored fragment.
      return PostRegisterViewModelFactory.provide(
          tipstersSelectionModule, viewModelFactoryProvider.get(), tipstersSelectionFragment);
    }

    @Override
    public void inject(TipstersSelectionFragment fragment) {
      injectTipstersSelectionFragment(fragment);
    }

    private TipstersSelectionFragmentSubcomponentImpl(
        SportsSelectViewModelModule tipstersSelectionModuleParam,
        TipstersSelectionFragment tipstersSelectionFragmentParam) {
      this.tipstersSelectionModule = tipstersSelectionModuleParam;
      this.tipstersSelectionFragment = tipstersSelectionFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new SportsSelectViewModelModule.
  private final class TipstersSelectionFragmentSubcomponentBuilder
      implements ProfileSubcomponentModule.Builder {
    @Override
    public ProfileSubcomponentModule create(
        TipstersSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TipstersSelectionFragmentSubcomponentImpl(new SportsSelectViewModelModule(), fragment);
    }
  }

  /**
   * The only subcomponent here that injects more than one member. A single inject call
   * makes four viewModelFactoryProvider.get() calls and four factory calls, all bound to the
   * stored timelineFragment.
   */
  private final class TimelineFragmentSubcomponentImpl
      implements TimelineFragmentSubcomponent {
    private final TimelineFragmentViewModelModule timelineFragmentModule;

    private final TimelineFragment timelineFragment;

    /**
     * The lives ViewModel is injected last, so this runs after the other three ViewModels are
     * already set on the fragment.
     */
    private StreamMessagesViewModel provideLivesViewModel() {
      return TimelinePresenterFactory.provideInstance(
          timelineFragmentModule, viewModelFactoryProvider.get(), timelineFragment);
    }

    private FeaturedTipsViewModel provideRecommendedTipsViewModel() {
      // FeaturedTipsViewModel via TimelineModelFactory; it is set third, through setRouter.
      return TimelineModelFactory.provideInstance(
          timelineFragmentModule, viewModelFactoryProvider.get(), timelineFragment);
    }

    /**
     * The order is timeline, posts, recommended tips, lives. If any provide call throws, the
     * members after it stay unset while the earlier ones remain injected.
     */
    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      TimelineFragmentMembersInjector.setPresenter(
          instance, provideTimelineViewModel());
      TimelineFragmentMembersInjector.setViewModel(
          instance, providePostsViewModel());
      TimelineFragmentMembersInjector.setRouter(
          instance, provideRecommendedTipsViewModel());
      TimelineFragmentMembersInjector.setTracker(
          instance, provideLivesViewModel());
      return instance;
    }

    private PostsViewModel providePostsViewModel() {
      // PostsViewModel via TimelineInteractorFactory; it is set second, through setViewModel.
      return TimelineInteractorFactory.provideInstance(
          timelineFragmentModule, viewModelFactoryProvider.get(), timelineFragment);
    }

    private TimelineViewModel provideTimelineViewModel() {
      // TimelineViewModel via TimelineStoreFactory; it is set first, through setPresenter.
      return TimelineStoreFactory.provideInstance(
          timelineFragmentModule, viewModelFactoryProvider.get(), timelineFragment);
    }

    @Override
    public void inject(TimelineFragment fragment) {
      injectTimelineFragment(fragment);
    }

    private TimelineFragmentSubcomponentImpl(
        TimelineFragmentViewModelModule timelineFragmentModuleParam,
        TimelineFragment timelineFragmentParam) {
      this.timelineFragmentModule = timelineFragmentModuleParam;
      this.timelineFragment = timelineFragmentParam;
    }
  }

  /**
   * Gives every timeline fragment its own TimelineFragmentViewModelModule. A null fragment is rejected
   * first.
   */
  private final class TimelineFragmentSubcomponentBuilder
      implements TimelineFragmentSubcomponent.Builder {
    @Override
    public TimelineFragmentSubcomponent create(TimelineFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TimelineFragmentSubcomponentImpl(new TimelineFragmentViewModelModule(), fragment);
    }
  }

  // The SportsSelectionFragment subcomponent holds a ProfileSportsViewModelModule and the fragment
  // from create.
  private final class SportsSelectionFragmentSubcomponentImpl
      implements SearchSubcomponentModule {
    private final ProfileSportsViewModelModule sportsSelectionModule;

    private final SportsSelectionFragment sportsSelectionFragment;

    private SportsSelectionFragment injectSportsSelectionFragment(
        SportsSelectionFragment instance) {
      SportsSelectionViewInjector.injectPresenter(instance, provideViewModel());
      return instance;
    }

    private SportsProfileViewModel provideViewModel() {
      // Builds the SportsProfileViewModel for the stored fragment, reading the factory at call
      // time.
      return com.raltalor.android.di.subcomponent2.ProfileViewModelFactory.provide(
          sportsSelectionModule, viewModelFactoryProvider.get(), sportsSelectionFragment);
    }

    @Override
    public void inject(SportsSelectionFragment fragment) {
      injectSportsSelectionFragment(fragment);
    }

    private SportsSelectionFragmentSubcomponentImpl(
        ProfileSportsViewModelModule sportsSelectionModuleParam,
        SportsSelectionFragment sportsSelectionFragmentParam) {
      this.sportsSelectionModule = sportsSelectionModuleParam;
      this.sportsSelectionFragment = sportsSelectionFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new ProfileSportsViewModelModule.
  private final class SportsSelectionFragmentSubcomponentBuilder
      implements SearchSubcomponentModule.Builder {
    @Override
    public SearchSubcomponentModule create(
        SportsSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SportsSelectionFragmentSubcomponentImpl(new ProfileSportsViewModelModule(), fragment);
    }
  }

  // The StepStartTimeFragment subcomponent holds a FixtureFragmentViewModelModule and the fragment
  // from create.
  private final class StepStartTimeFragmentSubcomponentImpl
      implements StepStartTimeFragmentSubcomponent {
    private final FixtureFragmentViewModelModule stepStartTimeModule;

    private final StepStartTimeFragment stepStartTimeFragment;

    private StepStartTimeFragment injectStepStartTimeFragment(
        StepStartTimeFragment instance) {
      // The DateViewModel is set through NotificationMembersInjector.setNotification.
      NotificationMembersInjector.setNotification(instance, provideViewModel());
      return instance;
    }

    private DateViewModel provideViewModel() {
      return PostsPresenterProvider.provideInstance(
          stepStartTimeModule, viewModelFactoryProvider.get(), stepStartTimeFragment);
    }

    @Override
    public void inject(StepStartTimeFragment fragment) {
      injectStepStartTimeFragment(fragment);
    }

    private StepStartTimeFragmentSubcomponentImpl(
        FixtureFragmentViewModelModule stepStartTimeModuleParam,
        StepStartTimeFragment stepStartTimeFragmentParam) {
      this.stepStartTimeModule = stepStartTimeModuleParam;
      this.stepStartTimeFragment = stepStartTimeFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new FixtureFragmentViewModelModule.
  private final class StepStartTimeFragmentSubcomponentBuilder
      implements StepStartTimeFragmentSubcomponent.Builder {
    @Override
    public StepStartTimeFragmentSubcomponent create(StepStartTimeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepStartTimeFragmentSubcomponentImpl(new FixtureFragmentViewModelModule(), fragment);
    }
  }

  // The StepBookMakerFragment subcomponent holds a SearchFragmentViewModelModule and the fragment
  // from create.
  private final class StepBookMakerFragmentSubcomponentImpl
      implements PostsFragmentSubcomponentJ {
    private final SearchFragmentViewModelModule stepBookMakerModule;

    private final StepBookMakerFragment stepBookMakerFragment;

    private StepBookMakerFragment injectStepBookMakerFragment(
        StepBookMakerFragment instance) {
      // The PostSuggestionsViewModel is set through SessionMembersInjector.setSession.
      SessionMembersInjector.setSession(instance, provideViewModel());
      return instance;
    }

    private PostSuggestionsViewModel provideViewModel() {
      return PresenterFactoryK.provideInstance(
          stepBookMakerModule, viewModelFactoryProvider.get(), stepBookMakerFragment);
    }

    @Override
    public void inject(StepBookMakerFragment fragment) {
      injectStepBookMakerFragment(fragment);
    }

    private StepBookMakerFragmentSubcomponentImpl(
        SearchFragmentViewModelModule stepBookMakerModuleParam,
        StepBookMakerFragment stepBookMakerFragmentParam) {
      this.stepBookMakerModule = stepBookMakerModuleParam;
      this.stepBookMakerFragment = stepBookMakerFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new SearchFragmentViewModelModule.
  private final class StepBookMakerFragmentSubcomponentBuilder
      implements PostsFragmentSubcomponentJ.Builder {
    @Override
    public PostsFragmentSubcomponentJ create(StepBookMakerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepBookMakerFragmentSubcomponentImpl(new SearchFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Injects the stake step with an OddsViewModel obtained for the stored fragment.
   */
  private final class StepStakeFragmentSubcomponentImpl
      implements ReplyFragmentSubcomponent {
    private final SuggestionFragmentViewModelModule stepStakeModule;

    private final StepStakeFragment stepStakeFragment;

    private StepStakeFragment injectStepStakeFragment(StepStakeFragment instance) {
      // The OddsViewModel is set through ProfileMembersInjector.setProfile.
      ProfileMembersInjector.setProfile(instance, provideViewModel());
      return instance;
    }

    private OddsViewModel provideViewModel() {
      return PostPresenterFactoryM.provideInstance(
          stepStakeModule, viewModelFactoryProvider.get(), stepStakeFragment);
    }

    @Override
    public void inject(StepStakeFragment fragment) {
      injectStepStakeFragment(fragment);
    }

    private StepStakeFragmentSubcomponentImpl(
        SuggestionFragmentViewModelModule stepStakeModuleParam, StepStakeFragment stepStakeFragmentParam) {
      this.stepStakeModule = stepStakeModuleParam;
      this.stepStakeFragment = stepStakeFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new SuggestionFragmentViewModelModule.
  private final class StepStakeFragmentSubcomponentBuilder
      implements ReplyFragmentSubcomponent.Builder {
    @Override
    public ReplyFragmentSubcomponent create(StepStakeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepStakeFragmentSubcomponentImpl(new SuggestionFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Injects the odds step with an AmountViewModel obtained for the stored fragment.
   */
  private final class StepOddsFragmentSubcomponentImpl
      implements PostsCommentsFragmentSubcomponent {
    private final PollFragmentViewModelModule stepOddsModule;

    private final StepOddsFragment stepOddsFragment;

    private StepOddsFragment injectStepOddsFragment(StepOddsFragment instance) {
      // The AmountViewModel is set through FilterMembersInjector.setFilter.
      FilterMembersInjector.setFilter(instance, provideViewModel());
      return instance;
    }

    private AmountViewModel provideViewModel() {
      return PostsCommentsPresenterProvider.provideInstance(
          stepOddsModule, viewModelFactoryProvider.get(), stepOddsFragment);
    }

    @Override
    public void inject(StepOddsFragment fragment) {
      injectStepOddsFragment(fragment);
    }

    private StepOddsFragmentSubcomponentImpl(
        PollFragmentViewModelModule stepOddsModuleParam, StepOddsFragment stepOddsFragmentParam) {
      this.stepOddsModule = stepOddsModuleParam;
      this.stepOddsFragment = stepOddsFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new PollFragmentViewModelModule.
  private final class StepOddsFragmentSubcomponentBuilder
      implements PostsCommentsFragmentSubcomponent.Builder {
    @Override
    public PostsCommentsFragmentSubcomponent create(StepOddsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepOddsFragmentSubcomponentImpl(new PollFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Injects the replies dialog with a RepliesViewModel made by a fresh TipsFragmentViewModelModule
   * for the fragment handed to inject.
   */
  private final class RepliesDialogFragmentSubcomponentImpl
      implements PostsFragmentBuilderSubcomponent {
    private RepliesDialogFragment injectRepliesDialogFragment(
        RepliesDialogFragment instance) {
      // The factory is fetched at injection time.
      StateMembersInjector.setState(instance, FeedPresenterFactory.provideInstance(
          new TipsFragmentViewModelModule(), viewModelFactoryProvider.get(), instance));
      return instance;
    }

    @Override
    public void inject(RepliesDialogFragment fragment) {
      injectRepliesDialogFragment(fragment);
    }

    // The fragment is only passed in; this subcomponent keeps no state.
    private RepliesDialogFragmentSubcomponentImpl(
        RepliesDialogFragment repliesDialogFragmentParam) {}
  }

  // Rejects a null fragment, then returns a subcomponent that does not keep it.
  private final class RepliesDialogFragmentSubcomponentBuilder
      implements PostsFragmentBuilderSubcomponent.Builder {
    @Override
    public PostsFragmentBuilderSubcomponent create(RepliesDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RepliesDialogFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Unlike the other subcomponents, this one injects the ViewModelProvider.Factory itself rather
   * than a ViewModel: the pick step obtains its PickViewModel from it.
   */
  private final class StepPickFragmentSubcomponentImpl
      implements PostsFragmentSubcomponent {
    /**
     * Stored at construction, but inject reads only the view model factory.
     */
    private final StepPickFragment stepPickFragment;

    private StepPickFragment injectStepPickFragment(StepPickFragment instance) {
      // The factory is fetched at injection time.
      ViewModelFactoryMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(StepPickFragment fragment) {
      injectStepPickFragment(fragment);
    }

    private StepPickFragmentSubcomponentImpl(StepPickFragment stepPickFragmentParam) {
      this.stepPickFragment = stepPickFragmentParam;
    }
  }

  /**
   * A null check, then a new subcomponent per call.
   */
  private final class StepPickFragmentSubcomponentBuilder
      implements PostsFragmentSubcomponent.Builder {
    @Override
    public PostsFragmentSubcomponent create(StepPickFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepPickFragmentSubcomponentImpl(fragment);
    }
  }

  // The StepMarketFragment subcomponent holds a MarketSuggestionFragmentViewModelModule and the
  // fragment from create.
  private final class StepMarketFragmentSubcomponentImpl
      implements PostsListFragmentSubcomponent {
    private final MarketSuggestionFragmentViewModelModule stepMarketModule;

    private final StepMarketFragment stepMarketFragment;

    private StepMarketFragment injectStepMarketFragment(StepMarketFragment instance) {
      // The MarketSelectionViewModel is set through SettingsMembersInjector.setSettings.
      SettingsMembersInjector.setSettings(instance, provideViewModel());
      return instance;
    }

    private MarketSelectionViewModel provideViewModel() {
      return PostsListPresenterProvider.provideInstance(
          stepMarketModule, viewModelFactoryProvider.get(), stepMarketFragment);
    }

    @Override
    public void inject(StepMarketFragment fragment) {
      injectStepMarketFragment(fragment);
    }

    private StepMarketFragmentSubcomponentImpl(
        MarketSuggestionFragmentViewModelModule stepMarketModuleParam, StepMarketFragment stepMarketFragmentParam) {
      this.stepMarketModule = stepMarketModuleParam;
      this.stepMarketFragment = stepMarketFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new MarketSuggestionFragmentViewModelModule.
  private final class StepMarketFragmentSubcomponentBuilder
      implements PostsListFragmentSubcomponent.Builder {
    @Override
    public PostsListFragmentSubcomponent create(StepMarketFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepMarketFragmentSubcomponentImpl(new MarketSuggestionFragmentViewModelModule(), fragment);
    }
  }

  // The StepFixtureFragment subcomponent holds a MarketFragmentViewModelModule and the fragment
  // from create.
  private final class StepFixtureFragmentSubcomponentImpl
      implements FragmentSubcomponentO {
    private final MarketFragmentViewModelModule stepFixtureModule;

    private final StepFixtureFragment stepFixtureFragment;

    private StepFixtureFragment injectStepFixtureFragment(StepFixtureFragment instance) {
      // The FixturesViewModel is set through ConfigMembersInjector.setConfig.
      ConfigMembersInjector.setConfig(instance, provideViewModel());
      return instance;
    }

    private FixturesViewModel provideViewModel() {
      return PostsPresenterFactory.provideInstance(
          stepFixtureModule, viewModelFactoryProvider.get(), stepFixtureFragment);
    }

    @Override
    public void inject(StepFixtureFragment fragment) {
      injectStepFixtureFragment(fragment);
    }

    private StepFixtureFragmentSubcomponentImpl(
        MarketFragmentViewModelModule stepFixtureModuleParam,
        StepFixtureFragment stepFixtureFragmentParam) {
      this.stepFixtureModule = stepFixtureModuleParam;
      this.stepFixtureFragment = stepFixtureFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new MarketFragmentViewModelModule.
  private final class StepFixtureFragmentSubcomponentBuilder
      implements FragmentSubcomponentO.Builder {
    @Override
    public FragmentSubcomponentO create(StepFixtureFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepFixtureFragmentSubcomponentImpl(new MarketFragmentViewModelModule(), fragment);
    }
  }

  // The StepTournamentFragment subcomponent holds a TimelineScreenViewModelModule and the fragment
  // from create.
  private final class StepTournamentFragmentSubcomponentImpl
      implements PostsDetailFragmentSubcomponent {
    private final TimelineScreenViewModelModule stepTournamentModule;

    private final StepTournamentFragment stepTournamentFragment;

    private StepTournamentFragment injectStepTournamentFragment(
        StepTournamentFragment instance) {
      // The TournamentViewModel is set through WalletMembersInjector.setWallet.
      WalletMembersInjector.setWallet(instance, provideViewModel());
      return instance;
    }

    private TournamentViewModel provideViewModel() {
      return PostsDetailPresenterProvider.provideInstance(
          stepTournamentModule, viewModelFactoryProvider.get(), stepTournamentFragment);
    }

    @Override
    public void inject(StepTournamentFragment fragment) {
      injectStepTournamentFragment(fragment);
    }

    private StepTournamentFragmentSubcomponentImpl(
        TimelineScreenViewModelModule stepTournamentModuleParam,
        StepTournamentFragment stepTournamentFragmentParam) {
      this.stepTournamentModule = stepTournamentModuleParam;
      this.stepTournamentFragment = stepTournamentFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new TimelineScreenViewModelModule.
  private final class StepTournamentFragmentSubcomponentBuilder
      implements PostsDetailFragmentSubcomponent.Builder {
    @Override
    public PostsDetailFragmentSubcomponent create(StepTournamentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepTournamentFragmentSubcomponentImpl(new TimelineScreenViewModelModule(), fragment);
    }
  }

  // The SocialFragment subcomponent holds a UsersViewModelModule and the fragment from create.
  private final class SocialFragmentSubcomponentImpl
      implements MatchSubcomponentModule {
    private final UsersViewModelModule socialModule;

    private final SocialFragment socialFragment;

    private SocialFragment injectSocialFragment(SocialFragment instance) {
      SocialViewInjector.injectPresenter(instance, provideViewModel());
      return instance;
    }

    private UserSearchViewModel provideViewModel() {
      // MatchViewModelFactory builds the UserSearchViewModel for the stored fragment.
      return MatchViewModelFactory.provide(
          socialModule, viewModelFactoryProvider.get(), socialFragment);
    }

    @Override
    public void inject(SocialFragment fragment) {
      injectSocialFragment(fragment);
    }

    private SocialFragmentSubcomponentImpl(
        UsersViewModelModule socialModuleParam, SocialFragment socialFragmentParam) {
      this.socialModule = socialModuleParam;
      this.socialFragment = socialFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new UsersViewModelModule.
  private final class SocialFragmentSubcomponentBuilder
      implements MatchSubcomponentModule.Builder {
    @Override
    public MatchSubcomponentModule create(SocialFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SocialFragmentSubcomponentImpl(new UsersViewModelModule(), fragment);
    }
  }

  // The SalesFragment subcomponent holds a SalesViewModelProvider module and the fragment from
  // create.
  private final class SalesFragmentSubcomponentImpl
      implements CompetitionTeamSubcomponent {
    private final SalesViewModelProvider salesFragmentModule;

    private final SalesFragment salesFragment;

    private SalesFragment injectSalesFragment(SalesFragment instance) {
      // The SaleHistoryViewModel is set through SalesFilterInjector.injectValue.
      SalesFilterInjector.injectValue(instance, provideViewModel());
      return instance;
    }

    private SaleHistoryViewModel provideViewModel() {
      return RankViewModelProvider.provideViewModel(
          salesFragmentModule, viewModelFactoryProvider.get(), salesFragment);
    }

    @Override
    public void inject(SalesFragment fragment) {
      injectSalesFragment(fragment);
    }

    private SalesFragmentSubcomponentImpl(
        SalesViewModelProvider salesFragmentModuleParam, SalesFragment salesFragmentParam) {
      this.salesFragmentModule = salesFragmentModuleParam;
      this.salesFragment = salesFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new SalesViewModelProvider.
  private final class SalesFragmentSubcomponentBuilder
      implements CompetitionTeamSubcomponent.CompetitionTeamSubcomponentBuilder {
    @Override
    public CompetitionTeamSubcomponent create(SalesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SalesFragmentSubcomponentImpl(new SalesViewModelProvider(), fragment);
    }
  }

  /**
   * Injects the sport step with a SportSelectionViewModel. As in the other steps, the ViewModel is
   * tied to the fragment given at construction, not to the argument of inject.
   */
  private final class StepSportFragmentSubcomponentImpl
      implements PostsFragmentSubcomponentG {
    private final PostFragmentViewModelModule stepSportModule;

    private final StepSportFragment stepSportFragment;

    private StepSportFragment injectStepSportFragment(StepSportFragment instance) {
      // The SportSelectionViewModel is set through SearchMembersInjector.setSearch.
      SearchMembersInjector.setSearch(instance, provideViewModel());
      return instance;
    }

    private SportSelectionViewModel provideViewModel() {
      return PostPresenterFactory.provideInstance(
          stepSportModule, viewModelFactoryProvider.get(), stepSportFragment);
    }

    @Override
    public void inject(StepSportFragment fragment) {
      injectStepSportFragment(fragment);
    }

    private StepSportFragmentSubcomponentImpl(
        PostFragmentViewModelModule stepSportModuleParam, StepSportFragment stepSportFragmentParam) {
      this.stepSportModule = stepSportModuleParam;
      this.stepSportFragment = stepSportFragmentParam;
    }
  }

  // Rejects a null fragment and attaches a new PostFragmentViewModelModule.
  private final class StepSportFragmentSubcomponentBuilder
      implements PostsFragmentSubcomponentG.Builder {
    @Override
    public PostsFragmentSubcomponentG create(StepSportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepSportFragmentSubcomponentImpl(new PostFragmentViewModelModule(), fragment);
    }
  }

    // Part of the application component: nested subcomponents and their factories that
    // inject view models into activities and fragments.
    private Provider<com.raltalor.android.competitions.usecase.CompetitionsUseCase> competitionsUseCaseProvider;
    private Provider<ViewModel> competitionsListViewModelProvider;
    private Provider<com.raltalor.android.injection.activity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<AccessActivitySubcomponent.Builder> splashActivitySubcomponentFactoryProvider;
    // The memoized settings repository from initializeProviders; the settings, notification
    // settings, profile, logout and session setup code read it.
    private Provider<com.raltalor.android.settings.data.SettingsDataSource> settingsRepositoryProvider;
    private Provider<com.raltalor.android.comparator.remote.ComparatorRemoteDataSource> comparatorRemoteDataSourceProvider;
    // Assigned in initializeViewModelProviders and put into the view-model map under
    // SearchViewModel.
    private Provider<ViewModel> searchViewModelProvider;
    // Assigned in initializeViewModelProviders and put into the view-model map under
    // ComparatorHomeViewModel.
    private Provider<ViewModel> comparatorViewModelProvider;

    // Unlike RepliesDialogFragmentSubcomponentImpl, this one keeps a single module for all its
    // injects and passes the stored fragment rather than the inject argument.
    private final class RepliesDialogFragmentComponent implements PostsFragmentBuilderSubcomponent {
        private final TipsFragmentViewModelModule repliesDialogFragmentModule;
        private final com.raltalor.android.posts.view.fragment.RepliesDialogFragment fragment;

        private com.raltalor.android.posts.view.fragment.RepliesDialogFragment injectRepliesDialogFragment(com.raltalor.android.posts.view.fragment.RepliesDialogFragment instance) {
            StateMembersInjector.setState(instance, getRepliesViewModel());
            return instance;
        }

        private com.raltalor.android.posts.presentation.RepliesViewModel getRepliesViewModel() {
            // AppComponentImpl.this names the outer field explicitly; it is the same field the
            // other nested classes read unqualified.
            return FeedPresenterFactory.provideInstance(repliesDialogFragmentModule, AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        @Override
        public void inject(com.raltalor.android.posts.view.fragment.RepliesDialogFragment instance) {
            injectRepliesDialogFragment(instance);
        }

        private RepliesDialogFragmentComponent(TipsFragmentViewModelModule repliesDialogFragmentModule, com.raltalor.android.posts.view.fragment.RepliesDialogFragment fragment) {
            this.repliesDialogFragmentModule = repliesDialogFragmentModule;
            this.fragment = fragment;
        }
    }

    // Rejects a null fragment and attaches a new TipsFragmentViewModelModule.
    private final class RepliesDialogFragmentComponentBuilder implements PostsFragmentBuilderSubcomponent.Builder {
        @Override
        public PostsFragmentBuilderSubcomponent create(com.raltalor.android.posts.view.fragment.RepliesDialogFragment instance) {
            Preconditions.checkNotNull(instance);
            return new RepliesDialogFragmentComponent(new TipsFragmentViewModelModule(), instance);
        }
    }

    /**
     * Same contract as the replies component, for ChannelFragment: one fragment and one module
     * per instance. The view model is built on every inject.
     */
    private final class ChannelsFragmentComponent implements com.raltalor.android.di.viewmodel.ChannelFragmentSubcomponent {
        private final com.raltalor.android.di.viewmodel.ChannelChatViewModelProvider channelsFragmentModule;
        private final com.raltalor.android.channels.view.fragment.ChannelFragment fragment;

        private com.raltalor.android.channels.chat.viewmodel.ChannelChatViewModel getChannelsViewModel() {
            return com.raltalor.android.di.viewmodel.ChannelPresenterFactory.create(channelsFragmentModule, AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        private com.raltalor.android.channels.view.fragment.ChannelFragment injectChannelsFragment(com.raltalor.android.channels.view.fragment.ChannelFragment instance) {
            // Sets the view model through ChannelFragment_MembersInjector, whereas the lambda
            // builder in initialize writes the vm field directly.
            com.raltalor.android.channels.view.fragment.ChannelFragment_MembersInjector.injectViewModel(instance, getChannelsViewModel());
            return instance;
        }

        @Override
        public void inject(com.raltalor.android.channels.view.fragment.ChannelFragment instance) {
            injectChannelsFragment(instance);
        }

        private ChannelsFragmentComponent(com.raltalor.android.di.viewmodel.ChannelChatViewModelProvider channelsFragmentModule, com.raltalor.android.channels.view.fragment.ChannelFragment fragment) {
            this.channelsFragmentModule = channelsFragmentModule;
            this.fragment = fragment;
        }
    }

    /**
     * A null ChannelFragment is rejected before a ChannelChatViewModelProvider is allocated.
     */
    private final class ChannelsFragmentComponentBuilder implements com.raltalor.android.di.viewmodel.ChannelFragmentSubcomponent.Builder {
        @Override
        public com.raltalor.android.di.viewmodel.ChannelFragmentSubcomponent create(com.raltalor.android.channels.view.fragment.ChannelFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ChannelsFragmentComponent(new com.raltalor.android.di.viewmodel.ChannelChatViewModelProvider(), instance);
        }
    }

    // The BankingFragment subcomponent holds a BankViewModelProvider module and the fragment from
    // create.
    private final class BankFragmentComponent implements CompetitionDetailSubcomponent {
        private final com.raltalor.android.di.subcomponent.BankViewModelProvider bankFragmentModule;
        private final com.raltalor.android.bank.injection.BankingFragment fragment;

        private com.raltalor.android.presentation.viewmodel.BankViewModel getBankViewModel() {
            // Unlike the other subcomponents, this calls an instance method on the module rather
            // than a static factory method.
            return bankFragmentModule.createBankViewModel(AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        private com.raltalor.android.bank.injection.BankingFragment injectBankFragment(com.raltalor.android.bank.injection.BankingFragment instance) {
            // The BankViewModel is set through SalesCacheInjector.injectValue.
            SalesCacheInjector.injectValue(instance, getBankViewModel());
            return instance;
        }

        @Override
        public void inject(com.raltalor.android.bank.injection.BankingFragment instance) {
            injectBankFragment(instance);
        }

        private BankFragmentComponent(com.raltalor.android.di.subcomponent.BankViewModelProvider bankFragmentModule, com.raltalor.android.bank.injection.BankingFragment fragment) {
            this.bankFragmentModule = bankFragmentModule;
            this.fragment = fragment;
        }
    }

    // Rejects a null fragment and attaches a new BankViewModelProvider.
    private final class BankFragmentComponentBuilder implements CompetitionDetailSubcomponent.CompetitionDetailSubcomponentBuilder {
        @Override
        public CompetitionDetailSubcomponent create(com.raltalor.android.bank.injection.BankingFragment instance) {
            Preconditions.checkNotNull(instance);
            return new BankFragmentComponent(new com.raltalor.android.di.subcomponent.BankViewModelProvider(), instance);
        }
    }

    // The CompetitionTeamDetailActivity subcomponent holds a CompetitionTeamDetailViewModelModule
    // and the activity from create.
    private final class CompetitionTeamDetailComponent implements com.raltalor.android.competitions.di2.CompetitionTeamDetailSubcomponent {
        private final com.raltalor.android.competitions.di2.CompetitionTeamDetailViewModelModule competitionTeamDetailViewModelModule;
        private final CompetitionTeamDetailActivity activity;

        private CompetitionTeamViewModel provideTeamDetailPresenter() {
            return com.raltalor.android.competitions.di2.TeamDetailPresenterFactory.providePresenter(competitionTeamDetailViewModelModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private CompetitionTeamDetailActivity injectTeamDetailActivity(CompetitionTeamDetailActivity activity) {
            // The CompetitionTeamViewModel is set through setInfo on the argument.
            com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivityMembersInjector.setInfo(activity, provideTeamDetailPresenter());
            return activity;
        }

        @Override
        public void inject(CompetitionTeamDetailActivity activity) {
            injectTeamDetailActivity(activity);
        }

        private CompetitionTeamDetailComponent(com.raltalor.android.competitions.di2.CompetitionTeamDetailViewModelModule competitionTeamDetailViewModelModule, CompetitionTeamDetailActivity activity) {
            this.competitionTeamDetailViewModelModule = competitionTeamDetailViewModelModule;
            this.activity = activity;
        }
    }

    // Rejects a null activity and attaches a new CompetitionTeamDetailViewModelModule.
    private final class CompetitionTeamDetailComponentBuilder implements com.raltalor.android.competitions.di2.CompetitionTeamDetailSubcomponent.CompetitionTeamDetailBuilder {
        @Override
        public com.raltalor.android.competitions.di2.CompetitionTeamDetailSubcomponent create(CompetitionTeamDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CompetitionTeamDetailComponent(new com.raltalor.android.competitions.di2.CompetitionTeamDetailViewModelModule(), activity);
        }
    }

    // The CreateCompetitionActivity subcomponent holds a CreateCompetitionViewModelModule and the
    // activity from create.
    private final class CreateCompetitionComponent implements CreateCompetitionActivitySubcomponent {
        private final CreateCompetitionViewModelModule createCompetitionModule;
        private final CreateCompetitionActivity activity;

        private CompetitionEditViewModel getCreateCompetitionViewModel() {
            // CreatePresenterFactory builds the CompetitionEditViewModel for the stored activity.
            return CreatePresenterFactory.provide(createCompetitionModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private CreateCompetitionActivity injectCreateCompetitionActivity(CreateCompetitionActivity activity) {
            com.raltalor.android.competitions.view.activity.CreateCompetitionActivityMembersInjector.setInfo(activity, getCreateCompetitionViewModel());
            return activity;
        }

        @Override
        public void inject(CreateCompetitionActivity activity) {
            injectCreateCompetitionActivity(activity);
        }

        private CreateCompetitionComponent(CreateCompetitionViewModelModule createCompetitionModule, CreateCompetitionActivity activity) {
            this.createCompetitionModule = createCompetitionModule;
            this.activity = activity;
        }
    }

    // Rejects a null activity and attaches a new CreateCompetitionViewModelModule.
    private final class CreateCompetitionComponentBuilder implements CreateCompetitionActivitySubcomponent.SubcomponentBuilder {
        @Override
        public CreateCompetitionActivitySubcomponent create(CreateCompetitionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CreateCompetitionComponent(new CreateCompetitionViewModelModule(), activity);
        }
    }

    // The SlidePostRegisterActivity subcomponent holds a SlidePostRegisterViewModelProvider module
    // and the activity from create.
    private final class SlidePostRegisterComponent implements com.raltalor.android.di.component.SlidePostRegisterSubcomponent {
        private final com.raltalor.android.di.component.SlidePostRegisterViewModelProvider slidePostRegisterModule;
        private final SlidePostRegisterActivity activity;

        private SlidePostRegisterActivity injectSlidePostRegisterActivity(SlidePostRegisterActivity activity) {
            // The SlideViewModel is set through SlidePostRegisterActivityInjector.injectField.
            SlidePostRegisterActivityInjector.injectField(activity, getSlidePostRegisterViewModel());
            return activity;
        }

        private SlideViewModel getSlidePostRegisterViewModel() {
            return com.raltalor.android.di.component.SlidePostRegisterViewModelFactory.provideViewModel(slidePostRegisterModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        @Override
        public void inject(SlidePostRegisterActivity activity) {
            injectSlidePostRegisterActivity(activity);
        }

        private SlidePostRegisterComponent(com.raltalor.android.di.component.SlidePostRegisterViewModelProvider slidePostRegisterModule, SlidePostRegisterActivity activity) {
            this.slidePostRegisterModule = slidePostRegisterModule;
            this.activity = activity;
        }
    }

    // Rejects a null activity and attaches a new SlidePostRegisterViewModelProvider.
    private final class SlidePostRegisterComponentBuilder implements com.raltalor.android.di.component.SlidePostRegisterSubcomponent.SlidePostRegisterSubcomponentBuilder {
        @Override
        public com.raltalor.android.di.component.SlidePostRegisterSubcomponent create(SlidePostRegisterActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SlidePostRegisterComponent(new com.raltalor.android.di.component.SlidePostRegisterViewModelProvider(), activity);
        }
    }

    /**
     * Bound to one LoginRaltalorActivity. Its LoginViewModel comes from an authcore module, while
     * the activity and view model types live in the auth package.
     */
    private final class LoginRaltalorComponent implements LoginRaltalorActivitySubcomponent {
        private final LoginRaltalorViewModelProvider loginModule;
        private final LoginRaltalorActivity activity;

        private LoginRaltalorActivity injectLoginRaltalorActivity(LoginRaltalorActivity activity) {
            // The LoginViewModel is set through LoginRaltalorActivityMembersInjector.setPresenter.
            com.raltalor.android.auth.view.activity.LoginRaltalorActivityMembersInjector.setPresenter(activity, getLoginViewModel());
            return activity;
        }

        private com.raltalor.android.auth.viewmodel.LoginViewModel getLoginViewModel() {
            return com.raltalor.android.auth.di.LoginRaltalorPresenterFactory.provideLoginRaltalorPresenter(loginModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        @Override
        public void inject(LoginRaltalorActivity activity) {
            injectLoginRaltalorActivity(activity);
        }

        private LoginRaltalorComponent(LoginRaltalorViewModelProvider loginModule, LoginRaltalorActivity activity) {
            this.loginModule = loginModule;
            this.activity = activity;
        }
    }

    /**
     * A null LoginRaltalorActivity fails with a NullPointerException. Otherwise a new
     * LoginRaltalorActivityModule is built per call.
     */
    private final class LoginRaltalorComponentBuilder implements LoginRaltalorActivitySubcomponent.Builder {
        @Override
        public LoginRaltalorActivitySubcomponent create(LoginRaltalorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginRaltalorComponent(new LoginRaltalorViewModelProvider(), activity);
        }
    }

    // The ComparatorMarketFullInfoActivity subcomponent holds a MarketFullInfoViewModelProvider
    // module and the activity from create.
    private final class ComparatorMarketFullInfoComponent implements MarketFullInfoSubcomponent {
        private final MarketFullInfoViewModelProvider marketFullInfoModule;
        private final ComparatorMarketFullInfoActivity activity;

        private ComparatorCartViewModel getMarketViewModel() {
            // MarketFullInfoModuleProvider builds the ComparatorCartViewModel for the stored
            // activity.
            return MarketFullInfoModuleProvider.provideCartViewModel(marketFullInfoModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private ComparatorMarketFullInfoActivity injectMarketFullInfoActivity(ComparatorMarketFullInfoActivity activity) {
            com.raltalor.android.comparator.view.activity.ComparatorMarketFullInfoActivityMembersInjector.injectMarketViewModel(activity, getMarketViewModel());
            return activity;
        }

        @Override
        public void inject(ComparatorMarketFullInfoActivity activity) {
            injectMarketFullInfoActivity(activity);
        }

        private ComparatorMarketFullInfoComponent(MarketFullInfoViewModelProvider marketFullInfoModule, ComparatorMarketFullInfoActivity activity) {
            this.marketFullInfoModule = marketFullInfoModule;
            this.activity = activity;
        }
    }

    // Rejects a null activity and attaches a new MarketFullInfoViewModelProvider.
    private final class ComparatorMarketFullInfoComponentBuilder implements MarketFullInfoSubcomponent.MarketFullInfoSubcomponentBuilder {
        @Override
        public MarketFullInfoSubcomponent create(ComparatorMarketFullInfoActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ComparatorMarketFullInfoComponent(new MarketFullInfoViewModelProvider(), activity);
        }
    }

    // The ComparatorDetailActivity subcomponent sets two view models from one module, and each
    // reads the factory separately.
    private final class ComparatorDetailComponent implements ComparatorDetailSubcomponent {
        private final com.raltalor.android.comparator.di.activity.ComparatorDetailActivityViewModelProvider comparatorDetailModule;
        private final ComparatorDetailActivity activity;

        private ComparatorCartViewModel getMarketViewModel() {
            return com.raltalor.android.comparator.di.activity.ComparatorDetailModuleProvider.provideCartViewModel(comparatorDetailModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private com.raltalor.android.comparator.home.ComparatorEventViewModel getDetailViewModel() {
            return com.raltalor.android.comparator.di.activity.ComparatorDetailModuleProviderAlt.provideComparatorEventViewModel(comparatorDetailModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private ComparatorDetailActivity injectComparatorDetailActivity(ComparatorDetailActivity activity) {
            // The event view model is set first and the cart view model second; if the first call
            // throws, the cart member stays unset.
            com.raltalor.android.comparator.view.activity.ComparatorDetailActivityMembersInjector.injectViewModel(activity, getDetailViewModel());
            com.raltalor.android.comparator.view.activity.ComparatorDetailActivityMembersInjector.injectMarketViewModel(activity, getMarketViewModel());
            return activity;
        }

        @Override
        public void inject(ComparatorDetailActivity activity) {
            injectComparatorDetailActivity(activity);
        }

        private ComparatorDetailComponent(com.raltalor.android.comparator.di.activity.ComparatorDetailActivityViewModelProvider comparatorDetailModule, ComparatorDetailActivity activity) {
            this.comparatorDetailModule = comparatorDetailModule;
            this.activity = activity;
        }
    }

    // Rejects a null activity and attaches a new ComparatorDetailActivityViewModelProvider.
    private final class ComparatorDetailComponentBuilder implements ComparatorDetailSubcomponent.ComparatorDetailSubcomponentBuilder {
        @Override
        public ComparatorDetailSubcomponent create(ComparatorDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ComparatorDetailComponent(new com.raltalor.android.comparator.di.activity.ComparatorDetailActivityViewModelProvider(), activity);
        }
    }

    // The ComparatorActivity subcomponent sets the home view model, then the cart view model, both
    // from one module.
    private final class ComparatorComponent implements ComparatorSubcomponent {
        private final com.raltalor.android.comparator.di.activity.ComparatorViewModelProvider comparatorModule;
        private final ComparatorActivity activity;

        private ComparatorCartViewModel getMarketViewModel() {
            return com.raltalor.android.comparator.di.activity.ComparatorModuleProvider.provideCartViewModel(comparatorModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private com.raltalor.android.comparator.home.ComparatorHomeViewModel getComparatorViewModel() {
            return com.raltalor.android.comparator.di.activity.ComparatorModuleProviderAlt.provideComparatorHomeViewModel(comparatorModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private ComparatorActivity injectComparatorActivity(ComparatorActivity activity) {
            // The order is home first, then cart; each call reads viewModelFactoryProvider again.
            com.raltalor.android.comparator.view.activity.ComparatorActivityMembersInjector.injectViewModel(activity, getComparatorViewModel());
            com.raltalor.android.comparator.view.activity.ComparatorActivityMembersInjector.injectMarketViewModel(activity, getMarketViewModel());
            return activity;
        }

        @Override
        public void inject(ComparatorActivity activity) {
            injectComparatorActivity(activity);
        }

        private ComparatorComponent(com.raltalor.android.comparator.di.activity.ComparatorViewModelProvider comparatorModule, ComparatorActivity activity) {
            this.comparatorModule = comparatorModule;
            this.activity = activity;
        }
    }

    // Rejects a null activity and attaches a new ComparatorViewModelProvider.
    private final class ComparatorComponentBuilder implements ComparatorSubcomponent.ComparatorSubcomponentBuilder {
        @Override
        public ComparatorSubcomponent create(ComparatorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ComparatorComponent(new com.raltalor.android.comparator.di.activity.ComparatorViewModelProvider(), activity);
        }
    }

    // The SearchActivity subcomponent holds a SearchViewModelModule and the activity from create.
    private final class SearchComponent implements SearchSubcomponent {
        private final SearchViewModelModule searchModule;
        private final SearchActivity activity;

        private SearchActivity injectSearchActivity(SearchActivity activity) {
            com.raltalor.android.search.view.activity.SearchActivityMembersInjector.injectViewModel(activity, getSearchViewModel());
            return activity;
        }

        private com.raltalor.android.search.viewmodel.SearchViewModel getSearchViewModel() {
            // SearchViewModelFactory builds the SearchViewModel for the stored activity.
            return SearchViewModelFactory.provide(searchModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        @Override
        public void inject(SearchActivity activity) {
            injectSearchActivity(activity);
        }

        private SearchComponent(SearchViewModelModule searchModule, SearchActivity activity) {
            this.searchModule = searchModule;
            this.activity = activity;
        }
    }

    // Rejects a null activity and attaches a new SearchViewModelModule.
    private final class SearchComponentBuilder implements SearchSubcomponent.Builder {
        @Override
        public SearchSubcomponent create(SearchActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SearchComponent(new SearchViewModelModule(), activity);
        }
    }

    // Neither the constructor nor inject keeps or sets anything on the ChannelsActivity.
    private final class ChannelsActivityComponent implements ChannelActivitySubcomponent {
        private ChannelsActivityComponent(ChannelsActivity activity) {}

        @Override
        public void inject(ChannelsActivity activity) {}
    }

    // Rejects a null activity, then returns the empty subcomponent.
    private final class ChannelsActivityComponentBuilder implements ChannelActivitySubcomponent.Builder {
        @Override
        public ChannelActivitySubcomponent create(ChannelsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChannelsActivityComponent(activity);
        }
    }

    // Neither the constructor nor inject keeps or sets anything on the BankActivity.
    private final class BankActivityComponent implements com.raltalor.android.di.subcomponent.BankActivitySubcomponent {
        private BankActivityComponent(BankActivity activity) {}

        @Override
        public void inject(BankActivity activity) {}
    }

    // Rejects a null activity, then returns the empty subcomponent.
    private final class BankActivityComponentBuilder implements com.raltalor.android.di.subcomponent.BankActivitySubcomponent.BankActivitySubcomponentBuilder {
        @Override
        public com.raltalor.android.di.subcomponent.BankActivitySubcomponent create(BankActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BankActivityComponent(activity);
        }
    }

  // Keyed to LoginActivity and assigned in initialize.
  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<BillingInformationSubcomponent.Factory> billingInformationSubcomponentBuilderProvider;

  private Provider<ViewModel> cookiesViewModelProvider;

  private Provider<ChannelSettingsUpdateUseCase> channelSettingsUpdateUseCaseProvider;

  private Provider<CompetitionChatMessagesUseCase> competitionChatMessagesUseCaseProvider;

  private Provider<PostsFragmentSubcomponent.Builder> postsFragmentSubcomponentBuilderProvider;

  // Assigned at the end of initializeProviders; the map's AccountViewModel entry is built
  // separately with the same inputs.
  private Provider<ViewModel> accountViewModelProvider;

  private Provider<ViewModel> postsViewModelProvider;

  // Assigned in initializeProviders and put into the view-model map under NotificationsViewModel.
  private Provider<ViewModel> notificationsViewModelProvider;

  private Provider<CreateCommentUseCase> createCommentUseCaseProvider;

  // Assigned in initializeProviders and put into the view-model map under PublicProfileViewModel.
  private Provider<ViewModel> profileViewModelProvider;

  // Assigned in initializeProviders and put into the view-model map under
  // ProfileSettingsViewModel.
  private Provider<ViewModel> settingsViewModelProvider;

  private Provider<CompetitionChatService> competitionChatServiceProvider;

  // The memoized executor from initializeViewModelProviders; the cart observation use case
  // receives it.
  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<DeleteCommentReplyUseCase> deleteCommentReplyUseCaseProvider;

  private Provider<UserStreamActivitiesUseCase> userStreamActivitiesUseCaseProvider;

  private Provider<SetPostVisibilityUseCase> setPostVisibilityUseCaseProvider;

  private Provider<PostPriceUseCase> postPriceUseCaseProvider;

  private Provider<SetPostNotificationsUseCase> setPostNotificationsUseCaseProvider;

  // The CompetitionDetailActivity subcomponent holds a CompetitionDetailViewModelModule and the
  // activity from create.
  private final class CompetitionDetailInjector implements CompetitionDetailActivitySubcomponent {
    private final CompetitionDetailViewModelModule module;

    private final CompetitionDetailActivity activity;

    private CompetitionDetailInjector(CompetitionDetailViewModelModule module, CompetitionDetailActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private CompetitionDetailViewModel createCompetitionDetailPresenter() {
      // DetailPresenterFactory builds the CompetitionDetailViewModel for the stored activity.
      return com.raltalor.android.competitions.di2.DetailPresenterFactory.provide(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    private CompetitionDetailActivity injectCompetitionDetail(CompetitionDetailActivity instance) {
      com.raltalor.android.competitions.view.activity.CompetitionDetailActivityMembersInjector.setInfo(instance, createCompetitionDetailPresenter());
      return instance;
    }

    @Override
    public void inject(CompetitionDetailActivity activity) {
      injectCompetitionDetail(activity);
    }
  }

  // Rejects a null activity and attaches a new CompetitionDetailViewModelModule.
  private final class CompetitionDetailInjectorFactory implements CompetitionDetailActivitySubcomponent.SubcomponentBuilder {
    @Override
    public CompetitionDetailActivitySubcomponent create(CompetitionDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CompetitionDetailInjector(new CompetitionDetailViewModelModule(), activity);
    }
  }

  // The BookUserDetailActivity subcomponent holds a BookUserDetailModule and the activity from
  // create.
  private final class BookUserDetailInjector implements BookUserDetailActivitySubcomponent {
    private final BookUserDetailModule module;

    private final BookUserDetailActivity activity;

    private BookUserDetailInjector(BookUserDetailModule module, BookUserDetailActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private BookUserViewModel createBookUserDetailPresenter() {
      // BookUserDetailPresenterProvider builds the BookUserViewModel for the stored activity.
      return BookUserDetailPresenterProvider.createViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    private BookUserDetailActivity injectBookUserDetail(BookUserDetailActivity instance) {
      BookUserDetailActivityMembersInjector.setPresenter(instance, createBookUserDetailPresenter());
      return instance;
    }

    @Override
    public void inject(BookUserDetailActivity activity) {
      injectBookUserDetail(activity);
    }
  }

  // Rejects a null activity and attaches a new BookUserDetailModule.
  private final class BookUserDetailInjectorFactory implements BookUserDetailActivitySubcomponent.BookUserDetailActivitySubcomponentBuilder {
    @Override
    public BookUserDetailActivitySubcomponent create(BookUserDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BookUserDetailInjector(new BookUserDetailModule(), activity);
    }
  }

  // The BooksUserActivity subcomponent holds a BooksUserModule and the activity from create.
  private final class BooksUserInjector implements BooksUserActivitySubcomponent {
    private final BooksUserModule module;

    private final BooksUserActivity activity;

    private BooksUserInjector(BooksUserModule module, BooksUserActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private BookUsersViewModel createBooksUserPresenter() {
      // BooksUserPresenterProvider builds the BookUsersViewModel for the stored activity.
      return BooksUserPresenterProvider.createViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    private BooksUserActivity injectBooksUser(BooksUserActivity instance) {
      BooksUserActivityMembersInjector.setPresenter(instance, createBooksUserPresenter());
      return instance;
    }

    @Override
    public void inject(BooksUserActivity activity) {
      injectBooksUser(activity);
    }
  }

  // Rejects a null activity and attaches a new BooksUserModule.
  private final class BooksUserInjectorFactory implements BooksUserActivitySubcomponent.BooksUserActivitySubcomponentBuilder {
    @Override
    public BooksUserActivitySubcomponent create(BooksUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BooksUserInjector(new BooksUserModule(), activity);
    }
  }

  // The WebViewActivity subcomponent holds a WebViewViewModelModule; the CookiesViewModel entry of
  // the map is built over authRepositoryProvider.
  private final class WebViewInjector implements WebViewActivitySubcomponent {
    private final WebViewViewModelModule module;

    private final WebViewActivity activity;

    private WebViewInjector(WebViewViewModelModule module, WebViewActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private WebViewActivity injectWebView(WebViewActivity instance) {
      // The CookiesViewModel is set through WebViewActivityMembersInjector.setCookiesViewModel.
      WebViewActivityMembersInjector.setCookiesViewModel(instance, createWebViewPresenter());
      return instance;
    }

    private CookiesViewModel createWebViewPresenter() {
      return WebViewViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebView(activity);
    }
  }

  // Rejects a null activity and attaches a new WebViewViewModelModule.
  private final class WebViewInjectorFactory implements WebViewActivitySubcomponent.Factory {
    @Override
    public WebViewActivitySubcomponent create(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewInjector(new WebViewViewModelModule(), activity);
    }
  }

  // The ProfileManagementActivity subcomponent sets a ProfileSettingsViewModel built for the
  // stored activity.
  private final class ProfileManagementInjector implements ProfileManagementActivitySubcomponent {
    private final ProfileManagementViewModelModule module;

    private final ProfileManagementActivity activity;

    private ProfileManagementInjector(ProfileManagementViewModelModule module,
        ProfileManagementActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private ProfileManagementActivity injectProfileManagement(ProfileManagementActivity instance) {
      ProfileManagementActivityMembersInjector.setProfileSettingsViewModel(instance, createProfileManagementPresenter());
      return instance;
    }

    private ProfileSettingsViewModel createProfileManagementPresenter() {
      return ProfileManagementViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(ProfileManagementActivity activity) {
      injectProfileManagement(activity);
    }
  }

  // The SettingsActivity subcomponent sets an OddsFormatViewModel built for the stored activity.
  private final class SettingsInjector implements SettingsActivitySubcomponent {
    private final SettingsViewModelModule module;

    private final SettingsActivity activity;

    private SettingsInjector(SettingsViewModelModule module, SettingsActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private SettingsActivity injectSettings(SettingsActivity instance) {
      SettingsActivityMembersInjector.setOddsFormatViewModel(instance, createSettingsPresenter());
      return instance;
    }

    private OddsFormatViewModel createSettingsPresenter() {
      return com.raltalor.android.injection.activity.SettingsViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettings(activity);
    }
  }

  // The SportsActivity subcomponent sets a UserSportsViewModel built for the stored activity.
  private final class SportsInjector implements SportsActivitySubcomponent {
    private final SportsViewModelModule module;

    private final SportsActivity activity;

    private SportsInjector(SportsViewModelModule module, SportsActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private SportsActivity injectSports(SportsActivity instance) {
      SportsActivityMembersInjector.setUserSportsViewModel(instance, createSportsPresenter());
      return instance;
    }

    private UserSportsViewModel createSportsPresenter() {
      return SportsViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(SportsActivity activity) {
      injectSports(activity);
    }
  }

  // Rejects a null activity and attaches a new UpdateProfileViewModelProvider.
  private final class UpdateProfileInjectorFactory implements UpdateProfileSubcomponent.Factory {
    @Override
    public UpdateProfileSubcomponent create(UpdateProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UpdateProfileInjector(new UpdateProfileViewModelProvider(), activity);
    }
  }

  // The UpdateProfileActivity subcomponent sets a UserEditViewModel built for the stored activity.
  private final class UpdateProfileInjector implements UpdateProfileSubcomponent {
    private final UpdateProfileViewModelProvider module;

    private final UpdateProfileActivity activity;

    private UpdateProfileInjector(UpdateProfileViewModelProvider module,
        UpdateProfileActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private UpdateProfileActivity injectUpdateProfile(UpdateProfileActivity instance) {
      UpdateProfileActivityMembersInjector.setUserEditViewModel(instance, createUpdateProfilePresenter());
      return instance;
    }

    private UserEditViewModel createUpdateProfilePresenter() {
      return UserEditViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(UpdateProfileActivity activity) {
      injectUpdateProfile(activity);
    }
  }

  // Rejects a null activity and attaches a new PostDetailViewModelModule.
  private final class PostDetailInjectorFactory implements PostDetailActivitySubcomponent.Builder {
    @Override
    public PostDetailActivitySubcomponent create(PostDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostDetailInjector(new PostDetailViewModelModule(), activity);
    }
  }

  // The PostDetailActivity subcomponent sets two view models from one module: the
  // PostDetailViewModel first, then the PostsViewModel.
  private final class PostDetailInjector implements PostDetailActivitySubcomponent {
    private final PostDetailViewModelModule module;

    private final PostDetailActivity activity;

    private PostDetailInjector(PostDetailViewModelModule module, PostDetailActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private PostDetailActivity injectPostDetail(PostDetailActivity instance) {
      // The detail view model is set before the tips view model; each provide call reads the
      // factory separately.
      com.raltalor.android.posts.view.activity.PostDetailInjector.setDetailViewModel(instance, createPostDetailPresenter());
      com.raltalor.android.posts.view.activity.PostDetailInjector.setTipsViewModel(instance, createPostDetailCommentsPresenter());
      return instance;
    }

    private PostDetailViewModel createPostDetailPresenter() {
      return com.raltalor.android.di.components.PostDetailPresenterProvider.provideInstance(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    private PostsViewModel createPostDetailCommentsPresenter() {
      return com.raltalor.android.di.components.PostDetailPresenterFactory.provideInstance(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(PostDetailActivity activity) {
      injectPostDetail(activity);
    }
  }

  // Rejects a null activity and attaches a new SportsViewModelModule.
  private final class SportsInjectorFactory implements SportsActivitySubcomponent.Factory {
    @Override
    public SportsActivitySubcomponent create(SportsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SportsInjector(new SportsViewModelModule(), activity);
    }
  }

  // Rejects a null activity and attaches a new SettingsViewModelModule.
  private final class SettingsInjectorFactory implements SettingsActivitySubcomponent.Factory {
    @Override
    public SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsInjector(new SettingsViewModelModule(), activity);
    }
  }

  // Builds the same ProfileManagementInjector as ProfileManagementComponentFactory, which is the
  // class initialize uses.
  private final class ProfileManagementInjectorFactory implements ProfileManagementActivitySubcomponent.Factory {
    @Override
    public ProfileManagementActivitySubcomponent create(ProfileManagementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileManagementInjector(new ProfileManagementViewModelModule(), activity);
    }
  }

  // Neither the constructor nor inject keeps or sets anything on the SocialActivity.
  private final class SocialInjector implements SocialSubcomponentModule {
    private SocialInjector(SocialActivity activity) {
    }

    @Override
    public void inject(SocialActivity activity) {
    }
  }

  // Rejects a null activity, then returns the empty SocialInjector.
  private final class SocialInjectorFactory implements SocialSubcomponentModule.Builder {
    @Override
    public SocialSubcomponentModule create(SocialActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SocialInjector(activity);
    }
  }

  // The ReportPostActivity subcomponent sets a ReportViewModel built for the stored activity.
  private final class ReportPostInjector implements ReportPostActivitySubcomponent {
    private final ReportPostViewModelModule module;

    private final ReportPostActivity activity;

    private ReportPostInjector(ReportPostViewModelModule module, ReportPostActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private ReportPostActivity injectReportPost(ReportPostActivity instance) {
      com.raltalor.android.posts.view.activity.ReportPostInjector.setState(instance, createReportPostPresenter());
      return instance;
    }

    private ReportViewModel createReportPostPresenter() {
      return ReportPostPresenterFactory.provideInstance(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(ReportPostActivity activity) {
      injectReportPost(activity);
    }
  }

  // Rejects a null activity and attaches a new ReportPostViewModelModule.
  private final class ReportPostInjectorFactory implements ReportPostActivitySubcomponent.Builder {
    @Override
    public ReportPostActivitySubcomponent create(ReportPostActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReportPostInjector(new ReportPostViewModelModule(), activity);
    }
  }

  // The RegisterActivity subcomponent sets a RegisterViewModel built for the stored activity.
  private final class RegisterInjector implements RegisterActivitySubcomponent {
    private final RegisterViewModelProvider module;

    private final RegisterActivity activity;

    private RegisterInjector(RegisterViewModelProvider module, RegisterActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private RegisterActivity injectRegister(RegisterActivity instance) {
      RegisterActivityMembersInjector.setPresenter(instance, createRegisterPresenter());
      return instance;
    }

    private RegisterViewModel createRegisterPresenter() {
      return RegisterPresenterFactory.provideRegisterPresenter(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegister(activity);
    }
  }

  // Rejects a null activity and attaches a new RegisterViewModelProvider.
  private final class RegisterInjectorFactory implements RegisterActivitySubcomponent.Builder {
    @Override
    public RegisterActivitySubcomponent create(RegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegisterInjector(new RegisterViewModelProvider(), activity);
    }
  }

  // The ProfileActivity subcomponent sets a PublicProfileViewModel built for the stored activity.
  private final class ProfileInjector implements ProfileSubcomponent {
    private final ProfileViewModelProvider module;

    private final ProfileActivity activity;

    private ProfileInjector(ProfileViewModelProvider module, ProfileActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private ProfileActivity injectProfile(ProfileActivity instance) {
      ProfileActivityMembersInjector.setProfileViewModel(instance, createProfilePresenter());
      return instance;
    }

    private PublicProfileViewModel createProfilePresenter() {
      return com.raltalor.android.user.di.PublicProfileViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfile(activity);
    }
  }

  // Rejects a null activity and attaches a new ProfileViewModelProvider.
  private final class ProfileInjectorFactory implements ProfileSubcomponent.Factory {
    @Override
    public ProfileSubcomponent create(ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileInjector(new ProfileViewModelProvider(), activity);
    }
  }

  // The PostRegisterActivity subcomponent sets a SportsOrTipstersViewModel built for the stored
  // activity.
  private final class PostRegisterInjector implements PostRegisterSubcomponentModule {
    private final PostRegisterViewModelModule module;

    private final PostRegisterActivity activity;

    private PostRegisterInjector(PostRegisterViewModelModule module, PostRegisterActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private PostRegisterActivity injectPostRegister(PostRegisterActivity instance) {
      PostRegisterActivityMembersInjector.setSportsOrTipstersViewModel(instance, createPostRegisterPresenter());
      return instance;
    }

    private SportsOrTipstersViewModel createPostRegisterPresenter() {
      return com.raltalor.android.di.subcomponent2.PostRegisterActivityFactory.provide(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(PostRegisterActivity activity) {
      injectPostRegister(activity);
    }
  }

  // Rejects a null activity and attaches a new PostRegisterViewModelModule.
  private final class PostRegisterInjectorFactory implements PostRegisterSubcomponentModule.Builder {
    @Override
    public PostRegisterSubcomponentModule create(PostRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostRegisterInjector(new PostRegisterViewModelModule(), activity);
    }
  }

  // The NotificationsSettingsActivity subcomponent sets a NotificationsSettingsViewModel built for
  // the stored activity.
  private final class NotificationsSettingsInjector implements NotificationsSettingsActivitySubcomponent {
    private final NotificationsSettingsViewModelModule module;

    private final NotificationsSettingsActivity activity;

    private NotificationsSettingsInjector(NotificationsSettingsViewModelModule module,
        NotificationsSettingsActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private NotificationsSettingsActivity injectNotificationsSettings(NotificationsSettingsActivity instance) {
      NotificationsSettingsActivityInjector.injectPresenter(instance, createNotificationsSettingsPresenter());
      return instance;
    }

    private NotificationsSettingsViewModel createNotificationsSettingsPresenter() {
      return NotificationsSettingsActivityViewModelProvider.provide(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(NotificationsSettingsActivity activity) {
      injectNotificationsSettings(activity);
    }
  }

  // Rejects a null activity and attaches a new NotificationsSettingsViewModelModule.
  private final class NotificationsSettingsInjectorFactory implements NotificationsSettingsActivitySubcomponent.Builder {
    @Override
    public NotificationsSettingsActivitySubcomponent create(NotificationsSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationsSettingsInjector(new NotificationsSettingsViewModelModule(), activity);
    }
  }

  // The NotificationsActivity subcomponent sets a NotificationsViewModel built for the stored
  // activity.
  private final class NotificationsInjector implements NotificationsActivitySubcomponent {
    private final NotificationsViewModelModule module;

    private final NotificationsActivity activity;

    private NotificationsInjector(NotificationsViewModelModule module, NotificationsActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private NotificationsActivity injectNotifications(NotificationsActivity instance) {
      NotificationsActivityInjector.injectPresenter(instance, createNotificationsPresenter());
      return instance;
    }

    private NotificationsViewModel createNotificationsPresenter() {
      return NotificationsActivityViewModelProvider.provide(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotifications(activity);
    }
  }

  // Rejects a null activity and attaches a new NotificationsViewModelModule.
  private final class NotificationsInjectorFactory implements NotificationsActivitySubcomponent.Builder {
    @Override
    public NotificationsActivitySubcomponent create(NotificationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationsInjector(new NotificationsViewModelModule(), activity);
    }
  }

  // The MainActivity subcomponent sets three view models from one MainViewModelModule, each built
  // for the stored activity.
  private final class MainInjector implements MainActivitySubcomponent {
    private final MainViewModelModule module;

    private final MainActivity activity;

    private MainInjector(MainViewModelModule module, MainActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private MainActivity injectMain(MainActivity instance) {
      // The order is account, then the consent promotion view model through setOddsViewModel, then
      // unread notifications; a throw leaves the later members unset.
      MainActivityMembersInjector.setAccountViewModel(instance, createMainPresenter());
      MainActivityMembersInjector.setOddsViewModel(instance, createOddsPresenter());
      MainActivityMembersInjector.setNotificationsUnreadViewModel(instance, createNotificationsUnreadPresenter());
      return instance;
    }

    private AccountViewModel createMainPresenter() {
      return MainViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    private NotificationsUnreadViewModel createNotificationsUnreadPresenter() {
      return MainNotificationsViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    /**
     * Returns a ConsentPromoViewModel; the map's entry for that class is
     * promotionViewModelProvider.
     */
    private ConsentPromoViewModel createOddsPresenter() {
      return MainOddsViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMain(activity);
    }
  }

  // Rejects a null activity and attaches a new MainViewModelModule.
  private final class MainInjectorFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainInjector(new MainViewModelModule(), activity);
    }
  }

  private Provider<AccessActivitySubcomponent.Builder> accessActivityComponentBuilderProvider;

  private Provider<ViewModel> accessViewModel;

  private Provider<ChannelsService> channelsService;

  private Provider<ViewModel> agreementDetailViewModel;

  private Provider<ComparatorService> comparatorService;

  private Provider<ViewModel> billingViewModel;

  private Provider<ViewModel> changePasswordViewModel;

  private Provider<ViewModel> commentsSettingsViewModel;

  private Provider<ViewModel> createPostViewModel;

  private Provider<ViewModel> createTipWizardViewModel;

  private Provider<ViewModel> forgotPasswordViewModel;

  private Provider<MiscService> miscService;

  private Provider<ViewModel> userTrackersViewModel;

  private Provider<ViewModel> resetPasswordViewModel;

  private Provider<ViewModel> socialLoginViewModel;

  private Provider<ViewModel> profileViewModel;

  private Provider<ViewModel> registerViewModel;

  // Builds the component with a fresh instance of every module it depends on.
  private static final class AppComponentFactory implements AppComponent.Builder {
    @Override
    public AppComponent build(Application applicationParam, Context contextParam) {
      // Both arguments are checked before any module is built, so a null argument throws
      // NullPointerException and no component is created.
      Preconditions.checkNotNull(applicationParam);
      Preconditions.checkNotNull(contextParam);
      // Every module is a new instance. The same DataModule, CacheModule, RepositoryModule and
      // ServiceModule objects are then handed to more than one setup step.
      return new AppComponentImpl(new AppVersionViewModelProvider(), new AgreementDetailViewModelFactory(), new BillingViewModelFactory(), new ChangePasswordViewModelFactory(), new CommentsSettingsViewModelModule(), new CreatePostUseCaseModule(), new CreateTipWizardUseCaseModule(), new EmailValidationViewModelFactory(), new EnabledTrackersViewModelFactory(), new FinalizeResetPasswordViewModelFactory(), new LoginViewModelFactory(), new LoginViewModelModule(), new PromotionViewModelFactory(), new UnreadCountViewModelModule(), new NotificationsViewModelModule(), new NotificationsSettingsViewModelModule(), new PostDetailUseCaseModule(), new PostActionsUseCaseModule(), new PostRegisterViewModelModule(), new ProfileViewModelFactory(), new ProfileSettingsViewModelModule(), new RegisterViewModelFactory(), new ReportPostUseCaseModule(), new OddsSettingsViewModelModule(), new SportsListViewModelModule(), new UpdateProfileViewModelFactory(), new LoadCookiesViewModelModule(), new CompetitionViewModelModule(), new BooksUserViewModelFactory(), new BookUserDetailViewModelFactory(), new SearchViewModelModule(), new ComparatorStateProvider(), new CartTicketsProvider(), new ComparatorEventViewModelProvider(), new LoginResetViewModelProvider(), new SlideViewModelFactory(), new CompetitionTemplatesViewModelModule(), new CompetitionTeamViewModelModule(), new AffiliationHistoryViewModelFactory(), new RequestTrackerViewModelFactory(), new BankOverviewViewModelProvider(), new CommentsUseCaseModule(), new ContactFormViewModelModule(), new ChannelChatViewModelFactory(), new CommentRepliesUseCaseModule(), new SalesOverviewViewModelProvider(), new SearchUsersViewModelFactoryModule(), new SuggestionsUseCaseModule(), new FixtureSuggestionsUseCaseModule(), new MarketSuggestionsUseCaseModule(), new PostsDetailViewModelModule(), new ViewModelModule(), new ViewModelModuleF(), new ViewModelModuleK(), new PostsViewModelModule(), new PostsListViewModelModule(), new SportsViewModelFactoryModule(), new TimelineUseCaseModule(), new FeaturedTipsViewModelProvider(), new LivesViewModelFactory(), new PopularUsersViewModelFactoryModule(), new CompetitionsViewModelModule(), new JoinCompetitionViewModelModule(), new CompetitionRankingViewModelModule(), new CompetitionPageBlocksViewModelModule(), new StreamViewModelFactory(), new SearchUsersFollowViewModelModule(), new SearchSportEventsViewModelFactoryModule(), new PageViewModelFactory(), new CompetitionTeamsRankingViewModelModule(), new MessagesViewModelFactory(), new UsersManagedViewModelFactory(), new CoreModule(), new DataModule(), new CacheModule(), new RepositoryModule(), new ServiceModule(), new NetworkModule(), applicationParam, contextParam);
    }
  }

  // Rejects a null activity and attaches a new AccessViewModelProvider.
  private final class AccessActivityComponentBuilder implements AccessActivitySubcomponent.Builder {
    @Override
    public AccessActivitySubcomponent create(AccessActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccessActivityComponentImpl(new AccessViewModelProvider(), activity);
    }
  }

  // The AgreementDetailActivity subcomponent sets a UserTrackerViewModel built for the stored
  // activity.
  private final class AgreementDetailActivitySubcomponentImpl implements AgreementDetailActivitySubcomponent {
    private final AgreementDetailModule module;

    private final AgreementDetailActivity activity;

    private AgreementDetailActivitySubcomponentImpl(AgreementDetailModule moduleParam,
        AgreementDetailActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    private UserTrackerViewModel providePresenter() {
      return AgreementDetailViewModelProvider.createViewModel(module, viewModelFactoryProvider.get(), activity);
    }

    private AgreementDetailActivity injectAgreementDetailActivity(AgreementDetailActivity instance) {
      AgreementDetailActivityMembersInjector.setPresenter(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(AgreementDetailActivity instance) {
      injectAgreementDetailActivity(instance);
    }
  }

  // Rejects a null activity, then returns a subcomponent that keeps nothing.
  private final class BankDetailActivitySubcomponentBuilder implements BankDetailActivitySubcomponent.BankDetailActivitySubcomponentBuilder {
    @Override
    public BankDetailActivitySubcomponent create(BankDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BankDetailActivitySubcomponentImpl(activity);
    }
  }

  // Neither the constructor nor inject keeps or sets anything on the BankDetailActivity.
  private final class BankDetailActivitySubcomponentImpl implements BankDetailActivitySubcomponent {
    private BankDetailActivitySubcomponentImpl(BankDetailActivity bankDetailActivityParam) {
    }

    @Override
    public void inject(BankDetailActivity instance) {
    }
  }

  // Rejects a null activity and attaches a new BillingInformationViewModelProvider.
  private final class BillingInformationActivitySubcomponentBuilder implements BillingInformationSubcomponent.Factory {
    @Override
    public BillingInformationSubcomponent create(BillingInformationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BillingInformationActivitySubcomponentImpl(new BillingInformationViewModelProvider(), activity);
    }
  }

  // The BillingInformationActivity subcomponent sets a BillingDetailsEditViewModel built for the
  // stored activity.
  private final class BillingInformationActivitySubcomponentImpl implements BillingInformationSubcomponent {
    private final BillingInformationViewModelProvider module;

    private final BillingInformationActivity activity;

    private BillingInformationActivitySubcomponentImpl(BillingInformationViewModelProvider moduleParam,
        BillingInformationActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    private BillingDetailsEditViewModel providePresenter() {
      return BillingInformationViewModelFactory.provideViewModel(module, viewModelFactoryProvider.get(), activity);
    }

    private BillingInformationActivity injectBillingInformationActivity(
        BillingInformationActivity instance) {
      BillingInformationActivityMembersInjector.setPresenter(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(BillingInformationActivity instance) {
      injectBillingInformationActivity(instance);
    }
  }

  // Rejects a null activity and attaches a new ChangePasswordViewModelProvider.
  private final class ChangePasswordActivitySubcomponentBuilder implements ChangePasswordActivitySubcomponent.Builder {
    @Override
    public ChangePasswordActivitySubcomponent create(ChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePasswordActivitySubcomponentImpl(new ChangePasswordViewModelProvider(), activity);
    }
  }

  // The ChangePasswordActivity subcomponent sets a ChangePasswordViewModel built for the stored
  // activity.
  private final class ChangePasswordActivitySubcomponentImpl implements ChangePasswordActivitySubcomponent {
    private final ChangePasswordViewModelProvider module;

    private final ChangePasswordActivity activity;

    private ChangePasswordActivitySubcomponentImpl(ChangePasswordViewModelProvider moduleParam,
        ChangePasswordActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    private ChangePasswordViewModel providePresenter() {
      return ChangePasswordPresenterFactory.provideChangePasswordPresenter(module, viewModelFactoryProvider.get(), activity);
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      ChangePasswordActivityMembersInjector.setPresenter(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(ChangePasswordActivity instance) {
      injectChangePasswordActivity(instance);
    }
  }

  // Rejects a null activity and attaches a new CommentsManagementViewModelModule.
  private final class CommentsManagementActivitySubcomponentBuilder implements CommentsManagementActivitySubcomponent.Factory {
    @Override
    public CommentsManagementActivitySubcomponent create(CommentsManagementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommentsManagementActivitySubcomponentImpl(new CommentsManagementViewModelModule(), activity);
    }
  }

  // The CommentsManagementActivity subcomponent sets a CommentsSettingsViewModel built for the
  // stored activity.
  private final class CommentsManagementActivitySubcomponentImpl implements CommentsManagementActivitySubcomponent {
    private final CommentsManagementViewModelModule module;

    private final CommentsManagementActivity activity;

    private CommentsManagementActivitySubcomponentImpl(CommentsManagementViewModelModule moduleParam,
        CommentsManagementActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    private CommentsSettingsViewModel providePresenter() {
      return CommentsManagementViewModelFactory.provideViewModel(module, viewModelFactoryProvider.get(), activity);
    }

    private CommentsManagementActivity injectCommentsManagementActivity(
        CommentsManagementActivity instance) {
      CommentsManagementActivityMembersInjector.setPresenter(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(CommentsManagementActivity instance) {
      injectCommentsManagementActivity(instance);
    }
  }

  // Rejects a null activity, then returns a subcomponent that keeps nothing.
  private final class ContactActivitySubcomponentBuilder implements ContactActivitySubcomponent.Factory {
    @Override
    public ContactActivitySubcomponent create(ContactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactActivitySubcomponentImpl(activity);
    }
  }

  // Neither the constructor nor inject keeps or sets anything on the ContactActivity.
  private final class ContactActivitySubcomponentImpl implements ContactActivitySubcomponent {
    private ContactActivitySubcomponentImpl(ContactActivity contactActivityParam) {
    }

    @Override
    public void inject(ContactActivity instance) {
    }
  }

  // Rejects a null activity and attaches a new CreatePostViewModelModule.
  private final class CreatePostActivitySubcomponentBuilder implements CreatePostActivitySubcomponent.Builder {
    @Override
    public CreatePostActivitySubcomponent create(CreatePostActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreatePostActivitySubcomponentImpl(new CreatePostViewModelModule(), activity);
    }
  }

  // The CreatePostActivity subcomponent sets a CreatePostViewModel through CreatePostInjector.
  private final class CreatePostActivitySubcomponentImpl implements CreatePostActivitySubcomponent {
    private final CreatePostViewModelModule module;

    private final CreatePostActivity activity;

    private CreatePostActivitySubcomponentImpl(CreatePostViewModelModule moduleParam,
        CreatePostActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    private CreatePostViewModel providePresenter() {
      return CreatePostPresenterFactory.provideInstance(module, viewModelFactoryProvider.get(), activity);
    }

    private CreatePostActivity injectCreatePostActivity(CreatePostActivity instance) {
      CreatePostInjector.setViewModel(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(CreatePostActivity instance) {
      injectCreatePostActivity(instance);
    }
  }

  // Rejects a null activity and attaches a new CreateTipWizardViewModelModule.
  private final class CreateTipWizardActivitySubcomponentBuilder implements CreateTipWizardActivitySubcomponent.Builder {
    @Override
    public CreateTipWizardActivitySubcomponent create(CreateTipWizardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateTipWizardActivitySubcomponentImpl(new CreateTipWizardViewModelModule(), activity);
    }
  }

  // The CreateTipWizardActivity subcomponent sets a TipSelectionViewModel through
  // CreateTipWizardInjector.
  private final class CreateTipWizardActivitySubcomponentImpl implements CreateTipWizardActivitySubcomponent {
    private final CreateTipWizardViewModelModule module;

    private final CreateTipWizardActivity activity;

    private CreateTipWizardActivitySubcomponentImpl(CreateTipWizardViewModelModule moduleParam,
        CreateTipWizardActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new TipSelectionViewModel on every call, reading viewModelFactoryProvider at
     * that moment.
     */
    private TipSelectionViewModel providePresenter() {
      return TipWizardPresenterFactory.provideInstance(module, viewModelFactoryProvider.get(), activity);
    }

    private CreateTipWizardActivity injectCreateTipWizardActivity(
        CreateTipWizardActivity instance) {
      CreateTipWizardInjector.setViewModel(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(CreateTipWizardActivity instance) {
      injectCreateTipWizardActivity(instance);
    }
  }

  // Rejects a null activity and attaches a new EmailValidationViewModelProvider.
  private final class EmailValidationActivitySubcomponentBuilder implements EmailValidationActivitySubcomponent.Builder {
    @Override
    public EmailValidationActivitySubcomponent create(EmailValidationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmailValidationActivitySubcomponentImpl(new EmailValidationViewModelProvider(), activity);
    }
  }

  // The EmailValidationActivity subcomponent sets a ForgotPasswordViewModel built for the stored
  // activity.
  private final class EmailValidationActivitySubcomponentImpl implements EmailValidationActivitySubcomponent {
    private final EmailValidationViewModelProvider emailModule;

    private final EmailValidationActivity emailActivity;

    private EmailValidationActivitySubcomponentImpl(
        EmailValidationViewModelProvider emailModuleParam,
        EmailValidationActivity emailActivityParam) {
      this.emailModule = emailModuleParam;
      this.emailActivity = emailActivityParam;
    }

    private ForgotPasswordViewModel createEmailPresenter() {
      return EmailValidationPresenterFactory.provideEmailValidationPresenter(emailModule, viewModelFactoryProvider.get(), emailActivity);
    }

    private EmailValidationActivity injectActivity(EmailValidationActivity instance) {
      EmailValidationActivityMembersInjector.setPresenter(instance, createEmailPresenter());
      return instance;
    }

    @Override
    public void inject(EmailValidationActivity instance) {
      injectActivity(instance);
    }
  }

  // Rejects a null activity and attaches a new EnabledTrackersModule.
  private final class EnabledTrackersActivitySubcomponentBuilder implements EnabledTrackersActivitySubcomponent.EnabledTrackersActivitySubcomponentBuilder {
    @Override
    public EnabledTrackersActivitySubcomponent create(EnabledTrackersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EnabledTrackersActivitySubcomponentImpl(new EnabledTrackersModule(), activity);
    }
  }

  // The EnabledTrackersActivity subcomponent sets an EnabledTrackersViewModel through
  // EnabledTrackersActivityMembersInjector.
  private final class EnabledTrackersActivitySubcomponentImpl implements EnabledTrackersActivitySubcomponent {
    private final EnabledTrackersModule module;

    private final EnabledTrackersActivity activity;

    private EnabledTrackersActivitySubcomponentImpl(EnabledTrackersModule moduleParam,
        EnabledTrackersActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new EnabledTrackersViewModel on every call, reading viewModelFactoryProvider at that
     * moment.
     */
    private EnabledTrackersViewModel providePresenter() {
      return EnabledTrackersViewModelProvider.createViewModel(module, viewModelFactoryProvider.get(), activity);
    }

    private EnabledTrackersActivity injectEnabledTrackersActivity(EnabledTrackersActivity instance) {
      EnabledTrackersActivityMembersInjector.setPresenter(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(EnabledTrackersActivity instance) {
      injectEnabledTrackersActivity(instance);
    }
  }

  // Rejects a null activity and attaches a new FinalizeResetPasswordViewModelProvider.
  private final class FinalizeResetPasswordActivitySubcomponentBuilder implements FinalizeResetPasswordActivitySubcomponent.Builder {
    @Override
    public FinalizeResetPasswordActivitySubcomponent create(FinalizeResetPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FinalizeResetPasswordActivitySubcomponentImpl(new FinalizeResetPasswordViewModelProvider(), activity);
    }
  }

  // The FinalizeResetPasswordActivity subcomponent sets a ResetPasswordViewModel built for the
  // stored activity.
  private final class FinalizeResetPasswordActivitySubcomponentImpl implements FinalizeResetPasswordActivitySubcomponent {
    private final FinalizeResetPasswordViewModelProvider module;

    private final FinalizeResetPasswordActivity activity;

    private FinalizeResetPasswordActivitySubcomponentImpl(
        FinalizeResetPasswordViewModelProvider moduleParam,
        FinalizeResetPasswordActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    private ResetPasswordViewModel providePresenter() {
      return FinalizeResetPasswordPresenterFactory.provideFinalizeResetPasswordPresenter(module, viewModelFactoryProvider.get(), activity);
    }

    private FinalizeResetPasswordActivity injectFinalizeResetPasswordActivity(
        FinalizeResetPasswordActivity instance) {
      FinalizeResetPasswordActivityMembersInjector.setPresenter(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(FinalizeResetPasswordActivity instance) {
      injectFinalizeResetPasswordActivity(instance);
    }
  }

  // Rejects a null activity, then returns a subcomponent that keeps nothing.
  private final class FullScreenActivitySubcomponentBuilder implements FullScreenActivitySubcomponent.Factory {
    @Override
    public FullScreenActivitySubcomponent create(FullScreenActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FullScreenActivitySubcomponentImpl(activity);
    }
  }

  // Neither the constructor nor inject keeps or sets anything on the FullScreenActivity.
  private final class FullScreenActivitySubcomponentImpl implements FullScreenActivitySubcomponent {
    private FullScreenActivitySubcomponentImpl(FullScreenActivity fullScreenActivityParam) {
    }

    @Override
    public void inject(FullScreenActivity instance) {
    }
  }

  // The LoginActivity subcomponent sets a SocialLoginViewModel built by LoginPresenterFactory for
  // the stored activity.
  private final class LoginActivityInjector implements LoginActivitySubcomponent {
    private final LoginViewModelProvider module;

    private final LoginActivity activity;

    private LoginActivityInjector(LoginViewModelProvider moduleParam, LoginActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    private LoginActivity injectActivity(LoginActivity instance) {
      LoginActivityMembersInjector.setPresenter(instance, viewModelFactory());
      return instance;
    }

    private SocialLoginViewModel viewModelFactory() {
      return LoginPresenterFactory.provideLoginPresenter(module, viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(LoginActivity instance) {
      injectActivity(instance);
    }
  }

  // Rejects a null activity and attaches a new LoginViewModelProvider.
  private final class LoginActivityInjectorFactory implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivityInjector(new LoginViewModelProvider(), activity);
    }
  }
}
