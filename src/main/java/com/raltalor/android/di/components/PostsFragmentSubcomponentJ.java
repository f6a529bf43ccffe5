/*
 * Dagger subcomponent that injects the members of a StepBookMakerFragment; its Builder factory
 * takes that fragment and returns the injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.StepBookMakerFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PostsFragmentSubcomponentJ extends AndroidInjector<StepBookMakerFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<StepBookMakerFragment> {}
}
