package com.raltalor.android.injection;

import android.app.Application;
import android.content.Context;

import com.raltalor.android.RaltalorApplication;
import com.raltalor.android.auth.di.AccessActivitySubcomponent;
import com.raltalor.android.auth.di.AppVersionViewModelProvider;
import com.raltalor.android.auth.di.ChangePasswordActivitySubcomponent;
import com.raltalor.android.auth.di.ChangePasswordViewModelFactory;
import com.raltalor.android.auth.di.EmailValidationActivitySubcomponent;
import com.raltalor.android.auth.di.EmailValidationViewModelFactory;
import com.raltalor.android.auth.di.FinalizeResetPasswordActivitySubcomponent;
import com.raltalor.android.auth.di.FinalizeResetPasswordViewModelFactory;
import com.raltalor.android.auth.di.LoginActivitySubcomponent;
import com.raltalor.android.auth.di.LoginRaltalorActivitySubcomponent;
import com.raltalor.android.auth.di.LoginResetViewModelProvider;
import com.raltalor.android.auth.di.LoginViewModelFactory;
import com.raltalor.android.auth.di.RegisterActivitySubcomponent;
import com.raltalor.android.auth.di.RegisterViewModelFactory;
import com.raltalor.android.auth.view.activity.AccessActivity;
import com.raltalor.android.auth.view.activity.ChangePasswordActivity;
import com.raltalor.android.auth.view.activity.EmailValidationActivity;
import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivity;
import com.raltalor.android.auth.view.activity.LoginActivity;
import com.raltalor.android.auth.view.activity.LoginRaltalorActivity;
import com.raltalor.android.auth.view.activity.RegisterActivity;
import com.raltalor.android.di.subcomponent.BankActivitySubcomponent;
import com.raltalor.android.di.subcomponent.BankDetailActivitySubcomponent;
import com.raltalor.android.di.subcomponent.BankOverviewViewModelProvider;
import com.raltalor.android.bank.di.BankingFragmentSubcomponent;
import com.raltalor.android.bank.di.SalesFragmentSubcomponent;
import com.raltalor.android.di.subcomponent.SalesOverviewViewModelProvider;
import com.raltalor.android.bank.view.activity.BankActivity;
import com.raltalor.android.bank.view.activity.BankDetailActivity;
import com.raltalor.android.bookies.di.AffiliationFragmentSubcomponent;
import com.raltalor.android.di.AffiliationHistoryViewModelFactory;
import com.raltalor.android.di.AgreementDetailActivitySubcomponent;
import com.raltalor.android.di.AgreementDetailViewModelFactory;
import com.raltalor.android.bookies.di.AgreementsFragmentSubcomponent;
import com.raltalor.android.di.BookUserDetailActivitySubcomponent;
import com.raltalor.android.di.BookUserDetailViewModelFactory;
import com.raltalor.android.di.BooksUserActivitySubcomponent;
import com.raltalor.android.di.BooksUserViewModelFactory;
import com.raltalor.android.di.EnabledTrackersActivitySubcomponent;
import com.raltalor.android.di.EnabledTrackersViewModelFactory;
import com.raltalor.android.di.RequestTrackerViewModelFactory;
import com.raltalor.android.bookies.view.activity.AgreementDetailActivity;
import com.raltalor.android.bookies.view.activity.BookUserDetailActivity;
import com.raltalor.android.bookies.view.activity.BooksUserActivity;
import com.raltalor.android.bookies.view.activity.EnabledTrackersActivity;
import com.raltalor.android.channels.androidservice.PublishChannelMessageService;
import com.raltalor.android.channels.androidservice.PublishCompetitionChatService;
import com.raltalor.android.di.viewmodel.ChannelChatViewModelFactory;
import com.raltalor.android.di.viewmodel.ChannelFragmentSubcomponent;
import com.raltalor.android.channels.di.ChannelsActivitySubcomponent;
import com.raltalor.android.channels.di.ChannelsFragmentSubcomponent;
import com.raltalor.android.channels.di.CompetitionChatFragmentSubcomponent;
import com.raltalor.android.di.viewmodel.LivesViewModelFactory;
import com.raltalor.android.di.viewmodel.MessagesViewModelFactory;
import com.raltalor.android.di.viewmodel.StreamViewModelFactory;
import com.raltalor.android.channels.view.activity.ChannelsActivity;
import com.raltalor.android.common.data.CommonRepository;
import com.raltalor.android.di2.CacheModule;
import com.raltalor.android.di2.CoreModule;
import com.raltalor.android.di2.DataModule;
import com.raltalor.android.di2.NetworkModule;
import com.raltalor.android.di2.PublishPostInjector;
import com.raltalor.android.di2.RepositoryModule;
import com.raltalor.android.di2.ServiceModule;
import com.raltalor.android.injection.activity.CommentsManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.CommentsSettingsViewModelModule;
import com.raltalor.android.injection.activity.ContactActivitySubcomponent;
import com.raltalor.android.injection.activity.FullScreenActivitySubcomponent;
import com.raltalor.android.injection.activity.LoadCookiesViewModelModule;
import com.raltalor.android.injection.activity.LoginViewModelModule;
import com.raltalor.android.injection.activity.MainActivitySubcomponent;
import com.raltalor.android.injection.activity.OddsSettingsViewModelModule;
import com.raltalor.android.injection.activity.ProfileManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.ProfileSettingsViewModelModule;
import com.raltalor.android.injection.activity.SportsListViewModelModule;
import com.raltalor.android.injection.activity.WebViewActivitySubcomponent;
import com.raltalor.android.profile.di.module.contact.ContactFormViewModelModule;
import com.raltalor.android.common.injection.module.fragment.ContactFragmentSubcomponent;
import com.raltalor.android.common.view.activity.ContactActivity;
import com.raltalor.android.common.view.activity.FullScreenActivity;
import com.raltalor.android.common.view.activity.MainActivity;
import com.raltalor.android.common.view.activity.WebViewActivity;
import com.raltalor.android.comparator.di.activity.CartTicketsProvider;
import com.raltalor.android.comparator.di.ComparatorActivitySubcomponent;
import com.raltalor.android.comparator.di.ComparatorDetailActivitySubcomponent;
import com.raltalor.android.comparator.di.activity.ComparatorEventViewModelProvider;
import com.raltalor.android.comparator.di.ComparatorMarketFullInfoActivitySubcomponent;
import com.raltalor.android.comparator.di.activity.ComparatorStateProvider;
import com.raltalor.android.comparator.di.activity.FeaturedTipsViewModelProvider;
import com.raltalor.android.comparator.view.activity.ComparatorActivity;
import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity;
import com.raltalor.android.comparator.view.activity.ComparatorMarketFullInfoActivity;
import com.raltalor.android.competitions.di2.CompetitionDetailActivitySubcomponent;
import com.raltalor.android.competitions.di.CompetitionInstructionsFragmentSubcomponent;
import com.raltalor.android.competitions.di2.CompetitionPageBlocksViewModelModule;
import com.raltalor.android.competitions.di.CompetitionRankFragmentSubcomponent;
import com.raltalor.android.competitions.di2.CompetitionRankingViewModelModule;
import com.raltalor.android.competitions.di.CompetitionStartFragmentSubcomponent;
import com.raltalor.android.competitions.di.CompetitionTeamDetailActivitySubcomponent;
import com.raltalor.android.competitions.di2.CompetitionTeamViewModelModule;
import com.raltalor.android.competitions.di.CompetitionTeamsFragmentSubcomponent;
import com.raltalor.android.competitions.di2.CompetitionTeamsRankingViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionTemplatesViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionViewModelModule;
import com.raltalor.android.competitions.di.CompetitionsFragmentSubcomponent;
import com.raltalor.android.competitions.di2.CompetitionsViewModelModule;
import com.raltalor.android.competitions.di2.CreateCompetitionActivitySubcomponent;
import com.raltalor.android.competitions.di2.JoinCompetitionViewModelModule;
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity;
import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity;
import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity;
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragment;
import com.raltalor.android.di.component.InjectableSubcomponent;
import com.raltalor.android.landings.di.LandingFragmentSubcomponent;
import com.raltalor.android.di.component.PageViewModelFactory;
import com.raltalor.android.di.component.PromotionViewModelFactory;
import com.raltalor.android.landings.di.SlidePostRegisterActivitySubcomponent;
import com.raltalor.android.di.component.SlideViewModelFactory;
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity;
import com.raltalor.android.notifications.androidservice.RaltalorFirebaseMessagingService;
import com.raltalor.android.notifications.data.NotificationsRepository;
import com.raltalor.android.notifications.di.NotificationsActivitySubcomponent;
import com.raltalor.android.notifications.di.NotificationsSettingsActivitySubcomponent;
import com.raltalor.android.notifications.di.NotificationsSettingsViewModelModule;
import com.raltalor.android.notifications.di.NotificationsViewModelModule;
import com.raltalor.android.notifications.di.UnreadCountViewModelModule;
import com.raltalor.android.notifications.view.activity.NotificationsActivity;
import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivity;
import com.raltalor.android.posts.androidservice.PublishPostService;
import com.raltalor.android.di.components.CommentRepliesUseCaseModule;
import com.raltalor.android.posts.di.CommentsFragmentSubcomponent;
import com.raltalor.android.di.components.CommentsUseCaseModule;
import com.raltalor.android.di.components.CreatePostActivitySubcomponent;
import com.raltalor.android.di.components.CreatePostUseCaseModule;
import com.raltalor.android.di.components.CreateTipWizardActivitySubcomponent;
import com.raltalor.android.di.components.CreateTipWizardUseCaseModule;
import com.raltalor.android.di.components.FixtureSuggestionsUseCaseModule;
import com.raltalor.android.di.components.MarketSuggestionsUseCaseModule;
import com.raltalor.android.di.components.PostActionsUseCaseModule;
import com.raltalor.android.di.components.PostDetailActivitySubcomponent;
import com.raltalor.android.di.components.PostDetailUseCaseModule;
import com.raltalor.android.di.components.PostsDetailViewModelModule;
import com.raltalor.android.di.components.PostsListViewModelModule;
import com.raltalor.android.di.components.PostsViewModelModule;
import com.raltalor.android.posts.di.RepliesDialogFragmentSubcomponent;
import com.raltalor.android.di.components.ReportPostActivitySubcomponent;
import com.raltalor.android.di.components.ReportPostUseCaseModule;
import com.raltalor.android.posts.di.StepBookMakerFragmentSubcomponent;
import com.raltalor.android.posts.di.StepFixtureFragmentSubcomponent;
import com.raltalor.android.posts.di.StepMarketFragmentSubcomponent;
import com.raltalor.android.posts.di.StepOddsFragmentSubcomponent;
import com.raltalor.android.posts.di.StepPickFragmentSubcomponent;
import com.raltalor.android.posts.di.StepPickViewModelModule;
import com.raltalor.android.posts.di.StepSportFragmentSubcomponent;
import com.raltalor.android.posts.di.StepSportViewModelModule;
import com.raltalor.android.posts.di.StepStakeFragmentSubcomponent;
import com.raltalor.android.posts.di.StepStakeViewModelModule;
import com.raltalor.android.posts.di.StepStartTimeFragmentSubcomponent;
import com.raltalor.android.posts.di.StepTournamentFragmentSubcomponent;
import com.raltalor.android.di.components.SuggestionsUseCaseModule;
import com.raltalor.android.di.components.TimelineFragmentSubcomponent;
import com.raltalor.android.di.components.TimelineUseCaseModule;
import com.raltalor.android.posts.view.activity.CreatePostActivity;
import com.raltalor.android.posts.view.activity.CreateTipWizardActivity;
import com.raltalor.android.posts.view.activity.PostDetailActivity;
import com.raltalor.android.posts.view.activity.ReportPostActivity;
import com.raltalor.android.posts.view.fragment.TimelineFragment;
import com.raltalor.android.di.subcomponent2.PopularUsersViewModelFactoryModule;
import com.raltalor.android.search.di.PostRegisterActivitySubcomponent;
import com.raltalor.android.search.di.PostRegisterViewModelModule;
import com.raltalor.android.search.di.SearchActivitySubcomponent;
import com.raltalor.android.search.di.SearchEventsFragmentSubcomponent;
import com.raltalor.android.di.subcomponent2.SearchSportEventsViewModelFactoryModule;
import com.raltalor.android.di.subcomponent2.SearchUsersFollowViewModelModule;
import com.raltalor.android.search.di.SearchUsersFragmentSubcomponent;
import com.raltalor.android.di.subcomponent2.SearchUsersViewModelFactoryModule;
import com.raltalor.android.search.di.SearchViewModelModule;
import com.raltalor.android.search.di.SocialFragmentSubcomponent;
import com.raltalor.android.search.di.SportsSelectionFragmentSubcomponent;
import com.raltalor.android.di.subcomponent2.SportsViewModelFactoryModule;
import com.raltalor.android.search.di.TipstersSelectionFragmentSubcomponent;
import com.raltalor.android.search.view.activity.PostRegisterActivity;
import com.raltalor.android.search.view.activity.SearchActivity;
import com.raltalor.android.search.view.activity.SocialActivity;
import com.raltalor.android.settings.view.activity.CommentsManagementActivity;
import com.raltalor.android.settings.view.activity.ProfileManagementActivity;
import com.raltalor.android.settings.view.activity.SettingsActivity;
import com.raltalor.android.settings.view.activity.SportsActivity;
import com.raltalor.android.user.di.BillingInformationActivitySubcomponent;
import com.raltalor.android.user.di.BillingViewModelFactory;
import com.raltalor.android.user.di.ProfileActivitySubcomponent;
import com.raltalor.android.user.di.ProfileViewModelFactory;
import com.raltalor.android.user.di.UpdateProfileActivitySubcomponent;
import com.raltalor.android.user.di.UpdateProfileViewModelFactory;
import com.raltalor.android.user.di.UsersManagedDialogFragmentSubcomponent;
import com.raltalor.android.user.di.UsersManagedViewModelFactory;
import com.raltalor.android.user.view.activity.BillingInformationActivity;
import com.raltalor.android.user.view.activity.ProfileActivity;
import com.raltalor.android.user.view.activity.UpdateProfileActivity;
import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;

// Dagger component that builds the application's dependency graph.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponentImpl implements AppComponent {
  // Each field holds a provider for one subcomponent factory; the injector map below pairs it with
  // the class it injects. Fields start out null and are filled during construction, so anything
  // that reads them, including createInjectorMap(), must run only after the constructor has
  // finished.
  private Provider<AccessActivitySubcomponent.Factory> accessActivityInjector;

  // Provider for the AgreementDetailActivity entry. Its name has to match the one read in
  // createInjectorMap(); otherwise that entry points at a different provider or a null one.
  private Provider<AgreementDetailActivitySubcomponent.Factory> agreementDetailActivityInjector;

  private Provider<BankDetailActivitySubcomponent.Factory> bankDetailActivityInjector;

  private Provider<BillingInformationActivitySubcomponent.Factory> billingInformationActivityInjector;

  private Provider<ChangePasswordActivitySubcomponent.Factory> changePasswordActivityInjector;

  private Provider<CommentsManagementActivitySubcomponent.Factory> commentsManagementActivityInjector;

  private Provider<ContactActivitySubcomponent.Factory> contactActivityInjector;

  private Provider<CreatePostActivitySubcomponent.Factory> createPostActivityInjector;

  private Provider<CreateTipWizardActivitySubcomponent.Factory> createTipWizardActivityInjector;

  private Provider<EmailValidationActivitySubcomponent.Factory> emailValidationActivityInjector;

  private Provider<EnabledTrackersActivitySubcomponent.Factory> enabledTrackersActivityInjector;

  private Provider<FinalizeResetPasswordActivitySubcomponent.Factory> finalizeResetPasswordActivityInjector;

  private Provider<FullScreenActivitySubcomponent.Factory> fullScreenActivityInjector;

  private Provider<LoginActivitySubcomponent.Factory> loginActivityInjector;

  private Provider<MainActivitySubcomponent.Factory> mainActivityInjector;

  private Provider<NotificationsActivitySubcomponent.Factory> notificationsActivityInjector;

  private Provider<NotificationsSettingsActivitySubcomponent.Factory> notificationsSettingsActivityInjector;

  private Provider<PostDetailActivitySubcomponent.Factory> postDetailActivityInjector;

  private Provider<PostRegisterActivitySubcomponent.Factory> postRegisterActivityInjector;

  private Provider<ProfileActivitySubcomponent.Factory> profileActivityInjector;

  private Provider<ProfileManagementActivitySubcomponent.Factory> profileManagementActivityInjector;

  private Provider<RegisterActivitySubcomponent.Factory> registerActivityInjector;

  private Provider<ReportPostActivitySubcomponent.Factory> reportPostActivityInjector;

  private Provider<UpdateProfileActivitySubcomponent.Factory> updateProfileActivityInjector;

  private Provider<WebViewActivitySubcomponent.Factory> webViewActivityInjector;

  private Provider<CompetitionDetailActivitySubcomponent.Factory> competitionDetailActivityInjector;

  private Provider<BooksUserActivitySubcomponent.Factory> booksUserActivityInjector;

  private Provider<BookUserDetailActivitySubcomponent.Factory> bookUserDetailActivityInjector;

  private Provider<BankActivitySubcomponent.Factory> bankActivityInjector;

  private Provider<ChannelsActivitySubcomponent.Factory> channelsActivityInjector;

  private Provider<SearchActivitySubcomponent.Factory> searchActivityInjector;

  private Provider<ComparatorActivitySubcomponent.Factory> comparatorActivityInjector;

  private Provider<ComparatorDetailActivitySubcomponent.Factory> comparatorDetailActivityInjector;

  private Provider<ComparatorMarketFullInfoActivitySubcomponent.Factory> comparatorMarketFullInfoActivityInjector;

  private Provider<LoginRaltalorActivitySubcomponent.Factory> loginRaltalorActivityInjector;

  private Provider<SlidePostRegisterActivitySubcomponent.Factory> slidePostRegisterActivityInjector;

  // This provider is keyed in the map by InjectableBase, not by an activity, so only instances
  // whose runtime class is exactly InjectableBase use it.
  private Provider<InjectableSubcomponent.Factory> injectableBaseInjector;

  private Provider<CreateCompetitionActivitySubcomponent.Factory> createCompetitionActivityInjector;

  private Provider<CompetitionTeamDetailActivitySubcomponent.Factory> competitionTeamDetailActivityInjector;

  // Fragment injectors start here. They go into the same map as the activity injectors, so a
  // fragment class and an activity class must never share a key.
  private Provider<AffiliationFragmentSubcomponent.Factory> affiliationFragmentInjector;

  private Provider<AgreementsFragmentSubcomponent.Factory> agreementsFragmentInjector;

  private Provider<BankingFragmentSubcomponent.Factory> bankingFragmentInjector;

  private Provider<CommentsFragmentSubcomponent.Factory> commentsFragmentInjector;

  private Provider<ContactFragmentSubcomponent.Factory> contactFragmentInjector;

  private Provider<ChannelFragmentSubcomponent.Factory> channelFragmentInjector;

  // Keyed by RepliesDialogFragment. Dialog fragments are looked up the same way as plain
  // fragments, by their exact class.
  private Provider<RepliesDialogFragmentSubcomponent.Factory> repliesDialogFragmentInjector;

  private Provider<SalesFragmentSubcomponent.Factory> salesFragmentInjector;

  private Provider<SocialFragmentSubcomponent.Factory> socialFragmentInjector;

  private Provider<StepBookMakerFragmentSubcomponent.Factory> stepBookMakerFragmentInjector;

  private Provider<StepFixtureFragmentSubcomponent.Factory> stepFixtureFragmentInjector;

  private Provider<StepMarketFragmentSubcomponent.Factory> stepMarketFragmentInjector;

  private Provider<StepOddsFragmentSubcomponent.Factory> stepOddsFragmentInjector;

  private Provider<StepPickFragmentSubcomponent.Factory> stepPickFragmentInjector;

  private Provider<StepSportFragmentSubcomponent.Factory> stepSportFragmentInjector;

  private Provider<StepStakeFragmentSubcomponent.Factory> stepStakeFragmentInjector;

  private Provider<StepStartTimeFragmentSubcomponent.Factory> stepStartTimeFragmentInjector;

  private Provider<StepTournamentFragmentSubcomponent.Factory> stepTournamentFragmentInjector;

  private Provider<SportsSelectionFragmentSubcomponent.Factory> sportsSelectionFragmentInjector;

  private Provider<TimelineFragmentSubcomponent.Factory> timelineFragmentInjector;

  private Provider<TipstersSelectionFragmentSubcomponent.Factory> tipstersSelectionFragmentInjector;

  private Provider<CompetitionsFragmentSubcomponent.Factory> competitionsFragmentInjector;

  private Provider<CompetitionStartFragmentSubcomponent.Factory> competitionStartFragmentInjector;

  private Provider<CompetitionRankFragmentSubcomponent.Factory> competitionRankFragmentInjector;

  private Provider<CompetitionInstructionsFragmentSubcomponent.Factory> competitionInstructionsFragmentInjector;

  private Provider<ChannelsFragmentSubcomponent.Factory> channelsFragmentInjector;

  private Provider<SearchUsersFragmentSubcomponent.Factory> searchUsersFragmentInjector;

  private Provider<SearchEventsFragmentSubcomponent.Factory> searchEventsFragmentInjector;

  private Provider<LandingFragmentSubcomponent.Factory> landingFragmentInjector;

  private Provider<CompetitionTeamsFragmentSubcomponent.Factory> competitionTeamsFragmentInjector;

  private Provider<CompetitionChatFragmentSubcomponent.Factory> competitionChatFragmentInjector;

  // Last of the fragment injectors, keyed by UsersManagedDialogFragment. New fragment injectors
  // need a field here, a put() in the map and a bump of the map's size hint.
  private Provider<UsersManagedDialogFragmentSubcomponent.Factory> usersManagedDialogFragmentInjector;

  // Unlike the fields above, this one holds a Builder rather than a Factory. The map accepts it
  // through the same raw cast, so the compiler never checks it against the map's value type. Any
  // mismatch only shows up when the entry for PublishPostService is used.
  private Provider<PublishPostInjector.Builder> publishPostInjectorBuilder;

  // Private, so instances can only be created from inside this class. Every module instance and
  // both bound values, the Application and the Context, arrive here once and are handed to each
  // setup step unchanged.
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
      StepPickViewModelModule stepPickViewModelModule,
      StepSportViewModelModule stepSportViewModelModule,
      StepStakeViewModelModule stepStakeViewModelModule,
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

    // The first of four setup steps. All four receive the same arguments in the same order, so
    // what separates them is only when they run. Keep this sequence: a field that one step reads
    // must already have been assigned by an earlier step, because every field starts out null.
    configure(appVersionViewModelProvider, agreementDetailViewModelFactory, billingViewModelFactory, changePasswordViewModelFactory, commentsSettingsViewModelModule, createPostUseCaseModule, createTipWizardUseCaseModule, emailValidationViewModelFactory, enabledTrackersViewModelFactory, finalizeResetPasswordViewModelFactory, loginViewModelFactory, loginViewModelModule, promotionViewModelFactory, unreadCountViewModelModule, notificationsViewModelModule, notificationsSettingsViewModelModule, postDetailUseCaseModule, postActionsUseCaseModule, postRegisterViewModelModule, profileViewModelFactory, profileSettingsViewModelModule, registerViewModelFactory, reportPostUseCaseModule, oddsSettingsViewModelModule, sportsListViewModelModule, updateProfileViewModelFactory, loadCookiesViewModelModule, competitionViewModelModule, booksUserViewModelFactory, bookUserDetailViewModelFactory, searchViewModelModule, comparatorStateProvider, cartTicketsProvider, comparatorEventViewModelProvider, loginResetViewModelProvider, slideViewModelFactory, competitionTemplatesViewModelModule, competitionTeamViewModelModule, affiliationHistoryViewModelFactory, requestTrackerViewModelFactory, bankOverviewViewModelProvider, commentsUseCaseModule, contactFormViewModelModule, channelChatViewModelFactory, commentRepliesUseCaseModule, salesOverviewViewModelProvider, searchUsersViewModelFactoryModule, suggestionsUseCaseModule, fixtureSuggestionsUseCaseModule, marketSuggestionsUseCaseModule, postsDetailViewModelModule, stepPickViewModelModule, stepSportViewModelModule, stepStakeViewModelModule, postsViewModelModule, postsListViewModelModule, sportsViewModelFactoryModule, timelineUseCaseModule, featuredTipsViewModelProvider, livesViewModelFactory, popularUsersViewModelFactoryModule, competitionsViewModelModule, joinCompetitionViewModelModule, competitionRankingViewModelModule, competitionPageBlocksViewModelModule, streamViewModelFactory, searchUsersFollowViewModelModule, searchSportEventsViewModelFactoryModule, pageViewModelFactory, competitionTeamsRankingViewModelModule, messagesViewModelFactory, usersManagedViewModelFactory, coreModule, dataModule, cacheModule, repositoryModule, serviceModule, networkModule, applicationParam, contextParam);

    // Runs after configure(). If it is moved ahead of configure(), any field it depends on from
    // that step is still null when it runs.
    this.initDependencies(appVersionViewModelProvider, agreementDetailViewModelFactory, billingViewModelFactory, changePasswordViewModelFactory, commentsSettingsViewModelModule, createPostUseCaseModule, createTipWizardUseCaseModule, emailValidationViewModelFactory, enabledTrackersViewModelFactory, finalizeResetPasswordViewModelFactory, loginViewModelFactory, loginViewModelModule, promotionViewModelFactory, unreadCountViewModelModule, notificationsViewModelModule, notificationsSettingsViewModelModule, postDetailUseCaseModule, postActionsUseCaseModule, postRegisterViewModelModule, profileViewModelFactory, profileSettingsViewModelModule, registerViewModelFactory, reportPostUseCaseModule, oddsSettingsViewModelModule, sportsListViewModelModule, updateProfileViewModelFactory, loadCookiesViewModelModule, competitionViewModelModule, booksUserViewModelFactory, bookUserDetailViewModelFactory, searchViewModelModule, comparatorStateProvider, cartTicketsProvider, comparatorEventViewModelProvider, loginResetViewModelProvider, slideViewModelFactory, competitionTemplatesViewModelModule, competitionTeamViewModelModule, affiliationHistoryViewModelFactory, requestTrackerViewModelFactory, bankOverviewViewModelProvider, commentsUseCaseModule, contactFormViewModelModule, channelChatViewModelFactory, commentRepliesUseCaseModule, salesOverviewViewModelProvider, searchUsersViewModelFactoryModule, suggestionsUseCaseModule, fixtureSuggestionsUseCaseModule, marketSuggestionsUseCaseModule, postsDetailViewModelModule, stepPickViewModelModule, stepSportViewModelModule, stepStakeViewModelModule, postsViewModelModule, postsListViewModelModule, sportsViewModelFactoryModule, timelineUseCaseModule, featuredTipsViewModelProvider, livesViewModelFactory, popularUsersViewModelFactoryModule, competitionsViewModelModule, joinCompetitionViewModelModule, competitionRankingViewModelModule, competitionPageBlocksViewModelModule, streamViewModelFactory, searchUsersFollowViewModelModule, searchSportEventsViewModelFactoryModule, pageViewModelFactory, competitionTeamsRankingViewModelModule, messagesViewModelFactory, usersManagedViewModelFactory, coreModule, dataModule, cacheModule, repositoryModule, serviceModule, networkModule, applicationParam, contextParam);

    // Runs third. It may rely on providers created by initDependencies(), so moving it earlier
    // could capture a null provider that stays null for the life of the component.
    this.wireDependencies(appVersionViewModelProvider, agreementDetailViewModelFactory, billingViewModelFactory, changePasswordViewModelFactory, commentsSettingsViewModelModule, createPostUseCaseModule, createTipWizardUseCaseModule, emailValidationViewModelFactory, enabledTrackersViewModelFactory, finalizeResetPasswordViewModelFactory, loginViewModelFactory, loginViewModelModule, promotionViewModelFactory, unreadCountViewModelModule, notificationsViewModelModule, notificationsSettingsViewModelModule, postDetailUseCaseModule, postActionsUseCaseModule, postRegisterViewModelModule, profileViewModelFactory, profileSettingsViewModelModule, registerViewModelFactory, reportPostUseCaseModule, oddsSettingsViewModelModule, sportsListViewModelModule, updateProfileViewModelFactory, loadCookiesViewModelModule, competitionViewModelModule, booksUserViewModelFactory, bookUserDetailViewModelFactory, searchViewModelModule, comparatorStateProvider, cartTicketsProvider, comparatorEventViewModelProvider, loginResetViewModelProvider, slideViewModelFactory, competitionTemplatesViewModelModule, competitionTeamViewModelModule, affiliationHistoryViewModelFactory, requestTrackerViewModelFactory, bankOverviewViewModelProvider, commentsUseCaseModule, contactFormViewModelModule, channelChatViewModelFactory, commentRepliesUseCaseModule, salesOverviewViewModelProvider, searchUsersViewModelFactoryModule, suggestionsUseCaseModule, fixtureSuggestionsUseCaseModule, marketSuggestionsUseCaseModule, postsDetailViewModelModule, stepPickViewModelModule, stepSportViewModelModule, stepStakeViewModelModule, postsViewModelModule, postsListViewModelModule, sportsViewModelFactoryModule, timelineUseCaseModule, featuredTipsViewModelProvider, livesViewModelFactory, popularUsersViewModelFactoryModule, competitionsViewModelModule, joinCompetitionViewModelModule, competitionRankingViewModelModule, competitionPageBlocksViewModelModule, streamViewModelFactory, searchUsersFollowViewModelModule, searchSportEventsViewModelFactoryModule, pageViewModelFactory, competitionTeamsRankingViewModelModule, messagesViewModelFactory, usersManagedViewModelFactory, coreModule, dataModule, cacheModule, repositoryModule, serviceModule, networkModule, applicationParam, contextParam);

    // Runs last, so by this point every field assigned by the earlier steps is available. New
    // provider fields that depend on others belong in a step at or after the one that assigns what
    // they use.
    this.initializeProviders(appVersionViewModelProvider, agreementDetailViewModelFactory, billingViewModelFactory, changePasswordViewModelFactory, commentsSettingsViewModelModule, createPostUseCaseModule, createTipWizardUseCaseModule, emailValidationViewModelFactory, enabledTrackersViewModelFactory, finalizeResetPasswordViewModelFactory, loginViewModelFactory, loginViewModelModule, promotionViewModelFactory, unreadCountViewModelModule, notificationsViewModelModule, notificationsSettingsViewModelModule, postDetailUseCaseModule, postActionsUseCaseModule, postRegisterViewModelModule, profileViewModelFactory, profileSettingsViewModelModule, registerViewModelFactory, reportPostUseCaseModule, oddsSettingsViewModelModule, sportsListViewModelModule, updateProfileViewModelFactory, loadCookiesViewModelModule, competitionViewModelModule, booksUserViewModelFactory, bookUserDetailViewModelFactory, searchViewModelModule, comparatorStateProvider, cartTicketsProvider, comparatorEventViewModelProvider, loginResetViewModelProvider, slideViewModelFactory, competitionTemplatesViewModelModule, competitionTeamViewModelModule, affiliationHistoryViewModelFactory, requestTrackerViewModelFactory, bankOverviewViewModelProvider, commentsUseCaseModule, contactFormViewModelModule, channelChatViewModelFactory, commentRepliesUseCaseModule, salesOverviewViewModelProvider, searchUsersViewModelFactoryModule, suggestionsUseCaseModule, fixtureSuggestionsUseCaseModule, marketSuggestionsUseCaseModule, postsDetailViewModelModule, stepPickViewModelModule, stepSportViewModelModule, stepStakeViewModelModule, postsViewModelModule, postsListViewModelModule, sportsViewModelFactoryModule, timelineUseCaseModule, featuredTipsViewModelProvider, livesViewModelFactory, popularUsersViewModelFactoryModule, competitionsViewModelModule, joinCompetitionViewModelModule, competitionRankingViewModelModule, competitionPageBlocksViewModelModule, streamViewModelFactory, searchUsersFollowViewModelModule, searchSportEventsViewModelFactoryModule, pageViewModelFactory, competitionTeamsRankingViewModelModule, messagesViewModelFactory, usersManagedViewModelFactory, coreModule, dataModule, cacheModule, repositoryModule, serviceModule, networkModule, applicationParam, contextParam);

  }

  // Maps each injectable Android class to the provider of its subcomponent factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
    // The 78 is the expected size used to presize the map: 42 activity-level entries (counting
    // InjectableBase), 32 fragment entries and 4 services come to 78. Change it whenever entries
    // are added or removed so it stays equal to the number of put() calls. The raw (Provider)
    // casts are needed because Java generics are invariant. Provider<X.Factory> is not a
    // Provider<AndroidInjector.Factory<?>>, even when X.Factory implements that interface. Erasure
    // means the casts are not checked at this point. A provider whose factory does not fit the
    // key's class only fails later, when that entry is fetched and used. Keys are Class objects
    // compared by identity, so each entry serves one exact class and never its subclasses. The
    // providers are read from the fields when this method runs, not when the map is used, so
    // calling it before construction finishes would store nulls.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(78)
        .put(AccessActivity.class, (Provider) accessActivityInjector)
        .put(AgreementDetailActivity.class, (Provider) agreementDetailActivityInjector)
        .put(BankDetailActivity.class, (Provider) bankDetailActivityInjector)
        .put(BillingInformationActivity.class, (Provider) billingInformationActivityInjector)
        .put(ChangePasswordActivity.class, (Provider) changePasswordActivityInjector)
        .put(CommentsManagementActivity.class, (Provider) commentsManagementActivityInjector)
        .put(ContactActivity.class, (Provider) contactActivityInjector)
        .put(CreatePostActivity.class, (Provider) createPostActivityInjector)
        .put(CreateTipWizardActivity.class, (Provider) createTipWizardActivityInjector)
        .put(EmailValidationActivity.class, (Provider) emailValidationActivityInjector)
        .put(EnabledTrackersActivity.class, (Provider) enabledTrackersActivityInjector)
        .put(
            FinalizeResetPasswordActivity.class,
            (Provider) finalizeResetPasswordActivityInjector)
        .put(FullScreenActivity.class, (Provider) fullScreenActivityInjector)
        .put(LoginActivity.class, (Provider) loginActivityInjector)
        .put(MainActivity.class, (Provider) mainActivityInjector)
        .put(NotificationsActivity.class, (Provider) notificationsActivityInjector)
        .put(NotificationsSettingsActivity.class, (Provider) notificationsSettingsActivityInjector)
        .put(PostDetailActivity.class, (Provider) postDetailActivityInjector)
        .put(PostRegisterActivity.class, (Provider) postRegisterActivityInjector)
        .put(ProfileActivity.class, (Provider) profileActivityInjector)
        .put(
            ProfileManagementActivity.class,
            (Provider) profileManagementActivityInjector)
        .put(RegisterActivity.class, (Provider) registerActivityInjector)
        .put(ReportPostActivity.class, (Provider) reportPostActivityInjector)
        .put(SettingsActivity.class, (Provider) settingsActivityInjector)
        .put(SocialActivity.class, (Provider) socialActivityInjector)
        .put(SportsActivity.class, (Provider) sportsActivityInjector)
        .put(UpdateProfileActivity.class, (Provider) updateProfileActivityInjector)
        .put(WebViewActivity.class, (Provider) webViewActivityInjector)
        .put(CompetitionDetailActivity.class, (Provider) competitionDetailActivityInjector)
        .put(BooksUserActivity.class, (Provider) booksUserActivityInjector)
        .put(BookUserDetailActivity.class, (Provider) bookUserDetailActivityInjector)
        .put(BankActivity.class, (Provider) bankActivityInjector)
        .put(ChannelsActivity.class, (Provider) channelsActivityInjector)
        .put(SearchActivity.class, (Provider) searchActivityInjector)
        .put(ComparatorActivity.class, (Provider) comparatorActivityInjector)
        .put(ComparatorDetailActivity.class, (Provider) comparatorDetailActivityInjector)
        .put(
            ComparatorMarketFullInfoActivity.class,
            (Provider) comparatorMarketFullInfoActivityInjector)
        .put(LoginRaltalorActivity.class, (Provider) loginRaltalorActivityInjector)
        .put(SlidePostRegisterActivity.class, (Provider) slidePostRegisterActivityInjector)
        .put(
            com.raltalor.android.di.component.InjectableBase.class,
            (Provider) injectableBaseInjector)
        .put(CreateCompetitionActivity.class, (Provider) createCompetitionActivityInjector)
        .put(
            CompetitionTeamDetailActivity.class,
            (Provider) competitionTeamDetailActivityInjector)
        .put(
            com.raltalor.android.agreements.ui.AffiliationFragment.class,
            (Provider) affiliationFragmentInjector)
        .put(
            com.raltalor.android.agreements.ui.AgreementsFragment.class,
            (Provider) agreementsFragmentInjector)
        .put(
            com.raltalor.android.bank.injection.BankingFragment.class,
            (Provider) bankingFragmentInjector)
        .put(
            com.raltalor.android.posts.view.fragment.CommentsFragment.class,
            (Provider) commentsFragmentInjector)
        .put(
            com.raltalor.android.contact.ContactFragment.class,
            (Provider) contactFragmentInjector)
        .put(
            com.raltalor.android.channels.view.fragment.ChannelFragment.class,
            (Provider) channelFragmentInjector)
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
        .put(TimelineFragment.class, (Provider) timelineFragmentInjector)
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
        .put(PublishPostService.class, (Provider) publishPostInjectorBuilder)
        .put(
            PublishChannelMessageService.class,
            (Provider) publishChannelMessageInjectorBuilder)
        .put(
            RaltalorFirebaseMessagingService.class,
            (Provider) firebaseMessagingServiceInjectorBuilder)
        .put(
            PublishCompetitionChatService.class,
            (Provider) publishCompetitionChatInjectorBuilder)
        .build();
  }

  // Builds a new repository on every call; the result is not kept in a field. Callers that need to
  // share one instance must hold on to it themselves. Each call also asks ioExecutor for an
  // executor, so whether two repositories share an executor depends on how that provider is set
  // up.
  private NotificationsRepository notificationsRepository() {
    return new NotificationsRepository(ioExecutor.get());
  }

  // Like notificationsRepository(), this returns a new CommonRepository per call and reads
  // commonRemoteProvider each time. Two callers therefore get distinct repository objects, even if
  // the remote source underneath is the same.
  private CommonRepository commonRepository() {
    return new CommonRepository(commonRemoteProvider.get());
  }

  // Entry point that fills the application's injected members. Until this has been called, those
  // members are still unset, so the application must call it before reading anything it expects to
  // be injected.
  @Override
  public void inject(RaltalorApplication application) {
    injectApplication(application);
  }
}
