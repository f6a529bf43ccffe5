package com.raltalor.android.f.viewmodel

import com.raltalor.android.channels.remote.api.ChannelRemoteApi
import com.raltalor.android.channels.remote.model.UserStreamMessageRemote
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.usecase.SuspendUseCase

open class LivesUseCase(
    private val remote: ChannelRemoteApi
) : SuspendUseCase<CursorPaginationRemote<UserStreamMessageRemote>, SearchRequest>() {


    /**
     * Lives are fetched using only the cursor and page size, with no channel or user id.
     */
    override suspend fun buildUseCase(params: SearchRequest): CursorPaginationRemote<UserStreamMessageRemote> {
        return remote.getLives(
            params.query,
            params.limit
        )
    }

}
