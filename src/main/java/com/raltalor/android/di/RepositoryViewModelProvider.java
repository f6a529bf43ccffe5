/*
 * Builds the book-user-detail ViewModel from a single TrackerUsernameUseCase. get() resolves the
 * use case, and provideViewModel passes it to
 * BookUserDetailViewModelFactory.createBookUserDetailFactory, then rejects a null result. create
 * is a static alternative to the constructor.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.usecase.TrackerUsernameUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class RepositoryViewModelProvider implements Factory<ViewModel> {
    private final BookUserDetailViewModelFactory module;
    /**
     * Supplies the TrackerUsernameUseCase passed to createBookUserDetailFactory.
     */
    private final Provider<TrackerUsernameUseCase> repositoryProvider;

    public RepositoryViewModelProvider(BookUserDetailViewModelFactory module, Provider<TrackerUsernameUseCase> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryViewModelProvider create(BookUserDetailViewModelFactory module, Provider<TrackerUsernameUseCase> repositoryProvider) {
        return new RepositoryViewModelProvider(module, repositoryProvider);
    }

    /**
     * A null ViewModel from the factory method makes checkNotNullFromProvides throw a
     * NullPointerException.
     */
    public static ViewModel provideViewModel(BookUserDetailViewModelFactory module, TrackerUsernameUseCase trackerUsernameUseCase) {
        ViewModel viewModel = module.createBookUserDetailFactory(trackerUsernameUseCase);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }

    @Override
    public ViewModel get() {
        // The use case is looked up again on each call; no ViewModel is cached.
        return provideViewModel(module, repositoryProvider.get());
    }
}
