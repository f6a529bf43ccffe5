/*
 * Builds a CommentsSettingsViewModel from a settings read use case and a comments update use case.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.settings.factory.CommentsSettingsUseCase
import com.raltalor.android.settings.factory.GetSettingsUseCase
import com.raltalor.android.settings.viewmodel.CommentsSettingsViewModel
import dagger.Module
import dagger.Provides

@Module
class CommentsSettingsViewModelModule {

    /**
     * The ViewModel return type makes Dagger bind it under ViewModel, not the concrete class.
     */
    @Provides
    fun provideCommentsSettingsViewModel(
        getSettingsUseCase: GetSettingsUseCase,
        updateCommentsSettings: CommentsSettingsUseCase
    ): ViewModel = CommentsSettingsViewModel(getSettingsUseCase, updateCommentsSettings)
}
