/*
 * Builds an EnabledTrackersViewModel from the user trackers and app countries use cases, in that
 * constructor order, and returns it as a ViewModel.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.bookies.usecase.UserTrackersUseCase
import com.raltalor.android.tracker.viewmodel.EnabledTrackersViewModel
import com.raltalor.android.usecase.CountriesUseCase

class EnabledTrackersViewModelFactory {

    fun createEnabledTrackersFactory(
        getUserTrackersUseCase: UserTrackersUseCase,
        getAppCountriesUseCase: CountriesUseCase
    ): ViewModel = EnabledTrackersViewModel(getUserTrackersUseCase, getAppCountriesUseCase)
}
