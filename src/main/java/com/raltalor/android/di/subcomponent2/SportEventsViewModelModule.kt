/*
 * Provides the SearchSportEventsViewModel scoped to a SearchEventsFragment. ViewModelProvider
 * returns the fragment's existing instance, or creates one through the injected factory the first
 * time.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.search.injection.SearchEventsFragment
import com.raltalor.android.search.viewmodel.SearchSportEventsViewModel
import dagger.Module
import dagger.Provides

@Module
class SportEventsViewModelModule {
  @Provides
  fun provideViewModel(factory: ViewModelProvider.Factory, target: SearchEventsFragment): SearchSportEventsViewModel =
      ViewModelProvider(target, factory).get(SearchSportEventsViewModel::class.java)
}
