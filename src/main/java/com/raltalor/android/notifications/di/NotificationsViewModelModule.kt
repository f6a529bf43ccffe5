/*
 * Provides NotificationsViewModel either as a new ViewModel built from its three use cases, or
 * through a ViewModelProvider that returns the owner's existing instance and calls the factory
 * only on first request. NotificationsViewModelProvider wraps the first form for the graph and
 * rejects a null result.
 */
package com.raltalor.android.notifications.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.raltalor.android.notifications.factories.GetNotificationsUseCase
import com.raltalor.android.notifications.factories.SetNotificationReadUseCase
import com.raltalor.android.notifications.factories.SetNotificationsReadUseCase
import com.raltalor.android.notifications.ui.NotificationsViewModel
import dagger.Module
import dagger.Provides

@Module
class NotificationsViewModelModule {

    /**
     * Use cases arrive in the order GetNotifications, SetNotificationsRead, SetNotificationRead,
     * matching the call in NotificationsViewModelProvider.provideViewModel.
     */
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

    /** The activity-scoped form the graph's subcomponent calls: kept in the activity's ViewModelStore. */
    fun provideNotificationsViewModel(factory: ViewModelProvider.Factory, target: ViewModelStoreOwner): NotificationsViewModel =
        ViewModelProvider(target, factory)[NotificationsViewModel::class.java]
}
