/*
 * Forwards post fields to the remote API's createPost call and returns the resulting PostRemote.
 * CreateRepostParams has the same fields as CreatePostParams except postId, so no id goes to the
 * remote call. buildUseCase passes the fields through in order, without checks or mapping.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.bank.remote.model.PriceRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.model.MultipleTipCreateRemote
import com.raltalor.android.posts.remote.model.PollCreateRemote
import com.raltalor.android.posts.remote.model.PostRemote
import com.raltalor.android.posts.remote.model.VerifiedTipCreateRemote

class CreateRepostUseCase(private val postRemote: PostRemoteApi) :
    SuspendUseCase<PostRemote, CreateRepostUseCase.CreateRepostParams>() {

    override suspend fun buildUseCase(params: CreateRepostParams): PostRemote {
        // The thirteen arguments are positional, so this order must track createPost's parameters.
        // Several of them share a type, so the compiler would not catch a swap.
        return postRemote.createPost(
            params.publicPost,
            params.commentsAllowed,
            params.paid,
            params.message,
            params.startTime,
            params.endTime,
            params.scheduledAt,
            params.priority,
            params.multipleTip,
            params.price,
            params.verifiedTip,
            params.poll,
            params.notify
        )
    }

    /**
     * The nullable fields default to null, while notify is required and sits last.
     */
    class CreateRepostParams(
        val publicPost: Boolean,
        val commentsAllowed: Boolean,
        val paid: Boolean,
        val message: String,
        val startTime: Long? = null,
        val endTime: Long? = null,
        val scheduledAt: Long? = null,
        val priority: Int? = null,
        val multipleTip: MultipleTipCreateRemote? = null,
        val price: PriceRemote? = null,
        val verifiedTip: VerifiedTipCreateRemote? = null,
        val poll: PollCreateRemote? = null,
        val notify: Boolean
    )
}
