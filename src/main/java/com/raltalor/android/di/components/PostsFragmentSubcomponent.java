/*
 * Dagger subcomponent that injects the members of a StepPickFragment; its Builder factory takes
 * the fragment and returns the injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.StepPickFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PostsFragmentSubcomponent extends AndroidInjector<StepPickFragment> {
  @Subcomponent.Factory interface Builder extends AndroidInjector.Factory<StepPickFragment> {}
}
