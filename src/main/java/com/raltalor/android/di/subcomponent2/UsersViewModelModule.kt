/*
 * Provides the UserSearchViewModel scoped to a SocialFragment, reusing the fragment's instance or
 * creating one through the injected factory.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.search.injection.SocialFragment
import com.raltalor.android.search.viewmodel.UserSearchViewModel
import dagger.Module
import dagger.Provides

@Module
class UsersViewModelModule {
  @Provides
  fun provideViewModel(factory: ViewModelProvider.Factory, target: SocialFragment): UserSearchViewModel =
      ViewModelProvider(target, factory).get(UserSearchViewModel::class.java)
}
