/*
 * Builds the request-tracker ViewModel from five use cases. create wraps the constructor, and
 * get() resolves each use case from its stored provider. provideViewModel passes them in a fixed
 * order to RequestTrackerViewModelFactory.createRequestTrackerFactory and rejects a null result.
 * Only the base ViewModel type is exposed.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.usecase.TrackerRequestUseCase;
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase;
import com.raltalor.android.bookies.usecase.UserTrackersUseCase;
import com.raltalor.android.user.usecase.UserBasicUseCase;
import com.raltalor.android.usecase.CountriesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class MultiDependencyViewModelProvider implements Factory<ViewModel> {
    private final RequestTrackerViewModelFactory module;
    /**
     * Supplies the UserBasicUseCase, the first argument to createRequestTrackerFactory.
     */
    private final Provider<UserBasicUseCase> configProvider;
    /**
     * Supplies the UserTrackersUseCase, the second argument.
     */
    private final Provider<UserTrackersUseCase> userProvider;
    /**
     * Supplies the TrackerRequestUseCase, the third argument.
     */
    private final Provider<TrackerRequestUseCase> sessionProvider;
    /**
     * Supplies the CountriesUseCase, the fourth argument.
     */
    private final Provider<CountriesUseCase> eventsProvider;
    /**
     * Supplies the UpdateUserTrackerUseCase, the fifth and last argument.
     */
    private  final Provider<UpdateUserTrackerUseCase> settingsProvider;

    public MultiDependencyViewModelProvider(RequestTrackerViewModelFactory module, Provider<UserBasicUseCase> configProvider, Provider<UserTrackersUseCase> userProvider, Provider<TrackerRequestUseCase> sessionProvider, Provider<CountriesUseCase> eventsProvider, Provider<UpdateUserTrackerUseCase> settingsProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.eventsProvider = eventsProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Equivalent to the constructor; no argument is checked, so a null provider only fails once
     * get() calls it.
     */
    public static MultiDependencyViewModelProvider create(RequestTrackerViewModelFactory module, Provider<UserBasicUseCase> configProvider, Provider<UserTrackersUseCase> userProvider, Provider<TrackerRequestUseCase> sessionProvider, Provider<CountriesUseCase> eventsProvider, Provider<UpdateUserTrackerUseCase> settingsProvider) {
        return new MultiDependencyViewModelProvider(module, configProvider, userProvider, sessionProvider, eventsProvider, settingsProvider);
    }

    /**
     * The parameter order must match createRequestTrackerFactory exactly; swapping two use cases
     * of different types fails to compile, which keeps the mapping fixed. A null result from the
     * factory method throws a NullPointerException.
     */
    public static ViewModel provideViewModel(RequestTrackerViewModelFactory module, UserBasicUseCase userBasicUseCase, UserTrackersUseCase userTrackersUseCase, TrackerRequestUseCase trackerRequestUseCase, CountriesUseCase countriesUseCase, UpdateUserTrackerUseCase updateUserTrackerUseCase) {
        ViewModel viewModel = module.createRequestTrackerFactory(userBasicUseCase, userTrackersUseCase, trackerRequestUseCase, countriesUseCase, updateUserTrackerUseCase);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }

    @Override
    public ViewModel get() {
        // Providers are queried left to right in field order, and all five lookups plus the
        // factory call repeat on every get().
        return provideViewModel(module, configProvider.get(), userProvider.get(), sessionProvider.get(), eventsProvider.get(),settingsProvider.get());
    }
}
