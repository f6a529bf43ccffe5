/*
 * Declares an injector for TipstersSelectionFragment, along with a nested factory that creates
 * that injector from a fragment.
 */
package com.raltalor.android.di.subcomponent2;

import com.raltalor.android.search.injection.TipstersSelectionFragment;
import dagger.android.AndroidInjector;

public interface ProfileSubcomponentModule extends AndroidInjector<TipstersSelectionFragment> {

  interface Builder extends AndroidInjector.Factory<TipstersSelectionFragment> {}
}
