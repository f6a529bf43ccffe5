/*
 * Gets the EnabledTrackersViewModel scoped to an EnabledTrackersActivity; ViewModelProvider
 * creates it via the factory only when that activity holds none.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.bookies.view.activity.EnabledTrackersActivity
import com.raltalor.android.tracker.viewmodel.EnabledTrackersViewModel

class EnabledTrackersModule {

    fun provideEnabledTrackersViewModel(
        factory: ViewModelProvider.Factory,
        target: EnabledTrackersActivity
    ):
        EnabledTrackersViewModel {
        return ViewModelProvider(target, factory)
            .get(EnabledTrackersViewModel::class.java)
    }
}
