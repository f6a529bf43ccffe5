package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.PostSuggestionsViewModel
import com.raltalor.android.posts.view.fragment.StepBookMakerFragment
import dagger.Module
import dagger.Provides

@Module
class SearchFragmentViewModelModule {

    @Provides
    fun provideSearchViewModel(
        factory: ViewModelProvider.Factory,
        target: StepBookMakerFragment
    ): PostSuggestionsViewModel {
        // Resolving this before StepBookMakerFragment is attached throws, since a detached
        // fragment has no ViewModelStore to hold PostSuggestionsViewModel.
        return ViewModelProvider(
            target,
            factory
        ).get(PostSuggestionsViewModel::class.java)
    }

}
