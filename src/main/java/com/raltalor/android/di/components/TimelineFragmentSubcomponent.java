/*
 * Dagger subcomponent that injects the members of a TimelineFragment; its Builder factory takes
 * the fragment and returns the injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.TimelineFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {
  @Subcomponent.Factory interface Builder extends AndroidInjector.Factory<TimelineFragment> {}
}
