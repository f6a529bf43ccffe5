/*
 * Gives CreateCompetitionActivity a CompetitionEditViewModel from a ViewModelProvider bound to the
 * activity. The stored instance is reused, and the injected factory builds it on first request.
 */
package com.raltalor.android.competitions.di2

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.competition.detail.CompetitionEditViewModel
import com.raltalor.android.competitions.view.activity.CreateCompetitionActivity
import dagger.Module
import dagger.Provides

@Module(includes = [])
class CreateCompetitionViewModelModule {

    @Provides
    fun provideCreateCompetitionViewModel(factory: ViewModelProvider.Factory,
                                          target: CreateCompetitionActivity) =
            ViewModelProvider(target, factory).get(CompetitionEditViewModel::class.java)
}
