/*
 * Describes how CompetitionRankingViewModel is built from seven use cases and contributes it to
 * the Dagger ViewModel map under its class key. The seven are UserRankPositionUseCase,
 * UserRankPageUseCase, TeamsRankingUseCase, GetMembersRankingUseCase, TeamProfitUseCase,
 * FollowUserUseCase and UserBasicUseCase.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModel
import com.raltalor.android.competition.detail.CompetitionRankingViewModel
import com.raltalor.android.competitions.usecase.GetMembersRankingUseCase
import com.raltalor.android.competitions.usecase.TeamProfitUseCase
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase
import com.raltalor.android.competitions.usecase.UserRankPageUseCase
import com.raltalor.android.competitions.usecase.UserRankPositionUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [])
class CompetitionRankingViewModelModule {

    /**
     * There is no scope annotation, so Dagger runs this method and builds a new ViewModel each
     * time the binding is requested.
     */
    @ViewModelKey(CompetitionRankingViewModel::class)
    @Provides
    @IntoMap
    fun provideCompetitionRankingViewModel(
            getCompetitionRankingPosition: UserRankPositionUseCase,
            getCompetitionRanking: UserRankPageUseCase,
            getCompetitionTeamsRanking: TeamsRankingUseCase,
            getCompetitionMembersRanking: GetMembersRankingUseCase,
            getCompetitionTeamProfit: TeamProfitUseCase,
            followUserUseCase: FollowUserUseCase,
            userBasicInfoUseCase: UserBasicUseCase
    ): ViewModel {
        // Arguments go in by position in the constructor's order. Renaming parameters above
        // changes nothing here, but reordering the constructor would need this call reordered too.
        return CompetitionRankingViewModel(getCompetitionRankingPosition, getCompetitionRanking,
                getCompetitionTeamsRanking, getCompetitionMembersRanking, getCompetitionTeamProfit,
                followUserUseCase, userBasicInfoUseCase)
    }
}
