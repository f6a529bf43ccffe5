/*
 * Callback contract through which post views pass user actions on a post to one implementer:
 * likes, hiding, favourites, menus, sharing, polls, links, hashtags, mentions and video playback.
 * Most post callbacks carry the PostPresentation together with an int position.
 */
package com.raltalor.android.posts.presentation.contract;

import com.raltalor.android.common.presentation.model.Video;
import com.raltalor.android.posts.presentation.model.PollOptionPresentation;
import com.raltalor.android.posts.presentation.model.PostPresentation;

public interface PostActionsListener {
    void onUserIdClicked(long testId);

    void onPostFavoriteToggled(PostPresentation post, boolean favourite, int position);


    void onCommentPosted(long post, int text, String position);

    void onPostLiked(PostPresentation post, int position);


    void onPostHidden(PostPresentation post, int position);

    void onPostMenuOpened(PostPresentation post, int position);

    /**
     * Unlike the other callbacks, this position is a long.
     */
    void onVideoPlayed(Video post, long position);

    void onPostDetailsClicked(PostPresentation model, int position);

    void onPollOptionVoted(long model, PollOptionPresentation position, int postOption, int id);

    /**
     * The first three parameters are typed Object, so an implementation must cast each one to
     * whatever type the caller passes.
     */
    void onShareDialogRequested(Object post, Object toDate, Object postId, String background, String postOption);

    void onPostShared(PostPresentation userSimplePresentation, int text);

    void onBetSlipShared(String userSimplePresentation, int text, String date, String amount);

    void onTextCopied(String testId);

    void onHashtagClicked(String clickedTagHashtag);

    void onHashtagSearched(String clickedTagHashtag);

    void onUrlClicked(String clickedTagUrl);

    void onRangeChanged(int select, long fromDate, long toDate);

    void onLinkClicked(int handleUiView, String itemNameWhole);

    void onMentionClicked(String clickedTagMention);

    void onPollVoted(int pollPostId, String pollIdV);
}
