/*
 * Resolves the CompetitionStartViewModel for CompetitionStartFragment from the fragment's
 * ViewModelStore.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.competition.detail.CompetitionStartViewModel
import com.raltalor.android.competitions.view.fragment.CompetitionStartFragment
import dagger.Module
import dagger.Provides

@Module(includes = [])
class CompetitionOverviewViewModelModule {

    /**
     * The factory is used only when the store holds no CompetitionStartViewModel yet. Later calls
     * return the stored one.
     */
    @Provides
    fun provideCompetitionOverviewViewModel(factory: ViewModelProvider.Factory,
                                            target: CompetitionStartFragment) =
            ViewModelProvider(target, factory).get(CompetitionStartViewModel::class.java)
}
