/*
 * A CompetitionDialogContent event pairing a team id with a favorite flag. Neither value can
 * change after construction.
 */
package com.raltalor.android.competitions.content;

public final class TeamFavoriteChanged extends CompetitionDialogContent {

  private final long teamId;
  private final boolean favorite;

  public TeamFavoriteChanged(long teamId, boolean favorite) {
    this.teamId = teamId;
    this.favorite = favorite;
  }

  public final long getTeamId() {
    return teamId;
  }

  public final boolean getFavorite() {
    return favorite;
  }
}
