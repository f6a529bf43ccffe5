/*
 * Fetches the ReportViewModel kept in a ReportPostActivity's ViewModelStore, and creates it
 * through the injected factory only when none is stored.
 */
package com.raltalor.android.di.components

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.posts.presentation.ReportViewModel
import com.raltalor.android.posts.view.activity.ReportPostActivity
import dagger.Module
import dagger.Provides

@Module
class ReportPostViewModelModule {

    @Provides
    fun provideReportPostViewModel(
        factory: ViewModelProvider.Factory,
        target: ReportPostActivity
    ): ReportViewModel {
        // Keyed by class, so one activity holds at most one ReportViewModel.
        return ViewModelProvider(
            target,
            factory
        ).get(ReportViewModel::class.java)
    }

}
