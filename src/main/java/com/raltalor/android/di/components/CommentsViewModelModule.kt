/*
 * Fetches the CommentsViewModel held by a CommentsFragment, and asks the injected factory to
 * create it only on the first request.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.CommentsViewModel
import com.raltalor.android.posts.view.fragment.CommentsFragment
import dagger.Module
import dagger.Provides

@Module
class CommentsViewModelModule {

    @Provides
    fun provideCommentsViewModel(
        factory: ViewModelProvider.Factory,
        target: CommentsFragment
    ): CommentsViewModel {
        // The fragment's ViewModelStore keys it by class, so repeated injections for one fragment
        // share one instance.
        return ViewModelProvider(
            target,
            factory
        ).get(CommentsViewModel::class.java)
    }

}
