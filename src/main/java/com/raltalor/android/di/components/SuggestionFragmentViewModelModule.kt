/*
 * Provides the OddsViewModel stored in a StepStakeFragment, which the injected factory builds when
 * the fragment's store has none yet.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.OddsViewModel
import com.raltalor.android.posts.view.fragment.StepStakeFragment
import dagger.Module
import dagger.Provides

@Module
class SuggestionFragmentViewModelModule {

    @Provides
    fun provideSuggestionFragmentViewModel(
        factory: ViewModelProvider.Factory,
        target: StepStakeFragment
    ): OddsViewModel {

        // Each StepStakeFragment instance has its own store, and therefore its own OddsViewModel.
        return ViewModelProvider(
            target,
            factory
        ).get(OddsViewModel::class.java)
    }

}
