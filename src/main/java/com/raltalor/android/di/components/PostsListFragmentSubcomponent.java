/*
 * Injector for StepMarketFragment; the nested Builder, an AndroidInjector.Factory, creates one
 * from a given fragment instance.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.StepMarketFragment;
import dagger.android.AndroidInjector;

public interface PostsListFragmentSubcomponent extends AndroidInjector<StepMarketFragment> {

  interface Builder extends AndroidInjector.Factory<StepMarketFragment> {

  }
}
