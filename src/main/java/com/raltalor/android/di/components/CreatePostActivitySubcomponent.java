/*
 * Dagger subcomponent that injects the members of a CreatePostActivity; its Builder factory takes
 * that activity and returns the matching injector.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.activity.CreatePostActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CreatePostActivitySubcomponent extends AndroidInjector<CreatePostActivity> {
  @Subcomponent.Factory interface Builder extends AndroidInjector.Factory<CreatePostActivity> {}
}
