/*
 * A CompetitionContent event pairing a ranking id with a visibility flag. Both are fixed at
 * construction and read through the getters.
 */
package com.raltalor.android.competitions.content;

public final class RankingVisibilityChanged extends CompetitionContent {

  private final long rankingId;
  private final boolean visible;

  public RankingVisibilityChanged(long rankingId, boolean visible) {
    this.rankingId = rankingId;
    this.visible = visible;
  }

  public final long getRankingId() {
    return rankingId;
  }

  public final boolean getVisible() {
    return visible;
  }
}
