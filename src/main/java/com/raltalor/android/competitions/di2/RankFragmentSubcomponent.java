/*
 * Declares the injector for CompetitionRankFragment, with a nested factory type that creates such
 * an injector from a given fragment instance.
 */
package com.raltalor.android.competitions.di2;

import com.raltalor.android.competitions.view.fragment.CompetitionRankFragment;
import dagger.android.AndroidInjector;

public interface RankFragmentSubcomponent  extends AndroidInjector<CompetitionRankFragment> {
  interface SubcomponentBuilder extends AndroidInjector.Factory<CompetitionRankFragment> {}
}
