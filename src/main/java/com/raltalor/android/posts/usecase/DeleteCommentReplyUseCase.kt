/*
 * Asks the remote post API to delete one reply, identified by its post, comment and reply ids, and
 * returns Unit.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi

open class DeleteCommentReplyUseCase(private val postRemote: PostRemoteApi) :
    SuspendUseCase<Unit, DeleteCommentReplyUseCase.DeleteCommentReplyParams>() {

    override suspend fun buildUseCase(params: DeleteCommentReplyUseCase.DeleteCommentReplyParams) {
        postRemote.deleteCommentReply(params.postId, params.commentId, params.replyId)
    }

    /**
     * All three ids are plain Longs passed by position, so their order here matters.
     */
    class DeleteCommentReplyParams(val postId: Long, val commentId: Long, val replyId: Long)

}
