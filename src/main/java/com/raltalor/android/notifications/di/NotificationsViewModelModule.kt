package com.raltalor.android.notifications.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.notifications.factories.GetNotificationsUseCase
import com.raltalor.android.notifications.factories.SetNotificationReadUseCase
import com.raltalor.android.notifications.factories.SetNotificationsReadUseCase
import com.raltalor.android.notifications.ui.NotificationsViewModel
import dagger.Module
import dagger.Provides

@Module
class NotificationsViewModelModule {

    @Provides
    fun provideNotificationsViewModel(
        getNotificationsUseCase: GetNotificationsUseCase,
        setNotificationsReadUseCase: SetNotificationsReadUseCase,
        setNotificationReadUseCase: SetNotificationReadUseCase
    ): ViewModel = NotificationsViewModel(
        getNotificationsUseCase,
        setNotificationsReadUseCase,
        setNotificationReadUseCase
    )
}
