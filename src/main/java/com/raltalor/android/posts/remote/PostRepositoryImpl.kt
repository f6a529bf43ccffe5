/*
 * Forwards every post, comment, reply, tip and poll operation of PostRemoteApi to the Retrofit
 * PostService, one network request per call. Feed and thread reads pass cursor and limit through
 * unchanged and return the server's CursorPaginationRemote page. Create and edit both build the
 * same PostCreateRemote body from loose arguments. Boolean setters choose between a paired PUT and
 * DELETE endpoint. No state is kept between calls, and no call depends on another having run
 * first.
 */
package com.raltalor.android.posts.remote

import com.raltalor.android.bank.remote.model.PriceRemote
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.posts.remote.model.CommentCreateParameter
import com.raltalor.android.posts.remote.model.CommentRemote
import com.raltalor.android.posts.remote.model.FixPostParam
import com.raltalor.android.posts.remote.model.MultipleTipCreateRemote
import com.raltalor.android.posts.remote.model.PollAnswerParameter
import com.raltalor.android.posts.remote.model.PollCreateRemote
import com.raltalor.android.posts.remote.model.PostCreateRemote
import com.raltalor.android.posts.remote.model.PostRemote
import com.raltalor.android.posts.remote.model.PostReportParameter
import com.raltalor.android.posts.remote.model.ReplyRemote
import com.raltalor.android.posts.remote.model.TipRemote
import com.raltalor.android.posts.remote.model.TipStatusParameter
import com.raltalor.android.posts.remote.model.VerifiedTipCreateRemote

/**
 * Holds only the injected service, so instances can be shared freely; nothing is caught here, so
 * HTTP and IO failures thrown by the service reach the caller unchanged.
 */
class PostRepositoryImpl(
    private val postService: PostService
) : PostRemoteApi {

    /**
     * Pass a null cursor for the first page; Retrofit leaves a null query parameter out of the
     * URL, so only limit is sent. Later pages pass a cursor taken from an earlier response.
     */
    override suspend fun getTimeline(cursor: String?, limit: Int): CursorPaginationRemote<PostRemote> {
        return postService.getTimeline(cursor, limit)
    }

    override suspend fun getTimelineExplore(
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return postService.getTimelineExplore(cursor, limit)
    }

    /**
     * userId fills the path segment, so the same cursor and limit rules apply per user; the Free
     * and Premium variants below differ only in the path suffix.
     */
    override suspend fun getTimelineUser(
        userId: Int,
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return postService.getTimelineUser(userId, cursor, limit)
    }

    override suspend fun getTimelineFree(
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return postService.getTimelineFree(cursor, limit)
    }

    override suspend fun getTimelinePremium(
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return postService.getTimelinePremium(cursor, limit)
    }

    override suspend fun getTimelineUserFree(
        userId: Int,
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return postService.getTimelineUserFree(userId, cursor, limit)
    }

    override suspend fun getTimelineUserPremium(
        userId: Int,
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return postService.getTimelineUserPremium(userId, cursor, limit)
    }

    override suspend fun getTimelineSubscribed(
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return postService.getTimelineSubscribed(cursor, limit)
    }

    override suspend fun getTimelineSaved(
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<PostRemote> {
        return postService.getTimelineSaved(cursor, limit)
    }

    /**
     * eventId is a path string while bookId is an Int; a null followed is dropped from the query,
     * while true or false is sent literally.
     */
    override suspend fun getTimelineSportEvent(
        eventId: String,
        bookId: Int,
        followed: Boolean?,
        cursor: String?,
        limit: Int,
    ): CursorPaginationRemote<PostRemote> {
        return postService.getTimelineSportEvent(eventId, bookId, followed, cursor, limit)
    }

    override suspend fun getComments(
        postId: Long,
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<CommentRemote> {
        return postService.getComments(postId, cursor, limit)
    }

    /**
     * Both ids are required because replies are addressed under the post and the comment together.
     */
    override suspend fun getReplies(
        postId: Long,
        commentId: Long,
        cursor: String?,
        limit: Int
    ): CursorPaginationRemote<ReplyRemote> {
        return postService.getReplies(postId, commentId, cursor, limit)
    }

    override suspend fun getPost(
        postId: Long
    ): PostRemote {
        return postService.getPost(postId = postId)
    }

    /**
     * Arguments go to PostCreateRemote by position, so their order must match its constructor;
     * with three Booleans in a row, swapping any two still compiles but sends the wrong flags.
     */
    override suspend fun createPost(
        availableForFree: Boolean,
        availableForSubscriber: Boolean,
        premium: Boolean,
        body: String,
        sportEventId: Long?,
        sportBookId: Long?,
        eventId: Long?,
        bookId: Int?,
        multipleTip: MultipleTipCreateRemote?,
        price: PriceRemote?,
        tip: VerifiedTipCreateRemote?,
        poll: PollCreateRemote?,
        publish: Boolean
    ): PostRemote {
        // sportBookId wins when present and eventId is only the fallback for that slot; for
        // example sportBookId = null and eventId = 12 sends 12, while sportBookId = 5 and eventId
        // = 12 sends 5.
        return postService.publishPost(
            postCreate = PostCreateRemote(
                availableForFree,
                availableForSubscriber,
                premium,
                body,
                sportEventId,
                sportBookId ?: eventId,
                bookId,
                multipleTip,
                price,
                tip,
                poll,
                publish,
            )
        )
    }

    /**
     * Builds exactly the same body as createPost but sends it by PUT to the post's id; any change
     * to the field order or the sportBookId fallback must be made in both methods.
     */
    override suspend fun updatePost(
        postId: Long,
        availableForFree: Boolean,
        availableForSubscriber: Boolean,
        premium: Boolean,
        body: String,
        sportEventId: Long?,
        sportBookId: Long?,
        eventId: Long?,
        bookId: Int?,
        multipleTip: MultipleTipCreateRemote?,
        price: PriceRemote?,
        tip: VerifiedTipCreateRemote?,
        poll: PollCreateRemote?,
        publish: Boolean
    ): PostRemote {
        return postService.publishEditPost(
            postId = postId,
            postCreate = PostCreateRemote(
                availableForFree,
                availableForSubscriber,
                premium,
                body,
                sportEventId,
                sportBookId ?: eventId,
                bookId,
                multipleTip,
                price,
                tip,
                poll,
                publish,
            )
        )
    }

    /**
     * Text is wrapped in CommentCreateParameter; createReply reuses that same parameter type,
     * adding only the comment id to the path.
     */
    override suspend fun createComment(
        postId: Long,
        text: String
    ): CommentRemote {
        return postService.publishComment(postId, CommentCreateParameter(text))
    }

    override suspend fun createReply(
        postId: Long,
        commentId: Long,
        text: String
    ): ReplyRemote {
        return postService.publishReply(postId, commentId, CommentCreateParameter(text))
    }

    /**
     * Returns the service's Unit result directly; saving and unsaving are the PUT and DELETE of
     * one saved path.
     */
    override suspend fun untrackPublication(postId: Long) {
        return postService.untrackPublication(postId)
    }

    override suspend fun trackPublication(postId: Long) {
        return postService.trackPublication(postId)
    }

    /**
     * Takes the price off the post via DELETE; any other post field stays untouched by this
     * request.
     */
    override suspend fun removePostPrice(postId: Long) {
        postService.removePostPrice(postId)
    }

    override suspend fun deletePublication(postId: Long) {
        postService.deletePublication(postId)
    }

    override suspend fun deleteComment(
        postId: Long,
        commentId: Long
    ) {
        postService.deleteComment(postId, commentId)
    }

    override suspend fun deleteCommentReply(
        postId: Long,
        commentId: Long,
        replyId: Long
    ) {
        postService.deleteCommentReply(postId, commentId, replyId)
    }

    override suspend fun setPublicationVisibility(
        postId: Long,
        isPublic: Boolean
    ) {
        // A true value sends PUT on the post's public path and false sends DELETE on that same
        // path.
        if (isPublic) postService.makePostPublic(postId) else postService.makePostPrivate(postId)
    }

    override suspend fun setPublicationLocked(
        postId: Long,
        isLocked: Boolean
    ) {
        if (isLocked) postService.enablePostComments(postId) else postService.disablePostComments(
            postId
        )
    }

    /**
     * reason and description travel together in one PostReportParameter body.
     */
    override suspend fun reportPost(postId: Long, reason: String, description: String) {
        postService.sendReport(postId, PostReportParameter(reason, description))
    }

    override suspend fun setNotificationsEnabled(postId: Long, isPinned: Boolean) {
        // Only the pin call carries postId, wrapped in FixPostParam; the unpin call takes no id,
        // so postId is ignored when isPinned is false.
        return if (isPinned) postService.toPinn(FixPostParam(postId)) else postService.unPinn()
    }

    override suspend fun updateTipStatus(tipId: Long, status: TipRemote.Status) {
        postService.updateTipStatus(tipId, TipStatusParameter(status))
    }

    /**
     * Sends pollId as a PollAnswerParameter body in a PUT to the post's answer path.
     */
    override suspend fun removeCommentLike(postId: Long, pollId: Long) {
        postService.answerPoll(postId, PollAnswerParameter(pollId))
    }

    /**
     * Issues a DELETE addressed by both the tip id and the selection id.
     */
    override suspend fun makeTipSelectionVoid(tipId: Long, tipSelectionId: Long) {
        postService.makeTipSelectionVoid(tipId, tipSelectionId)
    }
}
