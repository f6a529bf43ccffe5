package com.raltalor.android.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.auth.view.activity.RegisterActivity;
import com.raltalor.android.auth.view.activity.RegisterActivityMembersInjector;
import com.raltalor.android.auth.di.LoginActivitySubcomponent;
import com.raltalor.android.auth.di.RegisterActivitySubcomponent;
import com.raltalor.android.auth.di.RegisterPresenterFactory;
import com.raltalor.android.auth.di.RegisterViewModelProvider;
import com.raltalor.android.auth.viewmodel.RegisterViewModel;
import com.raltalor.android.balance.repository.BalanceRepository;
import com.raltalor.android.bookies.view.activity.BookUserDetailActivity;
import com.raltalor.android.bookies.view.activity.BookUserDetailActivityMembersInjector;
import com.raltalor.android.bookies.view.activity.BooksUserActivity;
import com.raltalor.android.bookies.view.activity.BooksUserActivityMembersInjector;
import com.raltalor.android.channels.remote.service.CompetitionChatService;
import com.raltalor.android.chat.di.ChatActivitySubcomponent;
import com.raltalor.android.chat.di.ChatFragmentSubcomponent;
import com.raltalor.android.chat.di.ChatViewModelModule;
import com.raltalor.android.chat.view.activity.ChatActivity;
import com.raltalor.android.common.view.activity.MainActivity;
import com.raltalor.android.common.view.activity.MainActivityMembersInjector;
import com.raltalor.android.common.view.activity.WebViewActivity;
import com.raltalor.android.common.view.activity.WebViewActivityMembersInjector;
import com.raltalor.android.competitions.di2.CompetitionDetailActivitySubcomponent;
import com.raltalor.android.competitions.di2.CompetitionDetailViewModelModule;
import com.raltalor.android.competitions.di2.DetailPresenterFactory;
import com.raltalor.android.competition.detail.CompetitionDetailViewModel;
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity;
import com.raltalor.android.injection.executor.TaskExecutor;
import com.raltalor.android.injection.activity.CommentsManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.ContactActivitySubcomponent;
import com.raltalor.android.injection.activity.MainActivitySubcomponent;
import com.raltalor.android.core.injection.component.activity.MainNotificationsViewModelFactory;
import com.raltalor.android.core.injection.component.activity.MainOddsViewModelFactory;
import com.raltalor.android.injection.activity.MainViewModelFactory;
import com.raltalor.android.injection.activity.MainViewModelModule;
import com.raltalor.android.injection.activity.ProfileManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.ProfileManagementViewModelFactory;
import com.raltalor.android.injection.activity.ProfileManagementViewModelModule;
import com.raltalor.android.injection.activity.SettingsActivitySubcomponent;
import com.raltalor.android.injection.activity.SettingsViewModelFactory;
import com.raltalor.android.injection.activity.SettingsViewModelModule;
import com.raltalor.android.injection.activity.SportsActivitySubcomponent;
import com.raltalor.android.injection.activity.SportsViewModelFactory;
import com.raltalor.android.injection.activity.SportsViewModelModule;
import com.raltalor.android.injection.activity.WebViewActivitySubcomponent;
import com.raltalor.android.injection.activity.WebViewViewModelFactory;
import com.raltalor.android.injection.activity.WebViewViewModelModule;
import com.raltalor.android.common.presentation.AccountViewModel;
import com.raltalor.android.common.presentation.CookiesViewModel;
import com.raltalor.android.explore.di.PostRegisterActivitySubcomponent;
import com.raltalor.android.explore.di.PostRegisterViewModelFactory;
import com.raltalor.android.di.subcomponent2.PostRegisterViewModelModule;
import com.raltalor.android.explore.di.SocialActivitySubcomponent;
import com.raltalor.android.explore.usecase.SearchUseCase;
import com.raltalor.android.search.viewmodel.SportsOrTipstersViewModel;
import com.raltalor.android.messages.data.ChannelRepository;
import com.raltalor.android.f.viewmodel.ChannelSettingsUpdateUseCase;
import com.raltalor.android.f.viewmodel.CompetitionChatMessagesUseCase;
import com.raltalor.android.f.viewmodel.UserStreamActivitiesUseCase;
import com.raltalor.android.notifications.di.NotificationsActivitySubcomponent;
import com.raltalor.android.notifications.di.NotificationsSettingsActivitySubcomponent;
import com.raltalor.android.notification.di.NotificationsSettingsViewModelFactory;
import com.raltalor.android.notification.di.NotificationsSettingsViewModelModule;
import com.raltalor.android.notification.di.NotificationsViewModelFactory;
import com.raltalor.android.notification.di.NotificationsViewModelModule;
import com.raltalor.android.notifications.ui.NotificationsSettingsViewModel;
import com.raltalor.android.notifications.ui.NotificationsUnreadViewModel;
import com.raltalor.android.notifications.ui.NotificationsViewModel;
import com.raltalor.android.notifications.view.activity.NotificationsActivity;
import com.raltalor.android.notifications.view.activity.NotificationsActivityMembersInjector;
import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivity;
import com.raltalor.android.notifications.view.activity.NotificationsSettingsActivityMembersInjector;
import com.raltalor.android.odds.usecase.GetOddsUseCase;
import com.raltalor.android.odds.usecase.OddsUseCase;
import com.raltalor.android.odds.viewmodel.OddsViewModel;
import com.raltalor.android.di.components.PostDetailActivitySubcomponent;
import com.raltalor.android.di.components.PostDetailViewModelModule;
import com.raltalor.android.di.components.PostsFragmentSubcomponent;
import com.raltalor.android.di.components.ReportPostActivitySubcomponent;
import com.raltalor.android.di.components.ReportPostPresenterFactory;
import com.raltalor.android.di.components.ReportPostViewModelModule;
import com.raltalor.android.post.usecase.CreateCommentUseCase;
import com.raltalor.android.posts.usecase.DeleteCommentReplyUseCase;
import com.raltalor.android.posts.usecase.PostPriceUseCase;
import com.raltalor.android.posts.usecase.SetPostNotificationsUseCase;
import com.raltalor.android.posts.usecase.SetPostVisibilityUseCase;
import com.raltalor.android.posts.presentation.PostDetailViewModel;
import com.raltalor.android.posts.presentation.PostsViewModel;
import com.raltalor.android.posts.presentation.ReportViewModel;
import com.raltalor.android.posts.view.activity.PostDetailActivity;
import com.raltalor.android.posts.view.activity.ReportPostActivity;
import com.raltalor.android.posts.view.activity.ReportPostActivityMembersInjector;
import com.raltalor.android.settings.viewmodel.OddsFormatViewModel;
import com.raltalor.android.settings.viewmodel.ProfileSettingsViewModel;
import com.raltalor.android.settings.viewmodel.UserSportsViewModel;
import com.raltalor.android.user.di.BillingInformationSubcomponent;
import com.raltalor.android.user.di.ProfileSubcomponent;
import com.raltalor.android.profile.di.ProfileViewModelFactory;
import com.raltalor.android.user.di.ProfileViewModelProvider;
import com.raltalor.android.user.di.UpdateProfileSubcomponent;
import com.raltalor.android.user.di.UpdateProfileViewModelFactory2;
import com.raltalor.android.user.di.UpdateProfileViewModelProvider;
import com.raltalor.android.user.usecase.UpdateUserUseCase;
import com.raltalor.android.profile.viewmodel.ProfileViewModel;
import com.raltalor.android.billing.edit.UserEditViewModel;
import com.raltalor.android.search.view.activity.PostRegisterActivity;
import com.raltalor.android.search.view.activity.PostRegisterActivityMembersInjector;
import com.raltalor.android.search.view.activity.SocialActivity;
import com.raltalor.android.settings.view.activity.ProfileManagementActivity;
import com.raltalor.android.settings.view.activity.ProfileManagementActivityMembersInjector;
import com.raltalor.android.settings.view.activity.SettingsActivity;
import com.raltalor.android.settings.view.activity.SettingsActivityMembersInjector;
import com.raltalor.android.settings.view.activity.SportsActivity;
import com.raltalor.android.settings.view.activity.SportsActivityMembersInjector;
import com.raltalor.android.di.BookUserDetailActivitySubcomponent;
import com.raltalor.android.di.BookUserDetailModule;
import com.raltalor.android.di.BookUserDetailPresenterProvider;
import com.raltalor.android.di.BooksUserActivitySubcomponent;
import com.raltalor.android.di.BooksUserModule;
import com.raltalor.android.di.BooksUserPresenterProvider;
import com.raltalor.android.tracker.di.TrackerActivitySubcomponent;
import com.raltalor.android.tracker.viewmodel.BookUserViewModel;
import com.raltalor.android.tracker.viewmodel.BookUsersViewModel;
import com.raltalor.android.user.view.activity.ProfileActivity;
import com.raltalor.android.user.view.activity.ProfileActivityMembersInjector;
import com.raltalor.android.user.view.activity.UpdateProfileActivity;
import com.raltalor.android.user.view.activity.UpdateProfileActivityMembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component that hands out one injector per activity type. Every injector below is an inner
 * (non-static) class, so it holds a reference to this component and reads viewModelFactoryProvider
 * from it when it builds a view model.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<TrackerActivitySubcomponent.Builder> trackerActivitySubcomponentBuilderProvider;

  private Provider<ChatFragmentSubcomponent.Builder> chatFragmentSubcomponentBuilderProvider;

  private Provider<BillingInformationSubcomponent.Builder> billingInformationSubcomponentBuilderProvider;

  private Provider<ContactActivitySubcomponent.Builder> contactActivitySubcomponentBuilderProvider;

  private Provider<ViewModel> cookiesViewModelProvider;

  private Provider<CommentsManagementActivitySubcomponent.Builder> commentsManagementActivitySubcomponentBuilderProvider;

  private Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private Provider<ChannelSettingsUpdateUseCase> channelSettingsUpdateUseCaseProvider;

  private Provider<CompetitionChatMessagesUseCase> competitionChatMessagesUseCaseProvider;

  private Provider<PostsFragmentSubcomponent.Builder> postsFragmentSubcomponentBuilderProvider;

  private Provider<ViewModel> accountViewModelProvider;

  private Provider<ViewModel> postsViewModelProvider;

  private Provider<SearchUseCase> searchUseCaseProvider;

  private Provider<ViewModel> notificationsViewModelProvider;

  private Provider<CreateCommentUseCase> createCommentUseCaseProvider;

  private Provider<GetOddsUseCase> getOddsUseCaseProvider;

  private Provider<OddsUseCase> oddsUseCaseProvider;

  private Provider<ViewModel> profileViewModelProvider;

  private Provider<ViewModel> settingsViewModelProvider;

  private Provider<BalanceRepository> balanceRepositoryProvider;

  private Provider<CompetitionChatService> competitionChatServiceProvider;

  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<DeleteCommentReplyUseCase> deleteCommentReplyUseCaseProvider;

  private Provider<UserStreamActivitiesUseCase> userStreamActivitiesUseCaseProvider;

  private Provider<SetPostVisibilityUseCase> setPostVisibilityUseCaseProvider;

  private Provider<PostPriceUseCase> postPriceUseCaseProvider;

  private Provider<SetPostNotificationsUseCase> setPostNotificationsUseCaseProvider;

  /**
   * Every injector below calls get() on this provider once per view model it builds. The call
   * happens at inject time, not when the injector is created. Whether two calls return the same
   * factory depends on how this provider is bound.
   */
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Injects CompetitionDetailActivity. The view model is built from the activity stored at
   * creation, not from the argument to inject. Pass inject the same instance that was given to
   * create, or the view model is tied to a different activity than the one receiving it.
   */
  private final class CompetitionDetailInjector implements CompetitionDetailActivitySubcomponent {
    private final CompetitionDetailViewModelModule module;

    private final CompetitionDetailActivity activity;

    private CompetitionDetailInjector(CompetitionDetailViewModelModule module, CompetitionDetailActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    /**
     * Builds a new view model on every call, using the module fixed when this injector was
     * created.
     */
    private CompetitionDetailViewModel createCompetitionDetailPresenter() {
      return DetailPresenterFactory.provideInstance(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    /**
     * Returns the instance it was given so calls can be chained; inject ignores the returned
     * value.
     */
    private CompetitionDetailActivity injectCompetitionDetail(CompetitionDetailActivity instance) {
      com.raltalor.android.competitions.view.activity.CompetitionDetailActivityMembersInjector.setInfo(instance, createCompetitionDetailPresenter());
      return instance;
    }

    @Override
    public void inject(CompetitionDetailActivity activity) {
      injectCompetitionDetail(activity);
    }
  }

  /**
   * Each create call builds a fresh CompetitionDetailViewModelModule, so no module state carries
   * over from one activity instance to the next.
   */
  private final class CompetitionDetailInjectorFactory implements CompetitionDetailActivitySubcomponent.SubcomponentBuilder {
    @Override
    public CompetitionDetailActivitySubcomponent create(CompetitionDetailActivity activity) {
      // A null activity fails here with a NullPointerException. Without this check, the null would
      // only surface later, when a view model factory receives it at inject time.
      Preconditions.checkNotNull(activity);
      return new CompetitionDetailInjector(new CompetitionDetailViewModelModule(), activity);
    }
  }

  /**
   * Injects BookUserDetailActivity in the same way: the activity stored at creation feeds the view
   * model factory, so inject should get that same instance.
   */
  private final class BookUserDetailInjector implements BookUserDetailActivitySubcomponent {
    private final BookUserDetailModule module;

    private final BookUserDetailActivity activity;

    private BookUserDetailInjector(BookUserDetailModule module, BookUserDetailActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private BookUserViewModel createBookUserDetailPresenter() {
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

  /**
   * Fresh BookUserDetailModule per create call; the activity is null-checked before it is stored.
   */
  private final class BookUserDetailInjectorFactory implements BookUserDetailActivitySubcomponent.Builder {
    @Override
    public BookUserDetailActivitySubcomponent create(BookUserDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BookUserDetailInjector(new BookUserDetailModule(), activity);
    }
  }

  /**
   * Injects BooksUserActivity. The view model is built from the stored activity, not the inject
   * argument, so the two must match.
   */
  private final class BooksUserInjector implements BooksUserActivitySubcomponent {
    private final BooksUserModule module;

    private final BooksUserActivity activity;

    private BooksUserInjector(BooksUserModule module, BooksUserActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private BookUsersViewModel createBooksUserPresenter() {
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

  /**
   * One new BooksUserModule per activity instance, after the activity is null-checked.
   */
  private final class BooksUserInjectorFactory implements BooksUserActivitySubcomponent.Builder {
    @Override
    public BooksUserActivitySubcomponent create(BooksUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BooksUserInjector(new BooksUserModule(), activity);
    }
  }

  /**
   * Injects WebViewActivity with a CookiesViewModel built from the stored activity and the current
   * result of viewModelFactoryProvider.
   */
  private final class WebViewInjector implements WebViewActivitySubcomponent {
    private final WebViewViewModelModule module;

    private final WebViewActivity activity;

    private WebViewInjector(WebViewViewModelModule module, WebViewActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    /**
     * The view model is created inside this call, so every inject call builds a new one rather
     * than reusing an earlier result.
     */
    private WebViewActivity injectWebView(WebViewActivity instance) {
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

  /**
   * Fresh WebViewViewModelModule per create call; a null activity is rejected before any injector
   * exists.
   */
  private final class WebViewInjectorFactory implements WebViewActivitySubcomponent.Builder {
    @Override
    public WebViewActivitySubcomponent create(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewInjector(new WebViewViewModelModule(), activity);
    }
  }

  /**
   * Injects ProfileManagementActivity. The module and activity are fixed here and reused for every
   * view model this injector builds.
   */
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

  /**
   * Injects SettingsActivity with an OddsFormatViewModel built from the stored activity, so inject
   * should receive the instance that was passed to create.
   */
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
      return SettingsViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettings(activity);
    }
  }

  /**
   * Injects SportsActivity with a UserSportsViewModel built from the stored activity and module.
   */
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

  /**
   * Fresh UpdateProfileViewModelProvider per create call. The activity is null-checked first so
   * the injector never holds null.
   */
  private final class UpdateProfileInjectorFactory implements UpdateProfileSubcomponent.Builder {
    @Override
    public UpdateProfileSubcomponent create(UpdateProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UpdateProfileInjector(new UpdateProfileViewModelProvider(), activity);
    }
  }

  /**
   * Injects UpdateProfileActivity. The view model is built from the stored activity, not the
   * inject argument.
   */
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
      return UpdateProfileViewModelFactory2.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(UpdateProfileActivity activity) {
      injectUpdateProfile(activity);
    }
  }

  /**
   * Fresh PostDetailViewModelModule per create call, shared by both view models that the injector
   * builds for that activity.
   */
  private final class PostDetailInjectorFactory implements PostDetailActivitySubcomponent.Builder {
    @Override
    public PostDetailActivitySubcomponent create(PostDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostDetailInjector(new PostDetailViewModelModule(), activity);
    }
  }

  /**
   * Injects PostDetailActivity with two view models that come from separate factory calls but
   * share one module and one activity.
   */
  private final class PostDetailInjector implements PostDetailActivitySubcomponent {
    private final PostDetailViewModelModule module;

    private final PostDetailActivity activity;

    private PostDetailInjector(PostDetailViewModelModule module, PostDetailActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    /**
     * Two separate calls, each fetching viewModelFactoryProvider again. The detail view model is
     * set before the comments one, so the activity already holds the first when the second is
     * created.
     */
    private PostDetailActivity injectPostDetail(PostDetailActivity instance) {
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

  /**
   * Fresh SportsViewModelModule per create call; a null activity is rejected before the injector
   * is built.
   */
  private final class SportsInjectorFactory implements SportsActivitySubcomponent.Builder {
    @Override
    public SportsActivitySubcomponent create(SportsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SportsInjector(new SportsViewModelModule(), activity);
    }
  }

  /**
   * Fresh SettingsViewModelModule per create call, after the null check on the activity.
   */
  private final class SettingsInjectorFactory implements SettingsActivitySubcomponent.Builder {
    @Override
    public SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsInjector(new SettingsViewModelModule(), activity);
    }
  }

  /**
   * Fresh ProfileManagementViewModelModule per create call, after the null check on the activity.
   */
  private final class ProfileManagementInjectorFactory implements ProfileManagementActivitySubcomponent.Builder {
    @Override
    public ProfileManagementActivitySubcomponent create(ProfileManagementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileManagementInjector(new ProfileManagementViewModelModule(), activity);
    }
  }

  /**
   * Fresh ChatViewModelModule per create call; a null activity is rejected first.
   */
  private final class ChatInjectorFactory implements ChatActivitySubcomponent.Builder {
    @Override
    public ChatActivitySubcomponent create(ChatActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChatInjector(new ChatViewModelModule(), activity);
    }
  }

  /**
   * Accepts the activity but keeps no reference to it, and inject leaves SocialActivity unchanged.
   */
  private final class SocialInjector implements SocialActivitySubcomponent {
    private SocialInjector(SocialActivity activity) {
    }

    @Override
    public void inject(SocialActivity activity) {
    }
  }

  private final class SocialInjectorFactory implements SocialActivitySubcomponent.Builder {
    @Override
    public SocialActivitySubcomponent create(SocialActivity activity) {
      // Still rejects null, which keeps the same create contract as the other factories even
      // though the activity is not stored.
      Preconditions.checkNotNull(activity);
      return new SocialInjector(activity);
    }
  }

  /**
   * Injects ReportPostActivity with a ReportViewModel built from the stored activity and module.
   */
  private final class ReportPostInjector implements ReportPostActivitySubcomponent {
    private final ReportPostViewModelModule module;

    private final ReportPostActivity activity;

    private ReportPostInjector(ReportPostViewModelModule module, ReportPostActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private ReportPostActivity injectReportPost(ReportPostActivity instance) {
      ReportPostActivityMembersInjector.setReportViewModel(instance, createReportPostPresenter());
      return instance;
    }

    private ReportViewModel createReportPostPresenter() {
      return ReportPostPresenterFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(ReportPostActivity activity) {
      injectReportPost(activity);
    }
  }

  /**
   * Fresh ReportPostViewModelModule per create call, after the null check on the activity.
   */
  private final class ReportPostInjectorFactory implements ReportPostActivitySubcomponent.Builder {
    @Override
    public ReportPostActivitySubcomponent create(ReportPostActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReportPostInjector(new ReportPostViewModelModule(), activity);
    }
  }

  /**
   * Injects RegisterActivity. The view model comes from the activity captured at creation, so
   * inject should receive that same instance.
   */
  private final class RegisterInjector implements RegisterActivitySubcomponent {
    private final RegisterViewModelProvider module;

    private final RegisterActivity activity;

    private RegisterInjector(RegisterViewModelProvider module, RegisterActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private RegisterActivity injectRegister(RegisterActivity instance) {
      RegisterActivityMembersInjector.setRegisterViewModel(instance, createRegisterPresenter());
      return instance;
    }

    private RegisterViewModel createRegisterPresenter() {
      return RegisterPresenterFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegister(activity);
    }
  }

  /**
   * Fresh RegisterViewModelProvider per create call; a null activity fails here rather than inside
   * the view model factory.
   */
  private final class RegisterInjectorFactory implements RegisterActivitySubcomponent.Builder {
    @Override
    public RegisterActivitySubcomponent create(RegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegisterInjector(new RegisterViewModelProvider(), activity);
    }
  }

  /**
   * Injects ProfileActivity with a ProfileViewModel built from the stored activity and module.
   */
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

    private ProfileViewModel createProfilePresenter() {
      return ProfileViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfile(activity);
    }
  }

  /**
   * Fresh ProfileViewModelProvider per create call, after the null check on the activity.
   */
  private final class ProfileInjectorFactory implements ProfileSubcomponent.Builder {
    @Override
    public ProfileSubcomponent create(ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileInjector(new ProfileViewModelProvider(), activity);
    }
  }

  /**
   * Injects PostRegisterActivity with a SportsOrTipstersViewModel built from the stored activity.
   */
  private final class PostRegisterInjector implements PostRegisterActivitySubcomponent {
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
      return PostRegisterViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(PostRegisterActivity activity) {
      injectPostRegister(activity);
    }
  }

  /**
   * Fresh PostRegisterViewModelModule per create call, after the null check on the activity.
   */
  private final class PostRegisterInjectorFactory implements PostRegisterActivitySubcomponent.Builder {
    @Override
    public PostRegisterActivitySubcomponent create(PostRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostRegisterInjector(new PostRegisterViewModelModule(), activity);
    }
  }

  /**
   * Injects NotificationsSettingsActivity. The module and activity are fixed at creation and
   * reused on every inject call.
   */
  private final class NotificationsSettingsInjector implements NotificationsSettingsActivitySubcomponent {
    private final NotificationsSettingsViewModelModule module;

    private final NotificationsSettingsActivity activity;

    private NotificationsSettingsInjector(NotificationsSettingsViewModelModule module,
        NotificationsSettingsActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private NotificationsSettingsActivity injectNotificationsSettings(NotificationsSettingsActivity instance) {
      NotificationsSettingsActivityMembersInjector.setNotificationsSettingsViewModel(instance, createNotificationsSettingsPresenter());
      return instance;
    }

    private NotificationsSettingsViewModel createNotificationsSettingsPresenter() {
      return NotificationsSettingsViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(NotificationsSettingsActivity activity) {
      injectNotificationsSettings(activity);
    }
  }

  /**
   * Fresh NotificationsSettingsViewModelModule per create call; a null activity is rejected first.
   */
  private final class NotificationsSettingsInjectorFactory implements NotificationsSettingsActivitySubcomponent.Builder {
    @Override
    public NotificationsSettingsActivitySubcomponent create(NotificationsSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationsSettingsInjector(new NotificationsSettingsViewModelModule(), activity);
    }
  }

  /**
   * Injects NotificationsActivity with a NotificationsViewModel built from the stored activity.
   */
  private final class NotificationsInjector implements NotificationsActivitySubcomponent {
    private final NotificationsViewModelModule module;

    private final NotificationsActivity activity;

    private NotificationsInjector(NotificationsViewModelModule module, NotificationsActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    private NotificationsActivity injectNotifications(NotificationsActivity instance) {
      NotificationsActivityMembersInjector.setNotificationsViewModel(instance, createNotificationsPresenter());
      return instance;
    }

    private NotificationsViewModel createNotificationsPresenter() {
      return NotificationsViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotifications(activity);
    }
  }

  /**
   * Fresh NotificationsViewModelModule per create call, after the null check on the activity.
   */
  private final class NotificationsInjectorFactory implements NotificationsActivitySubcomponent.Builder {
    @Override
    public NotificationsActivitySubcomponent create(NotificationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationsInjector(new NotificationsViewModelModule(), activity);
    }
  }

  /**
   * Injects MainActivity with three view models, all built from the one module and activity fixed
   * at creation.
   */
  private final class MainInjector implements MainActivitySubcomponent {
    private final MainViewModelModule module;

    private final MainActivity activity;

    private MainInjector(MainViewModelModule module, MainActivity activity) {
      this.module = module;
      this.activity = activity;
    }

    /**
     * Account, odds and unread-notifications view models are set in that order. Each comes from
     * its own factory call, and each call fetches viewModelFactoryProvider again. A failure in a
     * later call leaves the earlier fields already set.
     */
    private MainActivity injectMain(MainActivity instance) {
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

    private OddsViewModel createOddsPresenter() {
      return MainOddsViewModelFactory.provideViewModel(module, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMain(activity);
    }
  }

  /**
   * Fresh MainViewModelModule per create call, shared by all three view models of that activity
   * instance.
   */
  private final class MainInjectorFactory implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainInjector(new MainViewModelModule(), activity);
    }
  }
}
