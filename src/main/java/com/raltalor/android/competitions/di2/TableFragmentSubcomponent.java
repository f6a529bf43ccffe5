/*
 * Declares the injector for CompetitionsFragment, with a nested factory type that creates such an
 * injector from a given fragment instance.
 */
package com.raltalor.android.competitions.di2;

import com.raltalor.android.competitions.view.fragment.CompetitionsFragment;
import dagger.android.AndroidInjector;

public interface TableFragmentSubcomponent  extends AndroidInjector<CompetitionsFragment> {
  interface SubcomponentBuilder extends AndroidInjector.Factory<CompetitionsFragment> {}
}
