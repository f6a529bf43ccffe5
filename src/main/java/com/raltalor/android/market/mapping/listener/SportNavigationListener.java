/*
 * Declares callbacks for a sport-navigation flow: cancelling it, or picking a sport, a competition
 * or an event, the event passed only by its numeric id.
 */
package com.raltalor.android.market.mapping.listener;

import com.raltalor.android.comparator.presentation.model.CCompetitionPresentation;
import com.raltalor.android.comparator.presentation.model.CSportPresentation;

public abstract interface SportNavigationListener
{
  public abstract void onCancel();

  public abstract void onCompetitionSelected(CCompetitionPresentation competition);

  public abstract void onSportSelected(CSportPresentation sport);

  public abstract void onEventSelected(long eventId);
}
