/*
 * Builds a new SearchUsersViewModel from the search, scored search, basic-user-info and
 * follow-user use cases and provides it as a plain ViewModel.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModel
import com.raltalor.android.di.factory2.ScoredSearchUsersUseCase
import com.raltalor.android.di.factory2.SearchUsersUseCase
import com.raltalor.android.search.viewmodel.SearchUsersViewModel
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides

@Module
class SearchUsersFollowViewModelModule {
  /**
   * All four arguments are passed by name, so each use case keeps its parameter even if the
   * constructor's order changes.
   */
  @Provides
  fun provideViewModelFactory(
    searchUsers: SearchUsersUseCase,
    searchUsersByScoreUseCase: ScoredSearchUsersUseCase,
    getUserBasicInfoUseCase: UserBasicUseCase,
    followUserUseCase: FollowUserUseCase
  ): ViewModel = SearchUsersViewModel(
      searchUsers = searchUsers,
      searchUsersByScoreUseCase = searchUsersByScoreUseCase,
      getUserBasicInfoUseCase = getUserBasicInfoUseCase,
      followUserUseCase = followUserUseCase)
}
