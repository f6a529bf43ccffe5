/*
 * Builds the sports-list ViewModel as a plain ViewModel from a single SportsUseCase by calling the
 * module's provideSportsListViewModel. create is a static shortcut to the constructor.
 */
package com.raltalor.android.injection.activity;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.usecase.SportsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that provides the ViewModel for our view.
 */
public final class SportsRepositoryViewModelFactory implements Factory<ViewModel> {
    private final SportsListViewModelModule module;
    /**
     * Supplies the SportsUseCase, the only argument to the module method.
     */
    private final Provider<SportsUseCase> repositoryProvider;

    public SportsRepositoryViewModelFactory(SportsListViewModelModule module, Provider<SportsUseCase> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SportsRepositoryViewModelFactory create(SportsListViewModelModule module, Provider<SportsUseCase> repositoryProvider) {
        return new SportsRepositoryViewModelFactory(module, repositoryProvider);
    }

    public static ViewModel provideViewModel(SportsListViewModelModule instance, SportsUseCase repository) {
        // A null module result throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideSportsListViewModel(repository));
    }

    @Override
    public ViewModel get() {
        // Reads the use case on each call and asks the module again, so nothing is kept between
        // calls here.
        return provideViewModel(module, repositoryProvider.get());
    }

}
