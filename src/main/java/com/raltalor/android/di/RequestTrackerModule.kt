/*
 * Gets the UserTrackersViewModel scoped to an AgreementsFragment, created through the factory only
 * when the fragment has none kept.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.agreements.ui.AgreementsFragment
import com.raltalor.android.tracker.viewmodel.UserTrackersViewModel

class RequestTrackerModule {

    fun provideRequestTrackerViewModel(
        factory: ViewModelProvider.Factory,
        target: AgreementsFragment
    ): UserTrackersViewModel {
        return ViewModelProvider(target, factory).get(UserTrackersViewModel::class.java)
    }
}
