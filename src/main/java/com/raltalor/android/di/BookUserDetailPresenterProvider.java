/*
 * Produces a BookUserViewModel for BookUserDetailActivity. get() fetches a
 * ViewModelProvider.Factory and the activity from its two providers and passes them, with
 * BookUserDetailModule, to the static createViewModel.
 */
package com.raltalor.android.di;

import com.raltalor.android.bookies.view.activity.BookUserDetailActivity;
import com.raltalor.android.tracker.viewmodel.BookUserViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

public final class BookUserDetailPresenterProvider implements Factory<BookUserViewModel> {
    private BookUserDetailModule module;

    private Provider<BookUserDetailActivity> activityProvider;

    private Provider<ViewModelProvider.Factory> savedStateFactoryProvider;

    /**
     * Delegates to provideBookUserDetailViewModel; a null result makes checkNotNullFromProvides
     * throw rather than return it.
     */
    public static BookUserViewModel createViewModel(BookUserDetailModule module, ViewModelProvider.Factory factory, BookUserDetailActivity activity) {
        BookUserViewModel provider = module.provideBookUserDetailViewModel(factory, activity);
        return Preconditions.checkNotNullFromProvides(provider);
    }

    @Override
    public BookUserViewModel get() {
        // A fresh lookup runs on each call, and no result is cached here.
        return BookUserDetailPresenterProvider.createViewModel(module, savedStateFactoryProvider.get(), activityProvider.get());
    }
}
