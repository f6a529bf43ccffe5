/*
 * Callback contract for reply rows, reporting a like on a reply along with its position, and a tap
 * on the reply's author.
 */
package com.raltalor.android.posts.presentation.contract;

import com.raltalor.android.posts.presentation.model.ReplyPresentation;
import com.raltalor.android.user.presentation.model.UserSimplePresentation;

public interface ReplyActionsListener {

    void onReplyLiked(ReplyPresentation reply, int replyPosition);

    void onReplyUserClicked(UserSimplePresentation userSimple);

}
