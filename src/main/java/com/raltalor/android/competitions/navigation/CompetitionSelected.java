package com.raltalor.android.competitions.navigation;

/**
 * Navigation event holding an id and a title. The title is stored as given, so it may be null.
 */
public final class CompetitionSelected extends CompetitionNavigation {

  private final long competitionId;
  private final String title;

  public CompetitionSelected(long competitionId, String title) {
    this.competitionId = competitionId;
    this.title = title;
  }

  public final long getCompetitionId() {
    return competitionId;
  }

  public final String getTitle() {
    return title;
  }
}
