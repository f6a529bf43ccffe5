/*
 * Gives CompetitionsFragment a CompetitionListViewModel from a ViewModelProvider bound to the
 * fragment. The factory creates it only when that fragment's store has none.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.competition.detail.CompetitionListViewModel
import com.raltalor.android.competitions.view.fragment.CompetitionsFragment
import dagger.Module
import dagger.Provides

@Module(includes = [])
class CompetitionPageFragmentViewModelModule {

    @Provides
    fun provideCompetitionPageViewModel(factory: ViewModelProvider.Factory,
                                        target: CompetitionsFragment) =
            ViewModelProvider(target, factory).get(CompetitionListViewModel::class.java)
}
