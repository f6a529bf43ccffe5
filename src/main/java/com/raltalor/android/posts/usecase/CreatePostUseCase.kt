/*
 * Forwards a full set of post fields to the remote API's updatePost call and returns the
 * PostRemote it yields. CreatePostParams carries the fields, and buildUseCase unpacks them in a
 * fixed positional order. It adds no checks, defaults or mapping of its own.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.bank.remote.model.PriceRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.model.MultipleTipCreateRemote
import com.raltalor.android.posts.remote.model.PollCreateRemote
import com.raltalor.android.posts.remote.model.PostRemote
import com.raltalor.android.posts.remote.model.VerifiedTipCreateRemote

class CreatePostUseCase(private val postRemote: PostRemoteApi) :
    SuspendUseCase<PostRemote, CreatePostUseCase.CreatePostParams>() {

    override suspend fun buildUseCase(params: CreatePostParams): PostRemote {
        // The arguments are positional, so their order must track updatePost's parameter order.
        // Several fields share the type Long or Boolean, so swapping two of them would still
        // compile.
        return postRemote.updatePost(
            params.postId,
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
     * The optional fields default to null. notify has no default and comes after them, so it must
     * be passed by name unless every earlier field is given positionally.
     */
    class CreatePostParams(
        val postId: Long,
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
