package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.ReportViewModel
import com.raltalor.android.posts.usecase.ReportPostUseCase
import dagger.Module
import dagger.Provides

@Module
class ReportPostUseCaseModule {

    /**
     * Unscoped, so every request builds a new ReportViewModel around the given
     * ReportPostUseCase.
     */
    @Provides
    fun provideReportPostViewModelState(sendReport: ReportPostUseCase): ViewModel {
        return (
            ReportViewModel(
                sendReport
            )
            )
    }
}
