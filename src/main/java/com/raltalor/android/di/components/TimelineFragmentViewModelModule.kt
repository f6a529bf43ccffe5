/*
 * Draws four view models from one TimelineFragment's ViewModelStore: StreamMessagesViewModel,
 * PostsViewModel, FeaturedTipsViewModel and TimelineViewModel, each created by the shared factory
 * on first request. The class passed to get is the store key, so the four stay distinct and live
 * as long as the fragment's store.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.channels.chat.viewmodel.StreamMessagesViewModel
import com.raltalor.android.comparator.home.FeaturedTipsViewModel
import com.raltalor.android.posts.presentation.PostsViewModel
import com.raltalor.android.posts.presentation.TimelineViewModel
import com.raltalor.android.posts.view.fragment.TimelineFragment
import dagger.Module
import dagger.Provides

@Module
class TimelineFragmentViewModelModule {

    /**
     * Returns StreamMessagesViewModel; the class passed to get decides which view model is
     * fetched, not the method name.
     */
    @Provides
    fun provideTimelineBookmarksViewModel(
        factory: ViewModelProvider.Factory,
        target: TimelineFragment
    ): StreamMessagesViewModel {

        return ViewModelProvider(
            target,
            factory
        ).get(StreamMessagesViewModel::class.java)
    }

    @Provides
    fun provideTimelinePostsViewModel(
        factory: ViewModelProvider.Factory,
        target: TimelineFragment
    ): PostsViewModel {

        // PostDetailActivity also uses the PostsViewModel type, but each owner's store holds its
        // own separate instance.
        return ViewModelProvider(
            target,
            factory
        ).get(PostsViewModel::class.java)
    }

    @Provides
    fun provideTimelineStatsViewModel(
        factory: ViewModelProvider.Factory,
        target: TimelineFragment
    ): FeaturedTipsViewModel {

        return ViewModelProvider(
            target,
            factory
        ).get(FeaturedTipsViewModel::class.java)
    }

    @Provides
    fun provideTimelineFeedViewModel(
        factory: ViewModelProvider.Factory,
        target: TimelineFragment
    ): TimelineViewModel {

        return ViewModelProvider(
            target,
            factory
        ).get(TimelineViewModel::class.java)
    }

}
