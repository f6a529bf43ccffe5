/*
 * Retrieves the MarketSelectionViewModel bound to a StepMarketFragment's ViewModelStore, so it
 * outlives configuration changes of that fragment.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.MarketSelectionViewModel
import com.raltalor.android.posts.view.fragment.StepMarketFragment
import dagger.Module
import dagger.Provides

@Module
class MarketSuggestionFragmentViewModelModule {

    @Provides
    fun provideMarketSuggestionViewModel(
        factory: ViewModelProvider.Factory,
        target: StepMarketFragment
    ): MarketSelectionViewModel {

        // An existing instance under the MarketSelectionViewModel class key is returned as it is;
        // otherwise the factory builds one.
        return ViewModelProvider(
            target,
            factory
        ).get(MarketSelectionViewModel::class.java)
    }

}
