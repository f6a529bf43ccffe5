/*
 * Injector for StepOddsFragment; the nested Builder, an AndroidInjector.Factory, creates one from
 * a given fragment instance.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.StepOddsFragment;
import dagger.android.AndroidInjector;

public interface PostsCommentsFragmentSubcomponent extends AndroidInjector<StepOddsFragment> {

  interface Builder extends AndroidInjector.Factory<StepOddsFragment> {

  }
}
