/*
 * Builds a UserSportsViewModel around the sports use case and binds it under the ViewModel type.
 */
package com.raltalor.android.injection.activity

import androidx.lifecycle.ViewModel
import com.raltalor.android.usecase.SportsUseCase
import com.raltalor.android.settings.viewmodel.UserSportsViewModel
import dagger.Module
import dagger.Provides

@Module
class SportsListViewModelModule {

    @Provides
    fun provideSportsListViewModel(
        getSports: SportsUseCase
    ): ViewModel = UserSportsViewModel(getSports)
}
