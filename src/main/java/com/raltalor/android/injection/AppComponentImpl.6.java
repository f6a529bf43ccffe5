package com.raltalor.android.injection;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import com.raltalor.android.auth.di.AccessActivitySubcomponent;
import com.raltalor.android.auth.di.AccessPresenterFactory;
import com.raltalor.android.auth.di.AccessViewModelProvider;
import com.raltalor.android.auth.usecase.PasswordResetUseCase;
import com.raltalor.android.auth.viewmodel.AppVersionViewModel;
import com.raltalor.android.user.di.BillingInformationSubcomponent;
import com.raltalor.android.user.remote2.UserRemoteDataSource;
import com.raltalor.android.user.usecase.UpdateUserBillingDetailsUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import com.raltalor.android.agreements.di.AffiliationFragmentSubcomponent;
import com.raltalor.android.di.AffiliationHistoryModule;
import com.raltalor.android.agreements.di.AffiliationHistoryViewModelFactory;
import com.raltalor.android.di.AgreementDetailActivitySubcomponent;
import com.raltalor.android.di.AgreementDetailModule;
import com.raltalor.android.agreements.ui.AffiliationFragment;
import com.raltalor.android.agreements.ui.fragment.AffiliationFragmentMembersInjector;
import com.raltalor.android.tracker.viewmodel.AffiliationHistoryViewModel;
import com.raltalor.android.auth.view.activity.AccessActivity;
import com.raltalor.android.auth.view.activity.AccessActivityMembersInjector;
import com.raltalor.android.di.subcomponent.BankDetailActivitySubcomponent;
import com.raltalor.android.bank.di.SalesFragmentModule;
import com.raltalor.android.bank.di.SalesFragmentSubcomponent;
import com.raltalor.android.bank.di.SalesViewModelFactory;
import com.raltalor.android.bank.injection.SalesFragment;
import com.raltalor.android.bank.view.fragment.SalesFragmentMembersInjector;
import com.raltalor.android.presentation.viewmodel.SaleHistoryViewModel;
import com.raltalor.android.banners.viewmodel.BannersViewModel;
import com.raltalor.android.bookies.view.activity.AgreementDetailActivity;
import com.raltalor.android.common.remote.MiscRemote;
import com.raltalor.android.injection.activity.CommentsManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.ContactActivitySubcomponent;
import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.launch.core.ActivityInjector;
import com.raltalor.android.notifications.viewmodel.UnreadNotificationsViewModel;
import com.raltalor.android.posts.presentation.AmountViewModel;
import com.raltalor.android.posts.presentation.BookMakerViewModel;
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
import com.raltalor.android.posts.view.fragment.RepliesDialogFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.StepBookMakerFragment;
import com.raltalor.android.posts.view.fragment.StepBookMakerFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.StepFixtureFragment;
import com.raltalor.android.posts.view.fragment.StepFixtureFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.StepMarketFragment;
import com.raltalor.android.posts.view.fragment.StepMarketFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.StepOddsFragment;
import com.raltalor.android.posts.view.fragment.StepOddsFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.StepPickFragment;
import com.raltalor.android.posts.view.fragment.StepPickFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.StepSportFragment;
import com.raltalor.android.posts.view.fragment.StepSportFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.StepStakeFragment;
import com.raltalor.android.posts.view.fragment.StepStakeFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.StepStartTimeFragment;
import com.raltalor.android.posts.view.fragment.StepStartTimeFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.StepTournamentFragment;
import com.raltalor.android.posts.view.fragment.StepTournamentFragmentMembersInjector;
import com.raltalor.android.posts.view.fragment.TimelineFragment;
import com.raltalor.android.posts.view.fragment.TimelineFragmentMembersInjector;
import com.raltalor.android.di.components.CreatePostActivitySubcomponent;
import com.raltalor.android.publish.di.RepliesDialogFragmentSubcomponent;
import com.raltalor.android.publish.di.StepBookMakerFragmentSubcomponent;
import com.raltalor.android.publish.di.StepBookMakerModule;
import com.raltalor.android.publish.di.StepBookMakerViewModelFactory;
import com.raltalor.android.publish.di.StepFixtureFragmentSubcomponent;
import com.raltalor.android.publish.di.StepFixtureModule;
import com.raltalor.android.publish.di.StepFixtureViewModelFactory;
import com.raltalor.android.publish.di.StepMarketFragmentSubcomponent;
import com.raltalor.android.publish.di.StepMarketModule;
import com.raltalor.android.publish.di.StepMarketViewModelFactory;
import com.raltalor.android.publish.di.StepOddsFragmentSubcomponent;
import com.raltalor.android.publish.di.StepOddsModule;
import com.raltalor.android.publish.di.StepOddsViewModelFactory;
import com.raltalor.android.publish.di.StepPickFragmentSubcomponent;
import com.raltalor.android.publish.di.StepPickModule;
import com.raltalor.android.publish.di.StepPickViewModelFactory;
import com.raltalor.android.publish.di.StepSportFragmentSubcomponent;
import com.raltalor.android.publish.di.StepSportModule;
import com.raltalor.android.publish.di.StepSportViewModelFactory;
import com.raltalor.android.publish.di.StepStakeFragmentSubcomponent;
import com.raltalor.android.publish.di.StepStakeModule;
import com.raltalor.android.publish.di.StepStakeViewModelFactory;
import com.raltalor.android.publish.di.StepStartTimeFragmentSubcomponent;
import com.raltalor.android.publish.di.StepStartTimeModule;
import com.raltalor.android.publish.di.StepStartTimeViewModelFactory;
import com.raltalor.android.publish.di.StepTournamentFragmentSubcomponent;
import com.raltalor.android.publish.di.StepTournamentModule;
import com.raltalor.android.publish.di.StepTournamentViewModelFactory;
import com.raltalor.android.publish.di.TimelineBannersViewModelFactory;
import com.raltalor.android.publish.di.TimelineFragmentModule;
import com.raltalor.android.di.components.TimelineFragmentSubcomponent;
import com.raltalor.android.publish.di.TimelineNotificationsViewModelFactory;
import com.raltalor.android.publish.di.TimelinePostsViewModelFactory;
import com.raltalor.android.publish.di.TimelineViewModelFactory;
import com.raltalor.android.search.di.SocialFragmentSubcomponent;
import com.raltalor.android.search.di.SocialModule;
import com.raltalor.android.search.di.SocialViewModelFactory;
import com.raltalor.android.search.di.SportsSelectionFragmentSubcomponent;
import com.raltalor.android.search.di.SportsSelectionModule;
import com.raltalor.android.search.di.SportsSelectionViewModelFactory;
import com.raltalor.android.search.di.TipstersSelectionFragmentSubcomponent;
import com.raltalor.android.search.di.TipstersSelectionModule;
import com.raltalor.android.search.di.TipstersSelectionViewModelFactory;
import com.raltalor.android.search.injection.SocialFragment;
import com.raltalor.android.search.view.fragment.SocialFragmentMembersInjector;
import com.raltalor.android.search.injection.SportsSelectionFragment;
import com.raltalor.android.search.view.fragment.SportsSelectionFragmentMembersInjector;
import com.raltalor.android.search.injection.TipstersSelectionFragment;
import com.raltalor.android.search.view.fragment.TipstersSelectionFragmentMembersInjector;
import com.raltalor.android.search.viewmodel.PopularUsersViewModel;
import com.raltalor.android.search.viewmodel.SportsProfileViewModel;
import com.raltalor.android.search.viewmodel.UserSearchViewModel;
import com.raltalor.android.settings.data.SettingsDataSource;
import com.raltalor.android.user.remote.UserApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds the root providers and one Impl/Builder pair per injected screen. Every pair follows one
 * pattern: the builder rejects a null screen, gives the new subcomponent its own fresh module, and
 * the subcomponent later injects ViewModels obtained through the shared viewModelFactoryProvider.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<ActivityInjector> agreementDetailActivityInjectorProvider;

  private Provider<
          AgreementDetailActivitySubcomponent.AgreementDetailActivitySubcomponentBuilder>
      agreementDetailActivityInjectorProvider2;

  private Provider<
          BankDetailActivitySubcomponent.BankDetailActivitySubcomponentBuilder>
      bankDetailActivityInjectorProvider2;

  private Provider<UserApi> userApiProvider2;

  private Provider<BillingInformationSubcomponent.Factory>
      billingInformationFactoryProvider;

  private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<
          CommentsManagementActivitySubcomponent.Builder>
      commentsManagementActivityInjectorProvider;

  private Provider<
          ContactActivitySubcomponent.Builder>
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

  private Provider<MiscRemote> miscRemoteProvider;

  private Provider<ViewModel> provideErrorClientProvider;

  /**
   * This is read by every nested subcomponent when injection runs, not when it is built. It has no
   * initializer and is not final, so it must be assigned before the first injectMembers call;
   * otherwise the get() call throws NullPointerException.
   */
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Injects the affiliation history ViewModel. The ViewModel is obtained for the fragment captured
   * at build time, not for the instance later passed to injectMembers.
   */
  private final class AffiliationFragmentSubcomponentImpl
      implements AffiliationFragmentSubcomponent {
    private final AffiliationHistoryModule affiliationHistoryModule;

    private final AffiliationFragment affiliationFragment;

    /**
     * Runs on every injection and calls viewModelFactoryProvider.get() each time. Whether repeated
     * calls return the same ViewModel depends on the factory and the module, not on this class.
     */
    private AffiliationHistoryViewModel provideViewModel() {
      return AffiliationHistoryViewModelFactory.provideViewModel(
          affiliationHistoryModule, viewModelFactoryProvider.get(), affiliationFragment);
    }

    /**
     * Returns the same instance it was given, so callers can chain on it.
     */
    private AffiliationFragment injectAffiliationFragment(
        AffiliationFragment instance) {
      AffiliationFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    /**
     * Pass the same fragment that built this subcomponent. provideViewModel always uses the stored
     * affiliationFragment, so a different instance here would receive a ViewModel tied to the
     * other fragment.
     */
    @Override
    public void injectMembers(AffiliationFragment fragment) {
      injectAffiliationFragment(fragment);
    }

    /**
     * Private, so the only way in is the builder below, which guarantees a non-null fragment.
     */
    private AffiliationFragmentSubcomponentImpl(
        AffiliationHistoryModule affiliationHistoryModuleParam,
        AffiliationFragment affiliationFragmentParam) {
      this.affiliationHistoryModule = affiliationHistoryModuleParam;
      this.affiliationFragment = affiliationFragmentParam;
    }
  }

  /**
   * Creates one subcomponent per fragment. Nothing is cached here, so every call produces an
   * independent subcomponent and module.
   */
  private final class AffiliationFragmentSubcomponentBuilder
      implements AffiliationFragmentSubcomponent.Builder {
    @Override
    public AffiliationFragmentSubcomponent newComponent(AffiliationFragment fragment) {
      // Fails fast with NullPointerException. A null fragment would otherwise only surface later,
      // inside the ViewModel factory call.
      Preconditions.checkNotNull(fragment);
      // A new module per call, so no module state is shared between two fragments or between two
      // builds for the same fragment.
      return new AffiliationFragmentSubcomponentImpl(
          new AffiliationHistoryModule(), fragment);
    }
  }

  /**
   * Builds the agreement detail activity subcomponent. It uses the same null check and
   * fresh-module rule as the fragment builders.
   */
  private final class AgreementDetailActivitySubcomponentBuilder
      implements AgreementDetailActivitySubcomponent
          .AgreementDetailActivitySubcomponentBuilder {
    @Override
    public AgreementDetailActivitySubcomponent newComponent(
        AgreementDetailActivity activity) {
      // Rejects a null activity before any module is created.
      Preconditions.checkNotNull(activity);
      return new AgreementDetailActivitySubcomponentImpl(
          new AgreementDetailModule(), activity);
    }
  }

  /**
   * Injects the access screen's presenter. It follows the fragment pattern but for an activity and
   * through setPresenter. The value is an AppVersionViewModel built by AccessPresenterFactory.
   */
  private final class AccessActivityComponentImpl
          implements AccessActivitySubcomponent {
    private final AccessViewModelProvider accessModule;

    private final AccessActivity accessActivity;

    /**
     * Passes the activity stored at build time, so the presenter is obtained for that activity
     * even if injectMembers receives another one.
     */
    private AppVersionViewModel providePresenter() {
      return AccessPresenterFactory.provideAccessPresenter(
              accessModule,
              viewModelFactoryProvider.get(),
              accessActivity);
    }

    /**
     * Only one member is set. If providePresenter throws, the activity is left without a
     * presenter.
     */
    private AccessActivity injectAccessActivity(
            AccessActivity instance) {
      AccessActivityMembersInjector.setPresenter(
              instance, providePresenter());
      return instance;
    }

    /**
     * Expects the activity this subcomponent was built with. See the note on providePresenter.
     */
    @Override
    public void injectMembers(AccessActivity activity) {
      injectAccessActivity(activity);
    }

    /**
     * Reachable only through AccessActivitySubcomponentBuilder, which has already checked the
     * activity for null.
     */
    private AccessActivityComponentImpl(
            AccessViewModelProvider accessModuleParam,
            AccessActivity accessActivityParam) {
      this.accessModule = accessModuleParam;
      this.accessActivity = accessActivityParam;
    }
  }

  /**
   * Builds one access subcomponent per activity with its own AccessViewModelProvider.
   */
  private final class AccessActivitySubcomponentBuilder
      implements AccessActivitySubcomponent.Builder {
    @Override
    public AccessActivitySubcomponent newComponent(
        AccessActivity activity) {
      // A null activity throws here, before the subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new AccessActivityComponentImpl(
          new AccessViewModelProvider(), activity);
    }
  }

  /**
   * Injects the tipster selection fragment with a PopularUsersViewModel. The ViewModel is obtained
   * for the fragment held from build time.
   */
  private final class TipstersSelectionFragmentSubcomponentImpl
      implements TipstersSelectionFragmentSubcomponent {
    private final TipstersSelectionModule tipstersSelectionModule;

    private final TipstersSelectionFragment tipstersSelectionFragment;

    private TipstersSelectionFragment injectTipstersSelectionFragment(
        TipstersSelectionFragment instance) {
      TipstersSelectionFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    /**
     * Fetches the shared factory anew on each call, so it also sees any reassignment of
     * viewModelFactoryProvider.
     */
    private PopularUsersViewModel provideViewModel() {
      return TipstersSelectionViewModelFactory.provideViewModel(
          tipstersSelectionModule, viewModelFactoryProvider.get(), tipstersSelectionFragment);
    }

    /**
     * Should receive the same fragment that was given to the builder.
     */
    @Override
    public void injectMembers(TipstersSelectionFragment fragment) {
      injectTipstersSelectionFragment(fragment);
    }

    private TipstersSelectionFragmentSubcomponentImpl(
        TipstersSelectionModule tipstersSelectionModuleParam,
        TipstersSelectionFragment tipstersSelectionFragmentParam) {
      this.tipstersSelectionModule = tipstersSelectionModuleParam;
      this.tipstersSelectionFragment = tipstersSelectionFragmentParam;
    }
  }

  /**
   * A fresh TipstersSelectionModule for every subcomponent. A null fragment is rejected first.
   */
  private final class TipstersSelectionFragmentSubcomponentBuilder
      implements TipstersSelectionFragmentSubcomponent.Builder {
    @Override
    public TipstersSelectionFragmentSubcomponent newComponent(
        TipstersSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TipstersSelectionFragmentSubcomponentImpl(
          new TipstersSelectionModule(), fragment);
    }
  }

  /**
   * The only subcomponent here that injects more than one member. A single injectMembers call
   * makes four viewModelFactoryProvider.get() calls and four factory calls, all bound to the
   * stored timelineFragment.
   */
  private final class TimelineFragmentSubcomponentImpl
      implements TimelineFragmentSubcomponent {
    private final TimelineFragmentModule timelineFragmentModule;

    private final TimelineFragment timelineFragment;

    /**
     * Banners are injected last, so this runs after the other three ViewModels are already set on
     * the fragment.
     */
    private BannersViewModel provideBannersViewModel() {
      return TimelineBannersViewModelFactory.provideBannersViewModel(
          timelineFragmentModule, viewModelFactoryProvider.get(), timelineFragment);
    }

    /**
     * Runs third, after the timeline and posts ViewModels.
     */
    private UnreadNotificationsViewModel provideUnreadNotificationsViewModel() {
      return TimelineNotificationsViewModelFactory.provideUnreadNotificationsViewModel(
          timelineFragmentModule, viewModelFactoryProvider.get(), timelineFragment);
    }

    /**
     * The order is timeline, posts, unread notifications, banners. If any provide call throws, the
     * members after it stay unset while the earlier ones remain injected.
     */
    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      TimelineFragmentMembersInjector.injectTimelineViewModel(
          instance, provideTimelineViewModel());
      TimelineFragmentMembersInjector.injectPostsViewModel(
          instance, providePostsViewModel());
      TimelineFragmentMembersInjector.injectUnreadNotificationsViewModel(
          instance, provideUnreadNotificationsViewModel());
      TimelineFragmentMembersInjector.injectBannersViewModel(
          instance, provideBannersViewModel());
      return instance;
    }

    /**
     * Runs second, after the timeline ViewModel has been set.
     */
    private PostsViewModel providePostsViewModel() {
      return TimelinePostsViewModelFactory.providePostsViewModel(
          timelineFragmentModule, viewModelFactoryProvider.get(), timelineFragment);
    }

    /**
     * Runs first. All four provide methods share timelineFragmentModule, so any state that module
     * keeps is common to all of them.
     */
    private TimelineViewModel provideTimelineViewModel() {
      return TimelineViewModelFactory.provideTimelineViewModel(
          timelineFragmentModule, viewModelFactoryProvider.get(), timelineFragment);
    }

    /**
     * Pass the fragment this subcomponent was built with. All four ViewModels are tied to the
     * stored one.
     */
    @Override
    public void injectMembers(TimelineFragment fragment) {
      injectTimelineFragment(fragment);
    }

    private TimelineFragmentSubcomponentImpl(
        TimelineFragmentModule timelineFragmentModuleParam,
        TimelineFragment timelineFragmentParam) {
      this.timelineFragmentModule = timelineFragmentModuleParam;
      this.timelineFragment = timelineFragmentParam;
    }
  }

  /**
   * Gives every timeline fragment its own TimelineFragmentModule. A null fragment is rejected
   * first.
   */
  private final class TimelineFragmentSubcomponentBuilder
      implements TimelineFragmentSubcomponent.Builder {
    @Override
    public TimelineFragmentSubcomponent newComponent(TimelineFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TimelineFragmentSubcomponentImpl(new TimelineFragmentModule(), fragment);
    }
  }

  /**
   * Injects the sports selection fragment with a SportsProfileViewModel obtained for the fragment
   * stored at build time.
   */
  private final class SportsSelectionFragmentSubcomponentImpl
      implements SportsSelectionFragmentSubcomponent {
    private final SportsSelectionModule sportsSelectionModule;

    private final SportsSelectionFragment sportsSelectionFragment;

    private SportsSelectionFragment injectSportsSelectionFragment(
        SportsSelectionFragment instance) {
      SportsSelectionFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private SportsProfileViewModel provideViewModel() {
      return SportsSelectionViewModelFactory.provideViewModel(
          sportsSelectionModule, viewModelFactoryProvider.get(), sportsSelectionFragment);
    }

    /**
     * Expects the same instance as the builder received.
     */
    @Override
    public void injectMembers(SportsSelectionFragment fragment) {
      injectSportsSelectionFragment(fragment);
    }

    private SportsSelectionFragmentSubcomponentImpl(
        SportsSelectionModule sportsSelectionModuleParam,
        SportsSelectionFragment sportsSelectionFragmentParam) {
      this.sportsSelectionModule = sportsSelectionModuleParam;
      this.sportsSelectionFragment = sportsSelectionFragmentParam;
    }
  }

  /**
   * Null fragment throws. Otherwise it returns a subcomponent with a new SportsSelectionModule.
   */
  private final class SportsSelectionFragmentSubcomponentBuilder
      implements SportsSelectionFragmentSubcomponent.Builder {
    @Override
    public SportsSelectionFragmentSubcomponent newComponent(
        SportsSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SportsSelectionFragmentSubcomponentImpl(
          new SportsSelectionModule(), fragment);
    }
  }

  /**
   * Injects the start time step with a DateViewModel, using the fragment captured at build time.
   */
  private final class StepStartTimeFragmentSubcomponentImpl
      implements StepStartTimeFragmentSubcomponent {
    private final StepStartTimeModule stepStartTimeModule;

    private final StepStartTimeFragment stepStartTimeFragment;

    private StepStartTimeFragment injectStepStartTimeFragment(
        StepStartTimeFragment instance) {
      StepStartTimeFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private DateViewModel provideViewModel() {
      return StepStartTimeViewModelFactory.provideViewModel(
          stepStartTimeModule, viewModelFactoryProvider.get(), stepStartTimeFragment);
    }

    /**
     * Should be the fragment passed to the builder.
     */
    @Override
    public void injectMembers(StepStartTimeFragment fragment) {
      injectStepStartTimeFragment(fragment);
    }

    private StepStartTimeFragmentSubcomponentImpl(
        StepStartTimeModule stepStartTimeModuleParam,
        StepStartTimeFragment stepStartTimeFragmentParam) {
      this.stepStartTimeModule = stepStartTimeModuleParam;
      this.stepStartTimeFragment = stepStartTimeFragmentParam;
    }
  }

  /**
   * One StepStartTimeModule per subcomponent. A null fragment throws before construction.
   */
  private final class StepStartTimeFragmentSubcomponentBuilder
      implements StepStartTimeFragmentSubcomponent.Builder {
    @Override
    public StepStartTimeFragmentSubcomponent newComponent(StepStartTimeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepStartTimeFragmentSubcomponentImpl(new StepStartTimeModule(), fragment);
    }
  }

  /**
   * Injects the bookmaker step with a BookMakerViewModel obtained for the stored fragment.
   */
  private final class StepBookMakerFragmentSubcomponentImpl
      implements StepBookMakerFragmentSubcomponent {
    private final StepBookMakerModule stepBookMakerModule;

    private final StepBookMakerFragment stepBookMakerFragment;

    private StepBookMakerFragment injectStepBookMakerFragment(
        StepBookMakerFragment instance) {
      StepBookMakerFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private BookMakerViewModel provideViewModel() {
      return StepBookMakerViewModelFactory.provideViewModel(
          stepBookMakerModule, viewModelFactoryProvider.get(), stepBookMakerFragment);
    }

    /**
     * Should be the fragment passed to the builder.
     */
    @Override
    public void injectMembers(StepBookMakerFragment fragment) {
      injectStepBookMakerFragment(fragment);
    }

    private StepBookMakerFragmentSubcomponentImpl(
        StepBookMakerModule stepBookMakerModuleParam,
        StepBookMakerFragment stepBookMakerFragmentParam) {
      this.stepBookMakerModule = stepBookMakerModuleParam;
      this.stepBookMakerFragment = stepBookMakerFragmentParam;
    }
  }

  /**
   * A null check, then a new StepBookMakerModule for this subcomponent only.
   */
  private final class StepBookMakerFragmentSubcomponentBuilder
      implements StepBookMakerFragmentSubcomponent.Builder {
    @Override
    public StepBookMakerFragmentSubcomponent newComponent(StepBookMakerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepBookMakerFragmentSubcomponentImpl(new StepBookMakerModule(), fragment);
    }
  }

  /**
   * Injects the stake step with an AmountViewModel obtained for the stored fragment.
   */
  private final class StepStakeFragmentSubcomponentImpl
      implements StepStakeFragmentSubcomponent {
    private final StepStakeModule stepStakeModule;

    private final StepStakeFragment stepStakeFragment;

    private StepStakeFragment injectStepStakeFragment(StepStakeFragment instance) {
      StepStakeFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private AmountViewModel provideViewModel() {
      return StepStakeViewModelFactory.provideViewModel(
          stepStakeModule, viewModelFactoryProvider.get(), stepStakeFragment);
    }

    /**
     * Should be the same fragment the builder received.
     */
    @Override
    public void injectMembers(StepStakeFragment fragment) {
      injectStepStakeFragment(fragment);
    }

    private StepStakeFragmentSubcomponentImpl(
        StepStakeModule stepStakeModuleParam, StepStakeFragment stepStakeFragmentParam) {
      this.stepStakeModule = stepStakeModuleParam;
      this.stepStakeFragment = stepStakeFragmentParam;
    }
  }

  /**
   * A null check, then a fresh StepStakeModule per call.
   */
  private final class StepStakeFragmentSubcomponentBuilder
      implements StepStakeFragmentSubcomponent.Builder {
    @Override
    public StepStakeFragmentSubcomponent newComponent(StepStakeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepStakeFragmentSubcomponentImpl(new StepStakeModule(), fragment);
    }
  }

  /**
   * Injects the odds step with an OddsViewModel obtained for the stored fragment.
   */
  private final class StepOddsFragmentSubcomponentImpl
      implements StepOddsFragmentSubcomponent {
    private final StepOddsModule stepOddsModule;

    private final StepOddsFragment stepOddsFragment;

    private StepOddsFragment injectStepOddsFragment(StepOddsFragment instance) {
      StepOddsFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private OddsViewModel provideViewModel() {
      return StepOddsViewModelFactory.provideViewModel(
          stepOddsModule, viewModelFactoryProvider.get(), stepOddsFragment);
    }

    /**
     * Should be the same fragment the builder received.
     */
    @Override
    public void injectMembers(StepOddsFragment fragment) {
      injectStepOddsFragment(fragment);
    }

    private StepOddsFragmentSubcomponentImpl(
        StepOddsModule stepOddsModuleParam, StepOddsFragment stepOddsFragmentParam) {
      this.stepOddsModule = stepOddsModuleParam;
      this.stepOddsFragment = stepOddsFragmentParam;
    }
  }

  /**
   * A null check, then a fresh StepOddsModule per call.
   */
  private final class StepOddsFragmentSubcomponentBuilder
      implements StepOddsFragmentSubcomponent.Builder {
    @Override
    public StepOddsFragmentSubcomponent newComponent(StepOddsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepOddsFragmentSubcomponentImpl(new StepOddsModule(), fragment);
    }
  }

  /**
   * Unlike the other subcomponents, this one injects the ViewModelProvider.Factory itself rather
   * than a ViewModel. It has no module and no fragment-bound provide call.
   */
  private final class RepliesDialogFragmentSubcomponentImpl
      implements RepliesDialogFragmentSubcomponent {
    private RepliesDialogFragment injectRepliesDialogFragment(
        RepliesDialogFragment instance) {
      // The factory is fetched at injection time. The dialog gets whatever
      // viewModelFactoryProvider returns at that moment and has to obtain its own ViewModels from
      // it.
      RepliesDialogFragmentMembersInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Any RepliesDialogFragment instance works here, because nothing from the builder is used
     * during injection.
     */
    @Override
    public void injectMembers(RepliesDialogFragment fragment) {
      injectRepliesDialogFragment(fragment);
    }

    // The fragment is only passed in; this subcomponent keeps no state.
    private RepliesDialogFragmentSubcomponentImpl(
        RepliesDialogFragment repliesDialogFragmentParam) {}
  }

  /**
   * Still rejects a null fragment, even though the subcomponent does not keep it.
   */
  private final class RepliesDialogFragmentSubcomponentBuilder
      implements RepliesDialogFragmentSubcomponent.Builder {
    @Override
    public RepliesDialogFragmentSubcomponent newComponent(RepliesDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RepliesDialogFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects the pick step with a PickViewModel obtained for the stored fragment.
   */
  private final class StepPickFragmentSubcomponentImpl
      implements StepPickFragmentSubcomponent {
    private final StepPickModule stepPickModule;

    private final StepPickFragment stepPickFragment;

    private StepPickFragment injectStepPickFragment(StepPickFragment instance) {
      StepPickFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private PickViewModel provideViewModel() {
      return StepPickViewModelFactory.provideViewModel(
          stepPickModule, viewModelFactoryProvider.get(), stepPickFragment);
    }

    /**
     * Should be the same fragment the builder received.
     */
    @Override
    public void injectMembers(StepPickFragment fragment) {
      injectStepPickFragment(fragment);
    }

    private StepPickFragmentSubcomponentImpl(
        StepPickModule stepPickModuleParam, StepPickFragment stepPickFragmentParam) {
      this.stepPickModule = stepPickModuleParam;
      this.stepPickFragment = stepPickFragmentParam;
    }
  }

  /**
   * A null check, then a fresh StepPickModule per call.
   */
  private final class StepPickFragmentSubcomponentBuilder
      implements StepPickFragmentSubcomponent.Builder {
    @Override
    public StepPickFragmentSubcomponent newComponent(StepPickFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepPickFragmentSubcomponentImpl(new StepPickModule(), fragment);
    }
  }

  /**
   * Injects the market step with a MarketSelectionViewModel obtained for the stored fragment.
   */
  private final class StepMarketFragmentSubcomponentImpl
      implements StepMarketFragmentSubcomponent {
    private final StepMarketModule stepMarketModule;

    private final StepMarketFragment stepMarketFragment;

    private StepMarketFragment injectStepMarketFragment(StepMarketFragment instance) {
      StepMarketFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private MarketSelectionViewModel provideViewModel() {
      return StepMarketViewModelFactory.provideViewModel(
          stepMarketModule, viewModelFactoryProvider.get(), stepMarketFragment);
    }

    /**
     * Should be the same fragment the builder received.
     */
    @Override
    public void injectMembers(StepMarketFragment fragment) {
      injectStepMarketFragment(fragment);
    }

    private StepMarketFragmentSubcomponentImpl(
        StepMarketModule stepMarketModuleParam, StepMarketFragment stepMarketFragmentParam) {
      this.stepMarketModule = stepMarketModuleParam;
      this.stepMarketFragment = stepMarketFragmentParam;
    }
  }

  /**
   * A null check, then a fresh StepMarketModule per call.
   */
  private final class StepMarketFragmentSubcomponentBuilder
      implements StepMarketFragmentSubcomponent.Builder {
    @Override
    public StepMarketFragmentSubcomponent newComponent(StepMarketFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepMarketFragmentSubcomponentImpl(new StepMarketModule(), fragment);
    }
  }

  /**
   * Injects the fixture step with a FixturesViewModel obtained for the stored fragment.
   */
  private final class StepFixtureFragmentSubcomponentImpl
      implements StepFixtureFragmentSubcomponent {
    private final StepFixtureModule stepFixtureModule;

    private final StepFixtureFragment stepFixtureFragment;

    private StepFixtureFragment injectStepFixtureFragment(StepFixtureFragment instance) {
      StepFixtureFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private FixturesViewModel provideViewModel() {
      return StepFixtureViewModelFactory.provideViewModel(
          stepFixtureModule, viewModelFactoryProvider.get(), stepFixtureFragment);
    }

    /**
     * Should be the same fragment the builder received.
     */
    @Override
    public void injectMembers(StepFixtureFragment fragment) {
      injectStepFixtureFragment(fragment);
    }

    private StepFixtureFragmentSubcomponentImpl(
        StepFixtureModule stepFixtureModuleParam,
        StepFixtureFragment stepFixtureFragmentParam) {
      this.stepFixtureModule = stepFixtureModuleParam;
      this.stepFixtureFragment = stepFixtureFragmentParam;
    }
  }

  /**
   * A null check, then a fresh StepFixtureModule per call.
   */
  private final class StepFixtureFragmentSubcomponentBuilder
      implements StepFixtureFragmentSubcomponent.Builder {
    @Override
    public StepFixtureFragmentSubcomponent newComponent(StepFixtureFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepFixtureFragmentSubcomponentImpl(new StepFixtureModule(), fragment);
    }
  }

  /**
   * Injects the tournament step with a TournamentViewModel obtained for the stored fragment.
   */
  private final class StepTournamentFragmentSubcomponentImpl
      implements StepTournamentFragmentSubcomponent {
    private final StepTournamentModule stepTournamentModule;

    private final StepTournamentFragment stepTournamentFragment;

    private StepTournamentFragment injectStepTournamentFragment(
        StepTournamentFragment instance) {
      StepTournamentFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private TournamentViewModel provideViewModel() {
      return StepTournamentViewModelFactory.provideViewModel(
          stepTournamentModule, viewModelFactoryProvider.get(), stepTournamentFragment);
    }

    /**
     * Should be the same fragment the builder received.
     */
    @Override
    public void injectMembers(StepTournamentFragment fragment) {
      injectStepTournamentFragment(fragment);
    }

    private StepTournamentFragmentSubcomponentImpl(
        StepTournamentModule stepTournamentModuleParam,
        StepTournamentFragment stepTournamentFragmentParam) {
      this.stepTournamentModule = stepTournamentModuleParam;
      this.stepTournamentFragment = stepTournamentFragmentParam;
    }
  }

  /**
   * A null check, then a fresh StepTournamentModule per call.
   */
  private final class StepTournamentFragmentSubcomponentBuilder
      implements StepTournamentFragmentSubcomponent.Builder {
    @Override
    public StepTournamentFragmentSubcomponent newComponent(StepTournamentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StepTournamentFragmentSubcomponentImpl(new StepTournamentModule(), fragment);
    }
  }

  /**
   * Injects the social fragment with a UserSearchViewModel obtained for the stored fragment.
   */
  private final class SocialFragmentSubcomponentImpl
      implements SocialFragmentSubcomponent {
    private final SocialModule socialModule;

    private final SocialFragment socialFragment;

    private SocialFragment injectSocialFragment(SocialFragment instance) {
      SocialFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private UserSearchViewModel provideViewModel() {
      return SocialViewModelFactory.provideViewModel(
          socialModule, viewModelFactoryProvider.get(), socialFragment);
    }

    /**
     * Should be the same fragment the builder received.
     */
    @Override
    public void injectMembers(SocialFragment fragment) {
      injectSocialFragment(fragment);
    }

    private SocialFragmentSubcomponentImpl(
        SocialModule socialModuleParam, SocialFragment socialFragmentParam) {
      this.socialModule = socialModuleParam;
      this.socialFragment = socialFragmentParam;
    }
  }

  /**
   * A null check, then a fresh SocialModule per call.
   */
  private final class SocialFragmentSubcomponentBuilder
      implements SocialFragmentSubcomponent.Builder {
    @Override
    public SocialFragmentSubcomponent newComponent(SocialFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SocialFragmentSubcomponentImpl(new SocialModule(), fragment);
    }
  }

  /**
   * Injects the sales fragment with a SaleHistoryViewModel obtained for the fragment stored at
   * build time.
   */
  private final class SalesFragmentSubcomponentImpl
      implements SalesFragmentSubcomponent {
    private final SalesFragmentModule salesFragmentModule;

    private final SalesFragment salesFragment;

    private SalesFragment injectSalesFragment(SalesFragment instance) {
      SalesFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private SaleHistoryViewModel provideViewModel() {
      return SalesViewModelFactory.provideViewModel(
          salesFragmentModule, viewModelFactoryProvider.get(), salesFragment);
    }

    /**
     * Should be the same fragment the builder received.
     */
    @Override
    public void injectMembers(SalesFragment fragment) {
      injectSalesFragment(fragment);
    }

    private SalesFragmentSubcomponentImpl(
        SalesFragmentModule salesFragmentModuleParam, SalesFragment salesFragmentParam) {
      this.salesFragmentModule = salesFragmentModuleParam;
      this.salesFragment = salesFragmentParam;
    }
  }

  /**
   * A null check, then a fresh SalesFragmentModule per call.
   */
  private final class SalesFragmentSubcomponentBuilder
      implements SalesFragmentSubcomponent.Builder {
    @Override
    public SalesFragmentSubcomponent newComponent(SalesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SalesFragmentSubcomponentImpl(new SalesFragmentModule(), fragment);
    }
  }

  /**
   * Injects the sport step with a SportSelectionViewModel. As in the other steps, the ViewModel is
   * tied to the fragment given at construction, not to the argument of injectMembers.
   */
  private final class StepSportFragmentSubcomponentImpl
      implements StepSportFragmentSubcomponent {
    private final StepSportModule stepSportModule;

    private final StepSportFragment stepSportFragment;

    private StepSportFragment injectStepSportFragment(StepSportFragment instance) {
      StepSportFragmentMembersInjector.injectViewModel(instance, provideViewModel());
      return instance;
    }

    private SportSelectionViewModel provideViewModel() {
      return StepSportViewModelFactory.provideViewModel(
          stepSportModule, viewModelFactoryProvider.get(), stepSportFragment);
    }

    @Override
    public void injectMembers(StepSportFragment fragment) {
      injectStepSportFragment(fragment);
    }

    /**
     * The caller must pass a non-null fragment and module, since this constructor does no checks
     * of its own.
     */
    private StepSportFragmentSubcomponentImpl(
        StepSportModule stepSportModuleParam, StepSportFragment stepSportFragmentParam) {
      this.stepSportModule = stepSportModuleParam;
      this.stepSportFragment = stepSportFragmentParam;
    }
  }
}
