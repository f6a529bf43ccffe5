/*
 * Builds a new SportsProfileViewModel from the sports use case and a SaveIntegerListUseCase that
 * it receives as updateProfileSports. It is provided under the plain ViewModel type.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModel
import com.raltalor.android.usecase.SportsUseCase
import com.raltalor.android.search.viewmodel.SportsProfileViewModel
import com.raltalor.android.settings.factory.SaveIntegerListUseCase
import dagger.Module
import dagger.Provides

@Module
class SportsViewModelFactoryModule {
  @Provides
  fun provideViewModelFactory(getSports: SportsUseCase, updateProfileSports: SaveIntegerListUseCase): ViewModel =
      SportsProfileViewModel(getSports = getSports, updateProfileSports = updateProfileSports)
}
