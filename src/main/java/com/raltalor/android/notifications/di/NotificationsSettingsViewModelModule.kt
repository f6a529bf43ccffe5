package com.raltalor.android.notifications.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase
import com.raltalor.android.notifications.ui.NotificationsSettingsViewModel
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.factory.UpdateNotificationsSettingsUseCase
import dagger.Module
import dagger.Provides

@Module
class NotificationsSettingsViewModelModule {

    @Provides
    fun provideNotificationsSettingsViewModel(
        registerFirebaseTokenUseCase: RegisterFirebaseTokenUseCase,
        getSettingsUseCase: GetSettingsUseCase,
        updateNotificationsSettingsUseCase: UpdateNotificationsSettingsUseCase
    ): ViewModel = NotificationsSettingsViewModel(
        registerFirebaseTokenUseCase,
        getSettingsUseCase,
        updateNotificationsSettingsUseCase
    )
}
