/*
 * Provides the SportsProfileViewModel scoped to a SportsSelectionFragment. ViewModelProvider
 * returns the fragment's existing instance, or creates one through the injected factory when none
 * exists yet.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.search.injection.SportsSelectionFragment
import com.raltalor.android.search.viewmodel.SportsProfileViewModel
import dagger.Module
import dagger.Provides

@Module
class ProfileSportsViewModelModule {
  @Provides
  fun provideViewModel(factory: ViewModelProvider.Factory, target: SportsSelectionFragment): SportsProfileViewModel =
      ViewModelProvider(target, factory).get(SportsProfileViewModel::class.java)
}
