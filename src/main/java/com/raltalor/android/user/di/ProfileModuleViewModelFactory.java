/*
 * Assembles a profile ViewModel from nine use cases through ProfileViewModelFactory.create. A
 * factory instance, made by the constructor or by create, keeps the module plus one Provider per
 * use case. get() resolves all nine and routes them through the static provideViewModel, which
 * forwards them in a fixed order to the module and throws if the module returns null. No instance
 * is cached, so every get() repeats the lookups and the module call.
 */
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the {@link ViewModel}.
 */
public final class ProfileModuleViewModelFactory implements Factory<ViewModel> {

    /**
     * The module performs the construction in create; this class only collects and orders its
     * arguments.
     */
    private final ProfileViewModelFactory module;

    private final Provider<UserBasicUseCase> profileRepositoryProvider;

    private final Provider<GetPublicProfileUseCase> profileStateProvider;

    private final Provider<FollowUserUseCase> profileValidatorProvider;

    private final Provider<BlockUserUseCase> profileAnalyticsProvider;

    private final Provider<UnlockUserUseCase> viewModelStoreProvider;

    /**
     * Supplies the SessionSetupUseCase, the one dependency here that comes from the auth package
     * rather than the user or settings use cases.
     */
    private final Provider<SessionSetupUseCase> sessionRepositoryProvider;

    private final Provider<ResetStatsUseCase> profileNavigatorProvider;

    private final Provider<ProfileNotificationsUseCase> trackingProvider;

    private final Provider<GetPremiumServicesUseCase> profileUseCaseProvider;

    /**
     * Stores each provider as passed. All nine use case types are distinct, so passing two of them
     * in swapped order fails to compile instead of wiring the wrong dependency.
     */
    public ProfileModuleViewModelFactory(
        ProfileViewModelFactory module,
        Provider<UserBasicUseCase> profileRepositoryProvider,
        Provider<GetPublicProfileUseCase> profileStateProvider,
        Provider<FollowUserUseCase> profileValidatorProvider,
        Provider<BlockUserUseCase> profileAnalyticsProvider,
        Provider<UnlockUserUseCase> viewModelStoreProvider,
        Provider<SessionSetupUseCase> sessionRepositoryProvider,
        Provider<ResetStatsUseCase> profileNavigatorProvider,
        Provider<ProfileNotificationsUseCase> trackingProvider,
        Provider<GetPremiumServicesUseCase> profileUseCaseProvider) {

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
     * Static counterpart of the constructor. Its parameter names follow the use case types while
     * the fields keep their own names; the mapping between them is purely by position.
     */
    public static ProfileModuleViewModelFactory create(
        ProfileViewModelFactory module,
        Provider<UserBasicUseCase> userBasicUseCase,
        Provider<GetPublicProfileUseCase> getPublicProfileUseCase,
        Provider<FollowUserUseCase> followUserUseCase,
        Provider<BlockUserUseCase> blockUserUseCase,
        Provider<UnlockUserUseCase> unlockUserUseCase,
        Provider<SessionSetupUseCase> sessionSetupUseCase,
        Provider<ResetStatsUseCase> resetStatsUseCase,
        Provider<ProfileNotificationsUseCase> profileNotificationsUseCase,
        Provider<GetPremiumServicesUseCase> getPremiumServicesUseCase) {

        return new ProfileModuleViewModelFactory(
            module, userBasicUseCase, getPublicProfileUseCase, followUserUseCase, blockUserUseCase, unlockUserUseCase, sessionSetupUseCase,
            resetStatsUseCase, profileNotificationsUseCase, getPremiumServicesUseCase);
    }

    /**
     * Takes use cases that are already resolved, so it can be called without Provider wrappers;
     * they reach module.create in the order declared here.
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
        // checkNotNullFromProvides turns a null result from create into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.create(profileRepositoryProvider, profileStateProvider, profileValidatorProvider, profileAnalyticsProvider, viewModelStoreProvider, sessionRepositoryProvider, profileNavigatorProvider, trackingProvider, profileUseCaseProvider));
    }

    @Override
    public ViewModel get() {
        // Java evaluates arguments left to right, so the providers are resolved in parameter
        // order; if any provider throws, the later ones and the module are not called.
        return provideViewModel(
            module,
            profileRepositoryProvider.get(),
            profileStateProvider.get(), profileValidatorProvider.get(),
            profileAnalyticsProvider.get(), viewModelStoreProvider.get(),
            sessionRepositoryProvider.get(), profileNavigatorProvider.get(),
            trackingProvider.get(), profileUseCaseProvider.get());
    }
}
