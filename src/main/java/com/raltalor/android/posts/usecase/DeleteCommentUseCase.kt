/*
 * Asks the remote post API to delete a comment, identified by post id and comment id, and returns
 * Unit.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

open class DeleteCommentUseCase(private val postRemote: PostRemoteApi) :
    SuspendUseCase<Unit, DeleteCommentUseCase.DeleteCommentParams>() {

    override suspend fun buildUseCase(params: DeleteCommentUseCase.DeleteCommentParams) {
        postRemote.deleteComment(params.postId, params.commentId)
    }

    /**
     * Both ids go to deleteComment in the order they are declared here.
     */
    class DeleteCommentParams(val postId: Long, val commentId: Long)
}
