/*
 * Looks up the TipSelectionViewModel owned by a CreateTipWizardActivity, so that view model lives
 * as long as the activity's ViewModelStore.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.TipSelectionViewModel
import com.raltalor.android.posts.view.activity.CreateTipWizardActivity
import dagger.Module
import dagger.Provides

@Module
class CreateTipWizardViewModelModule {

    @Provides
    fun provideCreateTipWizardViewModel(
        factory: ViewModelProvider.Factory,
        target: CreateTipWizardActivity
    ): TipSelectionViewModel {
        // The factory is consulted only when no TipSelectionViewModel is already stored for this
        // activity.
        return ViewModelProvider(
            target,
            factory
        ).get(TipSelectionViewModel::class.java)
    }

}
