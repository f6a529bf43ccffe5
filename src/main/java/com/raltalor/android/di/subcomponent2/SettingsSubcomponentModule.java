/*
 * Declares an injector for SearchUsersFragment, plus a nested factory that creates that injector
 * from a fragment.
 */
package com.raltalor.android.di.subcomponent2;

import com.raltalor.android.search.injection.SearchUsersFragment;
import dagger.android.AndroidInjector;

public interface SettingsSubcomponentModule extends AndroidInjector<SearchUsersFragment> {

  interface Builder extends AndroidInjector.Factory<SearchUsersFragment> {}
}
