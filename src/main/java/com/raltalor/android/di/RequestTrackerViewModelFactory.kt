/*
 * Assembles a UserTrackersViewModel from five use cases and returns it typed as ViewModel, so
 * callers see only the base type.
 */
package com.raltalor.android.di

import androidx.lifecycle.ViewModel
import com.raltalor.android.bookies.usecase.TrackerRequestUseCase
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase
import com.raltalor.android.tracker.viewmodel.UserTrackersViewModel
import com.raltalor.android.usecase.CountriesUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase

class RequestTrackerViewModelFactory {

    /**
     * Arguments are forwarded positionally, so their order must match the UserTrackersViewModel
     * constructor: basic info, user trackers, request, countries, update.
     */
    fun createRequestTrackerFactory(
        getUserBasicInfoUseCase: UserBasicUseCase,
        getUserTrackersUseCase: UserTrackersUseCase,
        requestTrackerUseCase: TrackerRequestUseCase,
        getAppCountriesUseCase: CountriesUseCase,
        updateUserTrackerUseCase: UpdateUserTrackerUseCase
    ): ViewModel = UserTrackersViewModel(
        getUserBasicInfoUseCase,
        getUserTrackersUseCase,
        requestTrackerUseCase,
        getAppCountriesUseCase,
        updateUserTrackerUseCase
    )
}
