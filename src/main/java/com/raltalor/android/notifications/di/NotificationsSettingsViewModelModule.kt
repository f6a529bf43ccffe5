/*
 * Provides NotificationsSettingsViewModel two ways. The @Provides method builds a new instance
 * from its three use cases on every call. The second method asks a ViewModelProvider, which builds
 * an instance through the given factory only if the owner's store lacks one. With CoreModule's
 * factory, that second path throws IllegalArgumentException unless the class is bound in the
 * factory's map.
 */
package com.raltalor.android.notifications.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.raltalor.android.notifications.factories.RegisterFirebaseTokenUseCase
import com.raltalor.android.notifications.ui.NotificationsSettingsViewModel
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.factory.UpdateNotificationsSettingsUseCase
import dagger.Module
import dagger.Provides

@Module
class NotificationsSettingsViewModelModule {

    /**
     * Typed as ViewModel to fit the Provider<ViewModel> values of the factory's map.
     */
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

    /** The activity-scoped form the graph's subcomponent calls: kept in the activity's ViewModelStore. */
    fun provideNotificationsSettingsViewModel(factory: ViewModelProvider.Factory, target: ViewModelStoreOwner): NotificationsSettingsViewModel =
        ViewModelProvider(target, factory)[NotificationsSettingsViewModel::class.java]
}
