package com.raltalor.android.injection;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.account.data.AccountDataSource;
import com.raltalor.android.account.data.AccountRepository;
import com.raltalor.android.user.di.BillingInformationSubcomponent;
import com.raltalor.android.user.di.BillingInformationViewModelFactory;
import com.raltalor.android.user.di.BillingInformationViewModelProvider;
import com.raltalor.android.user.di.BillingViewModelFactory;
import com.raltalor.android.user.di.ProfileViewModelFactory;
import com.raltalor.android.user.di.UpdateProfileViewModelFactory;
import com.raltalor.android.user.di.UsersManagedViewModelFactory;
import com.raltalor.android.billing.edit.BillingDetailsEditViewModel;
import com.raltalor.android.notifications.di.NotificationsSettingsViewModelModule;
import com.raltalor.android.notifications.di.NotificationsViewModelModule;
import com.raltalor.android.notifications.di.UnreadCountViewModelModule;
import com.raltalor.android.alerts.domain.AlertsRepository;
import com.raltalor.android.auth.view.activity.AccessActivity;
import com.raltalor.android.auth.view.activity.AccessActivityMembersInjector;
import com.raltalor.android.auth.view.activity.ChangePasswordActivity;
import com.raltalor.android.auth.view.activity.ChangePasswordActivityMembersInjector;
import com.raltalor.android.auth.view.activity.EmailValidationActivity;
import com.raltalor.android.auth.view.activity.EmailValidationActivityMembersInjector;
import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivity;
import com.raltalor.android.auth.view.activity.FinalizeResetPasswordActivityMembersInjector;
import com.raltalor.android.auth.view.activity.LoginActivity;
import com.raltalor.android.auth.view.activity.LoginActivityMembersInjector;
import com.raltalor.android.auth.di.AccessActivitySubcomponent;
import com.raltalor.android.auth.di.AccessPresenterFactory;
import com.raltalor.android.auth.di.AccessViewModelProvider;
import com.raltalor.android.auth.di.AppVersionViewModelProvider;
import com.raltalor.android.auth.di.ChangePasswordActivitySubcomponent;
import com.raltalor.android.auth.di.ChangePasswordPresenterFactory;
import com.raltalor.android.auth.di.ChangePasswordViewModelFactory;
import com.raltalor.android.auth.di.ChangePasswordViewModelProvider;
import com.raltalor.android.auth.di.EmailValidationActivitySubcomponent;
import com.raltalor.android.auth.di.EmailValidationPresenterFactory;
import com.raltalor.android.auth.di.EmailValidationViewModelFactory;
import com.raltalor.android.auth.di.EmailValidationViewModelProvider;
import com.raltalor.android.auth.di.FinalizeResetPasswordActivitySubcomponent;
import com.raltalor.android.auth.di.FinalizeResetPasswordPresenterFactory;
import com.raltalor.android.auth.di.FinalizeResetPasswordViewModelFactory;
import com.raltalor.android.auth.di.FinalizeResetPasswordViewModelProvider;
import com.raltalor.android.auth.di.LoginActivitySubcomponent;
import com.raltalor.android.auth.di.LoginPresenterFactory;
import com.raltalor.android.auth.di.LoginResetViewModelProvider;
import com.raltalor.android.auth.di.LoginViewModelFactory;
import com.raltalor.android.auth.di.LoginViewModelProvider;
import com.raltalor.android.auth.di.RegisterViewModelFactory;
import com.raltalor.android.auth.viewmodel.AppVersionViewModel;
import com.raltalor.android.auth.viewmodel.ChangePasswordViewModel;
import com.raltalor.android.auth.viewmodel.ForgotPasswordViewModel;
import com.raltalor.android.auth.viewmodel.ResetPasswordViewModel;
import com.raltalor.android.auth.viewmodel.SocialLoginViewModel;
import com.raltalor.android.bank.view.activity.BankDetailActivity;
import com.raltalor.android.di.subcomponent.BankDetailActivitySubcomponent;
import com.raltalor.android.di.subcomponent.BankOverviewViewModelProvider;
import com.raltalor.android.di.subcomponent.SalesOverviewViewModelProvider;
import com.raltalor.android.banking.domain.BankRepository;
import com.raltalor.android.banking.domain.SalesRepository;
import com.raltalor.android.bookies.view.activity.AgreementDetailActivity;
import com.raltalor.android.bookies.view.activity.AgreementDetailActivityMembersInjector;
import com.raltalor.android.bookies.view.activity.EnabledTrackersActivity;
import com.raltalor.android.bookies.view.activity.EnabledTrackersActivityMembersInjector;
import com.raltalor.android.di.AffiliationHistoryViewModelFactory;
import com.raltalor.android.di.AgreementDetailActivitySubcomponent;
import com.raltalor.android.di.AgreementDetailModule;
import com.raltalor.android.di.AgreementDetailViewModelFactory;
import com.raltalor.android.bookmakers.di.AgreementDetailViewModelProvider_ProvideUserTrackerViewModelFactory;
import com.raltalor.android.di.BookUserDetailViewModelFactory;
import com.raltalor.android.di.BooksUserViewModelFactory;
import com.raltalor.android.di.EnabledTrackersActivitySubcomponent;
import com.raltalor.android.di.EnabledTrackersModule;
import com.raltalor.android.di.EnabledTrackersViewModelFactory;
import com.raltalor.android.bookmakers.di.EnabledTrackersViewModelProvider_ProvideUserTrackersViewModelFactory;
import com.raltalor.android.di.RequestTrackerViewModelFactory;
import com.raltalor.android.bookmakers.domain.BookmakersRepository;
import com.raltalor.android.tracker.viewmodel.UserTrackerViewModel;
import com.raltalor.android.tracker.viewmodel.UserTrackersViewModel2;
import com.raltalor.android.channels.remote.service.ChannelsService;
import com.raltalor.android.common.remote.MiscService;
import com.raltalor.android.common.view.activity.ContactActivity;
import com.raltalor.android.common.view.activity.FullScreenActivity;
import com.raltalor.android.comparator.remote.ComparatorService;
import com.raltalor.android.di.subcomponent2.PopularUsersViewModelFactoryModule;
import com.raltalor.android.di.subcomponent2.SearchContentViewModelFactoryModule;
import com.raltalor.android.di.subcomponent2.SearchSportEventsViewModelFactoryModule;
import com.raltalor.android.di.subcomponent2.SearchUsersFollowViewModelModule;
import com.raltalor.android.di.subcomponent2.SearchUsersViewModelFactoryModule;
import com.raltalor.android.discovery.di.SearchViewModelModule;
import com.raltalor.android.di.subcomponent2.SportsViewModelFactoryModule;
import com.raltalor.android.injection.component.modules.AppRepositoryModule;
import com.raltalor.android.injection.component.modules.CompetitionsRepositoryModule;
import com.raltalor.android.injection.component.modules.MessagingRepositoryModule;
import com.raltalor.android.injection.component.modules.SearchContentRepositoryModule;
import com.raltalor.android.injection.component.modules.SearchGroupsRepositoryModule;
import com.raltalor.android.injection.component.modules.SearchMessagesRepositoryModule;
import com.raltalor.android.injection.component.modules.ServiceSubcomponent;
import com.raltalor.android.injection.activity.CommentsManagementActivitySubcomponent;
import com.raltalor.android.injection.component.modules.activities.CommentsManagementBindingModule;
import com.raltalor.android.injection.activity.CommentsManagementViewModelFactory;
import com.raltalor.android.injection.activity.CommentsManagementViewModelModule;
import com.raltalor.android.injection.activity.ContactActivitySubcomponent;
import com.raltalor.android.injection.activity.FullScreenActivitySubcomponent;
import com.raltalor.android.injection.activity.LoadCookiesViewModelModule;
import com.raltalor.android.injection.activity.LoginViewModelModule;
import com.raltalor.android.injection.activity.OddsSettingsViewModelModule;
import com.raltalor.android.injection.activity.ProfileSettingsViewModelModule;
import com.raltalor.android.injection.activity.SportsListViewModelModule;
import com.raltalor.android.profile.di.module.contact.ContactFormViewModelModule;
import com.raltalor.android.injection.core.AppServices;
import com.raltalor.android.comparator.di.activity.CartTicketsProvider;
import com.raltalor.android.comparator.di.activity.ComparatorEventViewModelProvider;
import com.raltalor.android.comparator.di.activity.ComparatorStateProvider;
import com.raltalor.android.comparator.di.activity.FeaturedTipsViewModelProvider;
import com.raltalor.android.posts.presentation.CreatePostViewModel;
import com.raltalor.android.posts.presentation.CreateTipWizardViewModel;
import com.raltalor.android.posts.view.activity.CreatePostActivity;
import com.raltalor.android.posts.view.activity.CreatePostInjector;
import com.raltalor.android.posts.view.activity.CreateTipWizardActivity;
import com.raltalor.android.posts.view.activity.CreateTipWizardInjector;
import com.raltalor.android.settings.viewmodel.CommentsSettingsViewModel;
import com.raltalor.android.di.component.PageViewModelFactory;
import com.raltalor.android.di.component.PromotionViewModelFactory;
import com.raltalor.android.di.component.SlideViewModelFactory;
import com.raltalor.android.di.components.CommentRepliesUseCaseModule;
import com.raltalor.android.di.components.CommentsUseCaseModule;
import com.raltalor.android.di.components.CreatePostActivitySubcomponent;
import com.raltalor.android.di.components.CreatePostPresenterFactory;
import com.raltalor.android.di.components.CreatePostUseCaseModule;
import com.raltalor.android.di.components.CreatePostViewModelModule;
import com.raltalor.android.di.components.CreateTipWizardActivitySubcomponent;
import com.raltalor.android.di.components.CreateTipWizardUseCaseModule;
import com.raltalor.android.di.components.CreateTipWizardViewModelModule;
import com.raltalor.android.di.components.FixtureSuggestionsUseCaseModule;
import com.raltalor.android.di.components.MarketSuggestionsUseCaseModule;
import com.raltalor.android.di.components.PostActionsUseCaseModule;
import com.raltalor.android.di.components.PostDetailUseCaseModule;
import com.raltalor.android.di.components.PostsDetailViewModelModule;
import com.raltalor.android.di.components.PostsListViewModelModule;
import com.raltalor.android.publications.di.PostsPageViewModelModule;
import com.raltalor.android.publications.di.PostsSectionViewModelModule;
import com.raltalor.android.publications.di.PostsTabViewModelModule;
import com.raltalor.android.di.components.PostsViewModelModule;
import com.raltalor.android.di.components.ReportPostUseCaseModule;
import com.raltalor.android.di.components.SuggestionsUseCaseModule;
import com.raltalor.android.di.components.TimelineUseCaseModule;
import com.raltalor.android.di.components.TipWizardPresenterFactory;
import com.raltalor.android.publications.domain.CommentsDataSource;
import com.raltalor.android.publications.domain.CommentsRepository;
import com.raltalor.android.publications.domain.PostsDataSource;
import com.raltalor.android.publications.domain.PostsRepository;
import com.raltalor.android.publications.domain.TipsDataSource;
import com.raltalor.android.publications.domain.TipsRepository;
import com.raltalor.android.settings.view.activity.CommentsManagementActivity;
import com.raltalor.android.settings.view.activity.CommentsManagementActivityMembersInjector;
import com.raltalor.android.di.viewmodel.ChannelChatViewModelFactory;
import com.raltalor.android.di.viewmodel.LivesViewModelFactory;
import com.raltalor.android.di.viewmodel.MessagesViewModelFactory;
import com.raltalor.android.di.viewmodel.StreamViewModelFactory;
import com.raltalor.android.competitions.di2.CompetitionPageBlocksViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionRankingViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionTeamViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionTeamsRankingViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionTemplatesViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionsViewModelModule;
import com.raltalor.android.competitions.di2.JoinCompetitionViewModelModule;
import com.raltalor.android.tournaments.domain.TournamentsCache;
import com.raltalor.android.tournaments.domain.TournamentsDataSource;
import com.raltalor.android.tournaments.domain.TournamentsRepository;
import com.raltalor.android.user.view.activity.BillingInformationActivity;
import com.raltalor.android.user.view.activity.BillingInformationActivityMembersInjector;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component. The activity subcomponents below are inner, non-static classes so they can read
 * viewModelFactoryProvider from the enclosing instance. Each subcomponent therefore keeps this
 * component reachable for as long as the subcomponent itself is held.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Fields hold Provider objects rather than instances, so nothing behind a field is built or
   * fetched until get() is called on its provider.
   */
  private Provider<AccessActivitySubcomponent.Builder> accessActivityComponentBuilderProvider;

  private Provider<AlertsRepository> alertsRepositoryProvider;

  private Provider<AgreementDetailActivitySubcomponent.Builder> agreementDetailActivitySubcomponentBuilderProvider;

  private Provider<TournamentsRepository> tournamentsRepositoryProvider;

  private Provider<BankDetailActivitySubcomponent.Builder> bankDetailActivitySubcomponentBuilderProvider;

  private Provider<TournamentsDataSource> tournamentsDataSourceProvider;

  private Provider<BillingInformationSubcomponent.Factory> billingInformationSubcomponentFactoryProvider;

  private Provider<ViewModel> accessViewModel;

  private Provider<CommentsManagementActivitySubcomponent.Builder> commentsManagementActivitySubcomponentBuilderProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ChannelsService> channelsService;

  private Provider<ContactActivitySubcomponent.Builder> contactActivitySubcomponentBuilderProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<ViewModel> agreementDetailViewModel;

  private Provider<CreatePostActivitySubcomponent.Builder> createPostActivitySubcomponentBuilderProvider;

  private Provider<ComparatorService> comparatorService;

  private Provider<CreateTipWizardActivitySubcomponent.Builder> createTipWizardActivitySubcomponentBuilderProvider;

  private Provider<AppServices> appServicesProvider;

  private Provider<PostsRepository> postsRepositoryProvider;

  private Provider<ViewModel> billingViewModel;

  private Provider<ViewModel> changePasswordViewModel;

  private Provider<PostsDataSource> postsDataSourceProvider;

  private Provider<CommentsRepository> commentsRepositoryProvider;

  private Provider<ViewModel> commentsSettingsViewModel;

  private Provider<BankRepository> bankRepositoryProvider;

  private Provider<ViewModel> createPostViewModel;

  private Provider<SalesRepository> salesRepositoryProvider;

  private Provider<CommentsDataSource> commentsDataSourceProvider;

  private Provider<ViewModel> createTipWizardViewModel;

  private Provider<TipsRepository> tipsRepositoryProvider;

  private Provider<ViewModel> forgotPasswordViewModel;

  private Provider<BookmakersRepository> bookmakersRepositoryProvider;

  private Provider<TournamentsCache> tournamentsCacheProvider;

  private Provider<MiscService> miscService;

  private Provider<ViewModel> userTrackersViewModel;

  private Provider<TipsDataSource> tipsDataSourceProvider;

  private Provider<ViewModel> resetPasswordViewModel;

  private Provider<ViewModel> socialLoginViewModel;

  private Provider<ServiceSubcomponent.Builder> serviceSubcomponentBuilderProvider;

  private Provider<ViewModel> profileViewModel;

  /**
   * Every activity subcomponent reads this field each time its inject runs, not when the
   * subcomponent is created. It must hold a provider by then, or the get() call throws
   * NullPointerException.
   */
  private Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<ViewModel> registerViewModel;

  // Builds the component with a fresh instance of every module it depends on.
  private static final class AppComponentFactory implements AppComponent.Builder {
    /**
     * Both arguments are required. They are passed after all the modules, as the last two
     * constructor arguments.
     */
    @Override
    public AppComponent build(Application applicationParam, Context contextParam) {
      // A null application or context is rejected here with NullPointerException before any module
      // is created. Without this check the failure would surface later, at the first injection
      // that needs the missing value.
      Preconditions.checkNotNull(applicationParam);
      Preconditions.checkNotNull(contextParam);
      // Arguments are positional and must follow the parameter order of the AppComponentImpl
      // constructor. Each call to build creates a separate component with its own module
      // instances, so two components never share module state.
      return new AppComponentImpl(new AppVersionViewModelProvider(), new AgreementDetailViewModelFactory(), new BillingViewModelFactory(), new ChangePasswordViewModelFactory(), new CommentsManagementBindingModule(), new CreatePostUseCaseModule(), new CreateTipWizardUseCaseModule(), new EmailValidationViewModelFactory(), new EnabledTrackersViewModelFactory(), new FinalizeResetPasswordViewModelFactory(), new LoginViewModelFactory(), new LoginViewModelModule(), new PromotionViewModelFactory(), new UnreadCountViewModelModule(), new NotificationsViewModelModule(), new NotificationsSettingsViewModelModule(), new PostDetailUseCaseModule(), new PostActionsUseCaseModule(), new SearchViewModelModule(), new ProfileViewModelFactory(), new ProfileSettingsViewModelModule(), new RegisterViewModelFactory(), new ReportPostUseCaseModule(), new OddsSettingsViewModelModule(), new SportsListViewModelModule(), new UpdateProfileViewModelFactory(), new LoadCookiesViewModelModule(), new CompetitionViewModelModule(), new BooksUserViewModelFactory(), new BookUserDetailViewModelFactory(), new SearchContentViewModelFactoryModule(), new ComparatorStateProvider(), new CartTicketsProvider(), new ComparatorEventViewModelProvider(), new LoginResetViewModelProvider(), new SlideViewModelFactory(), new CompetitionTemplatesViewModelModule(), new CompetitionTeamViewModelModule(), new AffiliationHistoryViewModelFactory(), new RequestTrackerViewModelFactory(), new BankOverviewViewModelProvider(), new CommentsUseCaseModule(), new ContactFormViewModelModule(), new ChannelChatViewModelFactory(), new CommentRepliesUseCaseModule(), new SalesOverviewViewModelProvider(), new SearchUsersViewModelFactoryModule(), new SuggestionsUseCaseModule(), new FixtureSuggestionsUseCaseModule(), new MarketSuggestionsUseCaseModule(), new PostsDetailViewModelModule(), new PostsPageViewModelModule(), new PostsSectionViewModelModule(), new PostsTabViewModelModule(), new PostsViewModelModule(), new PostsListViewModelModule(), new SportsViewModelFactoryModule(), new TimelineUseCaseModule(), new FeaturedTipsViewModelProvider(), new LivesViewModelFactory(), new PopularUsersViewModelFactoryModule(), new CompetitionsViewModelModule(), new JoinCompetitionViewModelModule(), new CompetitionRankingViewModelModule(), new CompetitionPageBlocksViewModelModule(), new StreamViewModelFactory(), new SearchUsersFollowViewModelModule(), new SearchSportEventsViewModelFactoryModule(), new PageViewModelFactory(), new CompetitionTeamsRankingViewModelModule(), new MessagesViewModelFactory(), new UsersManagedViewModelFactory(), new MessagingRepositoryModule(), new SearchContentRepositoryModule(), new SearchMessagesRepositoryModule(), new SearchGroupsRepositoryModule(), new AppRepositoryModule(), new CompetitionsRepositoryModule(), applicationParam, contextParam);
    }
  }

  /**
   * Creates one AccessActivitySubcomponent per activity, each with its own
   * AccessViewModelProvider.
   */
  private final class AccessActivityComponentBuilder implements AccessActivitySubcomponent.Builder {
    @Override
    public AccessActivitySubcomponent create(AccessActivity activity) {
      // A null activity fails here with NullPointerException rather than later inside inject.
      Preconditions.checkNotNull(activity);
      return new AccessActivityComponentImpl(new AccessViewModelProvider(), activity);
    }
  }

  /**
   * Keeps the module and activity it was created with. providePresenter uses the stored activity,
   * not the instance passed to inject, so inject should receive the same activity that create
   * received.
   */
  private final class AccessActivityComponentImpl implements AccessActivitySubcomponent {
    private final AccessViewModelProvider accessModule;

    private final AccessActivity accessActivity;

    private AccessActivityComponentImpl(AccessViewModelProvider accessModuleParam,
        AccessActivity accessActivityParam) {
      this.accessModule = accessModuleParam;
      this.accessActivity = accessActivityParam;
    }

    /**
     * Builds a new AppVersionViewModel on every call from the module, the current value of
     * viewModelFactoryProvider and the stored activity.
     */
    private AppVersionViewModel providePresenter() {
      return AccessPresenterFactory.provideAccessPresenter(accessModule, viewModelFactoryProvider.get(), accessActivity);
    }

    /**
     * Nothing is cached between calls, so calling inject twice replaces the presenter with a
     * freshly built one.
     */
    private AccessActivity injectAccessActivity(AccessActivity instance) {
      AccessActivityMembersInjector.setPresenter(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(AccessActivity instance) {
      injectAccessActivity(instance);
    }
  }

  /**
   * Creates one AgreementDetailActivitySubcomponent per activity, each with its own
   * AgreementDetailModule.
   */
  private final class AgreementDetailActivitySubcomponentBuilder implements AgreementDetailActivitySubcomponent.Builder {
    @Override
    public AgreementDetailActivitySubcomponent create(AgreementDetailActivity activity) {
      // A null activity fails here with NullPointerException rather than later inside inject.
      Preconditions.checkNotNull(activity);
      return new AgreementDetailActivitySubcomponentImpl(new AgreementDetailModule(), activity);
    }
  }

  /**
   * Stores the module and activity from create. The presenter is built against the stored
   * activity, not the instance handed to inject.
   */
  private final class AgreementDetailActivitySubcomponentImpl implements AgreementDetailActivitySubcomponent {
    private final AgreementDetailModule module;

    private final AgreementDetailActivity activity;

    private AgreementDetailActivitySubcomponentImpl(AgreementDetailModule moduleParam,
        AgreementDetailActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new UserTrackerViewModel on every call. viewModelFactoryProvider is read at this
     * point, so it must already be set.
     */
    private UserTrackerViewModel providePresenter() {
      return AgreementDetailViewModelProvider_ProvideUserTrackerViewModelFactory.createViewModel(module, viewModelFactoryProvider.get(), activity);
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

  /**
   * The activity is checked for null but not passed on to the subcomponent in any form the
   * subcomponent keeps.
   */
  private final class BankDetailActivitySubcomponentBuilder implements BankDetailActivitySubcomponent.Builder {
    @Override
    public BankDetailActivitySubcomponent create(BankDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BankDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The constructor discards its argument, and inject sets nothing on the instance. Calling inject
   * has no effect on the activity.
   */
  private final class BankDetailActivitySubcomponentImpl implements BankDetailActivitySubcomponent {
    private BankDetailActivitySubcomponentImpl(BankDetailActivity bankDetailActivityParam) {
    }

    @Override
    public void inject(BankDetailActivity instance) {
    }
  }

  /**
   * Implements Factory rather than Builder but keeps the same contract as the other creators: a
   * null activity is rejected and each call gets its own BillingInformationViewModelProvider.
   */
  private final class BillingInformationActivitySubcomponentBuilder implements BillingInformationSubcomponent.Factory {
    @Override
    public BillingInformationSubcomponent create(BillingInformationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BillingInformationActivitySubcomponentImpl(new BillingInformationViewModelProvider(), activity);
    }
  }

  /**
   * Stores the module and activity from create. The presenter is built against the stored
   * activity, not the instance handed to inject.
   */
  private final class BillingInformationActivitySubcomponentImpl implements BillingInformationSubcomponent {
    private final BillingInformationViewModelProvider module;

    private final BillingInformationActivity activity;

    private BillingInformationActivitySubcomponentImpl(BillingInformationViewModelProvider moduleParam,
        BillingInformationActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new BillingDetailsEditViewModel on every call, reading viewModelFactoryProvider at
     * that moment.
     */
    private BillingDetailsEditViewModel providePresenter() {
      return BillingInformationViewModelFactory.provideBillingDetailsEditViewModel(module, viewModelFactoryProvider.get(), activity);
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

  /**
   * Creates one ChangePasswordActivitySubcomponent per activity, each with its own
   * ChangePasswordViewModelProvider. A null activity is rejected with NullPointerException.
   */
  private final class ChangePasswordActivitySubcomponentBuilder implements ChangePasswordActivitySubcomponent.Builder {
    @Override
    public ChangePasswordActivitySubcomponent create(ChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePasswordActivitySubcomponentImpl(new ChangePasswordViewModelProvider(), activity);
    }
  }

  /**
   * Stores the module and activity from create. The presenter is built against the stored
   * activity, not the instance handed to inject.
   */
  private final class ChangePasswordActivitySubcomponentImpl implements ChangePasswordActivitySubcomponent {
    private final ChangePasswordViewModelProvider module;

    private final ChangePasswordActivity activity;

    private ChangePasswordActivitySubcomponentImpl(ChangePasswordViewModelProvider moduleParam,
        ChangePasswordActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new ChangePasswordViewModel on every call. Repeated inject calls therefore each
     * set a different presenter.
     */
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

  /**
   * Creates one CommentsManagementActivitySubcomponent per activity, each with its own
   * CommentsManagementViewModelModule. A null activity is rejected with NullPointerException.
   */
  private final class CommentsManagementActivitySubcomponentBuilder implements CommentsManagementActivitySubcomponent.Builder {
    @Override
    public CommentsManagementActivitySubcomponent create(CommentsManagementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommentsManagementActivitySubcomponentImpl(new CommentsManagementViewModelModule(), activity);
    }
  }

  /**
   * Stores the module and activity from create. The presenter is built against the stored
   * activity, not the instance handed to inject.
   */
  private final class CommentsManagementActivitySubcomponentImpl implements CommentsManagementActivitySubcomponent {
    private final CommentsManagementViewModelModule module;

    private final CommentsManagementActivity activity;

    private CommentsManagementActivitySubcomponentImpl(CommentsManagementViewModelModule moduleParam,
        CommentsManagementActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new CommentsSettingsViewModel on every call, reading viewModelFactoryProvider at
     * that moment.
     */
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

  /**
   * The activity is checked for null, but the subcomponent created here does not keep it.
   */
  private final class ContactActivitySubcomponentBuilder implements ContactActivitySubcomponent.Builder {
    @Override
    public ContactActivitySubcomponent create(ContactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The constructor discards its argument, and inject sets nothing on the instance. Calling inject
   * has no effect on the activity.
   */
  private final class ContactActivitySubcomponentImpl implements ContactActivitySubcomponent {
    private ContactActivitySubcomponentImpl(ContactActivity contactActivityParam) {
    }

    @Override
    public void inject(ContactActivity instance) {
    }
  }

  /**
   * Creates one CreatePostActivitySubcomponent per activity, each with its own
   * CreatePostViewModelModule. A null activity is rejected with NullPointerException.
   */
  private final class CreatePostActivitySubcomponentBuilder implements CreatePostActivitySubcomponent.Builder {
    @Override
    public CreatePostActivitySubcomponent create(CreatePostActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreatePostActivitySubcomponentImpl(new CreatePostViewModelModule(), activity);
    }
  }

  /**
   * Stores the module and activity from create. The view model is built against the stored
   * activity, not the instance handed to inject.
   */
  private final class CreatePostActivitySubcomponentImpl implements CreatePostActivitySubcomponent {
    private final CreatePostViewModelModule module;

    private final CreatePostActivity activity;

    private CreatePostActivitySubcomponentImpl(CreatePostViewModelModule moduleParam,
        CreatePostActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new CreatePostViewModel on every call, reading viewModelFactoryProvider at that
     * moment.
     */
    private CreatePostViewModel providePresenter() {
      return CreatePostPresenterFactory.provideCreatePostViewModel(module, viewModelFactoryProvider.get(), activity);
    }

    private CreatePostActivity injectCreatePostActivity(CreatePostActivity instance) {
      // This activity receives its value through CreatePostInjector.setViewModel, not through a
      // setPresenter call like most activities here.
      CreatePostInjector.setViewModel(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(CreatePostActivity instance) {
      injectCreatePostActivity(instance);
    }
  }

  /**
   * Creates one CreateTipWizardActivitySubcomponent per activity, each with its own
   * CreateTipWizardViewModelModule. A null activity is rejected with NullPointerException.
   */
  private final class CreateTipWizardActivitySubcomponentBuilder implements CreateTipWizardActivitySubcomponent.Builder {
    @Override
    public CreateTipWizardActivitySubcomponent create(CreateTipWizardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateTipWizardActivitySubcomponentImpl(new CreateTipWizardViewModelModule(), activity);
    }
  }

  /**
   * Stores the module and activity from create. The view model is built against the stored
   * activity, not the instance handed to inject.
   */
  private final class CreateTipWizardActivitySubcomponentImpl implements CreateTipWizardActivitySubcomponent {
    private final CreateTipWizardViewModelModule module;

    private final CreateTipWizardActivity activity;

    private CreateTipWizardActivitySubcomponentImpl(CreateTipWizardViewModelModule moduleParam,
        CreateTipWizardActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new CreateTipWizardViewModel on every call, reading viewModelFactoryProvider at
     * that moment.
     */
    private CreateTipWizardViewModel providePresenter() {
      return TipWizardPresenterFactory.provideTipSelectionViewModel(module, viewModelFactoryProvider.get(), activity);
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

  /**
   * Creates one EmailValidationActivitySubcomponent per activity, each with its own
   * EmailValidationViewModelProvider. A null activity is rejected with NullPointerException.
   */
  private final class EmailValidationActivitySubcomponentBuilder implements EmailValidationActivitySubcomponent.Builder {
    @Override
    public EmailValidationActivitySubcomponent create(EmailValidationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmailValidationActivitySubcomponentImpl(new EmailValidationViewModelProvider(), activity);
    }
  }

  /**
   * Stores the module and activity from create. The presenter is built against the stored
   * emailActivity, not the instance handed to inject.
   */
  private final class EmailValidationActivitySubcomponentImpl implements EmailValidationActivitySubcomponent {
    private final EmailValidationViewModelProvider emailModule;

    private final EmailValidationActivity emailActivity;

    private EmailValidationActivitySubcomponentImpl(
        EmailValidationViewModelProvider emailModuleParam,
        EmailValidationActivity emailActivityParam) {
      this.emailModule = emailModuleParam;
      this.emailActivity = emailActivityParam;
    }

    /**
     * Returns a new ForgotPasswordViewModel on every call. That value is what
     * EmailValidationActivity receives as its presenter.
     */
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

  /**
   * Creates one EnabledTrackersActivitySubcomponent per activity, each with its own
   * EnabledTrackersModule. A null activity is rejected with NullPointerException.
   */
  private final class EnabledTrackersActivitySubcomponentBuilder implements EnabledTrackersActivitySubcomponent.Builder {
    @Override
    public EnabledTrackersActivitySubcomponent create(EnabledTrackersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EnabledTrackersActivitySubcomponentImpl(new EnabledTrackersModule(), activity);
    }
  }

  /**
   * Stores the module and activity from create. The presenter is built against the stored
   * activity, not the instance handed to inject.
   */
  private final class EnabledTrackersActivitySubcomponentImpl implements EnabledTrackersActivitySubcomponent {
    private final EnabledTrackersModule module;

    private final EnabledTrackersActivity activity;

    private EnabledTrackersActivitySubcomponentImpl(EnabledTrackersModule moduleParam,
        EnabledTrackersActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new UserTrackersViewModel2 on every call, reading viewModelFactoryProvider at that
     * moment.
     */
    private UserTrackersViewModel2 providePresenter() {
      return EnabledTrackersViewModelProvider_ProvideUserTrackersViewModelFactory.createViewModel(module, viewModelFactoryProvider.get(), activity);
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

  /**
   * Creates one FinalizeResetPasswordActivitySubcomponent per activity, each with its own
   * FinalizeResetPasswordViewModelProvider. A null activity is rejected with NullPointerException.
   */
  private final class FinalizeResetPasswordActivitySubcomponentBuilder implements FinalizeResetPasswordActivitySubcomponent.Builder {
    @Override
    public FinalizeResetPasswordActivitySubcomponent create(FinalizeResetPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FinalizeResetPasswordActivitySubcomponentImpl(new FinalizeResetPasswordViewModelProvider(), activity);
    }
  }

  /**
   * Stores the module and activity from create. The presenter is built against the stored
   * activity, not the instance handed to inject.
   */
  private final class FinalizeResetPasswordActivitySubcomponentImpl implements FinalizeResetPasswordActivitySubcomponent {
    private final FinalizeResetPasswordViewModelProvider module;

    private final FinalizeResetPasswordActivity activity;

    private FinalizeResetPasswordActivitySubcomponentImpl(
        FinalizeResetPasswordViewModelProvider moduleParam,
        FinalizeResetPasswordActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    /**
     * Returns a new ResetPasswordViewModel on every call, reading viewModelFactoryProvider at that
     * moment.
     */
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

  /**
   * The activity is checked for null, but the subcomponent created here does not keep it.
   */
  private final class FullScreenActivitySubcomponentBuilder implements FullScreenActivitySubcomponent.Builder {
    @Override
    public FullScreenActivitySubcomponent create(FullScreenActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FullScreenActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The constructor discards its argument, and inject sets nothing on the instance. Calling inject
   * has no effect on the activity.
   */
  private final class FullScreenActivitySubcomponentImpl implements FullScreenActivitySubcomponent {
    private FullScreenActivitySubcomponentImpl(FullScreenActivity fullScreenActivityParam) {
    }

    @Override
    public void inject(FullScreenActivity instance) {
    }
  }

  /**
   * LoginActivitySubcomponent implementation, created only through LoginActivityInjectorFactory
   * below. The presenter is built against the stored activity, not the instance handed to inject.
   */
  private final class LoginActivityInjector implements LoginActivitySubcomponent {
    private final LoginViewModelProvider module;

    private final LoginActivity activity;

    private LoginActivityInjector(LoginViewModelProvider moduleParam, LoginActivity activityParam) {
      this.module = moduleParam;
      this.activity = activityParam;
    }

    private LoginActivity injectActivity(LoginActivity instance) {
      // The value set as the presenter comes from viewModelFactory(), which builds a new one on
      // each inject call.
      LoginActivityMembersInjector.setPresenter(instance, viewModelFactory());
      return instance;
    }

    /**
     * Returns a new SocialLoginViewModel on every call, built from module, the current value of
     * viewModelFactoryProvider and the stored activity.
     */
    private SocialLoginViewModel viewModelFactory() {
      return LoginPresenterFactory.provideLoginPresenter(module, viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(LoginActivity instance) {
      injectActivity(instance);
    }
  }

  /**
   * Creates one LoginActivityInjector per activity, each with its own LoginViewModelProvider.
   */
  private final class LoginActivityInjectorFactory implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      // A null activity fails here with NullPointerException rather than later inside inject.
      Preconditions.checkNotNull(activity);
      return new LoginActivityInjector(new LoginViewModelProvider(), activity);
    }
  }
}
