/*
 * Gets the UserTrackerViewModel scoped to an AgreementDetailActivity, reusing the instance kept
 * for it and using the factory only when none exists yet.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.bookies.view.activity.AgreementDetailActivity
import com.raltalor.android.tracker.viewmodel.UserTrackerViewModel

class AgreementDetailModule {

    fun provideAgreementDetailViewModel(
        factory: ViewModelProvider.Factory,
        target: AgreementDetailActivity
    ): UserTrackerViewModel {
        return ViewModelProvider(target, factory).get(UserTrackerViewModel::class.java)
    }
}
