/*
 * Fetches one cursor-paginated page of replies to a comment on a post by passing the params
 * straight to the remote API and returning its page unchanged.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.model.ReplyRemote

class GetReplies(
    private val postRemote: PostRemoteApi
) : SuspendUseCase<CursorPaginationRemote<ReplyRemote>, GetReplies.GetRepliesParams>() {

    override suspend fun buildUseCase(params: GetRepliesParams): CursorPaginationRemote<ReplyRemote> {
        return postRemote.getReplies(
            params.postId,
            params.commentId,
            params.pagination.query,
            params.pagination.limit
        )
    }

    /**
     * The reply lookup needs both the post id and the comment id; the pagination supplies the
     * cursor query and the page size.
     */
    class GetRepliesParams(
        val postId: Long,
        val commentId: Long,
        val pagination: SearchRequest
    )
}
