/*
 * Declares the injector for CompetitionInstructionsFragment, with a nested factory type that
 * creates such an injector from a given fragment instance.
 */
package com.raltalor.android.competitions.di2;

import com.raltalor.android.competitions.view.fragment.CompetitionInstructionsFragment;
import dagger.android.AndroidInjector;

public interface CompetitionFragmentSubcomponent  extends AndroidInjector<CompetitionInstructionsFragment> {
  interface SubcomponentBuilder extends AndroidInjector.Factory<CompetitionInstructionsFragment> {}
}
