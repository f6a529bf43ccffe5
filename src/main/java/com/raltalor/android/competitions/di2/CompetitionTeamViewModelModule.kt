/*
 * Contributes CompetitionTeamViewModel to the Dagger ViewModel map under its class key. It is
 * built from CompetitionTeamUseCase, GetCompetitionDetailsUseCase and JoinCompetitionUseCase.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModel
import com.raltalor.android.competition.detail.CompetitionTeamViewModel
import com.raltalor.android.competitions.usecase.CompetitionTeamUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase
import com.raltalor.android.competitions.usecase.JoinCompetitionUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [])
class CompetitionTeamViewModelModule {

    /**
     * The return type is widened to ViewModel so the entry fits the map's value type. Code reading
     * it back gets a plain ViewModel.
     */
    @ViewModelKey(CompetitionTeamViewModel::class)
    @Provides
    @IntoMap
    fun provideCompetitionTeamViewModel(
            getCompetitionTeam: CompetitionTeamUseCase,
            getCompetition: GetCompetitionDetailsUseCase,
            joinCompetition: JoinCompetitionUseCase): ViewModel {
        return CompetitionTeamViewModel(getCompetitionTeam, getCompetition, joinCompetition)
    }
}
