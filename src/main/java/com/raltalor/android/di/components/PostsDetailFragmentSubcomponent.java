/*
 * Injector for StepTournamentFragment; the nested Builder, an AndroidInjector.Factory, creates one
 * from a given fragment instance.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.StepTournamentFragment;
import dagger.android.AndroidInjector;

public interface PostsDetailFragmentSubcomponent extends AndroidInjector<StepTournamentFragment> {

  interface Builder extends AndroidInjector.Factory<StepTournamentFragment> {

  }
}
