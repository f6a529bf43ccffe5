/*
 * Shows the user's trackers filtered by ENABLED status and optionally narrowed to a selected
 * country, and passes delete requests on as events. Countries are fetched once, limited to those
 * with trackers enabled. refresh fetches them while the cached list is empty, and a successful
 * fetch then loads the trackers. selectCountry turns a list position into a country and reloads
 * the trackers. Tracker results, loading and errors go to trackers, while the country list goes to
 * countriesLiveData.
 */
package com.raltalor.android.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ValueAction
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.mapper.mapCountryToPresentation
import com.raltalor.android.usecase.CountriesUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase
import com.raltalor.android.e.c.listener.UserTrackerDeleteListener
import com.raltalor.android.bookies.mapper.TrackerMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class EnabledTrackersViewModel(
    private val getUserTrackersUseCase: UserTrackersUseCase,
    private val getAppCountriesUseCase: CountriesUseCase
) : BaseViewModel(), UserTrackerDeleteListener {

    /**
     * Null means no country filter; otherwise its country code is sent as the request's username.
     */
    private var selectedCountry: CountryPresentation? = null

    private val mutableTrackersLiveData: MutableLiveData<ViewAction> = MutableLiveData()
    val trackers: LiveData<ViewAction> = mutableTrackersLiveData

    private val mutableCountriesLiveData: MutableLiveData<List<CountryPresentation>> =
        MutableLiveData()
    val countriesLiveData: LiveData<List<CountryPresentation>> = mutableCountriesLiveData

    /**
     * Cached country list; while it is empty, refresh fetches countries instead of trackers.
     */
    private var countries: List<CountryPresentation> = emptyList()

    companion object {
        // Every tracker request uses this status filter.
        private val defaultTrackerStatus = UserTrackersUseCase.TrackerFilter.ENABLED
        // Only countries matching this filter are requested.
        private val trackersEnabledFilter = CountriesUseCase.CountryFilter.TRACKERS_ENABLED
    }

    init {
        refresh()
    }

    override fun onTrackerDeleted(userTracker: UserTrackerPresentation) {
        // Deletion is not done here. The tracker is handed on through events.
        mutableEvents.postEvent(ValueAction(userTracker))
    }

    open fun selectCountry(position: Int) {
        // Position 0 means no country filter; the rest are shifted by one
        selectedCountry = when {
            position == 0 -> null
            // Before countries have loaded, any position clears the filter.
            countries.isEmpty() -> null
            // With 3 countries, position 1 selects countries[0], position 3 selects countries[2],
            // and position 4 falls through to null.
            position - 1 in 0..countries.lastIndex -> countries[position - 1]
            else -> null
        }
        // Trackers are reloaded even when the selection has not changed.
        loadTrackers()
    }

    open fun refresh() {
        if (countries.isEmpty()) {
            loadCountries()
        } else {
            loadTrackers()
        }
    }

    private fun loadCountries() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.handleExceptions()
                // countries stays empty, so the next refresh tries the country fetch again;
                // trackers are not loaded on this path.
                mutableCountriesLiveData.value = emptyList()
            }
        ) {
            // Trackers show loading while the countries are being fetched.
            mutableTrackersLiveData.postLoading()
            countries = getAppCountriesUseCase.execute(trackersEnabledFilter)
                .map { mapCountryToPresentation(it) }
            mutableCountriesLiveData.value = countries
            // Trackers load only after the country fetch succeeds, in their own coroutine.
            loadTrackers()
        }
    }

    private fun loadTrackers() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.handleExceptions()
                mutableTrackersLiveData.postError(Submit.instance)
            }
        ) {
            mutableTrackersLiveData.postLoading()
            // The selected country's code is passed as username, and null when no country is
            // selected.
            val userTrackers = getUserTrackersUseCase.execute(
                UserTrackersUseCase.UserTrackersParams(
                    type = defaultTrackerStatus,
                    username = selectedCountry?.countryCode
                )
            )
                .map { TrackerMapper.toUserTrackerPresentation(it) }
            // Each domain tracker is mapped through TrackerMapper before posting.
            mutableTrackersLiveData.postSuccess(userTrackers)
        }
    }
}
