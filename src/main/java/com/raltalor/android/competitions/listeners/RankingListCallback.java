/*
 * Extends FollowActionListener with notices of ranking paging progress and of a competition chosen
 * by id.
 */
package com.raltalor.android.competitions.listeners;

import com.raltalor.android.user.follow.FollowActionListener;

public interface RankingListCallback extends FollowActionListener {

  void onRankingUpdated(boolean isEndOfList, int currentPage, int lastPage);

  void onCompetitionSelected(long id);
}
