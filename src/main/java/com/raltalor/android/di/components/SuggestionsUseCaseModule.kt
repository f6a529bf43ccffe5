package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.bookies.usecase.BookMakersSuggestionsUseCase
import com.raltalor.android.competitions.usecase.GetMyCompetitionsUseCase
import com.raltalor.android.posts.presentation.PostSuggestionsViewModel
import dagger.Module
import dagger.Provides

@Module
class SuggestionsUseCaseModule {

    @Provides
    fun provideSuggestionsViewModelState(
        getBookMakersSuggestions: BookMakersSuggestionsUseCase,
        getMyCompetitions: GetMyCompetitionsUseCase
    ): ViewModel {
        // Builds PostSuggestionsViewModel, not PostsViewModel; the two are separate classes with separate
        // dependencies and store keys.
        return (PostSuggestionsViewModel(getBookMakersSuggestions, getMyCompetitions))
    }
}
