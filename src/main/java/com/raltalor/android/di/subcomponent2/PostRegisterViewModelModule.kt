/*
 * Provides the SportsOrTipstersViewModel scoped to a PostRegisterActivity. ViewModelProvider
 * returns the instance the activity already holds, or creates one through the injected factory the
 * first time.
 */
package com.raltalor.android.di.subcomponent2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.search.view.activity.PostRegisterActivity
import com.raltalor.android.search.viewmodel.SportsOrTipstersViewModel
import dagger.Module
import dagger.Provides

@Module
class PostRegisterViewModelModule {
  @Provides
  fun provideViewModel(factory: ViewModelProvider.Factory, target: PostRegisterActivity): SportsOrTipstersViewModel =
      ViewModelProvider(target, factory).get(SportsOrTipstersViewModel::class.java)
}
