/*
 * Creates a BookUsersViewModel from a BooksUserDataUseCase and returns it typed as ViewModel.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.bookies.usecase.BooksUserDataUseCase
import com.raltalor.android.tracker.viewmodel.BookUsersViewModel

class BooksUserViewModelFactory {

    fun createBooksUserFactory(
        getBooksUserDataUseCase: BooksUserDataUseCase
    ): ViewModel = BookUsersViewModel(getBooksUserDataUseCase)
}
