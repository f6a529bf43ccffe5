/*
 * A CompetitionDialogContent event holding one team id, which is fixed when the event is built.
 */
package com.raltalor.android.competitions.content;

public final class TeamDetailRequested extends CompetitionDialogContent {

  private final long teamId;

  public TeamDetailRequested(long teamId) {
    this.teamId = teamId;
  }

  public final long getTeamId() {
    return teamId;
  }
}
