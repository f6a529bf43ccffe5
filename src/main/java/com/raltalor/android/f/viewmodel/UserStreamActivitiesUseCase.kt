package com.raltalor.android.f.viewmodel

import com.raltalor.android.channels.remote.api.ChannelRemoteApi
import com.raltalor.android.channels.remote.model.UserStreamActivityRemote
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.usecase.SuspendUseCase

class UserStreamActivitiesUseCase(
    private val remote: ChannelRemoteApi
) : SuspendUseCase<CursorPaginationRemote<UserStreamActivityRemote>, UserStreamActivitiesUseCase.UserStreamActivitiesParams>() {

    override suspend fun buildUseCase(params: UserStreamActivitiesParams): CursorPaginationRemote<UserStreamActivityRemote> {
        // query goes to the query argument and pagination.query goes to cursor, so these are
        // two separate strings.
        return remote.getChannels(
            params.query,
            params.pagination.query,
            params.pagination.limit
        )
    }


    /**
     * query holds the value sent as query to getChannels.
     */
    class UserStreamActivitiesParams(
        val query: String,
        val pagination: SearchRequest
    )

}
