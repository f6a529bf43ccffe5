/*
 * Sends a comment to the remote post API's createComment call and returns the CommentRemote it
 * yields, with both inputs unpacked from a CreateCommentParams value.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.model.CommentRemote

open class CreateCommentUseCase(private val postRemote: PostRemoteApi) : SuspendUseCase<CommentRemote, CreateCommentUseCase.CreateCommentParams>() {

    override suspend fun buildUseCase(params: CreateCommentUseCase.CreateCommentParams): CommentRemote {

        return postRemote.createComment(
            params.commentId,
            params.message
        )
    }

    /**
     * Both values go to createComment unchanged, with commentId first and message second.
     */
    class CreateCommentParams(val commentId: Long, val message: String)


}
