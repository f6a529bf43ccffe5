/*
 * Provides a new UserSearchViewModel, built around the injected SearchUsersUseCase, under the
 * plain ViewModel type.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModel
import com.raltalor.android.di.factory2.SearchUsersUseCase
import com.raltalor.android.search.viewmodel.UserSearchViewModel
import dagger.Module
import dagger.Provides

@Module
class SearchUsersViewModelFactoryModule {
  @Provides
  fun provideViewModelFactory(searchUsers: SearchUsersUseCase): ViewModel =
      UserSearchViewModel(searchUsers = searchUsers)
}
