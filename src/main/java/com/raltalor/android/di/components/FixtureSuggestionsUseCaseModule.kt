/*
 * Builds a FixturesViewModel around the fixture suggestions use case and exposes it under the
 * ViewModel type; it is unscoped, so each request constructs a new one.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.FixturesViewModel
import com.raltalor.android.posts.usecase.GetFixtureSuggestionsUseCase
import dagger.Module
import dagger.Provides

@Module
class FixtureSuggestionsUseCaseModule {

    @Provides
    fun provideFixtureSuggestionsViewModelState(getFixtureSuggestions: GetFixtureSuggestionsUseCase
    ): ViewModel {
        return (
            FixturesViewModel(
                getFixtureSuggestions
            )
            )
    }
}
