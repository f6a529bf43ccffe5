/*
 * Callback contract for comment rows: one implementer receives taps, long taps, reply taps and
 * author taps, each passing the comment together with its list position.
 */
package com.raltalor.android.posts.presentation.contract;

import com.raltalor.android.posts.presentation.model.CommentPresentation;
import com.raltalor.android.user.presentation.model.UserSimplePresentation;

public interface CommentActionsListener {

    void onCommentClicked(CommentPresentation comment, int commentPosition);

    void onCommentLongClicked(CommentPresentation comment, int commentPosition);

    /**
     * A reply tap carries the parent comment's id and position along with the reply itself and the
     * reply's own position.
     */
    void onReplyClicked(long commentId, int commentPosition, CommentPresentation reply, int replyPosition);

    void onCommentUserClicked(UserSimplePresentation userSimple);

}
