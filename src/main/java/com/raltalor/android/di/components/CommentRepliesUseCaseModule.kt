/*
 * Builds the replies screen's view model from a user info use case, a replies fetcher and a
 * reply-deletion use case, and hands it to Dagger as a plain ViewModel binding.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.RepliesViewModel
import com.raltalor.android.posts.usecase.DeleteCommentReplyUseCase
import com.raltalor.android.posts.usecase.GetReplies
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides

@Module
class CommentRepliesUseCaseModule {

    @Provides
    fun provideCommentRepliesViewModelState(
        getUserBasicInfoUseCase: UserBasicUseCase,
        getRepliesUseCase: GetReplies,
        deleteCommentReplyUseCase: DeleteCommentReplyUseCase
    ): ViewModel {
        // Unscoped, so each request constructs a fresh RepliesViewModel; the arguments are
        // positional and follow the constructor's order.
        return (
            RepliesViewModel(
                getUserBasicInfoUseCase,
                getRepliesUseCase,
                deleteCommentReplyUseCase
            )
            )
    }
}
