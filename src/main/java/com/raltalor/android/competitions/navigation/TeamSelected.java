package com.raltalor.android.competitions.navigation;

/**
 * Navigation event that carries only the id of the chosen team.
 */
public final class TeamSelected extends CompetitionSectionNavigation {

  private final long teamId;

  public TeamSelected(long teamId) {
    this.teamId = teamId;
  }

  public final long getTeamId() {
    return teamId;
  }
}
