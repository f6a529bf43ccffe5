/*
 * Gives a PostDetailActivity two view models from its one ViewModelStore, PostDetailViewModel and
 * PostsViewModel, and the shared factory creates each one the first time it is requested.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.PostDetailViewModel
import com.raltalor.android.posts.presentation.PostsViewModel
import com.raltalor.android.posts.view.activity.PostDetailActivity
import dagger.Module
import dagger.Provides

@Module
class PostDetailViewModelModule {

    @Provides
    fun providePostDetailViewModel(
        factory: ViewModelProvider.Factory,
        target: PostDetailActivity
    ): PostDetailViewModel {

        return ViewModelProvider(
            target,
            factory
        ).get(PostDetailViewModel::class.java)
    }

    @Provides
    fun providePostDetailActionsViewModel(
        factory: ViewModelProvider.Factory,
        target: PostDetailActivity
    ): PostsViewModel {

        // It is stored under a different class key from PostDetailViewModel, so the two exist side
        // by side in the store and are both cleared when the activity's store is cleared.
        return ViewModelProvider(
            target,
            factory
        ).get(PostsViewModel::class.java)
    }

}
