/*
 * Dagger Android injector for LandingFragment; its nested factory type creates the injector from a
 * fragment instance.
 */
package com.raltalor.android.di.component;

import com.raltalor.android.landings.view.bindings.LandingFragment;

public interface LandingsFragmentSubcomponent extends dagger.android.AndroidInjector<LandingFragment> {
  public abstract interface LandingsFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LandingFragment> {
  }
}
