/*
 * Declares an injector for SearchActivity, plus a nested factory that creates that injector from
 * an activity instance.
 */
package com.raltalor.android.di.subcomponent2;

import com.raltalor.android.search.view.activity.SearchActivity;
import dagger.android.AndroidInjector;

public interface SearchSubcomponent extends AndroidInjector<SearchActivity> {

  interface Builder extends AndroidInjector.Factory<SearchActivity> {}
}
