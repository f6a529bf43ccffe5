/*
 * Creates a SearchSportEventsViewModel around the injected sport-events use case, which that view
 * model runs for every page of results. It is provided as a plain ViewModel.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModel
import com.raltalor.android.di.factory2.SportEventsUseCase
import com.raltalor.android.search.viewmodel.SearchSportEventsViewModel
import dagger.Module
import dagger.Provides

@Module
class SearchSportEventsViewModelFactoryModule {
  @Provides
  fun provideViewModelFactory(searchSportEvents: SportEventsUseCase): ViewModel =
      SearchSportEventsViewModel(searchSportEvents = searchSportEvents)
}
