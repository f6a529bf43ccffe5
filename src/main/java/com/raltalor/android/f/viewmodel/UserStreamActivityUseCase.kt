/*
 * Fetches one cursor-paginated page of user stream activity through ChannelRemoteApi from a bare
 * SearchRequest, with no channel or user id.
 */
package com.raltalor.android.f.viewmodel

import com.raltalor.android.channels.remote.api.ChannelRemoteApi
import com.raltalor.android.channels.remote.model.UserStreamActivityRemote
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.usecase.SuspendUseCase

class UserStreamActivityUseCase(
    private val remote: ChannelRemoteApi
) : SuspendUseCase<CursorPaginationRemote<UserStreamActivityRemote>, SearchRequest>() {


    /**
     * Only the SearchRequest's query and limit are passed on, and they are not changed.
     */
    override suspend fun buildUseCase(params: SearchRequest): CursorPaginationRemote<UserStreamActivityRemote> {
        return remote.getUserStreamActivity(
            params.query,
            params.limit
        )
    }

}
