/*
 * Produces a BookUsersViewModel for BooksUserActivity. get() fetches a ViewModelProvider.Factory
 * and the activity from its providers and passes them, with BooksUserModule, to the static
 * createViewModel.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.view.activity.BooksUserActivity;
import com.raltalor.android.tracker.viewmodel.BookUsersViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

public final class BooksUserPresenterProvider implements Factory<BookUsersViewModel> {
    private BooksUserModule module;

    private Provider<BooksUserActivity> activityProvider;

    private Provider<ViewModelProvider.Factory> savedStateFactoryProvider;

    /**
     * Delegates to provideBooksUserViewModel; if that returns null, checkNotNullFromProvides
     * throws a NullPointerException.
     */
    public static BookUsersViewModel createViewModel(BooksUserModule module, ViewModelProvider.Factory factory, BooksUserActivity activity) {
        BookUsersViewModel provider = module.provideBooksUserViewModel(factory, activity);
        return Preconditions.checkNotNullFromProvides(provider);
    }

    @Override
    public BookUsersViewModel get() {
        // Each call repeats both provider lookups; nothing is held between calls.
        return BooksUserPresenterProvider.createViewModel(module, savedStateFactoryProvider.get(), activityProvider.get());
    }
}
