/*
 * Hands out the SearchUsersViewModel held by a SearchUsersFragment, asking ViewModelProvider with
 * the injected factory so repeated lookups return the fragment's existing instance.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.search.injection.SearchUsersFragment
import com.raltalor.android.search.viewmodel.SearchUsersViewModel
import dagger.Module
import dagger.Provides

@Module
class EventsViewModelModule {
  @Provides
  fun provideViewModel(factory: ViewModelProvider.Factory, target: SearchUsersFragment): SearchUsersViewModel =
      ViewModelProvider(target, factory).get(SearchUsersViewModel::class.java)
}
