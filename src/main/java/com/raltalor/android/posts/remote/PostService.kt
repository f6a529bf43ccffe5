/*
 * Declares the HTTP endpoints that Retrofit turns into request code for posts, feeds, comments,
 * replies, tips and polls. Feed and thread reads are GETs taking an optional cursor and a limit
 * and returning a CursorPaginationRemote page. Writes send a JSON body or only path ids. Many
 * on/off states, such as saved, public, comments enabled and pinned, are one path used with PUT to
 * set and DELETE to clear.
 */
package com.raltalor.android.posts.remote

import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.posts.remote.model.CommentCreateParameter
import com.raltalor.android.posts.remote.model.CommentRemote
import com.raltalor.android.posts.remote.model.FixPostParam
import com.raltalor.android.posts.remote.model.PollAnswerParameter
import com.raltalor.android.posts.remote.model.PostCreateRemote
import com.raltalor.android.posts.remote.model.PostRemote
import com.raltalor.android.posts.remote.model.PostReportParameter
import com.raltalor.android.posts.remote.model.ReplyRemote
import com.raltalor.android.posts.remote.model.TipStatusParameter
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path in that base URL. Because the functions suspend and return body types, a
 * non-2xx response is thrown as an HttpException.
 */
interface PostService {

    /**
     * A null cursor is left out of the query string; limit is always sent.
     */
    @GET("/api/v1/feeds/timeline")
    suspend fun getTimeline(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/feeds/explore")
    suspend fun getTimelineExplore(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/users/{user_id}/posts")
    suspend fun getTimelineUser(
        @Path("user_id") userId: Int,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/feeds/timeline/free")
    suspend fun getTimelineFree(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/feeds/timeline/premium")
    suspend fun getTimelinePremium(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/users/{user_id}/posts/free")
    suspend fun getTimelineUserFree(
        @Path("user_id") userId: Int,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/users/{user_id}/posts/premium")
    suspend fun getTimelineUserPremium(
        @Path("user_id") userId: Int,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/feeds/subscribed")
    suspend fun getTimelineSubscribed(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/feeds/saved")
    suspend fun getTimelineSaved(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    /**
     * Path placeholder names must match the annotation strings exactly; followed is optional and
     * omitted when null.
     */
    @GET("/api/v1/feeds/event/{eventId}/book/{bookId}")
    suspend fun getTimelineSportEvent(
        @Path("eventId") eventId: String,
        @Path("bookId") bookId: Int,
        @Query("followed") followed: Boolean?,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<PostRemote>

    @GET("/api/v1/posts/{post_id}/comments")
    suspend fun getComments(
        @Path("post_id") postId: Long,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<CommentRemote>

    @GET("/api/v1/posts/{post_id}/comments/{comment_id}/replies")
    suspend fun getReplies(
        @Path("post_id") postId: Long,
        @Path("comment_id") commentId: Long,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
    ): CursorPaginationRemote<ReplyRemote>

    @GET("/api/v1/posts/{id}")
    suspend fun getPost(
        @Path("id") postId: Long,
    ): PostRemote

    /**
     * Creation and editing share PostCreateRemote; this one POSTs to the collection and returns
     * the created post.
     */
    @POST("/api/v1/posts")
    suspend fun publishPost(
        @Body postCreate: PostCreateRemote
    ): PostRemote

    /**
     * Same body as publishPost, sent by PUT to an existing post id.
     */
    @PUT("/api/v1/posts/{post_id}")
    suspend fun publishEditPost(
        @Path("post_id") postId: Long,
        @Body postCreate: PostCreateRemote
    ): PostRemote

    @POST("/api/v1/posts/{post_id}/comments")
    suspend fun publishComment(
        @Path("post_id") postId: Long,
        @Body commentCreateParameter: CommentCreateParameter,
    ): CommentRemote

    @POST("/api/v1/posts/{post_id}/comments/{comment_id}/replies")
    suspend fun publishReply(
        @Path("post_id") postId: Long,
        @Path("comment_id") commentId: Long,
        @Body commentReplyCreateParameter: CommentCreateParameter,
    ): ReplyRemote

    /**
     * PUT and DELETE on the same saved path add and remove the bookmark; neither returns a body.
     */
    @PUT("/api/v1/posts/{post_id}/saved")
    suspend fun trackPublication(
        @Path("post_id") postId: Long,
    )

    @DELETE("/api/v1/posts/{post_id}/saved")
    suspend fun untrackPublication(
        @Path("post_id") postId: Long,
    )

    @DELETE("/api/v1/posts/{post_id}")
    suspend fun deletePublication(
        @Path("post_id") postId: Long,
    )

    @DELETE("/api/v1/posts/{post_id}/comments/{comment_id}")
    suspend fun deleteComment(
        @Path("post_id") postId: Long,
        @Path("comment_id") commentId: Long,
    )

    @DELETE("/api/v1/posts/{post_id}/comments/{comment_id}/replies/{replyId}")
    suspend fun deleteCommentReply(
        @Path("post_id") postId: Long,
        @Path("comment_id") commentId: Long,
        @Path("replyId") replyId: Long,
    )

    /**
     * DELETE on the public path makes the post private, and PUT on it in the next declaration
     * makes it public.
     */
    @DELETE("/api/v1/posts/{post_id}/public")
    suspend fun makePostPrivate(
        @Path("post_id") postId: Long,
    )

    @PUT("/api/v1/posts/{post_id}/public")
    suspend fun makePostPublic(
        @Path("post_id") postId: Long,
    )

    /**
     * Comments are turned on by PUT and off by DELETE on the same enabled path.
     */
    @PUT("/api/v1/posts/{post_id}/comments/enabled")
    suspend fun enablePostComments(
        @Path("post_id") postId: Long,
    )

    @DELETE("/api/v1/posts/{post_id}/comments/enabled")
    suspend fun disablePostComments(
        @Path("post_id") postId: Long,
    )

    @POST("/api/v1/posts/{post_id}/report")
    suspend fun sendReport(
        @Path("post_id") postId: Long,
        @Body postReportParameter: PostReportParameter
    )

    /**
     * Pinning is on the caller's own profile (users/me), with the post id sent in the FixPostParam
     * body rather than in the path.
     */
    @PUT("/api/v1/users/me/profile/post")
    suspend fun toPinn(
        @Body param: FixPostParam
    )

    /**
     * The DELETE carries no id or body, since the path names only the caller's profile post.
     */
    @DELETE("/api/v1/users/me/profile/post")
    suspend fun unPinn()

    /**
     * The new status is sent as a TipStatusParameter body to the tip's own path, not under a post.
     */
    @PUT("/api/v1/tips/{id}")
    suspend fun updateTipStatus(
        @Path("id") tipId: Long,
        @Body status: TipStatusParameter
    )

    /**
     * Note this path uses {postId}, unlike the {post_id} used elsewhere; the annotation names must
     * match.
     */
    @PUT("/api/v1/posts/{postId}/answer")
    suspend fun answerPoll(
        @Path("postId") postId: Long,
        @Body pollAnswerParameter: PollAnswerParameter
    )

    /**
     * Targets one selection inside a tip by both ids.
     */
    @DELETE("/api/v1/tips/{id}/selections/{selection_id}")
    suspend fun makeTipSelectionVoid(
        @Path("id") tipId: Long,
        @Path("selection_id") tipSelectionId: Long,
    )

    /**
     * Removes only the price sub-resource of the post.
     */
    @DELETE("/api/v1/posts/{post_id}/price")
    suspend fun removePostPrice(
        @Path("post_id") postId: Long,
    )
}
