/*
 * A Dagger AndroidInjector for CompetitionTeamDetailActivity, with a nested factory type that
 * creates one for a given activity.
 */
package com.raltalor.android.competitions.di2;

import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity;
import dagger.android.AndroidInjector;

public interface CompetitionTeamDetailSubcomponent
    extends AndroidInjector<CompetitionTeamDetailActivity> {

  interface CompetitionTeamDetailBuilder
      extends AndroidInjector.Factory<CompetitionTeamDetailActivity> {}

}
