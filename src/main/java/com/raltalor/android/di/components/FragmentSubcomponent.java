/*
 * Dagger subcomponent that injects the members of a CommentsFragment; its Builder factory takes
 * the fragment and returns the injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.CommentsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FragmentSubcomponent extends AndroidInjector<CommentsFragment> {
  @Subcomponent.Factory interface Builder extends AndroidInjector.Factory<CommentsFragment> {}
}
