/*
 * Declares the injector for CompetitionTeamsFragment, with a nested factory type that creates such
 * an injector from a given fragment instance.
 */
package com.raltalor.android.competitions.di2;

import com.raltalor.android.competitions.view.fragment.CompetitionTeamsFragment;
import dagger.android.AndroidInjector;

public interface SummaryFragmentSubcomponent  extends AndroidInjector<CompetitionTeamsFragment> {
  interface SubcomponentBuilder extends AndroidInjector.Factory<CompetitionTeamsFragment> {}
}
