/*
 * Resolves the CompetitionRankingViewModel for CompetitionRankFragment through a ViewModelProvider
 * over the fragment. The existing stored instance is reused, and the injected factory builds it on
 * first request.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.competition.detail.CompetitionRankingViewModel
import com.raltalor.android.competitions.view.fragment.CompetitionRankFragment
import dagger.Module
import dagger.Provides

@Module(includes = [])
class CompetitionRankFragmentViewModelModule {

    @Provides
    fun provideCompetitionRankViewModel(factory: ViewModelProvider.Factory,
                                        target: CompetitionRankFragment) =
            ViewModelProvider(target, factory).get(CompetitionRankingViewModel::class.java)
}
