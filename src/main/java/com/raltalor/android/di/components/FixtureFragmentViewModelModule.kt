/*
 * Returns the DateViewModel scoped to a StepStartTimeFragment, which the injected factory creates
 * on first access.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.DateViewModel
import com.raltalor.android.posts.view.fragment.StepStartTimeFragment
import dagger.Module
import dagger.Provides

@Module
class FixtureFragmentViewModelModule {

    @Provides
    fun provideFixtureViewModel(
        factory: ViewModelProvider.Factory,
        target: StepStartTimeFragment
    ): DateViewModel {
        // Keyed by class within the fragment's store, so later calls for the same fragment get the
        // same DateViewModel.
        return ViewModelProvider(
            target,
            factory
        ).get(DateViewModel::class.java)
    }

}
