/*
 * A CompetitionContent event carrying one competition id, set once in the constructor and read
 * back unchanged.
 */
package com.raltalor.android.competitions.content;

public final class CompetitionClosed extends CompetitionContent {

  private final long competitionId;

  public CompetitionClosed(long competitionId) {
    this.competitionId = competitionId;
  }

  public final long getCompetitionId() {
    return competitionId;
  }
}
