/*
 * Returns the SportSelectionViewModel held by a StepSportFragment, which the injected factory
 * creates the first time it is requested.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.SportSelectionViewModel
import com.raltalor.android.posts.view.fragment.StepSportFragment
import dagger.Module
import dagger.Provides

@Module
class PostFragmentViewModelModule {

    @Provides
    fun providePostFragmentViewModel(
        factory: ViewModelProvider.Factory,
        target: StepSportFragment
    ): SportSelectionViewModel {

        // Later requests for the same fragment return that stored instance.
        return ViewModelProvider(
            target,
            factory
        ).get(SportSelectionViewModel::class.java)
    }

}
