/*
 * Creates MarketSelectionViewModel from the market suggestions use case and binds it as a plain
 * ViewModel; nothing is cached here, so every request yields a new instance.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.MarketSelectionViewModel
import com.raltalor.android.posts.usecase.GetMarketSuggestionsUseCase
import dagger.Module
import dagger.Provides

@Module
class MarketSuggestionsUseCaseModule {

    @Provides
    fun provideMarketSuggestionsViewModelState(
        getMarketSuggestions: GetMarketSuggestionsUseCase
    ): ViewModel {
        return (MarketSelectionViewModel(getMarketSuggestions))
    }
}
