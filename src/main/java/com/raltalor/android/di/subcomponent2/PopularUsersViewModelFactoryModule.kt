/*
 * Builds a new PopularUsersViewModel from the injected popular-users and follow-users use cases
 * and provides it under the plain ViewModel type. Arguments go by name, so constructor order does
 * not matter.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModel
import com.raltalor.android.di.factory2.PopularUsersUseCase
import com.raltalor.android.search.viewmodel.PopularUsersViewModel
import com.raltalor.android.user.usecase.FollowUsersUseCase
import dagger.Module
import dagger.Provides

@Module
class PopularUsersViewModelFactoryModule {
  @Provides
  fun provideViewModelFactory(
    getPopularUsersUseCase: PopularUsersUseCase,
    followUsers: FollowUsersUseCase
  ): ViewModel = PopularUsersViewModel(getPopularUsersUseCase = getPopularUsersUseCase, followUsers = followUsers)
}
