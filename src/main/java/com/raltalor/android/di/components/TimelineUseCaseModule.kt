/*
 * Constructs TimelineViewModel from seven use cases, namely user info, the timeline, four user use
 * cases from the factory2 package and single-post fetching, and binds it as a plain ViewModel.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.di.factory2.PopularUsersUseCase
import com.raltalor.android.di.factory2.RecommendedUsersUseCase
import com.raltalor.android.di.factory2.ScoredSearchUsersUseCase
import com.raltalor.android.di.factory2.VerifiedUsersUseCase
import com.raltalor.android.posts.presentation.TimelineViewModel
import com.raltalor.android.posts.usecase.GetPostUseCase
import com.raltalor.android.posts.usecase.GetTimeline
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides

@Module
class TimelineUseCaseModule {

    /**
     * Dagger resolves every parameter by type, so each of the seven types needs a binding in the
     * component, or the graph fails to build.
     */
    @Provides
    fun provideTimelineViewModelState(

        getUserBasicInfoUseCase: UserBasicUseCase,
        getTimelineUseCase: GetTimeline,
        getRecommendedUsersUseCase: RecommendedUsersUseCase,
        getVerifiedUsersUseCase: VerifiedUsersUseCase,
        searchUsersByScoreUseCase: ScoredSearchUsersUseCase,
        getPopularUsersUseCase: PopularUsersUseCase,
        getPostUseCase: GetPostUseCase

    ): ViewModel {
        // The arguments are positional, so their order must track the TimelineViewModel
        // constructor; because it is unscoped, each request makes a new instance.
        return (
            TimelineViewModel(

                getUserBasicInfoUseCase,
                getTimelineUseCase,
                getRecommendedUsersUseCase,
                getVerifiedUsersUseCase,
                searchUsersByScoreUseCase,
                getPopularUsersUseCase,
                getPostUseCase
            )
            )
    }
}
