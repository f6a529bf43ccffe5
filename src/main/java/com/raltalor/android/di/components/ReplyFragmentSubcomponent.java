/*
 * Dagger subcomponent that injects the members of a StepStakeFragment; its Builder factory takes
 * the fragment and returns the injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.StepStakeFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReplyFragmentSubcomponent extends AndroidInjector<StepStakeFragment> {
  @Subcomponent.Factory interface Builder extends AndroidInjector.Factory<StepStakeFragment> {}
}
