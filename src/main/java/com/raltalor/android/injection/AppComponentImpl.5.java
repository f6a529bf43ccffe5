package com.raltalor.android.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.user.remote2.UserRemoteDataSource;
import com.raltalor.android.user.di.BillingInformationSubcomponent;
import com.raltalor.android.account.di.UsersManagedDialogFragmentInjector;
import com.raltalor.android.user.usecase.GetUserBillingDetailsUseCase;
import com.raltalor.android.user.usecase.GetUsersManagedUseCase;
import com.raltalor.android.user.stats.ui.UsersManagedDialogFragment;
import com.raltalor.android.account.view.dialog.UsersManagedDialogFragment_MembersInjector;
import com.raltalor.android.billing.edit.UsersManagedViewModel;
import com.raltalor.android.bank.view.activity.BankActivity;
import com.raltalor.android.di.subcomponent.BankActivitySubcomponent;
import com.raltalor.android.di.subcomponent.BankDetailActivitySubcomponent;
import com.raltalor.android.di.AgreementDetailActivitySubcomponent;
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase;
import com.raltalor.android.channels.androidservice.PublishChannelMessageService;
import com.raltalor.android.channels.androidservice.PublishChannelMessageService_MembersInjector;
import com.raltalor.android.channels.androidservice.PublishCompetitionChatService;
import com.raltalor.android.channels.androidservice.PublishCompetitionChatService_MembersInjector;
import com.raltalor.android.channels.view.fragment.ChannelsFragment;
import com.raltalor.android.channels.view.fragment.ChannelsFragment_MembersInjector;
import com.raltalor.android.channels.view.fragment.CompetitionChatFragment;
import com.raltalor.android.channels.view.fragment.CompetitionChatFragment_MembersInjector;
import com.raltalor.android.chat.di.ChannelsFragmentSubcomponent;
import com.raltalor.android.chat.di.ChannelsViewModelFactory;
import com.raltalor.android.chat.di.CompetitionChatFragmentSubcomponent;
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
import com.raltalor.android.common.remote.MediaRemote;
import com.raltalor.android.comparator.usecase.ComparatorCartObservableUseCase;
import com.raltalor.android.comparator.usecase.ReplaceTicketCartsUseCase;
import com.raltalor.android.comparator.usecase.SaveCartTicketUseCase;
import com.raltalor.android.comparator.usecase.SaveTicketCartUseCase;
import com.raltalor.android.comparator.usecase.SportEventsUseCase;
import com.raltalor.android.comparator.usecase.UpdateTicketCartUseCase;
import com.raltalor.android.competitions.di2.CompetitionFragmentPresenterFactory;
import com.raltalor.android.competitions.di2.CompetitionFragmentSubcomponent;
import com.raltalor.android.competitions.di2.CompetitionFragmentSubcomponent2;
import com.raltalor.android.competitions.di2.CompetitionFragmentViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionMembersRankingViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionOverviewViewModelModule;
import com.raltalor.android.competitions.di2.CompetitionRankFragmentViewModelModule;
import com.raltalor.android.competitions.di2.InfoPresenterFactory;
import com.raltalor.android.competition.di.PageViewModelModule;
import com.raltalor.android.competition.di.PresenterFactory;
import com.raltalor.android.competitions.di2.RankFragmentSubcomponent;
import com.raltalor.android.competitions.di2.RankPresenterFactory;
import com.raltalor.android.competition.di.SummaryFragmentSubcomponent;
import com.raltalor.android.competition.di.SummaryPresenterFactory;
import com.raltalor.android.competitions.di2.TableFragmentSubcomponent;
import com.raltalor.android.competitions.usecase.UserRankPageUseCase;
import com.raltalor.android.competition.detail.CompetitionPageBlocksViewModel;
import com.raltalor.android.competition.detail.CompetitionRankingViewModel;
import com.raltalor.android.competition.detail.CompetitionStartViewModel;
import com.raltalor.android.competition.detail.CompetitionTeamsViewModel;
import com.raltalor.android.competition.viewmodel.CompetitionsViewModel;
import com.raltalor.android.competitions.view.fragment.CompetitionFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionInfoFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionInstructionsFragment;
import com.raltalor.android.competitions.view.fragment.CompetitionListFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragment;
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionStartFragment;
import com.raltalor.android.competitions.view.fragment.CompetitionStatsFragmentMembersInjector;
import com.raltalor.android.competitions.view.fragment.CompetitionTeamsFragment;
import com.raltalor.android.competitions.view.fragment.CompetitionsFragment;
import com.raltalor.android.di2.FirebaseMessagingInjector;
import com.raltalor.android.di2.PublishChannelMessageInjector;
import com.raltalor.android.di2.PublishCompetitionChatInjector;
import com.raltalor.android.di2.PublishPostInjector;
import com.raltalor.android.injection.activity.CommentsManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.ContactActivitySubcomponent;
import com.raltalor.android.injection.activity.ProfileManagementActivitySubcomponent;
import com.raltalor.android.injection.activity.ProfileManagementViewModelModule;
import com.raltalor.android.profile.di.module.contact.ContactViewModelModule;
import com.raltalor.android.profile.di.module.contact.ScreenInjector;
import com.raltalor.android.usecase.UpdateContactMe;
import com.raltalor.android.usecase.UploadVideo;
import com.raltalor.android.usecase.UploadVideoWithDuration;
import com.raltalor.android.injection.executor.Job;
import com.raltalor.android.contact.ContactFragment;
import com.raltalor.android.di.component.LandingsFragmentSubcomponent;
import com.raltalor.android.di.component.PageViewModelProvider;
import com.raltalor.android.di.component.ViewModelBindingFactory;
import com.raltalor.android.form.submission.PageViewModel;
import com.raltalor.android.landings.view.bindings.FragmentViewInjector;
import com.raltalor.android.landings.view.bindings.LandingFragment;
import com.raltalor.android.notifications.androidservice.RaltalorFirebaseMessagingService;
import com.raltalor.android.notifications.androidservice.RaltalorFirebaseMessagingService_MembersInjector;
import com.raltalor.android.di.components.CreateTipWizardActivitySubcomponent;
import com.raltalor.android.posts.usecase.CreatePostUseCase;
import com.raltalor.android.posts.usecase.CreateRepostUseCase;
import com.raltalor.android.posts.usecase.DeletePublicationUseCase;
import com.raltalor.android.posts.usecase.EditReplyUseCase;
import com.raltalor.android.post.usecase.PostUseCase;
import com.raltalor.android.posts.usecase.UntrackPublicationUseCase;
import com.raltalor.android.posts.androidservice.PublishPostService;
import com.raltalor.android.posts.androidservice.PublishPostService_MembersInjector;
import com.raltalor.android.posts.remote.PostRemoteApi;
import com.raltalor.android.di.subcomponent2.AccountSubcomponentModule;
import com.raltalor.android.di.subcomponent2.EventsViewModelModule;
import com.raltalor.android.search.di.SearchUsersViewModelFactory;
import com.raltalor.android.di.subcomponent2.SettingsSubcomponentModule;
import com.raltalor.android.di.subcomponent2.SettingsViewModelFactory;
import com.raltalor.android.di.subcomponent2.SportEventsViewModelModule;
import com.raltalor.android.search.injection.SearchEventsFragment;
import com.raltalor.android.search.injection.SearchUsersFragment;
import com.raltalor.android.search.view.fragment.SearchUsersFragment_MembersInjector;
import com.raltalor.android.search.injection.SearchViewInjector;
import com.raltalor.android.search.viewmodel.SearchSportEventsViewModel;
import com.raltalor.android.search.viewmodel.SearchUsersViewModel;
import com.raltalor.android.settings.view.activity.ProfileManagementActivity;
import com.raltalor.android.user.remote.UserApi;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

// Dagger component wiring the application's subcomponents, service injectors and view model factories.
public final class AppComponentImpl implements AppComponent {
  /**
   * These provider fields are read by the inner injector classes below, which are non-static. Each
   * inner class sees the field's value at the moment it calls get(), not a copy taken when the
   * injector was built.
   */
  private Provider<EditReplyUseCase> editReplyUseCaseProvider;

  private Provider<UserRankPageUseCase> userRankPageUseCaseProvider;

  private Provider<AgreementDetailActivitySubcomponent.Builder> agreementDetailActivitySubcomponentBuilderProvider;

  private Provider<PostUseCase> postUseCaseProvider;

  private Provider<BankDetailActivitySubcomponent.Builder> bankDetailActivitySubcomponentBuilderProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<ViewModel> publicationViewModelProvider;

  private Provider<ViewModel> commentsViewModelProvider;

  private Provider<BillingInformationSubcomponent.Factory> billingInformationSubcomponentFactoryProvider;

  private Provider<BooksUserDataUseCase> booksUserDataUseCaseProvider;

  private Provider<UpdateContactMe> updateContactMeProvider;

  private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<CommentsManagementActivitySubcomponent.Builder> commentsManagementActivitySubcomponentBuilderProvider;

  private Provider<GetUserBillingDetailsUseCase> getUserBillingDetailsUseCaseProvider;

  private Provider<ContactActivitySubcomponent.Builder> contactActivitySubcomponentBuilderProvider;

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

  /**
   * Keys are view model classes, so at most one provider can be registered per view model type; a
   * second binding for the same class cannot coexist in the map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Every fragment injector below calls get() on this provider each time it builds a view model,
   * not when the injector is created. The field must therefore be assigned before the first
   * fragment is injected; a null here fails with NullPointerException inside inject.
   */
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<ViewModel> channelsViewModelProvider;

  /**
   * A fresh ContactViewModelModule is made on each create call, so no module state is shared
   * between two ContactFragment instances.
   */
  private final class GroupsFragmentComponentBuilder implements ScreenInjector.ScreenInjectorBuilder {
    @Override
    public ScreenInjector create(ContactFragment arg0) {
      // A null fragment is rejected with NullPointerException before any module or injector is
      // constructed.
      Preconditions.checkNotNull(arg0);
      return new GroupsFragmentComponent(new ContactViewModelModule(), arg0);
    }
  }

  private final class BankActivityInjector implements BankActivitySubcomponent {
    private BankActivityInjector(BankActivity arg0) {
    }

    @Override
    public void inject(BankActivity arg0) {
    }
  }

  /**
   * Each ProfileManagementActivity gets its own ProfileManagementViewModelModule; the null check
   * runs first, so no module is built for a null activity.
   */
  private final class ProfileManagementComponentFactory implements ProfileManagementActivitySubcomponent.Builder {
    @Override
    public ProfileManagementActivitySubcomponent create(ProfileManagementActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileManagementInjector(new ProfileManagementViewModelModule(), arg0);
    }
  }

  /**
   * This injects PublishCompetitionChatService. The service passed to the constructor is not
   * stored; the object that gets populated is the one handed to inject.
   */
  private final class PublishCompetitionChatServiceInjector implements PublishCompetitionChatInjector {
    private PublishCompetitionChatService injectPublishCompetitionChatService(
        PublishCompetitionChatService arg0) {
      // A new SendCompetitionChatMessageUseCase is built on every inject call. Only the remote API
      // inside it comes from the enclosing component.
      PublishCompetitionChatService_MembersInjector.injectPublishCompetitionChatService(arg0, sendCompetitionChatMessageUseCase());
      return arg0;
    }

    private SendCompetitionChatMessageUseCase sendCompetitionChatMessageUseCase() {
      // competitionChatRemoteApiProvider is read when this runs, so whether services share one API
      // instance depends on that provider, not on this injector.
      return new SendCompetitionChatMessageUseCase(competitionChatRemoteApiProvider.get());
    }

    @Override
    public void inject(PublishCompetitionChatService arg0) {
      injectPublishCompetitionChatService(arg0);
    }

    private PublishCompetitionChatServiceInjector(PublishCompetitionChatService arg0) {
    }
  }

  /**
   * This factory holds no state. Every create call returns a new injector, after rejecting a null
   * service.
   */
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
      RaltalorFirebaseMessagingService_MembersInjector.injectService(arg0, registerFirebaseTokenUseCase());
      return arg0;
    }

    @Override
    public void inject(RaltalorFirebaseMessagingService arg0) {
      injectFirebaseMessagingService(arg0);
    }

    private FirebaseMessagingServiceInjector(RaltalorFirebaseMessagingService arg0) {
    }
  }

  /**
   * This returns a new injector per service and throws NullPointerException for a null service.
   */
  private final class FirebaseMessagingServiceComponentFactory implements FirebaseMessagingInjector.Builder {
    @Override
    public FirebaseMessagingInjector create(RaltalorFirebaseMessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      return new FirebaseMessagingServiceInjector(arg0);
    }
  }

  /**
   * This injects the four members PublishChannelMessageService uses: tip message creation, image
   * upload and two video upload variants.
   */
  private final class PublishChannelMessageServiceInjector implements PublishChannelMessageInjector {
    private PublishChannelMessageService injectPublishChannelMessageService(
        PublishChannelMessageService arg0) {
      // Each line builds a fresh use case. Two services injected through this injector never share
      // a use case object, though they may share the remote API behind it.
      PublishChannelMessageService_MembersInjector.injectCreateTipMessage(arg0, createTipMessageUseCase());
      PublishChannelMessageService_MembersInjector.injectUploadImage(arg0, uploadImage());
      PublishChannelMessageService_MembersInjector.injectUploadVideoWithDuration(arg0, uploadVideoWithDuration());
      PublishChannelMessageService_MembersInjector.injectUploadVideo(arg0, uploadVideo());
      return arg0;
    }

    private CreateTipMessageUseCase createTipMessageUseCase() {
      return new CreateTipMessageUseCase(channelRemoteApiProvider.get());
    }

    /**
     * UploadVideo and UploadVideoWithDuration each take their MediaRemote from
     * mediaRemoteProvider, read at call time.
     */
    private UploadVideo uploadVideo() {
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

  /**
   * This returns a new injector per service after rejecting null.
   */
  private final class PublishChannelMessageServiceComponentFactory implements PublishChannelMessageInjector.Builder {
    @Override
    public PublishChannelMessageInjector create(PublishChannelMessageService arg0) {
      Preconditions.checkNotNull(arg0);
      return new PublishChannelMessageServiceInjector(arg0);
    }
  }

  /**
   * This injects PublishPostService. Its private builders have the same shape as those of
   * PublishChannelMessageServiceInjector, but they are separate methods of this class.
   */
  private final class PublishPostServiceInjector implements PublishPostInjector {
    private PublishPostService injectPublishPostService(PublishPostService arg0) {
      // Repost and post creation each get their own use case object, each wrapping the value of
      // postRemoteApiProvider.get() at that moment.
      PublishPostService_MembersInjector.injectRepostUseCase(arg0, createRepostUseCase());
      PublishPostService_MembersInjector.injectCreatePostUseCase(arg0, createPostUseCase());
      PublishPostService_MembersInjector.injectAnalytics(arg0, clearComparatorCacheUseCase());
      PublishPostService_MembersInjector.injectUploadImage(arg0, uploadImage());
      PublishPostService_MembersInjector.injectUploadVideoWithDuration(arg0, uploadVideoWithDuration());
      PublishPostService_MembersInjector.injectUploadVideo(arg0, uploadVideo());
      return arg0;
    }

    private CreatePostUseCase createPostUseCase() {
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

  /**
   * This returns a new injector per service after rejecting null.
   */
  private final class PublishPostServiceComponentFactory implements PublishPostInjector.Builder {
    @Override
    public PublishPostInjector create(PublishPostService arg0) {
      Preconditions.checkNotNull(arg0);
      return new PublishPostServiceInjector(arg0);
    }
  }

  /**
   * This injects UsersManagedDialogFragment. Its view model is built with new rather than through
   * viewModelFactoryProvider, so every inject call yields a separate UsersManagedViewModel.
   */
  private final class QuestionnaireActivityInjector implements UsersManagedDialogFragmentInjector {
    private UsersManagedDialogFragment injectQuestionnaireActivity(
        UsersManagedDialogFragment arg0) {
      UsersManagedDialogFragment_MembersInjector.injectUsersManagedViewModel(arg0, usersManagedViewModel());
      return arg0;
    }

    private UsersManagedViewModel usersManagedViewModel() {
      // The constructor is positional: the managed-users use case comes first and the session
      // setup use case second. Swapping them only compiles if both parameters share a type.
      return new UsersManagedViewModel(getUsersManagedUseCase(), sessionSetupUseCase());
    }

    @Override
    public void inject(UsersManagedDialogFragment arg0) {
      injectQuestionnaireActivity(arg0);
    }

    private QuestionnaireActivityInjector(UsersManagedDialogFragment arg0) {
    }
  }

  /**
   * This returns a new injector per dialog fragment after rejecting null.
   */
  private final class QuestionnaireActivityComponentFactory implements UsersManagedDialogFragmentInjector.Builder {
    @Override
    public UsersManagedDialogFragmentInjector create(UsersManagedDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new QuestionnaireActivityInjector(arg0);
    }
  }

  /**
   * This injects CompetitionChatFragment. The module and fragment are fixed in the constructor, so
   * one instance is tied to exactly one fragment.
   */
  private final class ChannelFragmentInjector implements CompetitionChatFragmentSubcomponent {
    private final MessagesViewModelProvider module;

    private final CompetitionChatFragment fragment;

    private CompetitionChatViewModel channelFragmentPresenter() {
      // This uses the fragment captured at creation, not the argument given to inject. The two are
      // the same object only when the subcomponent was created for the fragment it later injects.
      return DetailPresenterFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionChatFragment injectFragment(CompetitionChatFragment arg0) {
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

  /**
   * A new MessagesViewModelProvider is created for every fragment, so no module instance outlives
   * the subcomponent it was built for.
   */
  private final class ChannelFragmentComponentFactory implements CompetitionChatFragmentSubcomponent.Builder {
    @Override
    public CompetitionChatFragmentSubcomponent create(CompetitionChatFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChannelFragmentInjector(new MessagesViewModelProvider(), arg0);
    }
  }

  /**
   * This injects CompetitionTeamsFragment. The view model comes from SummaryPresenterFactory using
   * the module and fragment captured at creation, not the inject argument.
   */
  private final class CompetitionFragmentInjector implements SummaryFragmentSubcomponent {
    private final CompetitionMembersRankingViewModelModule module;

    private final CompetitionTeamsFragment fragment;

    private CompetitionTeamsViewModel competitionFragmentPresenter() {
      return SummaryPresenterFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionTeamsFragment injectFragment(CompetitionTeamsFragment arg0) {
      CompetitionStatsFragmentMembersInjector.injectFragment(arg0, competitionFragmentPresenter());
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

  /**
   * This pairs each CompetitionTeamsFragment with a new CompetitionMembersRankingViewModelModule;
   * a null fragment throws before the module is made.
   */
  private final class CompetitionFragmentComponentFactory implements SummaryFragmentSubcomponent.SubcomponentBuilder {
    @Override
    public SummaryFragmentSubcomponent create(CompetitionTeamsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionFragmentInjector(new CompetitionMembersRankingViewModelModule(), arg0);
    }
  }

  /**
   * This injects LandingFragment through ViewModelBindingFactory with the fragment captured at
   * creation.
   */
  private final class LandingFragmentInjector implements LandingsFragmentSubcomponent {
    private final PageViewModelProvider module;

    private final LandingFragment fragment;

    private LandingFragment injectFragment(LandingFragment arg0) {
      FragmentViewInjector.injectViewModel(arg0, landingPresenter());
      return arg0;
    }

    private PageViewModel landingPresenter() {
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

  /**
   * A fresh PageViewModelProvider per LandingFragment; a null fragment throws
   * NullPointerException.
   */
  private final class LandingFragmentComponentFactory implements LandingsFragmentSubcomponent.Builder {
    @Override
    public LandingsFragmentSubcomponent create(LandingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LandingFragmentInjector(new PageViewModelProvider(), arg0);
    }
  }

  /**
   * This injects SearchEventsFragment with a SearchSportEventsViewModel resolved from the shared
   * factory and the stored fragment.
   */
  private final class ProfileFragmentInjector implements AccountSubcomponentModule {
    private final SportEventsViewModelModule module;

    private final SearchEventsFragment fragment;

    private SearchEventsFragment injectFragment(SearchEventsFragment arg0) {
      SearchViewInjector.injectViewModel(arg0, profilePresenter());
      return arg0;
    }

    private SearchSportEventsViewModel profilePresenter() {
      return SettingsViewModelFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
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

  /**
   * A new SportEventsViewModelModule per SearchEventsFragment; a null fragment is rejected first.
   */
  private final class ProfileFragmentComponentFactory implements AccountSubcomponentModule.Builder {
    @Override
    public AccountSubcomponentModule create(SearchEventsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileFragmentInjector(new SportEventsViewModelModule(), arg0);
    }
  }

  /**
   * This injects SearchUsersFragment with a SearchUsersViewModel resolved from the shared factory
   * and the stored fragment.
   */
  private final class SettingsFragmentInjector implements SettingsSubcomponentModule {
    private final EventsViewModelModule module;

    private final SearchUsersFragment fragment;

    private SearchUsersFragment injectFragment(SearchUsersFragment arg0) {
      SearchUsersFragment_MembersInjector.injectFragment(arg0, settingsPresenter());
      return arg0;
    }

    private SearchUsersViewModel settingsPresenter() {
      return SearchUsersViewModelFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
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

  /**
   * A new EventsViewModelModule per SearchUsersFragment; a null fragment is rejected first.
   */
  private final class SettingsFragmentComponentFactory implements SettingsSubcomponentModule.Builder {
    @Override
    public SettingsSubcomponentModule create(SearchUsersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentInjector(new EventsViewModelModule(), arg0);
    }
  }

  /**
   * This injects ChannelsFragment with a StreamActivityViewModel resolved from the shared factory
   * and the stored fragment.
   */
  private final class ChannelListFragmentInjector implements ChannelsFragmentSubcomponent {
    private final StreamViewModelProvider module;

    private final ChannelsFragment fragment;

    private StreamActivityViewModel channelListFragmentPresenter() {
      return ChannelsViewModelFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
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

  /**
   * A new StreamViewModelProvider per ChannelsFragment; a null fragment is rejected first.
   */
  private final class ChannelListFragmentComponentFactory implements ChannelsFragmentSubcomponent.LiveBuilder {
    @Override
    public ChannelsFragmentSubcomponent create(ChannelsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChannelListFragmentInjector(new StreamViewModelProvider(), arg0);
    }
  }

  /**
   * This injects CompetitionInstructionsFragment with a CompetitionPageBlocksViewModel from
   * InfoPresenterFactory, using the stored fragment.
   */
  private final class CompetitionListFragmentInjector implements CompetitionFragmentSubcomponent {
    private final CompetitionFragmentViewModelModule module;

    private final CompetitionInstructionsFragment fragment;

    private CompetitionPageBlocksViewModel competitionListFragmentPresenter() {
      return InfoPresenterFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionInstructionsFragment injectFragment(CompetitionInstructionsFragment arg0) {
      CompetitionFragmentMembersInjector.injectFragment(arg0, competitionListFragmentPresenter());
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

  /**
   * A new CompetitionFragmentViewModelModule per CompetitionInstructionsFragment; a null fragment
   * is rejected first.
   */
  private final class CompetitionListFragmentComponentFactory implements CompetitionFragmentSubcomponent.SubcomponentBuilder {
    @Override
    public CompetitionFragmentSubcomponent create(CompetitionInstructionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionListFragmentInjector(new CompetitionFragmentViewModelModule(), arg0);
    }
  }

  /**
   * This injects CompetitionRankFragment with a CompetitionRankingViewModel from
   * RankPresenterFactory, using the stored fragment.
   */
  private final class CompetitionRankFragmentInjector implements RankFragmentSubcomponent {
    private final CompetitionRankFragmentViewModelModule module;

    private final CompetitionRankFragment fragment;

    private CompetitionRankingViewModel competitionRankPresenter() {
      return RankPresenterFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionRankFragment injectFragment(CompetitionRankFragment arg0) {
      CompetitionRankFragmentMembersInjector.injectFragment(arg0, competitionRankPresenter());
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

  /**
   * A new CompetitionRankFragmentViewModelModule per CompetitionRankFragment; a null fragment is
   * rejected first.
   */
  private final class CompetitionRankFragmentComponentFactory implements RankFragmentSubcomponent.SubcomponentBuilder {
    @Override
    public RankFragmentSubcomponent create(CompetitionRankFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionRankFragmentInjector(new CompetitionRankFragmentViewModelModule(), arg0);
    }
  }

  /**
   * This injects CompetitionStartFragment with a CompetitionStartViewModel from
   * CompetitionFragmentPresenterFactory, using the stored fragment.
   */
  private final class CompetitionDetailFragmentInjector implements CompetitionFragmentSubcomponent2 {
    private final CompetitionOverviewViewModelModule module;

    private final CompetitionStartFragment fragment;

    private CompetitionStartViewModel competitionDetailPresenter() {
      return CompetitionFragmentPresenterFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionStartFragment injectFragment(CompetitionStartFragment arg0) {
      CompetitionInfoFragmentMembersInjector.injectFragment(arg0, competitionDetailPresenter());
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

  /**
   * A new CompetitionOverviewViewModelModule per CompetitionStartFragment; a null fragment is
   * rejected first.
   */
  private final class CompetitionDetailFragmentComponentFactory implements CompetitionFragmentSubcomponent2.CompetitionFragmentBuilder {
    @Override
    public CompetitionFragmentSubcomponent2 create(CompetitionStartFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionDetailFragmentInjector(new CompetitionOverviewViewModelModule(), arg0);
    }
  }

  /**
   * This injects CompetitionsFragment with a CompetitionsViewModel from PresenterFactory, using
   * the stored fragment.
   */
  private final class CompetitionPageFragmentInjector implements TableFragmentSubcomponent {
    private final PageViewModelModule module;

    private final CompetitionsFragment fragment;

    private CompetitionsViewModel competitionPagePresenter() {
      return PresenterFactory.provideViewModel(module, viewModelFactoryProvider.get(), fragment);
    }

    private CompetitionsFragment injectFragment(CompetitionsFragment arg0) {
      CompetitionListFragmentMembersInjector.injectFragment(arg0, competitionPagePresenter());
      return arg0;
    }

    @Override
    public void inject(CompetitionsFragment arg0) {
      injectFragment(arg0);
    }

    private CompetitionPageFragmentInjector(PageViewModelModule arg0, CompetitionsFragment arg1) {
      module = arg0;
      fragment = arg1;
    }
  }

  /**
   * A new PageViewModelModule per CompetitionsFragment; a null fragment is rejected first.
   */
  private final class CompetitionPageFragmentComponentFactory implements TableFragmentSubcomponent.Builder {
    @Override
    public TableFragmentSubcomponent create(CompetitionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CompetitionPageFragmentInjector(new PageViewModelModule(), arg0);
    }
  }
}
