/*
 * Builds PostsViewModel from ten post-action use cases plus the user info use case, and binds the
 * result under the ViewModel type.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.PostsViewModel
import com.raltalor.android.posts.usecase.DeletePublicationUseCase
import com.raltalor.android.posts.usecase.PostPriceUseCase
import com.raltalor.android.posts.usecase.RemovePostPriceUseCase
import com.raltalor.android.posts.usecase.SetPostFlag
import com.raltalor.android.posts.usecase.SetPostNotificationsUseCase
import com.raltalor.android.posts.usecase.SetPostVisibilityUseCase
import com.raltalor.android.posts.usecase.TrackPublicationUseCase
import com.raltalor.android.posts.usecase.UntrackPublicationUseCase
import com.raltalor.android.posts.usecase.UpdateTipStatus
import com.raltalor.android.posts.usecase.VoidTipSelection
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides

@Module
class PostActionsUseCaseModule {

    /**
     * Dagger chooses each argument by its declared type, not by its parameter name; for example,
     * answerPollUseCase receives the PostPriceUseCase binding and toPinnPostUseCase receives the
     * SetPostVisibilityUseCase binding.
     */
    @Provides
    fun providePostActionsViewModelState(
        removePostPriceUseCase: RemovePostPriceUseCase,
        updateTipStatusUseCase: UpdateTipStatus,
        deletePostUseCase: DeletePublicationUseCase,
        untrackPublicationUseCase: UntrackPublicationUseCase,
        trackPublicationUseCase: TrackPublicationUseCase,
        makePostPublicUseCase: SetPostFlag,
        enablePostCommentsUseCase: SetPostNotificationsUseCase,
        makeTipSelectionVoidUseCase: VoidTipSelection,
        answerPollUseCase: PostPriceUseCase,
        toPinnPostUseCase: SetPostVisibilityUseCase,
        getUserBasicInfoUseCase: UserBasicUseCase
    ): ViewModel {
        // The arguments are positional and must stay in the PostsViewModel constructor's order,
        // while the order of this method's own parameters does not matter to Dagger; because it is
        // unscoped, each request builds a new instance.
        return (
            PostsViewModel(
                removePostPriceUseCase,
                updateTipStatusUseCase,
                deletePostUseCase,
                untrackPublicationUseCase,
                trackPublicationUseCase,
                makePostPublicUseCase,
                enablePostCommentsUseCase,
                makeTipSelectionVoidUseCase,
                answerPollUseCase,
                toPinnPostUseCase,
                getUserBasicInfoUseCase
            )
            )
    }
}
