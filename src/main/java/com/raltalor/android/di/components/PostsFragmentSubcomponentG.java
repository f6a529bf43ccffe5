/*
 * Dagger subcomponent that injects the members of a StepSportFragment; its Builder factory takes
 * the fragment and returns the injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.StepSportFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PostsFragmentSubcomponentG extends AndroidInjector<StepSportFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<StepSportFragment> {}
}
