/*
 * Dagger subcomponent that injects the members of a StepFixtureFragment; its Builder factory takes
 * the fragment and returns the injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.StepFixtureFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FragmentSubcomponentO extends AndroidInjector<StepFixtureFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<StepFixtureFragment> {}
}
