/*
 * Injector for StepStartTimeFragment; the nested Builder, an AndroidInjector.Factory, creates one
 * from a given fragment instance.
 */
package com.raltalor.android.di.components;

import com.raltalor.android.posts.view.fragment.StepStartTimeFragment;
import dagger.android.AndroidInjector;

public interface StepStartTimeFragmentSubcomponent extends AndroidInjector<StepStartTimeFragment> {

  interface Builder extends AndroidInjector.Factory<StepStartTimeFragment> {

  }
}
