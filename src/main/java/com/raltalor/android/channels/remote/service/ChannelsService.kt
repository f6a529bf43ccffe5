/*
 * Declares Retrofit suspend calls for channel listings, the channel and live feeds, and one user's
 * stream. Stream messages are read by user id but published and deleted only on the current user's
 * stream. Each list call pages by cursor and limit and returns a CursorPaginationRemote wrapper.
 */
package com.raltalor.android.channels.remote.service

import com.raltalor.android.channels.remote.model.MessageCHParam
import com.raltalor.android.channels.remote.model.MessageCHRemote
import com.raltalor.android.channels.remote.model.UserStreamActivityRemote
import com.raltalor.android.channels.remote.model.UserStreamMessageRemote
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChannelsService {

    /**
     * Retrofit leaves a null query or cursor out of the URL, so passing null for both asks for an
     * unfiltered listing with no cursor.
     */
    @GET("/api/v1/channels")
    suspend fun getChannels(@Query("query") query: String?,
                            @Query("cursor") cursor: String?,
                            @Query("limit") limit: Int): CursorPaginationRemote<UserStreamActivityRemote>

    @GET("/api/v1/feeds/channels")
    suspend fun getUserStreamActivity(@Query("cursor") cursor: String?,
                                                        @Query("limit") limit: Int): CursorPaginationRemote<UserStreamActivityRemote>

    @GET("/api/v1/feeds/live")
    suspend fun getLives(@Query("cursor") cursor: String?,
                         @Query("limit") limit: Int): CursorPaginationRemote<UserStreamMessageRemote>


    /**
     * The leading slash makes each path absolute, so Retrofit resolves it from the base URL's host
     * and drops any path the base URL carries.
     */
    @GET("/api/v1/users/{userId}/stream")
    suspend fun getChannelMessages(@Path("userId") userId: Int,
                                   @Query("cursor") cursor: String?,
                                   @Query("limit") limit: Int): CursorPaginationRemote<MessageCHRemote>

    @POST("/api/v1/users/me/stream")
    suspend fun publishChannelMessage(@Body message: MessageCHParam): MessageCHRemote

    @DELETE("/api/v1/users/me/stream/{messageId}")
    suspend fun deleteChannelMessage(@Path("messageId") messageId: Long)

}
