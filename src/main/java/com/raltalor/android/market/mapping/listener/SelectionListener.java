package com.raltalor.android.market.mapping.listener;

import com.raltalor.android.comparator.presentation.model.CSelectionPresentation;
import com.raltalor.android.comparator.presentation.model.CSportPresentation;

import java.util.Date;

public abstract interface SelectionListener
{
  /**
   * Receives the clicked selection together with its id, its event's id, date, teams, market title, sport and
   * competition.
   */
  public abstract void onSelectionClicked(CSelectionPresentation selection, String selectionId, long eventId, Date eventDate, String teamsVs, String marketTitle, CSportPresentation sport, String competitionName);
}
