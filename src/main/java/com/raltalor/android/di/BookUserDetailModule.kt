/*
 * Gets the BookUserViewModel scoped to a BookUserDetailActivity, created through the factory only
 * if the activity holds none yet.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.bookies.view.activity.BookUserDetailActivity
import com.raltalor.android.tracker.viewmodel.BookUserViewModel

class BookUserDetailModule {

    fun provideBookUserDetailViewModel(
        factory: ViewModelProvider.Factory,
        target: BookUserDetailActivity
    ): BookUserViewModel {
        return ViewModelProvider(target, factory).get(BookUserViewModel::class.java)
    }
}
