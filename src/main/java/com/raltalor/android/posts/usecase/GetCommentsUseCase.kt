/*
 * Fetches one cursor-paginated page of comments for a post by passing the post id plus the query
 * and limit from a SearchRequest straight to PostRemoteApi.getComments, returning the remote page
 * unchanged.
 */
package com.raltalor.android.posts.usecase

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.usecase.SuspendUseCase
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.model.CommentRemote

open class GetCommentsUseCase(private val postRemote: PostRemoteApi) :
    SuspendUseCase<CursorPaginationRemote<CommentRemote>, GetCommentsUseCase.Params>() {

    override suspend fun buildUseCase(params: Params): CursorPaginationRemote<CommentRemote> {
        return postRemote.getComments(
            params.postId,
            params.pagination.query,
            params.pagination.limit
        )
    }

    /**
     * Only the query and limit of pagination are read when building the request.
     */
    class Params(
        val postId: Long,
        val pagination: SearchRequest
    )
}
