/*
 * Provides the FixturesViewModel stored in a StepFixtureFragment, and uses the injected factory to
 * create it when the fragment has none yet.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.FixturesViewModel
import com.raltalor.android.posts.view.fragment.StepFixtureFragment
import dagger.Module
import dagger.Provides

@Module
class MarketFragmentViewModelModule {

    @Provides
    fun provideMarketViewModel(
        factory: ViewModelProvider.Factory,
        target: StepFixtureFragment
    ): FixturesViewModel {
        // Instances belong to one fragment, so a different StepFixtureFragment gets its own
        // FixturesViewModel.
        return ViewModelProvider(
            target,
            factory
        ).get(FixturesViewModel::class.java)
    }

}
