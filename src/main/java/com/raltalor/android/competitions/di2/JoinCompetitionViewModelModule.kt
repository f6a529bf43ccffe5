/*
 * Contributes CompetitionStartViewModel to the Dagger ViewModel map under its class key. It is
 * built from five use cases: JoinCompetitionUseCase, FollowUserUseCase, PageBlocksUseCase,
 * ResetCompetitionCodeUseCase and UpdateFormResponsesUseCase.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModel
import com.raltalor.android.competition.detail.CompetitionStartViewModel
import com.raltalor.android.competitions.usecase.JoinCompetitionUseCase
import com.raltalor.android.competitions.usecase.PageBlocksUseCase
import com.raltalor.android.competitions.usecase.ResetCompetitionCodeUseCase
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [])
class JoinCompetitionViewModelModule {

    @ViewModelKey(CompetitionStartViewModel::class)
    @Provides
    @IntoMap
    fun provideJoinCompetitionViewModel(
            joinCompetition: JoinCompetitionUseCase,
            followUserUseCase: FollowUserUseCase,
            getCompetitionPageBlocks: PageBlocksUseCase,
            resetCode: ResetCompetitionCodeUseCase,
            updateFormResponsesUseCase: UpdateFormResponsesUseCase): ViewModel {
        // The constructor receives the arguments in exactly this positional order, which differs
        // from the order used in CompetitionPageBlocksViewModelModule.
        return CompetitionStartViewModel(joinCompetition, followUserUseCase, getCompetitionPageBlocks, resetCode, updateFormResponsesUseCase)
    }
}
