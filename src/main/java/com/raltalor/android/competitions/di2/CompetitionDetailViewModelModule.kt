/*
 * Hands CompetitionDetailActivity its CompetitionDetailViewModel. A ViewModelProvider over the
 * activity returns the instance already held in the activity's ViewModelStore, and the injected
 * factory builds one only when none exists.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.competition.detail.CompetitionDetailViewModel
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity
import dagger.Module
import dagger.Provides

@Module(includes = [])
class CompetitionDetailViewModelModule {

    @Provides
    fun provideCompetitionDetailViewModel(factory: ViewModelProvider.Factory,
                                          target: CompetitionDetailActivity) =
            ViewModelProvider(target, factory).get(CompetitionDetailViewModel::class.java)
}
