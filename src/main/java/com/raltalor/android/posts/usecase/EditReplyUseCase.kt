/*
 * Passes a reply id, a comment id and a message to the remote API's createReply call and returns
 * the ReplyRemote it produces.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.model.ReplyRemote

open class EditReplyUseCase(private val postRemote: PostRemoteApi) :
    SuspendUseCase<ReplyRemote, EditReplyUseCase.EditReplyParams>() {

    override suspend fun buildUseCase(params: EditReplyUseCase.EditReplyParams): ReplyRemote {
        return postRemote.createReply(params.replyId, params.commentId, params.message)
    }

    /**
     * The fields reach createReply in this declared order, and all three go through unchanged.
     */
    class EditReplyParams(val replyId: Long, val commentId: Long, val message: String)


}
