/*
 * Builds the enabled-trackers ViewModel from two use cases. get() resolves a UserTrackersUseCase
 * and a CountriesUseCase from the stored providers. provideViewModel passes them to
 * EnabledTrackersViewModelFactory.createEnabledTrackersFactory and rejects a null result. create
 * is a static alternative to the constructor.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.usecase.UserTrackersUseCase;
import com.raltalor.android.usecase.CountriesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class StatusViewModelProvider implements Factory<ViewModel> {
    /**
     * Object whose createEnabledTrackersFactory builds the ViewModel; final, so every get() uses
     * the same instance.
     */
    private final EnabledTrackersViewModelFactory viewModelModule;
    /**
     * Supplies the UserTrackersUseCase, the first argument to createEnabledTrackersFactory.
     */
    private final Provider<UserTrackersUseCase> modelProvider;
    /**
     * Supplies the CountriesUseCase, the second argument.
     */
    private final Provider<CountriesUseCase> repositoryProvider;

    public StatusViewModelProvider(EnabledTrackersViewModelFactory viewModelModule, Provider<UserTrackersUseCase> modelProvider, Provider<CountriesUseCase> repositoryProvider) {
        this.viewModelModule = viewModelModule;
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static StatusViewModelProvider create(EnabledTrackersViewModelFactory viewModelModule, Provider<UserTrackersUseCase> modelProvider, Provider<CountriesUseCase> repositoryProvider) {
        return new StatusViewModelProvider(viewModelModule, modelProvider, repositoryProvider);
    }

    /**
     * A null result from the factory method makes checkNotNullFromProvides throw a
     * NullPointerException.
     */
    public static ViewModel provideViewModel(EnabledTrackersViewModelFactory viewModelModule, UserTrackersUseCase userTrackersUseCase, CountriesUseCase countriesUseCase) {
        ViewModel viewModel = viewModelModule.createEnabledTrackersFactory(userTrackersUseCase, countriesUseCase);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }

    @Override
    public ViewModel get() {
        // The user-trackers provider is queried before the countries provider, and both are
        // queried again on every call.
        return provideViewModel(viewModelModule, modelProvider.get(), repositoryProvider.get());
    }
}
