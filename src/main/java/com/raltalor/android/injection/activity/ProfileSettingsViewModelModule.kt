/*
 * Builds a ProfileSettingsViewModel from the settings read use case and the profile settings
 * update use case.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.factory.UpdateProfileSettingsUseCase
import com.raltalor.android.settings.viewmodel.ProfileSettingsViewModel
import dagger.Module
import dagger.Provides

@Module
class ProfileSettingsViewModelModule {

    /**
     * The ViewModel return type makes Dagger bind it under ViewModel, not the concrete class.
     */
    @Provides
    fun provideProfileSettingsViewModel(
        getSettingsUseCase: GetSettingsUseCase,
        updateProfileSettings: UpdateProfileSettingsUseCase
    ): ViewModel = ProfileSettingsViewModel(getSettingsUseCase, updateProfileSettings)
}
