/*
 * Contributes CompetitionListViewModel to the Dagger ViewModel map under its class key. It is
 * built from GetCompetitionsUseCase, whose buildUseCase picks the remote listing from the
 * request's flags, and from CompetitionsUseCase.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModel
import com.raltalor.android.competition.detail.CompetitionListViewModel
import com.raltalor.android.competitions.usecase.CompetitionsUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [])
class CompetitionsViewModelModule {

    @ViewModelKey(CompetitionListViewModel::class)
    @Provides
    @IntoMap
    fun provideCompetitionsViewModel(
            getCompetitions: GetCompetitionsUseCase,
            getCompetitionTemplates: CompetitionsUseCase
    ): ViewModel {
        return CompetitionListViewModel(getCompetitions, getCompetitionTemplates)
    }
}
