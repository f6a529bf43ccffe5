package com.raltalor.android.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.raltalor.android.auth.view.activity.LoginRaltalorActivity;
import com.raltalor.android.auth.di.LoginRaltalorActivitySubcomponent;
import com.raltalor.android.bank.view.activity.BankActivity;
import com.raltalor.android.channels.view.activity.ChannelsActivity;
import com.raltalor.android.channelscore.domain.ChannelsUseCase;
import com.raltalor.android.comparator.view.activity.ComparatorActivity;
import com.raltalor.android.comparator.view.activity.ComparatorDetailActivity;
import com.raltalor.android.comparator.view.activity.ComparatorMarketFullInfoActivity;
import com.raltalor.android.comparatorcore.injection.ComparatorDetailActivitySubcomponent;
import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity;
import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity;
import com.raltalor.android.competitions.di2.CreateCompetitionActivitySubcomponent;
import com.raltalor.android.landings.view.activity.SlidePostRegisterActivity;
import com.raltalor.android.posts.remote.PostService;
import com.raltalor.android.postscore.domain.PostsInteractor;
import com.raltalor.android.postscore.injection.RepliesDialogFragmentSubcomponent;
import com.raltalor.android.search.view.activity.SearchActivity;

import dagger.internal.Preconditions;
import javax.inject.Provider;

// Part of the application component: nested subcomponents and their factories that
// inject view models into activities and fragments.
public final class AppComponentImpl implements AppComponent {
    /**
     * These providers belong to the application component and live as long as it does. Every
     * nested class below reaches them through AppComponentImpl.this, so each nested instance keeps
     * its enclosing component reachable for as long as it is itself held.
     */
    private Provider<com.raltalor.android.competitions.remote.CompetitionsRemoteDataSource> competitionsRemoteDataSourceProvider;
    private Provider<com.raltalor.android.tipscore.injection.TipsActivitySubcomponent.Factory> tipsActivitySubcomponentFactoryProvider;
    private Provider<com.raltalor.android.competitionscore.domain.CompetitionsRepository> competitionsRepositoryProvider;
    private Provider<com.raltalor.android.bankcore.injection.BankDetailSubcomponent.Factory> bankDetailSubcomponentFactoryProvider;
    private Provider<com.raltalor.android.usercore.injection.UserProfileSubcomponent.Factory> userProfileSubcomponentFactoryProvider;
    private Provider<com.raltalor.android.competitionscore.domain.CompetitionsUseCase> competitionsUseCaseProvider;
    private Provider<ViewModel> competitionsViewModelProvider;
    private Provider<ViewModel> competitionsListViewModelProvider;
    private Provider<com.raltalor.android.injection.activity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<com.raltalor.android.tipscore.domain.TipsRepository> tipsRepositoryProvider;
    private Provider<com.raltalor.android.injection.subcomponents.activities.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<com.raltalor.android.settingscore.domain.SettingsRepository> settingsRepositoryProvider;
    private Provider<com.raltalor.android.channelscore.data.ChannelsDataSource> channelsDataSourceProvider;
    private Provider<com.raltalor.android.postscore.injection.CreatePostSubcomponent.Factory> createPostSubcomponentFactoryProvider;
    private Provider<ViewModel> settingsViewModelProvider;
    private Provider<com.raltalor.android.channelscore.domain.ChannelsRepository> channelsRepositoryProvider;
    private Provider<com.raltalor.android.postscore.injection.PostCommentsSubcomponent.Factory> postCommentsSubcomponentFactoryProvider;
    private Provider<PostService> postServiceProvider;
    private Provider<com.raltalor.android.comparator.remote.ComparatorRemoteDataSource> comparatorRemoteDataSourceProvider;
    private Provider<ChannelsUseCase> channelsUseCaseProvider;
    private Provider<com.raltalor.android.posts.remote.PostsRemoteDataSource> postsRemoteDataSourceProvider;
    private Provider<com.raltalor.android.searchcore.domain.SearchRepository> searchRepositoryProvider;
    private Provider<com.raltalor.android.channelscore.domain.ChannelsInteractor> channelsInteractorProvider;
    private Provider<com.raltalor.android.searchcore.domain.SearchInteractor> searchInteractorProvider;
    private Provider<com.raltalor.android.searchcore.domain.SearchUseCase> searchUseCaseProvider;
    private Provider<com.raltalor.android.postscore.domain.PostsRepository> postsRepositoryProvider;
    private Provider<ViewModel> searchViewModelProvider;
    private Provider<PostsInteractor> postsInteractorProvider;
    private Provider<com.raltalor.android.comparatorcore.domain.ComparatorRepository> comparatorRepositoryProvider;
    private Provider<com.raltalor.android.postscore.domain.PostsUseCase> postsUseCaseProvider;
    private Provider<com.raltalor.android.usercore.domain.UserRepository> userRepositoryProvider;
    private Provider<com.raltalor.android.comparatorcore.domain.ComparatorInteractor> comparatorInteractorProvider;
    private Provider<ViewModel> postsViewModelProvider;
    /**
     * Every view-model getter below calls get() on this provider when inject runs, not when the
     * subcomponent is created. It must therefore be assigned before the first inject call, or that
     * call fails with a NullPointerException.
     */
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private Provider<com.raltalor.android.usercore.domain.UserInteractor> userInteractorProvider;
    private Provider<ViewModel> comparatorViewModelProvider;

    /**
     * Bound to one RepliesDialogFragment. It keeps that fragment and its own module instance, and
     * builds the fragment's view model each time inject runs.
     */
    private final class RepliesDialogFragmentComponent implements RepliesDialogFragmentSubcomponent {
        private final com.raltalor.android.postscore.injection.RepliesDialogFragmentModule repliesDialogFragmentModule;
        private final com.raltalor.android.posts.view.fragment.RepliesDialogFragment fragment;

        /**
         * Only the view model member is set. The same instance is returned so the call can be
         * chained.
         */
        private com.raltalor.android.posts.view.fragment.RepliesDialogFragment injectRepliesDialogFragment(com.raltalor.android.posts.view.fragment.RepliesDialogFragment instance) {
            com.raltalor.android.posts.view.fragment.RepliesDialogFragmentMembersInjector.injectViewModel(instance, getRepliesViewModel());
            return instance;
        }

        /**
         * Nothing is cached here. Each call asks the shared factory provider again and passes this
         * component's module and captured fragment, so injecting twice makes two provideViewModel
         * calls.
         */
        private com.raltalor.android.posts.presentation.RepliesViewModel getRepliesViewModel() {
            // The view model is built against the fragment captured at create time, not the
            // instance later passed to inject. The two are expected to be the same object.
            // Injecting a different fragment would give it a view model tied to the first one.
            return com.raltalor.android.postscore.injection.RepliesViewModelFactory.provideViewModel(repliesDialogFragmentModule, AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        @Override
        public void inject(com.raltalor.android.posts.view.fragment.RepliesDialogFragment instance) {
            injectRepliesDialogFragment(instance);
        }

        /**
         * Private: instances come only from RepliesDialogFragmentComponentBuilder, which has
         * already rejected a null fragment.
         */
        private RepliesDialogFragmentComponent(com.raltalor.android.postscore.injection.RepliesDialogFragmentModule repliesDialogFragmentModule, com.raltalor.android.posts.view.fragment.RepliesDialogFragment fragment) {
            this.repliesDialogFragmentModule = repliesDialogFragmentModule;
            this.fragment = fragment;
        }
    }

    /**
     * Stateless factory. Each create call yields an independent subcomponent, so one per fragment
     * instance is the intended use.
     */
    private final class RepliesDialogFragmentComponentBuilder implements RepliesDialogFragmentSubcomponent.Factory {
        @Override
        public RepliesDialogFragmentSubcomponent create(com.raltalor.android.posts.view.fragment.RepliesDialogFragment instance) {
            // A null fragment fails here with a NullPointerException, before any module or
            // component is built.
            Preconditions.checkNotNull(instance);
            // A fresh module per create call, so two fragments never share module state through
            // this factory.
            return new RepliesDialogFragmentComponent(new com.raltalor.android.postscore.injection.RepliesDialogFragmentModule(), instance);
        }
    }

    /**
     * Same contract as the replies component, for ChannelsFragment: one fragment and one module
     * per instance. The view model is built on every inject.
     */
    private final class ChannelsFragmentComponent implements com.raltalor.android.channelscore.injection.ChannelsFragmentSubcomponent {
        private final com.raltalor.android.channelscore.injection.ChannelsFragmentModule channelsFragmentModule;
        private final com.raltalor.android.channels.view.fragment.ChannelsFragment fragment;

        private com.raltalor.android.channelscore.presentation.ChannelsViewModel getChannelsViewModel() {
            // As with replies, the captured fragment is passed here, not the instance handed to
            // inject.
            return com.raltalor.android.channelscore.injection.ChannelsViewModelFactory.provideViewModel(channelsFragmentModule, AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        private com.raltalor.android.channels.view.fragment.ChannelsFragment injectChannelsFragment(com.raltalor.android.channels.view.fragment.ChannelsFragment instance) {
            com.raltalor.android.channels.view.fragment.ChannelsFragmentMembersInjector.injectViewModel(instance, getChannelsViewModel());
            return instance;
        }

        @Override
        public void inject(com.raltalor.android.channels.view.fragment.ChannelsFragment instance) {
            injectChannelsFragment(instance);
        }

        private ChannelsFragmentComponent(com.raltalor.android.channelscore.injection.ChannelsFragmentModule channelsFragmentModule, com.raltalor.android.channels.view.fragment.ChannelsFragment fragment) {
            this.channelsFragmentModule = channelsFragmentModule;
            this.fragment = fragment;
        }
    }

    /**
     * A null ChannelsFragment is rejected before a ChannelsFragmentModule is allocated.
     */
    private final class ChannelsFragmentComponentBuilder implements com.raltalor.android.channelscore.injection.ChannelsFragmentSubcomponent.Factory {
        @Override
        public com.raltalor.android.channelscore.injection.ChannelsFragmentSubcomponent create(com.raltalor.android.channels.view.fragment.ChannelsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ChannelsFragmentComponent(new com.raltalor.android.channelscore.injection.ChannelsFragmentModule(), instance);
        }
    }

    /**
     * Bound to one MainFragment. A MainViewModel is obtained through the shared view-model factory
     * each time inject runs.
     */
    private final class MainFragmentComponent implements com.raltalor.android.injection.subcomponents.fragments.MainFragmentSubcomponent {
        private final com.raltalor.android.injection.subcomponents.fragments.MainFragmentModule mainFragmentModule;
        private final com.raltalor.android.appcore.view.fragment.MainFragment fragment;

        private com.raltalor.android.appcore.presentation.MainViewModel getMainViewModel() {
            // The module, the factory and the captured fragment are all fixed at create time,
            // except the factory, which is looked up again on each call.
            return com.raltalor.android.injection.subcomponents.fragments.MainViewModelFactory.provideViewModel(mainFragmentModule, AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        private com.raltalor.android.appcore.view.fragment.MainFragment injectMainFragment(com.raltalor.android.appcore.view.fragment.MainFragment instance) {
            com.raltalor.android.appcore.view.fragment.MainFragmentMembersInjector.injectViewModel(instance, getMainViewModel());
            return instance;
        }

        @Override
        public void inject(com.raltalor.android.appcore.view.fragment.MainFragment instance) {
            injectMainFragment(instance);
        }

        private MainFragmentComponent(com.raltalor.android.injection.subcomponents.fragments.MainFragmentModule mainFragmentModule, com.raltalor.android.appcore.view.fragment.MainFragment fragment) {
            this.mainFragmentModule = mainFragmentModule;
            this.fragment = fragment;
        }
    }

    /**
     * Each create call pairs the given MainFragment with a new MainFragmentModule.
     */
    private final class MainFragmentComponentBuilder implements com.raltalor.android.injection.subcomponents.fragments.MainFragmentSubcomponent.Factory {
        @Override
        public com.raltalor.android.injection.subcomponents.fragments.MainFragmentSubcomponent create(com.raltalor.android.appcore.view.fragment.MainFragment instance) {
            Preconditions.checkNotNull(instance);
            return new MainFragmentComponent(new com.raltalor.android.injection.subcomponents.fragments.MainFragmentModule(), instance);
        }
    }

    /**
     * Bound to one PostsFragment. Its view model comes from PostsViewModelFactory with this
     * component's own PostsFragmentModule.
     */
    private final class PostsFragmentComponent implements com.raltalor.android.di.components.PostsFragmentSubcomponent {
        private final com.raltalor.android.postscore.injection.PostsFragmentModule postsFragmentModule;
        private final com.raltalor.android.posts.view.fragment.PostsFragment fragment;

        private com.raltalor.android.posts.presentation.PostsViewModel getPostsViewModel() {
            return com.raltalor.android.postscore.injection.PostsViewModelFactory.provideViewModel(postsFragmentModule, AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        private com.raltalor.android.posts.view.fragment.PostsFragment injectPostsFragment(com.raltalor.android.posts.view.fragment.PostsFragment instance) {
            com.raltalor.android.posts.view.fragment.PostsFragmentMembersInjector.injectViewModel(instance, getPostsViewModel());
            return instance;
        }

        @Override
        public void inject(com.raltalor.android.posts.view.fragment.PostsFragment instance) {
            injectPostsFragment(instance);
        }

        private PostsFragmentComponent(com.raltalor.android.postscore.injection.PostsFragmentModule postsFragmentModule, com.raltalor.android.posts.view.fragment.PostsFragment fragment) {
            this.postsFragmentModule = postsFragmentModule;
            this.fragment = fragment;
        }
    }

    /**
     * Rejects a null PostsFragment, then builds a component with a new module.
     */
    private final class PostsFragmentComponentBuilder implements com.raltalor.android.di.components.PostsFragmentSubcomponent.Factory {
        @Override
        public com.raltalor.android.di.components.PostsFragmentSubcomponent create(com.raltalor.android.posts.view.fragment.PostsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new PostsFragmentComponent(new com.raltalor.android.postscore.injection.PostsFragmentModule(), instance);
        }
    }

    /**
     * Bound to one BankFragment. The BankViewModel type lives in a presentation package, not under
     * bankcore, but is supplied the same way as the others.
     */
    private final class BankFragmentComponent implements com.raltalor.android.bankcore.injection.BankFragmentSubcomponent {
        private final com.raltalor.android.bankcore.injection.BankFragmentModule bankFragmentModule;
        private final com.raltalor.android.bankcore.view.fragment.BankFragment fragment;

        private com.raltalor.android.presentation.viewmodel.BankViewModel getBankViewModel() {
            return com.raltalor.android.bankcore.injection.BankViewModelFactory.provideViewModel(bankFragmentModule, AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        private com.raltalor.android.bankcore.view.fragment.BankFragment injectBankFragment(com.raltalor.android.bankcore.view.fragment.BankFragment instance) {
            com.raltalor.android.bankcore.view.fragment.BankFragmentMembersInjector.injectViewModel(instance, getBankViewModel());
            return instance;
        }

        @Override
        public void inject(com.raltalor.android.bankcore.view.fragment.BankFragment instance) {
            injectBankFragment(instance);
        }

        private BankFragmentComponent(com.raltalor.android.bankcore.injection.BankFragmentModule bankFragmentModule, com.raltalor.android.bankcore.view.fragment.BankFragment fragment) {
            this.bankFragmentModule = bankFragmentModule;
            this.fragment = fragment;
        }
    }

    /**
     * A null BankFragment fails in checkNotNull. Otherwise a new BankFragmentModule is built per
     * call.
     */
    private final class BankFragmentComponentBuilder implements com.raltalor.android.bankcore.injection.BankFragmentSubcomponent.Factory {
        @Override
        public com.raltalor.android.bankcore.injection.BankFragmentSubcomponent create(com.raltalor.android.bankcore.view.fragment.BankFragment instance) {
            Preconditions.checkNotNull(instance);
            return new BankFragmentComponent(new com.raltalor.android.bankcore.injection.BankFragmentModule(), instance);
        }
    }

    /**
     * Bound to one TipDetailFragment. The view model is requested anew on each inject, using the
     * fragment captured here.
     */
    private final class TipDetailFragmentComponent implements com.raltalor.android.tipscore.injection.TipDetailFragmentSubcomponent {
        private final com.raltalor.android.tipscore.injection.TipDetailFragmentModule tipDetailFragmentModule;
        private final com.raltalor.android.tipscore.view.fragment.TipDetailFragment fragment;

        private com.raltalor.android.tipscore.presentation.TipDetailViewModel getTipDetailViewModel() {
            return com.raltalor.android.tipscore.injection.TipDetailViewModelFactory.provideViewModel(tipDetailFragmentModule, AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        private com.raltalor.android.tipscore.view.fragment.TipDetailFragment injectTipDetailFragment(com.raltalor.android.tipscore.view.fragment.TipDetailFragment instance) {
            com.raltalor.android.tipscore.view.fragment.TipDetailFragmentMembersInjector.injectViewModel(instance, getTipDetailViewModel());
            return instance;
        }

        @Override
        public void inject(com.raltalor.android.tipscore.view.fragment.TipDetailFragment instance) {
            injectTipDetailFragment(instance);
        }

        private TipDetailFragmentComponent(com.raltalor.android.tipscore.injection.TipDetailFragmentModule tipDetailFragmentModule, com.raltalor.android.tipscore.view.fragment.TipDetailFragment fragment) {
            this.tipDetailFragmentModule = tipDetailFragmentModule;
            this.fragment = fragment;
        }
    }

    /**
     * Builds a TipDetailFragmentComponent with its own TipDetailFragmentModule for every non-null
     * fragment.
     */
    private final class TipDetailFragmentComponentBuilder implements com.raltalor.android.tipscore.injection.TipDetailFragmentSubcomponent.Factory {
        @Override
        public com.raltalor.android.tipscore.injection.TipDetailFragmentSubcomponent create(com.raltalor.android.tipscore.view.fragment.TipDetailFragment instance) {
            Preconditions.checkNotNull(instance);
            return new TipDetailFragmentComponent(new com.raltalor.android.tipscore.injection.TipDetailFragmentModule(), instance);
        }
    }

    /**
     * Bound to one TipsFragment. Same shape as the tip-detail component, with TipsViewModelFactory
     * and TipsFragmentModule.
     */
    private final class TipsFragmentComponent implements com.raltalor.android.tipscore.injection.TipsFragmentSubcomponent {
        private final com.raltalor.android.tipscore.injection.TipsFragmentModule tipsFragmentModule;
        private final com.raltalor.android.tipscore.view.fragment.TipsFragment fragment;

        private com.raltalor.android.tipscore.presentation.TipsViewModel getTipsViewModel() {
            return com.raltalor.android.tipscore.injection.TipsViewModelFactory.provideViewModel(tipsFragmentModule, AppComponentImpl.this.viewModelFactoryProvider.get(), fragment);
        }

        private com.raltalor.android.tipscore.view.fragment.TipsFragment injectTipsFragment(com.raltalor.android.tipscore.view.fragment.TipsFragment instance) {
            com.raltalor.android.tipscore.view.fragment.TipsFragmentMembersInjector.injectViewModel(instance, getTipsViewModel());
            return instance;
        }

        @Override
        public void inject(com.raltalor.android.tipscore.view.fragment.TipsFragment instance) {
            injectTipsFragment(instance);
        }

        private TipsFragmentComponent(com.raltalor.android.tipscore.injection.TipsFragmentModule tipsFragmentModule, com.raltalor.android.tipscore.view.fragment.TipsFragment fragment) {
            this.tipsFragmentModule = tipsFragmentModule;
            this.fragment = fragment;
        }
    }

    /**
     * A null TipsFragment is rejected before a component is built.
     */
    private final class TipsFragmentComponentBuilder implements com.raltalor.android.tipscore.injection.TipsFragmentSubcomponent.Factory {
        @Override
        public com.raltalor.android.tipscore.injection.TipsFragmentSubcomponent create(com.raltalor.android.tipscore.view.fragment.TipsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new TipsFragmentComponent(new com.raltalor.android.tipscore.injection.TipsFragmentModule(), instance);
        }
    }

    /**
     * Bound to one CompetitionTeamDetailActivity. Unlike the other components, its view model
     * reaches the activity through setInfo, not injectViewModel.
     */
    private final class CompetitionTeamDetailComponent implements com.raltalor.android.competitions.di2.CompetitionTeamDetailSubcomponent {
        private final com.raltalor.android.competitions.di2.CompetitionTeamDetailViewModelModule competitionTeamDetailViewModelModule;
        private final CompetitionTeamDetailActivity activity;

        /**
         * Despite its name, this returns a CompetitionTeamDetailViewModel.
         * TeamDetailPresenterFactory.providePresenter builds it from the module, the shared
         * factory and the captured activity.
         */
        private com.raltalor.android.competitionscore.presentation.CompetitionTeamDetailViewModel provideTeamDetailPresenter() {
            return com.raltalor.android.competitions.di2.TeamDetailPresenterFactory.providePresenter(competitionTeamDetailViewModelModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        /**
         * The parameter shadows the field. The activity injected is the one passed in, while the
         * view model is built from the field captured at create time.
         */
        private CompetitionTeamDetailActivity injectTeamDetailActivity(CompetitionTeamDetailActivity activity) {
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

    /**
     * Implements CompetitionTeamDetailBuilder rather than a Factory interface, but is used the
     * same way: one create call per activity.
     */
    private final class CompetitionTeamDetailComponentBuilder implements com.raltalor.android.competitions.di2.CompetitionTeamDetailSubcomponent.CompetitionTeamDetailBuilder {
        @Override
        public com.raltalor.android.competitions.di2.CompetitionTeamDetailSubcomponent create(CompetitionTeamDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CompetitionTeamDetailComponent(new com.raltalor.android.competitions.di2.CompetitionTeamDetailViewModelModule(), activity);
        }
    }

    /**
     * Bound to one CreateCompetitionActivity. Its CreateCompetitionViewModel is built on each
     * inject from a competitionscore module.
     */
    private final class CreateCompetitionComponent implements CreateCompetitionActivitySubcomponent {
        private final com.raltalor.android.competitionscore.injection.CreateCompetitionModule createCompetitionModule;
        private final CreateCompetitionActivity activity;

        private com.raltalor.android.competitionscore.presentation.CreateCompetitionViewModel getCreateCompetitionViewModel() {
            return com.raltalor.android.competitionscore.injection.CreateCompetitionViewModelFactory.provideViewModel(createCompetitionModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private CreateCompetitionActivity injectCreateCompetitionActivity(CreateCompetitionActivity activity) {
            com.raltalor.android.competitions.view.activity.CreateCompetitionActivityMembersInjector.injectViewModel(activity, getCreateCompetitionViewModel());
            return activity;
        }

        @Override
        public void inject(CreateCompetitionActivity activity) {
            injectCreateCompetitionActivity(activity);
        }

        private CreateCompetitionComponent(com.raltalor.android.competitionscore.injection.CreateCompetitionModule createCompetitionModule, CreateCompetitionActivity activity) {
            this.createCompetitionModule = createCompetitionModule;
            this.activity = activity;
        }
    }

    /**
     * Rejects a null activity, then pairs it with a fresh CreateCompetitionModule.
     */
    private final class CreateCompetitionComponentBuilder implements CreateCompetitionActivitySubcomponent.Factory {
        @Override
        public CreateCompetitionActivitySubcomponent create(CreateCompetitionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CreateCompetitionComponent(new com.raltalor.android.competitionscore.injection.CreateCompetitionModule(), activity);
        }
    }

    // Nothing is injected into this target.
    private final class LandingsEntryPointComponent implements com.raltalor.android.landingscore.injection.LandingsEntryPointSubcomponent {
        /**
         * The instance is checked for null by the builder but is not stored.
         */
        private LandingsEntryPointComponent(com.raltalor.android.landingscore.injection.LandingsEntryPoint instance) {}

        /**
         * Calling this any number of times has no effect on the instance.
         */
        @Override
        public void inject(com.raltalor.android.landingscore.injection.LandingsEntryPoint instance) {}
    }

    /**
     * Still enforces a non-null LandingsEntryPoint, even though the built component ignores it.
     */
    private final class LandingsEntryPointComponentBuilder implements com.raltalor.android.landingscore.injection.LandingsEntryPointSubcomponent.Factory {
        @Override
        public com.raltalor.android.landingscore.injection.LandingsEntryPointSubcomponent create(com.raltalor.android.landingscore.injection.LandingsEntryPoint instance) {
            Preconditions.checkNotNull(instance);
            return new LandingsEntryPointComponent(instance);
        }
    }

    /**
     * Bound to one SlidePostRegisterActivity. The field named slidePostRegisterModule holds a
     * SlidePostRegisterViewModelProvider, which is the type the view-model factory call takes.
     */
    private final class SlidePostRegisterComponent implements com.raltalor.android.di.component.SlidePostRegisterSubcomponent {
        private final com.raltalor.android.di.component.SlidePostRegisterViewModelProvider slidePostRegisterModule;
        private final SlidePostRegisterActivity activity;

        private SlidePostRegisterActivity injectSlidePostRegisterActivity(SlidePostRegisterActivity activity) {
            com.raltalor.android.landings.view.activity.SlidePostRegisterActivityMembersInjector.injectViewModel(activity, getSlidePostRegisterViewModel());
            return activity;
        }

        private com.raltalor.android.landingscore.presentation.SlidePostRegisterViewModel getSlidePostRegisterViewModel() {
            // Runs on each inject and uses the activity captured at create time.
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

    /**
     * Implements SlidePostRegisterSubcomponentBuilder. A new SlidePostRegisterViewModelProvider is
     * built for every non-null activity.
     */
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
        private final com.raltalor.android.authcore.injection.LoginRaltalorActivityModule loginModule;
        private final LoginRaltalorActivity activity;

        private LoginRaltalorActivity injectLoginRaltalorActivity(LoginRaltalorActivity activity) {
            com.raltalor.android.auth.view.activity.LoginRaltalorActivityMembersInjector.injectViewModel(activity, getLoginViewModel());
            return activity;
        }

        private com.raltalor.android.auth.viewmodel.LoginViewModel getLoginViewModel() {
            return com.raltalor.android.authcore.injection.LoginViewModelFactory.provideViewModel(loginModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        @Override
        public void inject(LoginRaltalorActivity activity) {
            injectLoginRaltalorActivity(activity);
        }

        private LoginRaltalorComponent(com.raltalor.android.authcore.injection.LoginRaltalorActivityModule loginModule, LoginRaltalorActivity activity) {
            this.loginModule = loginModule;
            this.activity = activity;
        }
    }

    /**
     * A null LoginRaltalorActivity fails with a NullPointerException. Otherwise a new
     * LoginRaltalorActivityModule is built per call.
     */
    private final class LoginRaltalorComponentBuilder implements LoginRaltalorActivitySubcomponent.Factory {
        @Override
        public LoginRaltalorActivitySubcomponent create(LoginRaltalorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginRaltalorComponent(new com.raltalor.android.authcore.injection.LoginRaltalorActivityModule(), activity);
        }
    }

    /**
     * Bound to one ComparatorMarketFullInfoActivity. Only the market view model is set, through
     * injectMarketViewModel.
     */
    private final class ComparatorMarketFullInfoComponent implements com.raltalor.android.comparatorcore.injection.ComparatorMarketFullInfoActivitySubcomponent {
        private final com.raltalor.android.comparatorcore.injection.ComparatorMarketFullInfoActivityModule marketFullInfoModule;
        private final ComparatorMarketFullInfoActivity activity;

        private com.raltalor.android.comparatorcore.presentation.ComparatorMarketViewModel getMarketViewModel() {
            // Uses MarketFullInfoViewModelFactory. ComparatorDetailComponent and
            // ComparatorComponent each obtain the same view model type through their own
            // factories.
            return com.raltalor.android.comparatorcore.injection.MarketFullInfoViewModelFactory.provideViewModel(marketFullInfoModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private ComparatorMarketFullInfoActivity injectMarketFullInfoActivity(ComparatorMarketFullInfoActivity activity) {
            com.raltalor.android.comparator.view.activity.ComparatorMarketFullInfoActivityMembersInjector.injectMarketViewModel(activity, getMarketViewModel());
            return activity;
        }

        @Override
        public void inject(ComparatorMarketFullInfoActivity activity) {
            injectMarketFullInfoActivity(activity);
        }

        private ComparatorMarketFullInfoComponent(com.raltalor.android.comparatorcore.injection.ComparatorMarketFullInfoActivityModule marketFullInfoModule, ComparatorMarketFullInfoActivity activity) {
            this.marketFullInfoModule = marketFullInfoModule;
            this.activity = activity;
        }
    }

    /**
     * Rejects a null activity and gives each component its own
     * ComparatorMarketFullInfoActivityModule.
     */
    private final class ComparatorMarketFullInfoComponentBuilder implements com.raltalor.android.comparatorcore.injection.ComparatorMarketFullInfoActivitySubcomponent.Factory {
        @Override
        public com.raltalor.android.comparatorcore.injection.ComparatorMarketFullInfoActivitySubcomponent create(ComparatorMarketFullInfoActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ComparatorMarketFullInfoComponent(new com.raltalor.android.comparatorcore.injection.ComparatorMarketFullInfoActivityModule(), activity);
        }
    }

    /**
     * Bound to one ComparatorDetailActivity. It sets two view models, and both are built from the
     * same module instance and the same captured activity.
     */
    private final class ComparatorDetailComponent implements ComparatorDetailActivitySubcomponent {
        private final com.raltalor.android.comparatorcore.injection.ComparatorDetailActivityModule comparatorDetailModule;
        private final ComparatorDetailActivity activity;

        private com.raltalor.android.comparatorcore.presentation.ComparatorMarketViewModel getMarketViewModel() {
            // Shares comparatorDetailModule with getDetailViewModel, so any state the module holds
            // is seen by both factory calls.
            return com.raltalor.android.comparatorcore.injection.DetailMarketViewModelFactory.provideViewModel(comparatorDetailModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private com.raltalor.android.comparatorcore.presentation.ComparatorDetailViewModel getDetailViewModel() {
            return com.raltalor.android.comparatorcore.injection.ComparatorDetailViewModelFactory.provideViewModel(comparatorDetailModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        /**
         * The detail view model is requested and set before the market one. Reordering these calls
         * changes which factory call runs first against the shared module and activity.
         */
        private ComparatorDetailActivity injectComparatorDetailActivity(ComparatorDetailActivity activity) {
            com.raltalor.android.comparator.view.activity.ComparatorDetailActivityMembersInjector.injectViewModel(activity, getDetailViewModel());
            com.raltalor.android.comparator.view.activity.ComparatorDetailActivityMembersInjector.injectMarketViewModel(activity, getMarketViewModel());
            return activity;
        }

        @Override
        public void inject(ComparatorDetailActivity activity) {
            injectComparatorDetailActivity(activity);
        }

        private ComparatorDetailComponent(com.raltalor.android.comparatorcore.injection.ComparatorDetailActivityModule comparatorDetailModule, ComparatorDetailActivity activity) {
            this.comparatorDetailModule = comparatorDetailModule;
            this.activity = activity;
        }
    }

    /**
     * One ComparatorDetailActivityModule per create call. Both view models of that activity share
     * it.
     */
    private final class ComparatorDetailComponentBuilder implements ComparatorDetailActivitySubcomponent.Factory {
        @Override
        public ComparatorDetailActivitySubcomponent create(ComparatorDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ComparatorDetailComponent(new com.raltalor.android.comparatorcore.injection.ComparatorDetailActivityModule(), activity);
        }
    }

    /**
     * Bound to one ComparatorActivity. Like the detail component, it sets a main view model and a
     * market view model from one shared module.
     */
    private final class ComparatorComponent implements com.raltalor.android.comparatorcore.injection.ComparatorActivitySubcomponent {
        private final com.raltalor.android.comparatorcore.injection.ComparatorActivityModule comparatorModule;
        private final ComparatorActivity activity;

        private com.raltalor.android.comparatorcore.presentation.ComparatorMarketViewModel getMarketViewModel() {
            return com.raltalor.android.comparatorcore.injection.ComparatorMarketViewModelFactory.provideViewModel(comparatorModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        private com.raltalor.android.comparatorcore.presentation.ComparatorViewModel getComparatorViewModel() {
            return com.raltalor.android.comparatorcore.injection.ComparatorViewModelFactory.provideViewModel(comparatorModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        /**
         * The comparator view model is set before the market view model. Both are built fresh on
         * each inject.
         */
        private ComparatorActivity injectComparatorActivity(ComparatorActivity activity) {
            com.raltalor.android.comparator.view.activity.ComparatorActivityMembersInjector.injectViewModel(activity, getComparatorViewModel());
            com.raltalor.android.comparator.view.activity.ComparatorActivityMembersInjector.injectMarketViewModel(activity, getMarketViewModel());
            return activity;
        }

        @Override
        public void inject(ComparatorActivity activity) {
            injectComparatorActivity(activity);
        }

        private ComparatorComponent(com.raltalor.android.comparatorcore.injection.ComparatorActivityModule comparatorModule, ComparatorActivity activity) {
            this.comparatorModule = comparatorModule;
            this.activity = activity;
        }
    }

    /**
     * Rejects a null ComparatorActivity and builds a new ComparatorActivityModule for it.
     */
    private final class ComparatorComponentBuilder implements com.raltalor.android.comparatorcore.injection.ComparatorActivitySubcomponent.Factory {
        @Override
        public com.raltalor.android.comparatorcore.injection.ComparatorActivitySubcomponent create(ComparatorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ComparatorComponent(new com.raltalor.android.comparatorcore.injection.ComparatorActivityModule(), activity);
        }
    }

    /**
     * Bound to one SearchActivity. The searchcore module is handed to a factory from the
     * di.subcomponent2 package to build the SearchViewModel.
     */
    private final class SearchComponent implements com.raltalor.android.searchcore.injection.SearchActivitySubcomponent {
        private final com.raltalor.android.searchcore.injection.SearchActivityModule searchModule;
        private final SearchActivity activity;

        private SearchActivity injectSearchActivity(SearchActivity activity) {
            com.raltalor.android.search.view.activity.SearchActivityMembersInjector.injectViewModel(activity, getSearchViewModel());
            return activity;
        }

        private com.raltalor.android.search.viewmodel.SearchViewModel getSearchViewModel() {
            // Reads the factory provider on each call and passes the activity captured at create
            // time.
            return com.raltalor.android.di.subcomponent2.SearchViewModelFactory.provideViewModel(searchModule, AppComponentImpl.this.viewModelFactoryProvider.get(), activity);
        }

        @Override
        public void inject(SearchActivity activity) {
            injectSearchActivity(activity);
        }

        private SearchComponent(com.raltalor.android.searchcore.injection.SearchActivityModule searchModule, SearchActivity activity) {
            this.searchModule = searchModule;
            this.activity = activity;
        }
    }

    /**
     * A null SearchActivity fails in checkNotNull. Otherwise a fresh SearchActivityModule is built
     * per call.
     */
    private final class SearchComponentBuilder implements com.raltalor.android.searchcore.injection.SearchActivitySubcomponent.Factory {
        @Override
        public com.raltalor.android.searchcore.injection.SearchActivitySubcomponent create(SearchActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SearchComponent(new com.raltalor.android.searchcore.injection.SearchActivityModule(), activity);
        }
    }

    /**
     * The activity is neither stored nor injected. inject leaves every member of the
     * ChannelsActivity untouched.
     */
    private final class ChannelsActivityComponent implements com.raltalor.android.channelscore.injection.ChannelsActivitySubcomponent {
        private ChannelsActivityComponent(ChannelsActivity activity) {}

        @Override
        public void inject(ChannelsActivity activity) {}
    }

    /**
     * Enforces a non-null ChannelsActivity even though the component ignores it.
     */
    private final class ChannelsActivityComponentBuilder implements com.raltalor.android.channelscore.injection.ChannelsActivitySubcomponent.Factory {
        @Override
        public com.raltalor.android.channelscore.injection.ChannelsActivitySubcomponent create(ChannelsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChannelsActivityComponent(activity);
        }
    }

    /**
     * The activity is neither stored nor injected. inject leaves every member of the BankActivity
     * untouched.
     */
    private final class BankActivityComponent implements com.raltalor.android.di.subcomponent.BankActivitySubcomponent {
        private BankActivityComponent(BankActivity activity) {}

        @Override
        public void inject(BankActivity activity) {}
    }

    /**
     * Enforces a non-null BankActivity even though the component ignores it.
     */
    private final class BankActivityComponentBuilder implements com.raltalor.android.di.subcomponent.BankActivitySubcomponent.Factory {
        @Override
        public com.raltalor.android.di.subcomponent.BankActivitySubcomponent create(BankActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BankActivityComponent(activity);
        }
    }
}
