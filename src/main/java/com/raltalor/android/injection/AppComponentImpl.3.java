package com.raltalor.android.injection;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.app.config.PreferenceStore;
import com.raltalor.android.bank.remote.service.SalesService;
import com.raltalor.android.betting.domain.GetBetsUseCase;
import com.raltalor.android.channel.domain.ChannelSubscriptionUseCase;
import com.raltalor.android.channels.remote.service.ChannelsService;
import com.raltalor.android.comparator.remote.ComparatorService;
import com.raltalor.android.comparison.domain.GetComparisonsUseCase;
import com.raltalor.android.competition.domain.GetCompetitionsUseCase;
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase;
import com.raltalor.android.competitions.remote.CompetitionService;
import com.raltalor.android.injection.module.ProvideSalesRemoteSourceFactory;
import com.raltalor.android.landing.domain.GetSlidesUseCase;
import com.raltalor.android.post.di.CreatePostViewModelModule;
import com.raltalor.android.post.di.FixtureSuggestionsViewModelModule;
import com.raltalor.android.post.di.MarketSuggestionsViewModelModule;
import com.raltalor.android.post.di.PostActionsViewModelFactory;
import com.raltalor.android.post.di.PostActionsViewModelModule;
import com.raltalor.android.post.di.PostsListViewModelFactory;
import com.raltalor.android.di.components.PostsListViewModelModule;
import com.raltalor.android.post.di.PostsViewModelFactory;
import com.raltalor.android.post.di.ReportPostViewModelFactory;
import com.raltalor.android.post.di.ReportPostViewModelModule;
import com.raltalor.android.post.di.SuggestionsViewModelModule;
import com.raltalor.android.post.di.TimelineViewModelModule;
import com.raltalor.android.preferences.domain.GetNotificationSettingsUseCase;
import com.raltalor.android.profile.domain.GetProfileUseCase;
import com.raltalor.android.settings.factory.UpdateProfileUseCase;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Each field holds a javax.inject Provider rather than an instance, so the wiring below links
 * providers together and the objects themselves come from later get() calls. Fields typed
 * Provider<ViewModel> hide the concrete view model class, so a mix-up between two view model
 * providers is not caught by the compiler.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<GetComparisonsUseCase> getComparisonsUseCaseProvider;
    private Provider<ViewModel> timelineViewModelProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<ViewModel> comparisonsViewModelProvider;
    private Provider<ViewModel> postsViewModelProvider;
    private Provider<Gson> gsonProvider;
    private Provider<com.raltalor.android.account.domain.AccountStatusUseCase> accountStatusUseCaseProvider;
    private Provider<GetBetsUseCase> getBetsUseCaseProvider;
    private Provider<ViewModel> postsListViewModelProvider;
    private Provider<com.raltalor.android.app.domain.TrackEventUseCase> trackEventUseCaseProvider;
    private Provider<ViewModel> betsViewModelProvider;
    private Provider<ViewModel> postActionsViewModelProvider;
    private Provider<GetSlidesUseCase> getSlidesUseCaseProvider;
    private Provider<ViewModel> reportPostViewModelProvider;
    private Provider<ViewModel> slidesViewModelProvider;
    private Provider<GetNotificationSettingsUseCase> getNotificationSettingsUseCaseProvider;
    private Provider<ViewModel> userFollowViewModelProvider;
    private Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider;
    private Provider<retrofit2.Retrofit> retrofitProvider;
    private Provider<com.raltalor.android.competitions.usecase.CreateCompetitionUseCase> createCompetitionUseCaseProvider;
    private Provider<com.raltalor.android.post.domain.CreatePostUseCase> createPostUseCaseProvider;
    private Provider<UpdateCompetitionUseCase> updateCompetitionUseCaseProvider;
    private Provider<com.raltalor.android.di.factory2.PopularUsersUseCase> popularUsersUseCaseProvider;
    private Provider<com.raltalor.android.competitions.usecase.DeleteCompetitionUseCase> deleteCompetitionUseCaseProvider;
    private Provider<com.raltalor.android.di.factory2.RecommendedUsersUseCase> recommendedUsersUseCaseProvider;
    private Provider<com.raltalor.android.betting.data.BettingRepository> bettingRepositoryProvider;
    private Provider<ViewModel> competitionsViewModelProvider;
    private Provider<com.raltalor.android.di.factory2.VerifiedUsersUseCase> verifiedUsersUseCaseProvider;
    private Provider<com.raltalor.android.competition.domain.JoinCompetitionUseCase> joinCompetitionUseCaseProvider;
    private Provider<com.raltalor.android.overview.domain.SearchUsersUseCase> searchUsersUseCaseProvider;
    private Provider<com.raltalor.android.competition.domain.GetCompetitionRankingUseCase> getCompetitionRankingUseCaseProvider;
    private Provider<ViewModel> createPostViewModelProvider;
    private Provider<ViewModel> joinCompetitionViewModelProvider;
    private Provider<com.raltalor.android.comparison.domain.GetComparisonEventsUseCase> getComparisonEventsUseCaseProvider;
    private Provider<com.raltalor.android.account.domain.GetAccountUseCase> getAccountUseCaseProvider;
    private Provider<com.raltalor.android.account.domain.GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;
    private Provider<ViewModel> accountViewModelProvider;
    private Provider<com.raltalor.android.account.domain.UpdateAccountUseCase> updateAccountUseCaseProvider;
    private Provider<com.raltalor.android.landings.remote.LandingsRemoteSource> landingsRemoteSourceProvider;
    private Provider<ViewModel> startupViewModelProvider;
    private Provider<ViewModel> accountEditViewModelProvider;
    private Provider<com.raltalor.android.account.data.AccountLocalSource> accountLocalSourceProvider;
    private Provider<GetProfileUseCase> getProfileUseCaseProvider;
    private Provider<SalesService> salesServiceProvider;
    private Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;
    private Provider<com.raltalor.android.sales.data.SalesRemoteSource> salesRemoteSourceProvider;
    private Provider<com.raltalor.android.preferences.domain.GetOddsFormatUseCase> getOddsFormatUseCaseProvider;
    private Provider<com.raltalor.android.sales.domain.GetSalesUseCase> getSalesUseCaseProvider;
    private Provider<com.raltalor.android.account.data.AccountRemoteSource> accountRemoteSourceProvider;
    private Provider<ViewModel> profileViewModelProvider;
    private Provider<com.raltalor.android.sales.domain.GetSalesSummaryUseCase> getSalesSummaryUseCaseProvider;
    private Provider<com.raltalor.android.account.domain.AccountBalanceUseCase> accountBalanceUseCaseProvider;
    private Provider<com.raltalor.android.app.domain.GetBettingDataUseCase> getBettingDataUseCaseProvider;
    private Provider<ViewModel> salesViewModelProvider;
    private Provider<ViewModel> bettingScreenViewModelProvider;
    private Provider<com.raltalor.android.post.domain.GetRepliesUseCase> getRepliesUseCaseProvider;
    private Provider<CompetitionService> competitionServiceProvider;
    private Provider<com.raltalor.android.post.domain.CreateReplyUseCase> createReplyUseCaseProvider;
    private Provider<com.raltalor.android.competitions.remote.CompetitionsRemoteSource> competitionsRemoteSourceProvider;
    private Provider<com.raltalor.android.post.domain.DeleteReplyUseCase> deleteReplyUseCaseProvider;
    private Provider<com.raltalor.android.competitions.usecase.GetCompetitionUseCase> getCompetitionUseCaseProvider;
    private Provider<com.raltalor.android.post.domain.ReportReplyUseCase> reportReplyUseCaseProvider;
    private Provider<ViewModel> competitionViewModelProvider;
    private Provider<ViewModel> commentRepliesViewModelProvider;
    private Provider<com.raltalor.android.user.di.ProfileSubcomponent.Factory> profileSubcomponentFactoryProvider;
    private Provider<com.raltalor.android.account.domain.GetAccountHistoryUseCase> getAccountHistoryUseCaseProvider;
    private Provider<com.raltalor.android.app.domain.GetProfileDetailUseCase> getProfileDetailUseCaseProvider;
    private Provider<com.raltalor.android.profile.data.ProfileRepository> profileRepositoryProvider;
    private Provider<ViewModel> accountHistoryViewModelProvider;
    private Provider<ViewModel> userDetailViewModelProvider;
    private Provider<com.raltalor.android.account.domain.GetAccountLimitsUseCase> getAccountLimitsUseCaseProvider;
    private Provider<ChannelsService> channelsServiceProvider;
    private Provider<com.raltalor.android.di.ScreenSubcomponent.Factory> screenSubcomponentFactoryProvider;
    private Provider<ViewModel> accountLimitsViewModelProvider;
    private Provider<com.raltalor.android.channel.data.ChannelRemoteSource> channelRemoteSourceProvider;
    private Provider<ComparatorService> comparatorServiceProvider;
    private Provider<com.raltalor.android.channel.domain.GetChannelsUseCase> getChannelsUseCaseProvider;
    private Provider<com.raltalor.android.comparator.remote.ComparatorRemoteSource> comparatorRemoteSourceProvider;
    private Provider<ChannelSubscriptionUseCase> channelSubscriptionUseCaseProvider;
    private Provider<com.raltalor.android.app.domain.SessionUseCase> sessionUseCaseProvider;
    private Provider<com.raltalor.android.posts.remote.PostsRemoteSource> postsRemoteSourceProvider;
    private Provider<com.raltalor.android.overview.domain.GetOverviewUseCase> getOverviewUseCaseProvider;
    private Provider<com.raltalor.android.channel.domain.GetChannelDetailUseCase> getChannelDetailUseCaseProvider;
    private Provider<com.raltalor.android.app.domain.RefreshSessionUseCase> refreshSessionUseCaseProvider;
    private Provider<com.raltalor.android.post.domain.GetTimelineUseCase> getTimelineUseCaseProvider;
    private Provider<com.raltalor.android.overview.domain.GetHighlightsUseCase> getHighlightsUseCaseProvider;
    private Provider<ViewModel> channelsViewModelProvider;
    private Provider<com.raltalor.android.profile.domain.GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private Provider<com.raltalor.android.overview.domain.GetBannersUseCase> getBannersUseCaseProvider;
    private Provider<ViewModel> overviewViewModelProvider;

    // Wires the view model providers of the feature screens together with the use cases they depend on.
    private void initializeViewModelProviders(com.raltalor.android.betting.di.BetSlipViewModelModule betSlipViewModelModule,
            com.raltalor.android.account.di.AccountSecurityViewModelModule accountSecurityViewModelModule,
            com.raltalor.android.profile.di.ProfileEditViewModelModule profileEditViewModelModule,
            com.raltalor.android.betting.di.BetHistoryViewModelModule betHistoryViewModelModule,
            com.raltalor.android.injection.module.screen.SplashViewModelModule splashViewModelModule,
            com.raltalor.android.post.di.PostShareViewModelModule postShareViewModelModule,
            com.raltalor.android.post.di.PostLikesViewModelModule postLikesViewModelModule,
            com.raltalor.android.betting.di.BetDetailViewModelModule betDetailViewModelModule,
            com.raltalor.android.account.di.AccountDeleteViewModelModule accountDeleteViewModelModule,
            com.raltalor.android.betting.di.BetSettingsViewModelModule betSettingsViewModelModule,
            com.raltalor.android.betting.di.BetShareViewModelModule betShareViewModelModule,
            com.raltalor.android.injection.module.screen.MainViewModelModule mainViewModelModule,
            com.raltalor.android.landing.di.LandingViewModelModule landingViewModelModule,
            com.raltalor.android.content.di.ContentViewModelModule contentViewModelModule,
            com.raltalor.android.content.di.ContentDetailViewModelModule contentDetailViewModelModule,
            com.raltalor.android.content.di.ContentListViewModelModule contentListViewModelModule,
            com.raltalor.android.post.di.PostMediaViewModelModule postMediaViewModelModule,
            com.raltalor.android.post.di.PostEditViewModelModule postEditViewModelModule,
            com.raltalor.android.overview.di.PopularUsersViewModelModule popularUsersViewModelModule,
            com.raltalor.android.profile.di.ProfileStatsViewModelModule profileStatsViewModelModule,
            com.raltalor.android.injection.module.screen.MenuViewModelModule menuViewModelModule,
            com.raltalor.android.betting.di.BetStatsViewModelModule betStatsViewModelModule,
            com.raltalor.android.post.di.PostDraftViewModelModule postDraftViewModelModule,
            com.raltalor.android.injection.module.screen.WebViewModelModule webViewModelModule,
            com.raltalor.android.injection.module.screen.StartupViewModelModule startupViewModelModule,
            com.raltalor.android.profile.di.ProfileViewModelModule profileViewModelModule,
            com.raltalor.android.injection.module.screen.BettingScreenViewModelModule bettingScreenViewModelModule,
            com.raltalor.android.competitions.di2.CompetitionViewModelModule competitionViewModelModule,
            com.raltalor.android.account.di.AccountHistoryViewModelModule accountHistoryViewModelModule,
            com.raltalor.android.account.di.AccountLimitsViewModelModule accountLimitsViewModelModule,
            com.raltalor.android.overview.di.OverviewViewModelModule overviewViewModelModule,
            com.raltalor.android.comparison.di.ComparatorViewModelModule comparatorViewModelModule,
            com.raltalor.android.comparison.di.CartViewModelModule cartViewModelModule,
            com.raltalor.android.comparison.di.ComparisonsViewModelModule comparisonsViewModelModule,
            com.raltalor.android.betting.di.BetsViewModelModule betsViewModelModule,
            com.raltalor.android.landing.di.SlidesViewModelModule slidesViewModelModule,
            com.raltalor.android.competitions.di2.CompetitionsViewModelModule competitionsViewModelModule,
            com.raltalor.android.competitions.di2.JoinCompetitionViewModelModule joinCompetitionViewModelModule,
            com.raltalor.android.account.di.AccountViewModelModule accountViewModelModule,
            com.raltalor.android.account.di.AccountEditViewModelModule accountEditViewModelModule,
            com.raltalor.android.sales.di.SalesViewModelModule salesViewModelModule,
            com.raltalor.android.post.di.CommentRepliesViewModelModule commentRepliesViewModelModule,
            com.raltalor.android.injection.module.detail.UserDetailViewModelModule userDetailViewModelModule,
            com.raltalor.android.channel.di.ChannelsViewModelModule channelsViewModelModule,
            com.raltalor.android.post.di.PostDetailViewModelModule postDetailViewModelModule,
            com.raltalor.android.sales.di.SaleDetailViewModelModule saleDetailViewModelModule,
            com.raltalor.android.overview.di.UserSearchViewModelModule userSearchViewModelModule,
            com.raltalor.android.post.di.PostStatsViewModelModule postStatsViewModelModule,
            MarketSuggestionsViewModelModule marketSuggestionsViewModelModule,
            FixtureSuggestionsViewModelModule fixtureSuggestionsViewModelModule,
            SuggestionsViewModelModule suggestionsViewModelModule, TimelineViewModelModule timelineViewModelModule,
            com.raltalor.android.di.components.PostsViewModelModule postsViewModelModule,
            PostsListViewModelModule postsListViewModelModule, PostActionsViewModelModule postActionsViewModelModule,
            ReportPostViewModelModule reportPostViewModelModule,
            com.raltalor.android.overview.di.UserFollowViewModelModule userFollowViewModelModule,
            CreatePostViewModelModule createPostViewModelModule,
            com.raltalor.android.comparison.di.FeaturedTipsViewModelModule featuredTipsViewModelModule,
            com.raltalor.android.channel.di.ChannelChatViewModelModule channelChatViewModelModule,
            com.raltalor.android.overview.di.SportsViewModelModule sportsViewModelModule,
            com.raltalor.android.competitions.di2.CompetitionRankingViewModelModule competitionRankingViewModelModule,
            com.raltalor.android.competitions.di2.CompetitionTeamViewModelModule competitionTeamViewModelModule,
            com.raltalor.android.competitions.di2.CompetitionTemplatesViewModelModule competitionTemplatesViewModelModule,
            com.raltalor.android.competitions.di2.CompetitionPageBlocksViewModelModule competitionPageBlocksViewModelModule,
            com.raltalor.android.channel.di.ChannelInfoViewModelModule channelInfoViewModelModule,
            com.raltalor.android.overview.di.SearchContentViewModelModule searchContentViewModelModule,
            com.raltalor.android.overview.di.LivesViewModelModule livesViewModelModule,
            com.raltalor.android.landing.di.PromotionViewModelModule promotionViewModelModule,
            com.raltalor.android.competitions.di2.CompetitionTeamsRankingViewModelModule competitionTeamsRankingViewModelModule,
            com.raltalor.android.channel.di.ChannelMembersViewModelModule channelMembersViewModelModule,
            com.raltalor.android.injection.activity.ProfileSettingsViewModelModule profileSettingsViewModelModule,
            com.raltalor.android.injection.module.FormatterModule formatterModule,
            com.raltalor.android.di2.CacheModule cacheModule,
            com.raltalor.android.injection.module.StorageModule storageModule,
            com.raltalor.android.injection.module.RemoteSourceModule remoteSourceModule,
            com.raltalor.android.injection.module.RemoteServiceModule remoteServiceModule,
            com.raltalor.android.injection.module.ClientModule clientModule, Application application, Context context) {
        // Order matters throughout this method. Each create call receives the current value of a
        // field, since Java passes references by value, so a provider field has to be assigned
        // before the first line that reads it. Assigning the field afterwards does not update
        // factories already built. Fields such as profileRepositoryProvider, retrofitProvider,
        // accountRemoteSourceProvider, accountLocalSourceProvider, sessionUseCaseProvider and
        // getCurrentUserUseCaseProvider are read here but never assigned in this method, so they
        // must already hold their providers when it runs.
        startupViewModelProvider = com.raltalor.android.injection.module.screen.StartupViewModelFactory.create(startupViewModelModule, appSettingsUseCaseProvider);
        getProfileUseCaseProvider = com.raltalor.android.profile.domain.GetProfileUseCaseFactory.create(profileRepositoryProvider);
        updateProfileUseCaseProvider = com.raltalor.android.profile.domain.UpdateProfileUseCaseFactory.create(profileRepositoryProvider);
        // The assignment expression stores the provider in the field and also yields it, and the
        // cast turns it into the concrete factory type that ProfileViewModelFactory.create takes
        // for this argument. If create ever returned a different Provider implementation, the cast
        // would throw ClassCastException at wiring time. The same store-then-cast pattern repeats
        // for the other local factory variables below.
        com.raltalor.android.preferences.domain.GetOddsFormatUseCaseFactory oddsFormatFactory = (com.raltalor.android.preferences.domain.GetOddsFormatUseCaseFactory) (getOddsFormatUseCaseProvider = com.raltalor.android.preferences.domain.GetOddsFormatUseCaseFactory.create(profileRepositoryProvider));
        // Three of the use-case providers passed here (profile, update profile and odds format)
        // come from the same profileRepositoryProvider. They therefore share whatever repository
        // that provider hands out.
        profileViewModelProvider = com.raltalor.android.user.di.ProfileViewModelFactory.create(profileViewModelModule, getProfileUseCaseProvider, sessionUseCaseProvider, updateProfileUseCaseProvider, oddsFormatFactory, bettingStateUseCaseProvider);
        // The nested assignment both records the use-case provider in its field and passes it to
        // the view model factory. Removing the assignment would leave
        // getBettingDataUseCaseProvider unset for any later reader.
        bettingScreenViewModelProvider = com.raltalor.android.injection.module.screen.BettingScreenViewModelFactory.create(bettingScreenViewModelModule, getBettingDataUseCaseProvider = com.raltalor.android.app.domain.GetBettingDataUseCaseFactory.create(bettingRepositoryProvider));
        // This statement is the first to assign competitionsRemoteSourceProvider and
        // competitionServiceProvider, nested inside the competition view model wiring. Every later
        // use of competitionsRemoteSourceProvider depends on this line running first, including
        // the overview, competitions, join, teams, market suggestion and create post wiring.
        // Moving those lines above it would hand them the earlier field value.
        competitionViewModelProvider = com.raltalor.android.competition.di.CompetitionViewModelFactory.create(competitionViewModelModule,
                getCompetitionUseCaseProvider = com.raltalor.android.competition.domain.GetCompetitionUseCaseFactory.create(competitionsRemoteSourceProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideCompetitionsRemoteSourceFactory.create(remoteSourceModule,
                competitionServiceProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideCompetitionServiceFactory.create(remoteServiceModule, retrofitProvider)))), profileRepositoryProvider));
        // Account history and account limits both read accountRemoteSourceProvider, which is not
        // assigned in this method and must be set before it is called.
        accountHistoryViewModelProvider = com.raltalor.android.account.di.AccountHistoryViewModelFactory.create(accountHistoryViewModelModule, getAccountHistoryUseCaseProvider = com.raltalor.android.account.domain.GetAccountHistoryUseCaseFactory.create(accountRemoteSourceProvider));
        accountLimitsViewModelProvider = com.raltalor.android.account.di.AccountLimitsViewModelFactory.create(accountLimitsViewModelModule, getAccountLimitsUseCaseProvider = com.raltalor.android.account.domain.GetAccountLimitsUseCaseFactory.create(accountRemoteSourceProvider));
        // The local comparatorRemoteSource and the field hold the same reference. Passing either
        // one is equivalent, which is why the lines below mix them. This line must precede every
        // reader of comparatorRemoteSourceProvider: the odds, markets, comparisons and
        // comparison-events use cases.
        Provider comparatorRemoteSource = comparatorRemoteSourceProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideComparatorRemoteSourceFactory.create(remoteSourceModule,
                comparatorServiceProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideComparatorServiceFactory.create(remoteServiceModule, retrofitProvider))));
        getOverviewUseCaseProvider = com.raltalor.android.overview.domain.GetOverviewUseCaseFactory.create(competitionsRemoteSourceProvider, profileRepositoryProvider, comparatorRemoteSource);
        // Highlights and banners both read commonRemoteSourceProvider, which is assigned neither
        // here nor earlier in this method.
        getHighlightsUseCaseProvider = com.raltalor.android.overview.domain.GetHighlightsUseCaseFactory.create(commonRemoteSourceProvider);
        com.raltalor.android.overview.domain.GetBannersUseCaseFactory bannersFactory = (com.raltalor.android.overview.domain.GetBannersUseCaseFactory) (getBannersUseCaseProvider = com.raltalor.android.overview.domain.GetBannersUseCaseFactory.create(commonRemoteSourceProvider));
        // overviewSettingsProvider is read here without being assigned in this method, so it has
        // to be set before the method runs.
        overviewViewModelProvider = com.raltalor.android.overview.di.OverviewViewModelFactory.create(overviewViewModelModule, getOverviewUseCaseProvider, getHighlightsUseCaseProvider, bannersFactory, overviewSettingsProvider);
        getComparatorOddsUseCaseProvider = com.raltalor.android.comparison.domain.GetComparatorOddsUseCaseFactory.create(comparatorRemoteSourceProvider);
        com.raltalor.android.comparison.domain.GetComparatorMarketsUseCaseFactory comparatorMarketsFactory = (com.raltalor.android.comparison.domain.GetComparatorMarketsUseCaseFactory) (getComparatorMarketsUseCaseProvider = com.raltalor.android.comparison.domain.GetComparatorMarketsUseCaseFactory.create(comparatorRemoteSourceProvider));
        // The odds provider is passed as a plain field, while the markets provider goes through
        // the concrete cast factory type. The two arguments are not interchangeable.
        comparatorViewModelProvider = com.raltalor.android.comparison.di.ComparatorViewModelFactory.create(comparatorViewModelModule, getComparatorOddsUseCaseProvider, comparatorMarketsFactory);
        // This local source is memoized, so all the cart use cases below read and write through
        // one shared instance. It depends on preferenceStoreProvider and gsonProvider, which are
        // not assigned in this method.
        comparisonLocalSourceProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideComparisonLocalSourceFactory.create(storageModule, preferenceStoreProvider, gsonProvider));
        valueFormatterProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideValueFormatterFactory.create(formatterModule, com.raltalor.android.app.domain.format.ValueFormatterImplFactory.create()));
        Provider labelFormatter = labelFormatterProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideLabelFormatterFactory.create(formatterModule, com.raltalor.android.app.domain.format.LabelFormatterImplFactory.create()));
        // All six cart operations take the same comparisonLocalSourceProvider, so an item added by
        // one is visible to the count and to the others. Wrapping one of them in its own source
        // would split the cart state.
        cartUseCaseProvider = com.raltalor.android.comparison.domain.CartUseCaseFactory.create(comparisonLocalSourceProvider, valueFormatterProvider, labelFormatter);
        addToCartUseCaseProvider = com.raltalor.android.comparison.domain.AddToCartUseCaseFactory.create(comparisonLocalSourceProvider);
        removeFromCartUseCaseProvider = com.raltalor.android.comparison.domain.RemoveFromCartUseCaseFactory.create(comparisonLocalSourceProvider);
        replaceInCartUseCaseProvider = com.raltalor.android.comparison.domain.ReplaceInCartUseCaseFactory.create(comparisonLocalSourceProvider);
        clearCartUseCaseProvider = com.raltalor.android.comparison.domain.ClearCartUseCaseFactory.create(comparisonLocalSourceProvider);
        // The cart count provider is cast to its concrete factory type because that is the type
        // CartViewModelFactory.create expects as its last argument.
        com.raltalor.android.comparison.domain.GetCartCountUseCaseFactory cartCountFactory = (com.raltalor.android.comparison.domain.GetCartCountUseCaseFactory) (getCartCountUseCaseProvider = com.raltalor.android.comparison.domain.GetCartCountUseCaseFactory.create(comparisonLocalSourceProvider));
        cartViewModelProvider = com.raltalor.android.comparison.di.CartViewModelFactory.create(cartViewModelModule, cartUseCaseProvider, addToCartUseCaseProvider, removeFromCartUseCaseProvider, replaceInCartUseCaseProvider, clearCartUseCaseProvider, cartCountFactory);
        comparisonsViewModelProvider = com.raltalor.android.comparison.di.ComparisonsViewModelFactory.create(comparisonsViewModelModule, getComparisonsUseCaseProvider = com.raltalor.android.comparison.domain.GetComparisonsUseCaseFactory.create(comparatorRemoteSourceProvider));
        // Bets and profile both take bettingStateUseCaseProvider, and bets also reads
        // bettingRepositoryProvider. Neither field is assigned in this method.
        betsViewModelProvider = com.raltalor.android.betting.di.BetsViewModelFactory.create(betsViewModelModule, getBetsUseCaseProvider = com.raltalor.android.betting.domain.GetBetsUseCaseFactory.create(bettingRepositoryProvider), bettingStateUseCaseProvider);
        // landingsRemoteSourceProvider is read here but never assigned in this method.
        slidesViewModelProvider = com.raltalor.android.landing.di.SlidesViewModelFactory.create(slidesViewModelModule, getSlidesUseCaseProvider = com.raltalor.android.landing.domain.GetSlidesUseCaseFactory.create(landingsRemoteSourceProvider));
        getCompetitionsUseCaseProvider = com.raltalor.android.competition.domain.GetCompetitionsUseCaseFactory.create(competitionsRemoteSourceProvider);
        createCompetitionUseCaseProvider = com.raltalor.android.competition.domain.CreateCompetitionUseCaseFactory.create(competitionsRemoteSourceProvider);
        updateCompetitionUseCaseProvider = com.raltalor.android.competition.domain.UpdateCompetitionUseCaseFactory.create(competitionsRemoteSourceProvider);
        com.raltalor.android.competition.domain.DeleteCompetitionUseCaseFactory deleteCompetitionFactory = (com.raltalor.android.competition.domain.DeleteCompetitionUseCaseFactory) (deleteCompetitionUseCaseProvider = com.raltalor.android.competition.domain.DeleteCompetitionUseCaseFactory.create(competitionsRemoteSourceProvider));
        // Competitions takes the current user and session providers, so both must be wired before
        // this method.
        competitionsViewModelProvider = com.raltalor.android.competition.di.CompetitionsViewModelFactory.create(competitionsViewModelModule, getCompetitionsUseCaseProvider, createCompetitionUseCaseProvider, updateCompetitionUseCaseProvider, deleteCompetitionFactory, getCurrentUserUseCaseProvider, sessionUseCaseProvider);
        joinCompetitionUseCaseProvider = com.raltalor.android.competition.domain.JoinCompetitionUseCaseFactory.create(competitionsRemoteSourceProvider);
        com.raltalor.android.competition.domain.GetCompetitionRankingUseCaseFactory rankingFactory = (com.raltalor.android.competition.domain.GetCompetitionRankingUseCaseFactory) (getCompetitionRankingUseCaseProvider = com.raltalor.android.competition.domain.GetCompetitionRankingUseCaseFactory.create(competitionsRemoteSourceProvider));
        joinCompetitionViewModelProvider = com.raltalor.android.competition.di.JoinCompetitionViewModelFactory.create(joinCompetitionViewModelModule, joinCompetitionUseCaseProvider, getCompetitionUseCaseProvider, rankingFactory);
        // The account and account settings use cases read the local account source, while the
        // update use case below reads the remote one.
        getAccountUseCaseProvider = com.raltalor.android.account.domain.GetAccountUseCaseFactory.create(accountLocalSourceProvider);
        com.raltalor.android.account.domain.GetAccountSettingsUseCaseFactory accountSettingsFactory = (com.raltalor.android.account.domain.GetAccountSettingsUseCaseFactory) (getAccountSettingsUseCaseProvider = com.raltalor.android.account.domain.GetAccountSettingsUseCaseFactory.create(accountLocalSourceProvider));
        accountViewModelProvider = com.raltalor.android.account.di.AccountViewModelFactory.create(accountViewModelModule, getAccountUseCaseProvider, accountSettingsFactory);
        com.raltalor.android.account.domain.UpdateAccountUseCaseFactory updateAccountFactory = (com.raltalor.android.account.domain.UpdateAccountUseCaseFactory) (updateAccountUseCaseProvider = com.raltalor.android.account.domain.UpdateAccountUseCaseFactory.create(accountRemoteSourceProvider));
        // Account edit draws on five providers. Of these, only updateAccountFactory is built in
        // this method; the others must already be set.
        accountEditViewModelProvider = com.raltalor.android.account.di.AccountEditViewModelFactory.create(accountEditViewModelModule, getCurrentUserUseCaseProvider, accountStatusUseCaseProvider, updateAccountFactory, trackEventUseCaseProvider, accountBalanceUseCaseProvider);
        // This is the first assignment of salesRemoteSourceProvider and salesServiceProvider. It
        // must stay above the sales summary, sale detail and sale items wiring, which read the
        // sales remote source. Both the service and the remote source are memoized with
        // DoubleCheck.
        getSalesUseCaseProvider = com.raltalor.android.sales.domain.GetSalesUseCaseFactory.create(salesRemoteSourceProvider = DoubleCheck.provider(ProvideSalesRemoteSourceFactory.create(remoteSourceModule, salesServiceProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideSalesServiceFactory.create(remoteServiceModule, retrofitProvider)))),
                accountLocalSourceProvider);
        com.raltalor.android.sales.domain.GetSalesSummaryUseCaseFactory salesSummaryFactory = (com.raltalor.android.sales.domain.GetSalesSummaryUseCaseFactory) (getSalesSummaryUseCaseProvider = com.raltalor.android.sales.domain.GetSalesSummaryUseCaseFactory.create(salesRemoteSourceProvider, accountLocalSourceProvider));
        salesViewModelProvider = com.raltalor.android.sales.di.SalesViewModelFactory.create(salesViewModelModule, getCurrentUserUseCaseProvider, getSalesUseCaseProvider, salesSummaryFactory);
        // The reply use cases, post, comments and create post all read postsRemoteSourceProvider,
        // which is not assigned in this method.
        getRepliesUseCaseProvider = com.raltalor.android.post.domain.GetRepliesUseCaseFactory.create(postsRemoteSourceProvider);
        createReplyUseCaseProvider = com.raltalor.android.post.domain.CreateReplyUseCaseFactory.create(postsRemoteSourceProvider);
        deleteReplyUseCaseProvider = com.raltalor.android.post.domain.DeleteReplyUseCaseFactory.create(postsRemoteSourceProvider);
        com.raltalor.android.post.domain.ReportReplyUseCaseFactory reportReplyFactory = (com.raltalor.android.post.domain.ReportReplyUseCaseFactory) (reportReplyUseCaseProvider = com.raltalor.android.post.domain.ReportReplyUseCaseFactory.create(postsRemoteSourceProvider));
        // Comment replies needs the current user provider in addition to the four reply use cases
        // built just above.
        commentRepliesViewModelProvider = com.raltalor.android.post.di.CommentRepliesViewModelFactory.create(commentRepliesViewModelModule, getCurrentUserUseCaseProvider, getRepliesUseCaseProvider, createReplyUseCaseProvider, deleteReplyUseCaseProvider, reportReplyFactory);
        // The user detail use case is created inline and kept in getProfileDetailUseCaseProvider
        // for other readers.
        userDetailViewModelProvider = com.raltalor.android.injection.module.detail.UserDetailViewModelFactory.create(userDetailViewModelModule, getProfileDetailUseCaseProvider = com.raltalor.android.app.domain.GetProfileDetailUseCaseFactory.create(profileRepositoryProvider));
        getChannelsUseCaseProvider = com.raltalor.android.channel.domain.GetChannelsUseCaseFactory.create(channelRemoteSourceProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideChannelRemoteSourceFactory.create(remoteSourceModule,
                channelsServiceProvider = DoubleCheck.provider(com.raltalor.android.injection.module.ProvideChannelsServiceFactory.create(remoteServiceModule, retrofitProvider)))));
        // Subscription reads channelLocalSourceProvider, not the remote source built above. That
        // local field is not assigned in this method.
        channelSubscriptionUseCaseProvider = com.raltalor.android.channel.domain.ChannelSubscriptionUseCaseFactory.create(channelLocalSourceProvider);
        com.raltalor.android.channel.domain.GetChannelDetailUseCaseFactory channelDetailFactory = (com.raltalor.android.channel.domain.GetChannelDetailUseCaseFactory) (getChannelDetailUseCaseProvider = com.raltalor.android.channel.domain.GetChannelDetailUseCaseFactory.create(channelRemoteSourceProvider));
        // channelEventsProvider is read here without being assigned in this method.
        channelsViewModelProvider = com.raltalor.android.channel.di.ChannelsViewModelFactory.create(channelsViewModelModule, getChannelsUseCaseProvider, channelSubscriptionUseCaseProvider, channelDetailFactory, getCurrentUserUseCaseProvider, channelEventsProvider);
        getPostUseCaseProvider = com.raltalor.android.post.domain.GetPostUseCaseFactory.create(postsRemoteSourceProvider);
        com.raltalor.android.post.domain.GetCommentsUseCaseFactory commentsFactory = (com.raltalor.android.post.domain.GetCommentsUseCaseFactory) (getCommentsUseCaseProvider = com.raltalor.android.post.domain.GetCommentsUseCaseFactory.create(postsRemoteSourceProvider));
        postDetailViewModelProvider = com.raltalor.android.post.di.PostDetailViewModelFactory.create(postDetailViewModelModule, getCurrentUserUseCaseProvider, getPostUseCaseProvider, commentsFactory);
        getSaleDetailUseCaseProvider = com.raltalor.android.sales.domain.GetSaleDetailUseCaseFactory.create(salesRemoteSourceProvider);
        com.raltalor.android.sales.domain.GetSaleItemsUseCaseFactory saleItemsFactory = (com.raltalor.android.sales.domain.GetSaleItemsUseCaseFactory) (getSaleItemsUseCaseProvider = com.raltalor.android.sales.domain.GetSaleItemsUseCaseFactory.create(salesRemoteSourceProvider));
        saleDetailViewModelProvider = com.raltalor.android.sales.di.SaleDetailViewModelFactory.create(saleDetailViewModelModule, getCurrentUserUseCaseProvider, getSaleDetailUseCaseProvider, saleItemsFactory);
        // userSearchUseCaseProvider is used as is, with no assignment in this method. It is
        // separate from searchUsersUseCaseProvider, which is assigned further down.
        userSearchViewModelProvider = com.raltalor.android.overview.di.UserSearchViewModelFactory.create(userSearchViewModelModule, userSearchUseCaseProvider);
        getAccountStatsUseCaseProvider = com.raltalor.android.account.domain.GetAccountStatsUseCaseFactory.create(accountRemoteSourceProvider);
        com.raltalor.android.competition.domain.GetCompetitionTeamsUseCaseFactory competitionTeamsFactory = (com.raltalor.android.competition.domain.GetCompetitionTeamsUseCaseFactory) (getCompetitionTeamsUseCaseProvider = com.raltalor.android.competition.domain.GetCompetitionTeamsUseCaseFactory.create(competitionsRemoteSourceProvider));
        postStatsViewModelProvider = com.raltalor.android.post.di.PostStatsViewModelFactory.create(postStatsViewModelModule, getAccountStatsUseCaseProvider, competitionTeamsFactory);
        // Market suggestions reads both the common and competitions remote sources. Fixture
        // suggestions, on the next line, reads only the common one.
        marketSuggestionsViewModelProvider = com.raltalor.android.post.di.MarketSuggestionsViewModelFactory.create(marketSuggestionsViewModelModule, marketSuggestionsUseCaseProvider = com.raltalor.android.post.domain.MarketSuggestionsUseCaseFactory.create(commonRemoteSourceProvider, competitionsRemoteSourceProvider));
        fixtureSuggestionsViewModelProvider = com.raltalor.android.post.di.FixtureSuggestionsViewModelFactory.create(fixtureSuggestionsViewModelModule, fixtureSuggestionsUseCaseProvider = com.raltalor.android.post.domain.FixtureSuggestionsUseCaseFactory.create(commonRemoteSourceProvider));
        // These view model factories take only their module, so none of them depends on the order
        // of the wiring above.
        suggestionsViewModelProvider = com.raltalor.android.post.di.SuggestionsViewModelFactory.create(suggestionsViewModelModule);
        timelineViewModelProvider = com.raltalor.android.post.di.TimelineViewModelFactory.create(timelineViewModelModule);
        postsViewModelProvider = PostsViewModelFactory.create(postsViewModelModule);
        postsListViewModelProvider = PostsListViewModelFactory.create(postsListViewModelModule);
        postActionsViewModelProvider = PostActionsViewModelFactory.create(postActionsViewModelModule);
        reportPostViewModelProvider = ReportPostViewModelFactory.create(reportPostViewModelModule);
        com.raltalor.android.preferences.domain.GetNotificationSettingsUseCaseFactory notificationSettingsFactory = (com.raltalor.android.preferences.domain.GetNotificationSettingsUseCaseFactory) (getNotificationSettingsUseCaseProvider = com.raltalor.android.preferences.domain.GetNotificationSettingsUseCaseFactory.create(profileRepositoryProvider));
        // User follow reads appSettingsUseCaseProvider, the same field the startup view model
        // takes. That field is assigned nowhere in this method.
        userFollowViewModelProvider = com.raltalor.android.overview.di.UserFollowViewModelFactory.create(userFollowViewModelModule, appSettingsUseCaseProvider, notificationSettingsFactory);
        createPostUseCaseProvider = com.raltalor.android.post.domain.CreatePostUseCaseFactory.create(postsRemoteSourceProvider, competitionsRemoteSourceProvider);
        // The popular, recommended, verified and search user use cases all share
        // profileRepositoryProvider.
        popularUsersUseCaseProvider = com.raltalor.android.overview.domain.PopularUsersUseCaseFactory.create(profileRepositoryProvider);
        recommendedUsersUseCaseProvider = com.raltalor.android.overview.domain.RecommendedUsersUseCaseFactory.create(profileRepositoryProvider);
        verifiedUsersUseCaseProvider = com.raltalor.android.overview.domain.VerifiedUsersUseCaseFactory.create(profileRepositoryProvider);
        com.raltalor.android.overview.domain.SearchUsersUseCaseFactory searchUsersFactory = (com.raltalor.android.overview.domain.SearchUsersUseCaseFactory) (searchUsersUseCaseProvider = com.raltalor.android.overview.domain.SearchUsersUseCaseFactory.create(profileRepositoryProvider));
        // getTimelineUseCaseProvider is read here but never assigned in this method, so it must be
        // set before the method is called.
        createPostViewModelProvider = com.raltalor.android.post.di.CreatePostViewModelFactory.create(createPostViewModelModule, getCurrentUserUseCaseProvider, createPostUseCaseProvider, popularUsersUseCaseProvider, recommendedUsersUseCaseProvider, verifiedUsersUseCaseProvider, searchUsersFactory, getTimelineUseCaseProvider);
        getComparisonEventsUseCaseProvider = com.raltalor.android.comparison.domain.GetComparisonEventsUseCaseFactory.create(comparatorRemoteSourceProvider);
    }
}
