/*
 * Gets the BookUsersViewModel scoped to a BooksUserActivity, reusing a kept instance or creating
 * one via the factory.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.bookies.view.activity.BooksUserActivity
import com.raltalor.android.tracker.viewmodel.BookUsersViewModel

class BooksUserModule {

    fun provideBooksUserViewModel(
        factory: ViewModelProvider.Factory,
        target: BooksUserActivity
    ): BookUsersViewModel {
        return ViewModelProvider(target, factory).get(BookUsersViewModel::class.java)
    }
}
