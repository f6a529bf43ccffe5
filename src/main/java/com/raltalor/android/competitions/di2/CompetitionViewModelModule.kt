/*
 * Puts CompetitionDetailViewModel into the Dagger ViewModel map under its class key. Its only
 * dependency is GetCompetitionDetailsUseCase, and each request of this unscoped binding builds a
 * new instance.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModel
import com.raltalor.android.competition.detail.CompetitionDetailViewModel
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [])
class CompetitionViewModelModule {

    @ViewModelKey(CompetitionDetailViewModel::class)
    @Provides
    @IntoMap
    fun provideCompetitionViewModel(
            getCompetition: GetCompetitionDetailsUseCase): ViewModel {
        return CompetitionDetailViewModel(getCompetition)
    }
}
