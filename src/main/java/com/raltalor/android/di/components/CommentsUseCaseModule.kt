/*
 * Supplies the comments screen's view model by wiring five use cases into CommentsViewModel and
 * exposing it to Dagger under the ViewModel type.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.CommentsViewModel
import com.raltalor.android.posts.usecase.CreateCommentUseCase
import com.raltalor.android.posts.usecase.DeleteCommentUseCase
import com.raltalor.android.posts.usecase.EditReplyUseCase
import com.raltalor.android.posts.usecase.GetCommentsUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides

@Module
class CommentsUseCaseModule {

    @Provides
    fun provideCommentsViewModelState(
        getUserBasicInfoUseCase: UserBasicUseCase,
        getComments: GetCommentsUseCase,
        publishComment: CreateCommentUseCase,
        publishReply: EditReplyUseCase,
        deleteComment: DeleteCommentUseCase
    ): ViewModel {
        // The arguments are positional, so their order must follow the CommentsViewModel
        // constructor; Dagger picks each injected value by declared type, never by parameter name.
        return (
            CommentsViewModel(
                getUserBasicInfoUseCase,
                getComments,
                publishComment,
                publishReply,
                deleteComment
            )
            )
    }
}
