/*
 * Supplies CompetitionTeamsFragment with a CompetitionTeamsViewModel scoped to that fragment. The
 * ViewModelProvider reuses the stored instance on later injections and calls the injected factory
 * only the first time.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.competition.detail.CompetitionTeamsViewModel
import com.raltalor.android.competitions.view.fragment.CompetitionTeamsFragment
import dagger.Module
import dagger.Provides

@Module(includes = [])
class CompetitionMembersRankingViewModelModule {

    @Provides
    fun provideCompetitionMembersRankingViewModel(factory: ViewModelProvider.Factory,
                                                  target: CompetitionTeamsFragment) =
            ViewModelProvider(target, factory).get(CompetitionTeamsViewModel::class.java)
}
