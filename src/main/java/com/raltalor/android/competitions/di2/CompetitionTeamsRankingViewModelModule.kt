/*
 * Adds CompetitionTeamsViewModel to the Dagger ViewModel map under its class key. It is
 * constructed from TeamsRankingUseCase and JoinCompetitionUseCase, and a fresh instance comes from
 * each call because the binding is unscoped.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModel
import com.raltalor.android.competition.detail.CompetitionTeamsViewModel
import com.raltalor.android.competitions.usecase.JoinCompetitionUseCase
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [])
class CompetitionTeamsRankingViewModelModule {

    @ViewModelKey(CompetitionTeamsViewModel::class)
    @Provides
    @IntoMap
    fun provideCompetitionTeamsRankingViewModel(
            getCompetitionTeamsRanking: TeamsRankingUseCase,
            joinCompetition: JoinCompetitionUseCase): ViewModel {
        return CompetitionTeamsViewModel(getCompetitionTeamsRanking, joinCompetition)
    }
}
