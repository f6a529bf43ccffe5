package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.PostsViewModel2
import com.raltalor.android.posts.view.fragment.StepBookMakerFragment
import dagger.Module
import dagger.Provides

@Module
class SearchFragmentViewModelModule {

    @Provides
    fun provideSearchViewModel(
        factory: ViewModelProvider.Factory,
        target: StepBookMakerFragment
    ): PostsViewModel2 {
        // Resolving this before StepBookMakerFragment is attached throws, since a detached
        // fragment has no ViewModelStore to hold PostsViewModel2.
        return ViewModelProvider(
            target,
            factory
        ).get(PostsViewModel2::class.java)
    }

}
