package com.raltalor.android.injection;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.settings.cache.PreferencesHelper;
import com.raltalor.android.app.cache.SettingsStore;
import com.raltalor.android.device.repository.SettingsDataSource;
import com.raltalor.android.usecase.SettingsCacheFactory;
import com.raltalor.android.app.domain.SettingsCacheUseCase;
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
import com.raltalor.android.app.injection.modules.InterceptorsFactory;
import com.raltalor.android.di2.LocalStorageFactory;
import com.raltalor.android.di2.NetworkConfigFactory;
import com.raltalor.android.di2.NetworkModule;
import com.raltalor.android.app.injection.modules.OkHttpClientFactory;
import com.raltalor.android.di2.ProfileRepositoryFactory;
import com.raltalor.android.di2.PublishChannelMessageInjector;
import com.raltalor.android.di2.PublishCompetitionChatInjector;
import com.raltalor.android.di2.PublishPostInjector;
import com.raltalor.android.di2.RepositoryModule;
import com.raltalor.android.di2.RetrofitFactory;
import com.raltalor.android.di2.ServiceModule;
import com.raltalor.android.app.injection.modules.SettingsStoreFactory;
import com.raltalor.android.di2.TrackerServiceFactory;
import com.raltalor.android.app.injection.modules.activity.CommentsManagementActivityModule;
import com.raltalor.android.injection.activity.CommentsManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.ContactActivitySubcomponent;
import com.raltalor.android.injection.activity.FullScreenActivitySubcomponent;
import com.raltalor.android.app.injection.modules.activity.MainActivityModule;
import com.raltalor.android.injection.activity.MainActivitySubcomponent;
import com.raltalor.android.app.injection.modules.activity.ProfileManagementActivityModule;
import com.raltalor.android.injection.activity.ProfileManagementActivitySubcomponent;
import com.raltalor.android.app.injection.modules.activity.SettingsActivityModule;
import com.raltalor.android.injection.activity.SettingsActivitySubcomponent;
import com.raltalor.android.app.injection.modules.activity.SportsActivityModule;
import com.raltalor.android.injection.activity.SportsActivitySubcomponent;
import com.raltalor.android.app.injection.modules.activity.WebViewActivityModule;
import com.raltalor.android.injection.activity.WebViewActivitySubcomponent;
import com.raltalor.android.app.injection.modules.fragment.GroupsFragmentModule;
import com.raltalor.android.profile.di.module.contact.ScreenInjector;
import com.raltalor.android.auth.remote.AuthRemoteService;
import com.raltalor.android.auth.remote.AuthService;
import com.raltalor.android.di.subcomponent.BankActivitySubcomponent;
import com.raltalor.android.di.subcomponent.BankDetailActivitySubcomponent;
import com.raltalor.android.bank.presentation.CompetitionDetailModule;
import com.raltalor.android.di.subcomponent.CompetitionDetailSubcomponent;
import com.raltalor.android.bank.presentation.CompetitionTeamModule;
import com.raltalor.android.di.subcomponent.CompetitionTeamSubcomponent;
import com.raltalor.android.bookies.remote.service.AffiliationService;
import com.raltalor.android.bookies.remote.service.TrackerService;
import com.raltalor.android.bookies.usecase.AffiliationTrackerUseCase;
import com.raltalor.android.bookmakers.domain.AffiliationTrackerUseCaseFactory;
import com.raltalor.android.bookmakers.presentation.AgreementDetailActivityModule;
import com.raltalor.android.di.AgreementDetailActivitySubcomponent;
import com.raltalor.android.bookmakers.presentation.BookUserDetailActivityModule;
import com.raltalor.android.di.BookUserDetailActivitySubcomponent;
import com.raltalor.android.bookmakers.presentation.BooksUserActivityModule;
import com.raltalor.android.di.BooksUserActivitySubcomponent;
import com.raltalor.android.bookmakers.presentation.DetailScreenModule;
import com.raltalor.android.di.DetailScreenSubcomponent;
import com.raltalor.android.bookmakers.presentation.EnabledTrackersActivityModule;
import com.raltalor.android.di.EnabledTrackersActivitySubcomponent;
import com.raltalor.android.bookmakers.presentation.ScreenModule;
import com.raltalor.android.di.ScreenSubcomponent;
import com.raltalor.android.bookies.remote.source.AffiliationApi;
import com.raltalor.android.channels.domain.ChannelsUseCase;
import com.raltalor.android.di.viewmodel.ChannelActivitySubcomponent;
import com.raltalor.android.channels.presentation.ChannelDetailModule;
import com.raltalor.android.di.viewmodel.ChannelDetailSubcomponent;
import com.raltalor.android.channels.presentation.ChannelFragmentModule;
import com.raltalor.android.di.viewmodel.ChannelFragmentSubcomponent;
import com.raltalor.android.channels.presentation.ChannelMessagesModule;
import com.raltalor.android.channels.presentation.ChannelSummaryFragmentSubcomponent;
import com.raltalor.android.channels.presentation.ChannelSummaryModule;
import com.raltalor.android.channels.remote.ChannelsRemote;
import com.raltalor.android.common.remote.DeviceRemote;
import com.raltalor.android.common.remote.DeviceService;
import com.raltalor.android.comparator.presentation.ComparatorDetailModule;
import com.raltalor.android.comparator.di.activity.ComparatorDetailSubcomponent;
import com.raltalor.android.comparator.presentation.ComparatorEventsModule;
import com.raltalor.android.comparator.presentation.ComparatorMarketModule;
import com.raltalor.android.comparator.presentation.ComparatorModule;
import com.raltalor.android.comparator.di.activity.ComparatorSubcomponent;
import com.raltalor.android.comparator.di.activity.MarketFullInfoSubcomponent;
import com.raltalor.android.competition.data.CompetitionsDataSource;
import com.raltalor.android.competition.data.CompetitionsRepository;
import com.raltalor.android.competition.presentation.CompetitionDetailActivityModule;
import com.raltalor.android.competitions.di2.CompetitionDetailActivitySubcomponent;
import com.raltalor.android.competition.presentation.CompetitionDetailFragmentModule;
import com.raltalor.android.competitions.di2.CompetitionFragmentSubcomponent;
import com.raltalor.android.competitions.di2.CompetitionFragmentSubcomponent2;
import com.raltalor.android.competition.presentation.CompetitionListFragmentModule;
import com.raltalor.android.competition.presentation.CompetitionTeamDetailModule;
import com.raltalor.android.competitions.di2.CompetitionTeamDetailSubcomponent;
import com.raltalor.android.competition.presentation.CreateCompetitionActivityModule;
import com.raltalor.android.competitions.di2.CreateCompetitionActivitySubcomponent;
import com.raltalor.android.competition.presentation.RankFragmentModule;
import com.raltalor.android.competitions.di2.RankFragmentSubcomponent;
import com.raltalor.android.competition.presentation.SummaryFragmentModule;
import com.raltalor.android.competition.presentation.SummaryFragmentSubcomponent;
import com.raltalor.android.competition.presentation.TableFragmentModule;
import com.raltalor.android.competitions.di2.TableFragmentSubcomponent;
import com.raltalor.android.competitions.remote.CompetitionsRemote;
import com.raltalor.android.feed.data.PostsRepository;
import com.raltalor.android.feed.presentation.CommentsFragmentModule;
import com.raltalor.android.feed.presentation.CreatePostActivityModule;
import com.raltalor.android.di.components.CreatePostActivitySubcomponent;
import com.raltalor.android.feed.presentation.CreateTipWizardActivityModule;
import com.raltalor.android.di.components.CreateTipWizardActivitySubcomponent;
import com.raltalor.android.feed.presentation.FeedFragmentModule;
import com.raltalor.android.feed.presentation.FeedFragmentSubcomponent;
import com.raltalor.android.di.components.FragmentSubcomponent;
import com.raltalor.android.feed.presentation.GalleryFragmentModule;
import com.raltalor.android.feed.presentation.GalleryFragmentSubcomponent;
import com.raltalor.android.feed.presentation.ListFragmentModule;
import com.raltalor.android.feed.presentation.ListFragmentSubcomponent;
import com.raltalor.android.feed.presentation.PollFragmentModule;
import com.raltalor.android.feed.presentation.PostDetailActivityModule;
import com.raltalor.android.di.components.PostDetailActivitySubcomponent;
import com.raltalor.android.feed.presentation.PostsActionsModule;
import com.raltalor.android.di.components.PostsCommentsFragmentSubcomponent;
import com.raltalor.android.di.components.PostsDetailFragmentSubcomponent;
import com.raltalor.android.di.components.PostsFragmentBuilderSubcomponent;
import com.raltalor.android.feed.presentation.PostsFragmentModule;
import com.raltalor.android.di.components.PostsFragmentSubcomponent;
import com.raltalor.android.di.components.PostsFragmentSubcomponent2;
import com.raltalor.android.feed.presentation.PostsListFragmentModule;
import com.raltalor.android.di.components.PostsListFragmentSubcomponent;
import com.raltalor.android.feed.presentation.ReactionsFragmentModule;
import com.raltalor.android.di.components.ReplyFragmentSubcomponent;
import com.raltalor.android.feed.presentation.ReportPostActivityModule;
import com.raltalor.android.di.components.ReportPostActivitySubcomponent;
import com.raltalor.android.feed.presentation.SearchFragmentModule;
import com.raltalor.android.feed.presentation.ShareFragmentModule;
import com.raltalor.android.feed.presentation.TagFragmentModule;
import com.raltalor.android.feed.presentation.TimelineFragmentModule;
import com.raltalor.android.di.components.TimelineFragmentSubcomponent;
import com.raltalor.android.notifications.data.NotificationsRepository;
import com.raltalor.android.notifications.presentation.NotificationsActivityModule;
import com.raltalor.android.notifications.di.NotificationsActivitySubcomponent;
import com.raltalor.android.notifications.presentation.NotificationsSettingsActivityModule;
import com.raltalor.android.notifications.di.NotificationsSettingsActivitySubcomponent;
import com.raltalor.android.notifications.presentation.UnreadCountModule;
import com.raltalor.android.di.component.InjectableSubcomponent;
import com.raltalor.android.onboarding.presentation.LandingsFragmentModule;
import com.raltalor.android.di.component.LandingsFragmentSubcomponent;
import com.raltalor.android.onboarding.presentation.OnboardingModule;
import com.raltalor.android.onboarding.presentation.SlidePostRegisterModule;
import com.raltalor.android.di.component.SlidePostRegisterSubcomponent;
import com.raltalor.android.posts.remote.PostService;
import com.raltalor.android.auth.session.SessionCacheStore;
import com.raltalor.android.auth.session.SessionTokenWrapper;
import com.raltalor.android.auth.mapper.SessionApi;
import com.raltalor.android.auth.usecase.GetSessionUseCase;
import com.raltalor.android.session.domain.GetSessionUseCaseFactory;
import com.raltalor.android.session.presentation.AccessActivityModule;
import com.raltalor.android.auth.di.AccessActivitySubcomponent;
import com.raltalor.android.session.presentation.ChangePasswordActivityModule;
import com.raltalor.android.auth.di.ChangePasswordActivitySubcomponent;
import com.raltalor.android.session.presentation.EmailValidationActivityModule;
import com.raltalor.android.auth.di.EmailValidationActivitySubcomponent;
import com.raltalor.android.session.presentation.FinalizeResetPasswordActivityModule;
import com.raltalor.android.auth.di.FinalizeResetPasswordActivitySubcomponent;
import com.raltalor.android.auth.di.LoadingViewModelFactory;
import com.raltalor.android.session.presentation.LoginActivityModule;
import com.raltalor.android.auth.di.LoginActivitySubcomponent;
import com.raltalor.android.session.presentation.LoginRaltalorActivityModule;
import com.raltalor.android.auth.di.LoginRaltalorActivitySubcomponent;
import com.raltalor.android.session.presentation.RegisterActivityModule;
import com.raltalor.android.auth.di.RegisterActivitySubcomponent;
import com.raltalor.android.social.presentation.AccountFragmentModule;
import com.raltalor.android.di.subcomponent2.AccountSubcomponentModule;
import com.raltalor.android.social.presentation.MatchModule;
import com.raltalor.android.di.subcomponent2.MatchSubcomponentModule;
import com.raltalor.android.social.presentation.PostRegisterModule;
import com.raltalor.android.di.subcomponent2.PostRegisterSubcomponentModule;
import com.raltalor.android.social.presentation.ProfileFragmentModule;
import com.raltalor.android.di.subcomponent2.ProfileSubcomponentModule;
import com.raltalor.android.social.presentation.SearchModule;
import com.raltalor.android.social.presentation.SearchResultsModule;
import com.raltalor.android.di.subcomponent2.SearchSubcomponent;
import com.raltalor.android.di.subcomponent2.SearchSubcomponentModule;
import com.raltalor.android.social.presentation.SettingsFragmentModule;
import com.raltalor.android.di.subcomponent2.SettingsSubcomponentModule;
import com.raltalor.android.di.subcomponent2.SocialSubcomponentModule;
import com.raltalor.android.sports.domain.SportsUseCase;
import com.raltalor.android.user.remote.UserRemote;
import com.raltalor.android.userprofile.data.UserProfileRepository;
import com.raltalor.android.user.usecase.GetUserWithProfileUseCase;
import com.raltalor.android.user.usecase.UpdateUserUseCase;
import com.raltalor.android.userprofile.presentation.BillingInformationModule;
import com.raltalor.android.user.di.BillingInformationSubcomponent;
import com.raltalor.android.userprofile.presentation.ContentModule;
import com.raltalor.android.user.di.ContentSubcomponent;
import com.raltalor.android.userprofile.presentation.ProfileActivityModule;
import com.raltalor.android.user.di.ProfileSubcomponent;
import com.raltalor.android.userprofile.presentation.UpdateProfileModule;
import com.raltalor.android.user.di.UpdateProfileSubcomponent;
import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.ArrayList;

/**
 * Root component implementation. It holds one Provider per subcomponent builder and one per
 * app-level binding. Every field is assigned in initialize(), so the component is usable only
 * after that method has run.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each builder provider below returns a brand-new builder on every get(). Two screens of the
   * same type therefore never share a subcomponent instance or its scoped objects.
   */
  private Provider<AccessActivitySubcomponent.Builder> accessActivityInjectorProvider;

  private Provider<AgreementDetailActivitySubcomponent.AgreementDetailActivitySubcomponentBuilder> agreementDetailActivitySubcomponentBuilderProvider;

  private Provider<BankDetailActivitySubcomponent.BankDetailActivitySubcomponentBuilder> bankDetailActivitySubcomponentBuilderProvider;

  private Provider<BillingInformationSubcomponent.Factory> billingInformationSubcomponentFactoryProvider;

  private Provider<ChangePasswordActivitySubcomponent.Builder> changePasswordActivitySubcomponentBuilderProvider;

  private Provider<CommentsManagementActivitySubcomponent.Builder> commentsManagementActivitySubcomponentBuilderProvider;

  private Provider<ContactActivitySubcomponent.Builder> contactActivitySubcomponentBuilderProvider;

  private Provider<CreatePostActivitySubcomponent.Builder> createPostActivitySubcomponentBuilderProvider;

  private Provider<UpdateProfileSubcomponent.Factory> updateProfileSubcomponentFactoryProvider;

  private Provider<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilderProvider;

  private Provider<CompetitionDetailActivitySubcomponent.SubcomponentBuilder> subcomponentBuilderProvider;

  private Provider<BooksUserActivitySubcomponent.BooksUserActivitySubcomponentBuilder> booksUserActivitySubcomponentBuilderProvider;

  private Provider<BookUserDetailActivitySubcomponent.BookUserDetailActivitySubcomponentBuilder> bookUserDetailActivitySubcomponentBuilderProvider;

  private Provider<BankActivitySubcomponent.BankActivitySubcomponentBuilder> bankActivitySubcomponentBuilderProvider;

  /**
   * The numeric suffixes on builderProvider fields only keep the names unique. The generic type is
   * the only indication of which subcomponent a field builds.
   */
  private Provider<ChannelActivitySubcomponent.Builder> builderProvider;

  private Provider<SearchSubcomponent.Builder> builderProvider2;

  private Provider<ComparatorSubcomponent.ComparatorSubcomponentBuilder> comparatorSubcomponentBuilderProvider;

  private Provider<ComparatorDetailSubcomponent.ComparatorDetailSubcomponentBuilder> comparatorDetailSubcomponentBuilderProvider;

  private Provider<MarketFullInfoSubcomponent.MarketFullInfoSubcomponentBuilder> marketFullInfoSubcomponentBuilderProvider;

  private Provider<LoginRaltalorActivitySubcomponent.Builder> loginRaltalorActivitySubcomponentBuilderProvider;

  private Provider<SlidePostRegisterSubcomponent.Builder> slidePostRegisterSubcomponentBuilderProvider;

  private Provider<InjectableSubcomponent.InjectableSubcomponentBuilder> injectableSubcomponentBuilderProvider;

  private Provider<CreateCompetitionActivitySubcomponent.SubcomponentBuilder> subcomponentBuilderProvider2;

  private Provider<CompetitionTeamDetailSubcomponent.CompetitionTeamDetailBuilder> competitionTeamDetailBuilderProvider;

  private Provider<ScreenSubcomponent.ScreenSubcomponentBuilder> screenSubcomponentBuilderProvider;

  private Provider<DetailScreenSubcomponent.DetailScreenSubcomponentBuilder> detailScreenSubcomponentBuilderProvider;

  private Provider<CompetitionDetailSubcomponent.CompetitionDetailSubcomponentBuilder> competitionDetailSubcomponentBuilderProvider;

  private Provider<FragmentSubcomponent.Builder> builderProvider3;

  private Provider<ScreenInjector.ScreenInjectorBuilder> screenInjectorBuilderProvider;

  private Provider<ChannelFragmentSubcomponent.Builder> builderProvider4;

  private Provider<PostsFragmentBuilderSubcomponent.Builder> builderProvider5;

  private Provider<CompetitionTeamSubcomponent.CompetitionTeamSubcomponentBuilder> competitionTeamSubcomponentBuilderProvider;

  private Provider<MatchSubcomponentModule.Builder> builderProvider6;

  private Provider<ListFragmentSubcomponent.Builder> builderProvider7;

  private Provider<FeedFragmentSubcomponent.Builder> builderProvider8;

  private Provider<PostsListFragmentSubcomponent.Builder> builderProvider9;

  private Provider<PostsCommentsFragmentSubcomponent.Builder> builderProvider10;

  private Provider<PostsFragmentSubcomponent.Builder> builderProvider11;

  private Provider<GalleryFragmentSubcomponent.Builder> builderProvider12;

  private Provider<ReplyFragmentSubcomponent.Builder> builderProvider13;

  private Provider<PostsFragmentSubcomponent2.Builder> builderProvider14;

  private Provider<PostsDetailFragmentSubcomponent.Builder> builderProvider15;

  /**
   * Wraps the Context passed to initialize(). The memoized objects built from it live as long as
   * this component, so the Context passed in should have at least that lifetime.
   */
  private Provider<Context> contextProvider;

  /**
   * The name follows NetworkConfigFactory, but the bound type is PreferencesHelper. The same
   * single instance feeds local storage, the cache store and the settings store.
   */
  private Provider<PreferencesHelper> networkConfigProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SessionTokenWrapper> localStorageProvider;

  private Provider<SessionCacheStore> cacheStoreProvider;

  /**
   * The binding key is the concrete ArrayList<Interceptor>. A dependency declared as
   * List<Interceptor> would not resolve to this provider.
   */
  private Provider<ArrayList<Interceptor>> interceptorsProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AuthService> authServiceProvider;

  private Provider<AuthRemoteService> authRemoteSourceProvider;

  private Provider<SessionApi> authRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck in initialize(). Each get() goes back to GetSessionUseCaseFactory
   * rather than returning a remembered instance.
   */
  private Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private Provider<SettingsStore> settingsStoreProvider;

  private Provider<DeviceService> deviceServiceProvider;

  private Provider<DeviceRemote> deviceRemoteProvider;

  private Provider<SettingsDataSource> profileRepositoryProvider;

  private Provider<SettingsCacheUseCase> settingsCacheFactoryProvider;

  /**
   * Several fields here share the base ViewModel type, so only the field name tells them apart
   * within this class.
   */
  private Provider<ViewModel> loadingViewModelProvider;

  private Provider<AffiliationService> affiliationServiceProvider;

  private Provider<AffiliationApi> affiliationRepositoryProvider;

  private Provider<AffiliationTrackerUseCase> affiliationTrackerUseCaseProvider;

  private Provider<TrackerService> trackerServiceProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<CompetitionsRemote> competitionsRemoteProvider;

  private Provider<PostsRepository> postsRepositoryProvider;

  private Provider<CompetitionsRepository> competitionsRepositoryProvider;

  private Provider<UserRemote> userRemoteProvider;

  private Provider<ViewModel> viewModelProvider2;

  private Provider<ViewModel> viewModelProvider3;

  private Provider<CompetitionsDataSource> competitionsDataSourceProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<ViewModel> viewModelProvider4;

  private Provider<ViewModel> viewModelProvider5;

  private Provider<GetUserWithProfileUseCase> getUserWithProfileUseCaseProvider;

  private Provider<ViewModel> viewModelProvider6;

  private Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private Provider<SportsUseCase> sportsUseCaseProvider;

  private Provider<ViewModel> viewModelProvider7;

  private Provider<ChannelsRemote> channelsRemoteProvider;

  private Provider<ChannelsUseCase> channelsUseCaseProvider;

  private Provider<PostService> postServiceProvider;

  // Wires the subcomponent builders and the app-wide singletons.
  private void initialize(AccessActivityModule accessActivityModule,
      AgreementDetailActivityModule agreementDetailActivityModule,
      BillingInformationModule billingInformationModule,
      ChangePasswordActivityModule changePasswordActivityModule,
      CommentsManagementActivityModule commentsManagementActivityModule,
      CreatePostActivityModule createPostActivityModule,
      CreateTipWizardActivityModule createTipWizardActivityModule,
      EmailValidationActivityModule emailValidationActivityModule,
      EnabledTrackersActivityModule enabledTrackersActivityModule,
      FinalizeResetPasswordActivityModule finalizeResetPasswordActivityModule,
      LoginActivityModule loginActivityModule, MainActivityModule mainActivityModule,
      OnboardingModule onboardingModule, UnreadCountModule unreadCountModule,
      NotificationsActivityModule notificationsActivityModule,
      NotificationsSettingsActivityModule notificationsSettingsActivityModule,
      PostDetailActivityModule postDetailActivityModule, PostsActionsModule postsActionsModule,
      PostRegisterModule postRegisterModule, ProfileActivityModule profileActivityModule,
      ProfileManagementActivityModule profileManagementActivityModule,
      RegisterActivityModule registerActivityModule,
      ReportPostActivityModule reportPostActivityModule,
      SettingsActivityModule settingsActivityModule, SportsActivityModule sportsActivityModule,
      UpdateProfileModule updateProfileModule, WebViewActivityModule webViewActivityModule,
      CompetitionDetailActivityModule competitionDetailActivityModule,
      BooksUserActivityModule booksUserActivityModule,
      BookUserDetailActivityModule bookUserDetailActivityModule, SearchModule searchModule,
      ComparatorModule comparatorModule, ComparatorEventsModule comparatorEventsModule,
      ComparatorDetailModule comparatorDetailModule,
      LoginRaltalorActivityModule loginRaltalorActivityModule,
      SlidePostRegisterModule slidePostRegisterModule,
      CreateCompetitionActivityModule createCompetitionActivityModule,
      CompetitionTeamDetailModule competitionTeamDetailModule, ScreenModule screenModule,
      DetailScreenModule detailScreenModule, CompetitionDetailModule competitionDetailModule,
      PostsListFragmentModule postsListFragmentModule, GroupsFragmentModule groupsFragmentModule,
      ChannelFragmentModule channelFragmentModule, PostsFragmentModule postsFragmentModule,
      CompetitionTeamModule competitionTeamModule, MatchModule matchModule,
      ListFragmentModule listFragmentModule, FeedFragmentModule feedFragmentModule,
      SearchFragmentModule searchFragmentModule, TagFragmentModule tagFragmentModule,
      PollFragmentModule pollFragmentModule, GalleryFragmentModule galleryFragmentModule,
      ShareFragmentModule shareFragmentModule, CommentsFragmentModule commentsFragmentModule,
      ReactionsFragmentModule reactionsFragmentModule, SearchResultsModule searchResultsModule,
      TimelineFragmentModule timelineFragmentModule, ComparatorMarketModule comparatorMarketModule,
      ChannelMessagesModule channelMessagesModule, ProfileFragmentModule profileFragmentModule,
      TableFragmentModule tableFragmentModule,
      CompetitionDetailFragmentModule competitionDetailFragmentModule,
      RankFragmentModule rankFragmentModule,
      CompetitionListFragmentModule competitionListFragmentModule,
      ChannelDetailModule channelDetailModule, SettingsFragmentModule settingsFragmentModule,
      AccountFragmentModule accountFragmentModule, LandingsFragmentModule landingsFragmentModule,
      SummaryFragmentModule summaryFragmentModule, ChannelSummaryModule channelSummaryModule,
      ContentModule contentModule, CoreModule coreModule, DataModule dataModule,
      CacheModule cacheModule, RepositoryModule repositoryModule, ServiceModule serviceModule,
      NetworkModule networkModule, Application application, Context context) {
    // The builder providers are anonymous classes that only construct a builder. Nothing they
    // depend on is resolved until a screen asks for its builder, so their relative order here does
    // not matter.
    this.accessActivityInjectorProvider = new Provider<AccessActivitySubcomponent.Builder>() {
      @Override
      public AccessActivitySubcomponent.Builder get() {
        return new AccessActivityComponentBuilder();
      }
    };
    this.agreementDetailActivitySubcomponentBuilderProvider = new Provider<AgreementDetailActivitySubcomponent.AgreementDetailActivitySubcomponentBuilder>() {
      @Override
      public AgreementDetailActivitySubcomponent.AgreementDetailActivitySubcomponentBuilder get() {
        return new AgreementDetailActivityComponentBuilder();
      }
    };
    this.bankDetailActivitySubcomponentBuilderProvider = new Provider<BankDetailActivitySubcomponent.BankDetailActivitySubcomponentBuilder>() {
      @Override
      public BankDetailActivitySubcomponent.BankDetailActivitySubcomponentBuilder get() {
        return new BankDetailActivityComponentBuilder();
      }
    };
    // BillingInformation exposes a Factory interface rather than a Builder. The returned object
    // only needs to implement that interface, whatever its class name.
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
    this.commentsManagementActivitySubcomponentBuilderProvider = new Provider<CommentsManagementActivitySubcomponent.Builder>() {
      @Override
      public CommentsManagementActivitySubcomponent.Builder get() {
        return new CommentsManagementActivitySubcomponentBuilder();
      }
    };
    this.contactActivitySubcomponentBuilderProvider = new Provider<ContactActivitySubcomponent.Builder>() {
      @Override
      public ContactActivitySubcomponent.Builder get() {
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
        return new EnabledTrackersActivityComponentBuilder();
      }
    };
    this.finalizeResetPasswordActivitySubcomponentBuilderProvider = new Provider<FinalizeResetPasswordActivitySubcomponent.Builder>() {
      @Override
      public FinalizeResetPasswordActivitySubcomponent.Builder get() {
        return new FinalizeResetPasswordActivitySubcomponentBuilder();
      }
    };
    this.fullScreenActivitySubcomponentBuilderProvider = new Provider<FullScreenActivitySubcomponent.Builder>() {
      @Override
      public FullScreenActivitySubcomponent.Builder get() {
        return new FullScreenActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginActivityInjectorFactory();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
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
    // ProfileSubcomponent and UpdateProfileSubcomponent are Factory-typed as well. Callers must
    // use the Factory API for these, not a Builder.
    this.profileSubcomponentFactoryProvider = new Provider<ProfileSubcomponent.Factory>() {
      @Override
      public ProfileSubcomponent.Factory get() {
        return new ProfileInjectorFactory();
      }
    };
    this.profileManagementActivitySubcomponentBuilderProvider = new Provider<ProfileManagementActivitySubcomponent.Builder>() {
      @Override
      public ProfileManagementActivitySubcomponent.Builder get() {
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
    this.settingsActivitySubcomponentBuilderProvider = new Provider<SettingsActivitySubcomponent.Builder>() {
      @Override
      public SettingsActivitySubcomponent.Builder get() {
        return new SettingsInjectorFactory();
      }
    };
    this.socialSubcomponentModuleBuilderProvider = new Provider<SocialSubcomponentModule.Builder>() {
      @Override
      public SocialSubcomponentModule.Builder get() {
        return new SocialInjectorFactory();
      }
    };
    this.sportsActivitySubcomponentBuilderProvider = new Provider<SportsActivitySubcomponent.Builder>() {
      @Override
      public SportsActivitySubcomponent.Builder get() {
        return new SportsInjectorFactory();
      }
    };
    this.updateProfileSubcomponentFactoryProvider = new Provider<UpdateProfileSubcomponent.Factory>() {
      @Override
      public UpdateProfileSubcomponent.Factory get() {
        return new UpdateProfileInjectorFactory();
      }
    };
    this.webViewActivitySubcomponentBuilderProvider = new Provider<WebViewActivitySubcomponent.Builder>() {
      @Override
      public WebViewActivitySubcomponent.Builder get() {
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
        return new BankComponentBuilder();
      }
    };
    this.builderProvider = new Provider<ChannelActivitySubcomponent.Builder>() {
      @Override
      public ChannelActivitySubcomponent.Builder get() {
        return new ChannelsActivityInjectorFactory();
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
    this.slidePostRegisterSubcomponentBuilderProvider = new Provider<SlidePostRegisterSubcomponent.Builder>() {
      @Override
      public SlidePostRegisterSubcomponent.Builder get() {
        return new SlidePostRegisterComponentBuilder();
      }
    };
    this.injectableSubcomponentBuilderProvider = new Provider<InjectableSubcomponent.InjectableSubcomponentBuilder>() {
      @Override
      public InjectableSubcomponent.InjectableSubcomponentBuilder get() {
        return new EmptyFragmentComponentBuilder();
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
        return new EventComponentBuilder();
      }
    };
    this.detailScreenSubcomponentBuilderProvider = new Provider<DetailScreenSubcomponent.DetailScreenSubcomponentBuilder>() {
      @Override
      public DetailScreenSubcomponent.DetailScreenSubcomponentBuilder get() {
        return new ProfileFragmentComponentBuilder();
      }
    };
    this.competitionDetailSubcomponentBuilderProvider = new Provider<CompetitionDetailSubcomponent.CompetitionDetailSubcomponentBuilder>() {
      @Override
      public CompetitionDetailSubcomponent.CompetitionDetailSubcomponentBuilder get() {
        return new FeedFragmentComponentBuilder2();
      }
    };
    this.builderProvider3 = new Provider<FragmentSubcomponent.Builder>() {
      @Override
      public FragmentSubcomponent.Builder get() {
        return new PostsListFragmentComponentBuilder();
      }
    };
    this.screenInjectorBuilderProvider = new Provider<ScreenInjector.ScreenInjectorBuilder>() {
      @Override
      public ScreenInjector.ScreenInjectorBuilder get() {
        return new GroupsFragmentComponentBuilder();
      }
    };
    this.builderProvider4 = new Provider<ChannelFragmentSubcomponent.Builder>() {
      @Override
      public ChannelFragmentSubcomponent.Builder get() {
        return new ChannelsFragmentComponentBuilder();
      }
    };
    this.builderProvider5 = new Provider<PostsFragmentBuilderSubcomponent.Builder>() {
      @Override
      public PostsFragmentBuilderSubcomponent.Builder get() {
        return new PostsFragmentComponentBuilder();
      }
    };
    this.competitionTeamSubcomponentBuilderProvider = new Provider<CompetitionTeamSubcomponent.CompetitionTeamSubcomponentBuilder>() {
      @Override
      public CompetitionTeamSubcomponent.CompetitionTeamSubcomponentBuilder get() {
        return new WalletFragmentComponentBuilder();
      }
    };
    this.builderProvider6 = new Provider<MatchSubcomponentModule.Builder>() {
      @Override
      public MatchSubcomponentModule.Builder get() {
        return new SettingsFragmentComponentBuilder();
      }
    };
    this.builderProvider7 = new Provider<ListFragmentSubcomponent.Builder>() {
      @Override
      public ListFragmentSubcomponent.Builder get() {
        return new ListFragmentComponentBuilder();
      }
    };
    this.builderProvider8 = new Provider<FeedFragmentSubcomponent.Builder>() {
      @Override
      public FeedFragmentSubcomponent.Builder get() {
        return new FeedFragmentComponentBuilder();
      }
    };
    this.builderProvider9 = new Provider<PostsListFragmentSubcomponent.Builder>() {
      @Override
      public PostsListFragmentSubcomponent.Builder get() {
        return new SearchFragmentComponentBuilder();
      }
    };
    this.builderProvider10 = new Provider<PostsCommentsFragmentSubcomponent.Builder>() {
      @Override
      public PostsCommentsFragmentSubcomponent.Builder get() {
        return new TagFragmentComponentBuilder();
      }
    };
    this.builderProvider11 = new Provider<PostsFragmentSubcomponent.Builder>() {
      @Override
      public PostsFragmentSubcomponent.Builder get() {
        return new PollFragmentComponentBuilder();
      }
    };
    this.builderProvider12 = new Provider<GalleryFragmentSubcomponent.Builder>() {
      @Override
      public GalleryFragmentSubcomponent.Builder get() {
        return new GalleryFragmentComponentBuilder();
      }
    };
    this.builderProvider13 = new Provider<ReplyFragmentSubcomponent.Builder>() {
      @Override
      public ReplyFragmentSubcomponent.Builder get() {
        return new ShareFragmentComponentBuilder();
      }
    };
    this.builderProvider14 = new Provider<PostsFragmentSubcomponent2.Builder>() {
      @Override
      public PostsFragmentSubcomponent2.Builder get() {
        return new CommentsFragmentComponentBuilder();
      }
    };
    this.builderProvider15 = new Provider<PostsDetailFragmentSubcomponent.Builder>() {
      @Override
      public PostsDetailFragmentSubcomponent.Builder get() {
        return new ReactionsFragmentComponentBuilder();
      }
    };
    this.builderProvider16 = new Provider<SearchSubcomponentModule.Builder>() {
      @Override
      public SearchSubcomponentModule.Builder get() {
        return new PostDetailComponentBuilder();
      }
    };
    this.builderProvider17 = new Provider<TimelineFragmentSubcomponent.Builder>() {
      @Override
      public TimelineFragmentSubcomponent.Builder get() {
        return new TimelineFragmentComponentBuilder();
      }
    };
    this.builderProvider18 = new Provider<ProfileSubcomponentModule.Builder>() {
      @Override
      public ProfileSubcomponentModule.Builder get() {
        return new ProfileComponentBuilder();
      }
    };
    this.subcomponentBuilderProvider3 = new Provider<TableFragmentSubcomponent.SubcomponentBuilder>() {
      @Override
      public TableFragmentSubcomponent.SubcomponentBuilder get() {
        return new CompetitionFragmentInjectorFactory2();
      }
    };
    this.competitionFragmentBuilderProvider = new Provider<CompetitionFragmentSubcomponent2.CompetitionFragmentBuilder>() {
      @Override
      public CompetitionFragmentSubcomponent2.CompetitionFragmentBuilder get() {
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
        return new ChannelFragmentInjectorFactory();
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
    this.builderProvider22 = new Provider<ChannelSummaryFragmentSubcomponent.Builder>() {
      @Override
      public ChannelSummaryFragmentSubcomponent.Builder get() {
        return new ChannelFragmentComponentFactory();
      }
    };
    // This field has the plain name factoryProvider and ContentSubcomponent.Factory as its type.
    // Renaming it requires updating every place that reads it by name.
    this.factoryProvider = new Provider<ContentSubcomponent.Factory>() {
      @Override
      public ContentSubcomponent.Factory get() {
        return new QuestionnaireActivityComponentFactory();
      }
    };
    // These four providers serve background-service injectors rather than screens. Each call again
    // yields a fresh builder, so every service instance gets its own subcomponent.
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
    // FirebaseMessagingInjector is wired the same way as the other service injectors. Its builder
    // is created only when the messaging service asks for it.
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
    // InstanceFactory hands back the exact object passed in on every get(). No DoubleCheck is
    // needed because there is only ever that one instance.
    this.contextProvider = InstanceFactory.create(context);
    // From here on, order matters. Each *Factory.create() captures the Provider objects it is
    // given at the moment it is called. If a line moves above the assignment of a field it reads,
    // that field is still null and the null reference is captured. The dependency only fails
    // later, when get() is first called. DoubleCheck makes each wrapped binding lazy and single
    // per component: the first get() builds the value under a lock, and later calls return the
    // same object. If construction throws, nothing is stored and the next get() tries again.
    this.networkConfigProvider = DoubleCheck.provider(NetworkConfigFactory.create(cacheModule, contextProvider));
    // A single Gson instance is shared by local storage, the cache store and Retrofit. JSON
    // written to disk and JSON sent over the network therefore follow the same serialization
    // rules.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(coreModule));
    // Depends on networkConfigProvider, gsonProvider and contextProvider. All three must already
    // be assigned above this line.
    this.localStorageProvider = DoubleCheck.provider(LocalStorageFactory.create(coreModule, networkConfigProvider, gsonProvider, contextProvider));
    // The cache store wraps local storage and reuses the same preferences helper and Gson. It must
    // come after localStorageProvider.
    this.cacheStoreProvider = DoubleCheck.provider(CacheStoreFactory.create(cacheModule, networkConfigProvider, gsonProvider, localStorageProvider));
    // The interceptor list is built from the session token storage. Every HTTP call made through
    // the client below passes through interceptors that can read that storage.
    this.interceptorsProvider = DoubleCheck.provider(InterceptorsFactory.create(networkModule, localStorageProvider));
    // Exactly one OkHttpClient exists per component. Every Retrofit service below shares its
    // interceptors and its connection handling.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, interceptorsProvider));
    // Retrofit combines the shared client with the shared Gson. Four services are created from
    // this one instance: auth, device, affiliation and tracker.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, okHttpClientProvider, gsonProvider));
    // The service is created from Retrofit only on the first get(). From then on, every consumer
    // sees the same instance.
    this.authServiceProvider = DoubleCheck.provider(AuthServiceFactory.create(serviceModule, retrofitProvider));
    // The auth remote source wraps the auth service. The name says "source", but the bound type is
    // AuthRemoteService.
    this.authRemoteSourceProvider = DoubleCheck.provider(AuthRemoteSourceFactory.create(repositoryModule, authServiceProvider));
    // The repository combines the local cache store with the remote source. Both must be assigned
    // before this call, and the binding is held as SessionApi.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(dataModule, cacheStoreProvider, authRemoteSourceProvider));
    // Unlike its dependencies, the session use case is not wrapped in DoubleCheck. Consumers
    // should not rely on receiving the same instance twice.
    this.getSessionUseCaseProvider = GetSessionUseCaseFactory.create(authRepositoryProvider);
    // The settings store reuses the same memoized preferences helper as local storage. Both
    // therefore read and write through one helper instance.
    this.settingsStoreProvider = DoubleCheck.provider(SettingsStoreFactory.create(cacheModule, networkConfigProvider));
    // The device service follows the same Retrofit pattern as the auth service. It is built lazily
    // and kept as one instance.
    this.deviceServiceProvider = DoubleCheck.provider(DeviceServiceFactory.create(serviceModule, retrofitProvider));
    this.deviceRemoteProvider = DoubleCheck.provider(DeviceRemoteFactory.create(repositoryModule, deviceServiceProvider));
    // Although named for a profile repository, this binding is a SettingsDataSource. It joins the
    // settings store and the device remote, so both must be assigned first.
    this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepositoryFactory.create(dataModule, settingsStoreProvider, deviceRemoteProvider));
    // Not memoized here. Every request for SettingsCacheUseCase goes back to SettingsCacheFactory.
    this.settingsCacheFactoryProvider = SettingsCacheFactory.create(profileRepositoryProvider);
    // This ViewModel binding comes from accessActivityModule but lives at root level. It takes the
    // unmemoized session and settings-cache providers, so a ViewModel obtained through it gets
    // whatever those providers return at that time.
    this.loadingViewModelProvider = LoadingViewModelFactory.create(accessActivityModule, getSessionUseCaseProvider, settingsCacheFactoryProvider);
    // The affiliation chain mirrors the auth chain: service from Retrofit, then a repository
    // around it, then a use case. Each step must follow the one it reads.
    this.affiliationServiceProvider = DoubleCheck.provider(AffiliationServiceFactory.create(serviceModule, retrofitProvider));
    this.affiliationRepositoryProvider = DoubleCheck.provider(AffiliationRepositoryFactory.create(repositoryModule, affiliationServiceProvider));
    // The affiliation tracker use case is left unmemoized, like the other use cases in this
    // method.
    this.affiliationTrackerUseCaseProvider = AffiliationTrackerUseCaseFactory.create(affiliationRepositoryProvider);
    // The tracker service is the last Retrofit-backed binding. It shares the same client,
    // interceptors and Gson as the services above.
    this.trackerServiceProvider = DoubleCheck.provider(TrackerServiceFactory.create(serviceModule, retrofitProvider));
  }
}
