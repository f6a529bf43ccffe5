package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.TournamentViewModel
import com.raltalor.android.posts.view.fragment.StepTournamentFragment
import dagger.Module
import dagger.Provides

@Module
class TimelineScreenViewModelModule {

    @Provides
    fun provideTimelineScreenViewModel(
        factory: ViewModelProvider.Factory,
        target: StepTournamentFragment
    ): TournamentViewModel {
        // Owner is StepTournamentFragment, so TournamentViewModel is rebuilt when that fragment is
        // destroyed, not on rotation.
        return ViewModelProvider(
            target,
            factory
        ).get(TournamentViewModel::class.java)
    }

}
