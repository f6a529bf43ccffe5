/*
 * Provides the PopularUsersViewModel scoped to a TipstersSelectionFragment. ViewModelProvider
 * returns the fragment's existing instance, or creates one through the injected factory the first
 * time.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.search.injection.TipstersSelectionFragment
import com.raltalor.android.search.viewmodel.PopularUsersViewModel
import dagger.Module
import dagger.Provides

@Module
class SportsSelectViewModelModule {
  @Provides
  fun provideViewModel(factory: ViewModelProvider.Factory, target: TipstersSelectionFragment): PopularUsersViewModel =
      ViewModelProvider(target, factory).get(PopularUsersViewModel::class.java)
}
