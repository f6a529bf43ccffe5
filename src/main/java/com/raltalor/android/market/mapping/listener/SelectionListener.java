package com.raltalor.android.market.mapping.listener;

import com.raltalor.android.comparator.presentation.model.CSelectionPresentation;
import com.raltalor.android.comparator.presentation.model.CSportPresentation;

import java.util.Date;

public abstract interface SelectionListener
{
  /**
   * Receives the clicked selection together with its event's name, id, date, teams, sport and
   * competition.
   */
  public abstract void onSelectionClicked(CSelectionPresentation selection, String eventName, long eventId, Date eventDate, String homeTeamName, String awayTeamName, CSportPresentation sport, String competitionName);
}
