/*
 * Wraps a TrackerUsernameUseCase in a new BookUserViewModel, returned typed as ViewModel.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.bookies.usecase.TrackerUsernameUseCase
import com.raltalor.android.tracker.viewmodel.BookUserViewModel

class BookUserDetailViewModelFactory {

    fun createBookUserDetailFactory(
        updateBookUserDataUseCase: TrackerUsernameUseCase
    ): ViewModel = BookUserViewModel(updateBookUserDataUseCase)
}
