/*
 * Declares an injector for SearchEventsFragment, plus a nested factory that creates that injector
 * from a fragment instance.
 */
package com.raltalor.android.di.subcomponent2;

import com.raltalor.android.search.injection.SearchEventsFragment;
import dagger.android.AndroidInjector;

public interface AccountSubcomponentModule extends AndroidInjector<SearchEventsFragment> {

  interface Builder extends AndroidInjector.Factory<SearchEventsFragment> {}
}
