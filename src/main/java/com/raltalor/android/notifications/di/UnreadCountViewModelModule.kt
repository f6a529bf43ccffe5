/*
 * Builds a new NotificationsUnreadViewModel from the unread-count use case on every call, returned
 * as a plain ViewModel.
 */
package com.raltalor.android.notifications.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.notifications.factories.GetUnreadCountUseCase
import com.raltalor.android.notifications.ui.NotificationsUnreadViewModel
import dagger.Module
import dagger.Provides

@Module
class UnreadCountViewModelModule {

    @Provides
    fun provideUnreadCountViewModel(getUnreadCountUseCase: GetUnreadCountUseCase): ViewModel =
        NotificationsUnreadViewModel(getUnreadCountUseCase)
}
