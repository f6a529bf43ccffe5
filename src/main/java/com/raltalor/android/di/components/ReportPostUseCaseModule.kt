package com.raltalor.android.di.components

import androidx.lifecycle.ViewModel
import com.raltalor.android.posts.presentation.ReportViewModel
import com.raltalor.android.posts.usecase.CreateCommentUseCase2
import dagger.Module
import dagger.Provides

@Module
class ReportPostUseCaseModule {

    /**
     * Unscoped, so every request builds a new ReportViewModel around the given
     * CreateCommentUseCase2.
     */
    @Provides
    fun provideReportPostViewModelState(sendReport: CreateCommentUseCase2): ViewModel {
        return (
            ReportViewModel(
                sendReport
            )
            )
    }
}
