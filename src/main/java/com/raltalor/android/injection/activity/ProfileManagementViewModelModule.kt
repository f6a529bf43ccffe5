/*
 * Supplies ProfileManagementActivity with a ProfileSettingsViewModel stored in that activity's
 * ViewModelStore.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.settings.viewmodel.ProfileSettingsViewModel
import com.raltalor.android.settings.view.activity.ProfileManagementActivity
import dagger.Module
import dagger.Provides

/**
 * @see ProfileSettingsViewModel
 */
@Module
class ProfileManagementViewModelModule {

    /**
     * The factory makes the instance once per activity store; later calls, including after a
     * configuration change, reuse it.
     */
    @Provides
    fun provideProfileManagementViewModel(
        factory: ViewModelProvider.Factory,
        target: ProfileManagementActivity
    ) = ViewModelProvider(target, factory)[ProfileSettingsViewModel::class.java]
}
