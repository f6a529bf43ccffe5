/*
 * Wraps the sports use case in a TipSelectionViewModel and binds it under the ViewModel type; each
 * call creates a new one.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.TipSelectionViewModel
import com.raltalor.android.usecase.SportsUseCase
import dagger.Module
import dagger.Provides

@Module
class CreateTipWizardUseCaseModule {

    @Provides
    fun provideCreateTipWizardViewModelState(
        getSports: SportsUseCase
    ): ViewModel {
        return (TipSelectionViewModel(getSports))
    }
}
