/*
 * Looks up the SearchViewModel owned by a SearchActivity through ViewModelProvider and the
 * injected factory, creating it only when the activity holds none.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.search.view.activity.SearchActivity
import com.raltalor.android.search.viewmodel.SearchViewModel
import dagger.Module
import dagger.Provides

@Module
class SearchViewModelModule {
  @Provides
  fun provideViewModel(factory: ViewModelProvider.Factory, target: SearchActivity): SearchViewModel =
      ViewModelProvider(target, factory).get(SearchViewModel::class.java)
}
