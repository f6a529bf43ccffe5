package com.raltalor.android.user.di;

import androidx.lifecycle.ViewModel;

import com.raltalor.android.auth.usecase.SessionSetupUseCase;
import com.raltalor.android.settings.factory.ProfileNotificationsUseCase;
import com.raltalor.android.user.usecase.BlockUserUseCase;
import com.raltalor.android.user.usecase.FollowUserUseCase;
import com.raltalor.android.user.usecase.GetPremiumServicesUseCase;
import com.raltalor.android.user.usecase.GetPublicProfileUseCase;
import com.raltalor.android.user.usecase.ResetStatsUseCase;
import com.raltalor.android.user.usecase.UnlockUserUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;

import e.b.d_2;
import e.b.h_2;
import g.a.a;

/**
 * Dagger factory for the {@link ViewModel}.
 */
public final class ProfileModuleViewModelFactory implements d_2<ViewModel> {

    private final ProfileViewModelFactory module;

    /**
     * Field names do not describe their contents; go by the type. In order, they supply the basic
     * user, public profile, follow, block, unlock, session setup, reset stats, notifications and
     * premium services use cases.
     */
    private final a<UserBasicUseCase> profileRepositoryProvider;

    private final a<GetPublicProfileUseCase> profileStateProvider;

    private final a<FollowUserUseCase> profileValidatorProvider;

    private final a<BlockUserUseCase> profileAnalyticsProvider;

    /**
     * Holds the UnlockUserUseCase supplier despite its name; its type has no link to a
     * ViewModelStore.
     */
    private final a<UnlockUserUseCase> viewModelStoreProvider;

    private final a<SessionSetupUseCase> sessionRepositoryProvider;

    private final a<ResetStatsUseCase> profileNavigatorProvider;

    private final a<ProfileNotificationsUseCase> trackingProvider;

    private final a<GetPremiumServicesUseCase> profileUseCaseProvider;

    public ProfileModuleViewModelFactory(
        ProfileViewModelFactory module,
        a<UserBasicUseCase> profileRepositoryProvider,
        a<GetPublicProfileUseCase> profileStateProvider,
        a<FollowUserUseCase> profileValidatorProvider,
        a<BlockUserUseCase> profileAnalyticsProvider,
        a<UnlockUserUseCase> viewModelStoreProvider,
        a<SessionSetupUseCase> sessionRepositoryProvider,
        a<ResetStatsUseCase> profileNavigatorProvider,
        a<ProfileNotificationsUseCase> trackingProvider,
        a<GetPremiumServicesUseCase> profileUseCaseProvider) {

        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.profileStateProvider = profileStateProvider;
        this.profileValidatorProvider = profileValidatorProvider;
        this.profileAnalyticsProvider = profileAnalyticsProvider;
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.profileNavigatorProvider = profileNavigatorProvider;
        this.trackingProvider = trackingProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;

    }

    /**
     * create takes the suppliers under their use-case names and passes each to the constructor in
     * the same position.
     */
    public static ProfileModuleViewModelFactory create(
        ProfileViewModelFactory module,
        a<UserBasicUseCase> userBasicUseCase,
        a<GetPublicProfileUseCase> getPublicProfileUseCase,
        a<FollowUserUseCase> followUserUseCase,
        a<BlockUserUseCase> blockUserUseCase,
        a<UnlockUserUseCase> unlockUserUseCase,
        a<SessionSetupUseCase> sessionSetupUseCase,
        a<ResetStatsUseCase> resetStatsUseCase,
        a<ProfileNotificationsUseCase> profileNotificationsUseCase,
        a<GetPremiumServicesUseCase> getPremiumServicesUseCase) {

        return new ProfileModuleViewModelFactory(
            module, userBasicUseCase, getPublicProfileUseCase, followUserUseCase, blockUserUseCase, unlockUserUseCase, sessionSetupUseCase,
            resetStatsUseCase, profileNotificationsUseCase, getPremiumServicesUseCase);
    }

    /**
     * Nine use cases are forwarded by position to module.provideViewModel. Every type is distinct,
     * so reordering them here fails to compile instead of binding the wrong use case.
     */
    public static ViewModel provideViewModel(
        ProfileViewModelFactory module,
        UserBasicUseCase profileRepositoryProvider,
        GetPublicProfileUseCase profileStateProvider,
        FollowUserUseCase profileValidatorProvider,
        BlockUserUseCase profileAnalyticsProvider,
        UnlockUserUseCase viewModelStoreProvider,
        SessionSetupUseCase sessionRepositoryProvider,
        ResetStatsUseCase profileNavigatorProvider,
        ProfileNotificationsUseCase trackingProvider,
        GetPremiumServicesUseCase profileUseCaseProvider) {
        return h_2.d(module.provideViewModel(profileRepositoryProvider, profileStateProvider, profileValidatorProvider, profileAnalyticsProvider, viewModelStoreProvider, sessionRepositoryProvider, profileNavigatorProvider, trackingProvider, profileUseCaseProvider));
    }

    /**
     * Every call requests all nine dependencies afresh, left to right in parameter order. This
     * factory keeps nothing between calls.
     */
    @Override
    public ViewModel get() {
        return provideViewModel(
            module,
            profileRepositoryProvider.get(),
            profileStateProvider.get(), profileValidatorProvider.get(),
            profileAnalyticsProvider.get(), viewModelStoreProvider.get(),
            sessionRepositoryProvider.get(), profileNavigatorProvider.get(),
            trackingProvider.get(), profileUseCaseProvider.get());
    }
}
