/*
 * Supplies CompetitionInstructionsFragment with a CompetitionPageBlocksViewModel kept in that
 * fragment's own ViewModelStore.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.competition.detail.CompetitionPageBlocksViewModel
import com.raltalor.android.competitions.view.fragment.CompetitionInstructionsFragment
import dagger.Module
import dagger.Provides

@Module(includes = [])
class CompetitionFragmentViewModelModule {

    /**
     * This binding is unscoped, so each injection repeats the lookup. The provider still returns
     * the one instance stored for this fragment.
     */
    @Provides
    fun provideCompetitionFragmentViewModel(factory: ViewModelProvider.Factory,
                                            target: CompetitionInstructionsFragment) =
            ViewModelProvider(target, factory).get(CompetitionPageBlocksViewModel::class.java)
}
