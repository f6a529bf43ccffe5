/*
 * Builds the books-user ViewModel from a BooksUserDataUseCase. get() resolves the use case from
 * serviceProvider, and provideViewModel hands it to
 * BooksUserViewModelFactory.createBooksUserFactory, then checks the result for null.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.usecase.BooksUserDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class ServiceViewModelProvider implements Factory<ViewModel> {
    private final BooksUserViewModelFactory module;
    /**
     * Supplies the BooksUserDataUseCase passed to createBooksUserFactory.
     */
    private final Provider<BooksUserDataUseCase> serviceProvider;

    public ServiceViewModelProvider(BooksUserViewModelFactory module, Provider<BooksUserDataUseCase> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Static alternative to the constructor; it performs no validation of its arguments.
     */
    public static ServiceViewModelProvider create(BooksUserViewModelFactory module, Provider<BooksUserDataUseCase> serviceProvider) {
        return new ServiceViewModelProvider(module, serviceProvider);
    }

    /**
     * If createBooksUserFactory returns null, checkNotNullFromProvides throws a
     * NullPointerException.
     */
    public static ViewModel provideViewModel(BooksUserViewModelFactory module, BooksUserDataUseCase booksUserDataUseCase) {
        ViewModel viewModel = module.createBooksUserFactory(booksUserDataUseCase);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }

    @Override
    public ViewModel get() {
        // Each call resolves the use case anew and invokes the factory method again.
        return provideViewModel(module, serviceProvider.get());
    }
}
