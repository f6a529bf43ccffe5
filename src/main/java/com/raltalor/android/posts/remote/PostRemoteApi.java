package com.raltalor.android.posts.remote;

import com.raltalor.android.bank.remote.model.PriceRemote;
import com.raltalor.android.common.remote.model.CursorPaginationRemote;
import com.raltalor.android.posts.remote.model.CommentRemote;
import com.raltalor.android.posts.remote.model.MultipleTipCreateRemote;
import com.raltalor.android.posts.remote.model.PollCreateRemote;
import com.raltalor.android.posts.remote.model.PostRemote;
import com.raltalor.android.posts.remote.model.ReplyRemote;
import com.raltalor.android.posts.remote.model.TipRemote;
import com.raltalor.android.posts.remote.model.VerifiedTipCreateRemote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Remote requests for obtaining posts
 */
public interface PostRemoteApi {

    /**
     * Get Timeline posting
     * @param after Pagination cursor
     * @param first Number of posts
     */
    Object getTimeline(String after, int first, Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion);

    /**
     * Get explore timeline posting
     * @param after Pagination cursor
     * @param first Number of posts
     */
    Object getTimelineExplore(String after, int first, Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion);

    /**
     * Get Timeline posting restricted to free only people
     * @param after Pagination cursor
     * @param first Number of posts
     */
    Object getTimelineFree(String after, int first, Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion);

    /**
     * Get Timeline posting restricted to premium only people
     * @param after Pagination cursor
     * @param first Number of posts
     */
    Object getTimelinePremium(String after, int first, Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion);

    /**
     * Get saved Timeline posting
     * @param after Pagination cursor
     * @param first Number of posts
     */
    Object getTimelineSaved(String after, int first, Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion);

    /**
     * Get Timeline posting of a sport event
     * @param after Pagination cursor
     * @param first Number of posts
     * @param isLive Live filter
     * @param filter Filter
     * @param sportId Sport identifier
     */
    Object getTimelineSportEvent(
            String after,
            int first,
            Boolean isLive,
            String filter,
            int sportId,
            Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion
    );

    /**
     * Get subscribed Timeline posting
     * @param after Pagination cursor
     * @param first Number of posts
     */
    Object getTimelineSubscribed(String after, int first, Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion);

    /**
     * Get Timeline posting of a specific user
     * @param after Pagination cursor
     * @param first Number of posts
     * @param userId User Identifier
     */
    Object getTimelineUser(int userId, String after, int first, Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion);

    /**
     * Get free Timeline posting of a specific user
     * @param after Pagination cursor
     * @param first Number of posts
     * @param userId User Identifier
     */
    Object getTimelineUserFree(int userId, String after, int first, Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion);

    /**
     * Get premium Timeline posting of a specific user
     * @param after Pagination cursor
     * @param first Number of posts
     * @param userId User Identifier
     */
    Object getTimelineUserPremium(int userId, String after, int first, Continuation<? super CursorPaginationRemote<? extends PostRemote>> completion);

    /**
     * Get a specific post
     * @param postId Post Identifier
     */
    Object getPost(long postId, Continuation<? super PostRemote> completion);

    /**
     * Create a post
     */
    Object createPost(
            boolean isPremium,
            boolean isPrediction,
            boolean isPremiumPrice,
            String content,
            Long sport,
            Long competition,
            Long event,
            Integer visibility,
            MultipleTipCreateRemote postTip,
            PriceRemote postPrice,
            VerifiedTipCreateRemote postVerifiedTip,
            PollCreateRemote poll,
            boolean isDraft,
            Continuation<? super PostRemote> completion
    );

    /**
     * Update a post
     * @param postId Post Identifier
     */
    Object updatePost(
            long postId,
            boolean premium,
            boolean isPrediction,
            boolean isPremiumPrice,
            String content,
            Long sport,
            Long competition,
            Long event,
            Integer visibility,
            MultipleTipCreateRemote postTip,
            PriceRemote postPrice,
            VerifiedTipCreateRemote postVerifiedTip,
            PollCreateRemote poll,
            boolean isDraft,
            Continuation<? super PostRemote> completion
    );

    /**
     * @param comment Comment text
     * @param postId Post Identifier
     */
    Object createComment(long postId, String comment, Continuation<? super CommentRemote> completion);

    /**
     * @param reason Report reason
     * @param comment Report comment
     * @param postId Post Identifier
     */
    Object reportPost(long postId, String reason, String comment, Continuation<? super Unit> completion);

    /**
     * @param after Pagination cursor
     * @param first Number of comments
     * @param postId Post Identifier
     */
    Object getComments(long postId, String after, int first, Continuation<? super CursorPaginationRemote<CommentRemote>> completion);

    /**
     * @param after Pagination cursor
     * @param first Number of replies
     * @param postId Post Identifier
     * @param commentId Comment ID
     */
    Object getReplies(long postId, long commentId, String after, int first, Continuation<? super CursorPaginationRemote<ReplyRemote>> completion);

    /**
     * @param postId Post Identifier
     * @param commentId Comment Identifier
     * @param replyId Reply Identifier
     */
    Object deleteCommentReply(long postId, long commentId, long replyId, Continuation<? super Unit> completion);


    /**
     * @param postId Post Identifier
     * @param commentId Comment Identifier
     * @param body Reply text
     */
    Object createReply(long postId, long commentId, String body, Continuation<? super ReplyRemote> completion);


    /**
     * @param postId Post Identifier
     * @param commentId Comment Identifier
     */
    Object deleteComment(long postId, long commentId, Continuation<? super Unit> completion);

    /**
     * @param postId Post Identifier
     * @param must Whether notifications are enabled
     */
    Object setNotificationsEnabled(long postId, boolean must, Continuation<? super Unit> completion);


    /**
     * @param postId Post Identifier
     * @param status New tip status
     */
    Object updateTipStatus(long postId, TipRemote.Status status, Continuation<? super Unit> completion);

    /**
     * Remove a like from a comment
     * @param postId Post Identifier
     * @param commentId Comment Identifier
     */
    Object removeCommentLike(long postId, long commentId, Continuation<? super Unit> completion);

    /**
     * @param tipId Multiple Pick Identifier
     * @param selectionId Selection Identifier
     */
    Object makeTipSelectionVoid(long tipId, long selectionId, Continuation<? super Unit> completion);

    /**
     *Delete post price
     * @param postId Post Identifier
     */
    Object removePostPrice(long postId, Continuation<? super Unit> completion);

    /**
     *Delete post with an specify Id
     * @param postId Post Identifier
     */
    Object deletePublication(long postId, Continuation<? super Unit> completion);

    /**
     * Turn tracking for the post ON
     * @param postId Post Identifier
     */
    Object trackPublication(long postId, Continuation<? super Unit> completion);

    /**
     * Turn tracking for the post OFF
     * @param postId Post Identifier
     */
    Object untrackPublication(long postId, Continuation<? super Unit> completion);

    /**
     * Change locked state for the post
     * @param postId Post Identifier
     * @param locked Boolean to state locked state
     */
    Object setPublicationLocked(long postId, boolean locked, Continuation<? super Unit> completion);

    /**
     * Change visibility state for the post
     * @param postId Post Identifier
     * @param visible Boolean to state visibility state
     */
    Object setPublicationVisibility(long postId, boolean visible, Continuation<? super Unit> completion);
}
