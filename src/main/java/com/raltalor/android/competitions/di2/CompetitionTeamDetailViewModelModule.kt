/*
 * Gives CompetitionTeamDetailActivity a CompetitionTeamViewModel held in the activity's
 * ViewModelStore. The injected factory creates it only when the store has none yet.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.competition.detail.CompetitionTeamViewModel
import com.raltalor.android.competitions.view.activity.CompetitionTeamDetailActivity
import dagger.Module
import dagger.Provides

@Module(includes = [])
class CompetitionTeamDetailViewModelModule {

    @Provides
    fun provideCompetitionTeamDetailViewModel(factory: ViewModelProvider.Factory,
                                              target: CompetitionTeamDetailActivity) =
            ViewModelProvider(target, factory).get(CompetitionTeamViewModel::class.java)
}
