/*
 * Registers how a CompetitionPageBlocksViewModel is built from PageBlocksUseCase,
 * UpdateFormResponsesUseCase and FollowUserUseCase. It is added as a Dagger map entry keyed by its
 * class through ViewModelKey.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModel
import com.raltalor.android.competition.detail.CompetitionPageBlocksViewModel
import com.raltalor.android.competitions.usecase.PageBlocksUseCase
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [])
class CompetitionPageBlocksViewModelModule {

    @ViewModelKey(CompetitionPageBlocksViewModel::class)
    @Provides
    @IntoMap
    fun provideCompetitionPageBlocksViewModel(
            getCompetitionPageBlocks: PageBlocksUseCase,
            updateFormResponsesUseCase: UpdateFormResponsesUseCase,
            followUserUseCase: FollowUserUseCase
    ): ViewModel {
        return CompetitionPageBlocksViewModel(getCompetitionPageBlocks, updateFormResponsesUseCase, followUserUseCase)
    }
}
