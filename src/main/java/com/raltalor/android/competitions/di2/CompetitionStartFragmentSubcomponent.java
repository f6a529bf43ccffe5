/*
 * A Dagger AndroidInjector for CompetitionStartFragment, with a nested factory type that creates
 * it for a given fragment.
 */
package com.raltalor.android.competitions.di2;

import com.raltalor.android.competitions.view.fragment.CompetitionStartFragment;
import dagger.android.AndroidInjector;

public interface CompetitionStartFragmentSubcomponent extends AndroidInjector<CompetitionStartFragment> {

  interface CompetitionFragmentBuilder extends AndroidInjector.Factory<CompetitionStartFragment> {}
}
