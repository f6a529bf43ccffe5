/*
 * Declares an injector for SportsSelectionFragment, plus a nested factory that creates that
 * injector from a fragment.
 */
package com.raltalor.android.di.subcomponent2;

import com.raltalor.android.search.injection.SportsSelectionFragment;
import dagger.android.AndroidInjector;

public interface SearchSubcomponentModule extends AndroidInjector<SportsSelectionFragment> {

  interface Builder extends AndroidInjector.Factory<SportsSelectionFragment> {}
}
