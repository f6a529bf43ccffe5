/*
 * Loads the signed-in user's basic info and permission, then the country list (only while none is
 * cached), then the user's trackers, and publishes each stage through LiveData for the screen to
 * observe. init and reload start the same chain: loadUserBasicInfo sets hasPermission and
 * noITUser, then calls loadCountries, which calls loadUserTrackers. The cached countries and
 * userTrackers lists and selectedCountryCode are shared by the loaders and the listener callbacks,
 * so a country change filters the cached trackers without a new fetch. Tracker callbacks post an
 * optimistic state first, then call a use case, and post the prior value back if the call fails.
 */
package com.raltalor.android.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.UserTrackingState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.mapper.mapCountryToPresentation
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.usecase.CountriesUseCase
import com.raltalor.android.bookies.usecase.TrackerRequestUseCase
import com.raltalor.android.bookies.usecase.UpdateUserTrackerUseCase
import com.raltalor.android.bookies.usecase.UserTrackersUseCase
import com.raltalor.android.e.c.listener.UserTrackerListener
import com.raltalor.android.tracker.viewmodel.mapper.toUserTrackerPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.mapper.UserMapper.toPresentationUserBasic
import com.raltalor.android.user.usecase.UserBasicUseCase
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class UserTrackersViewModel(
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val getUserTrackersUseCase: UserTrackersUseCase,
    private val requestTrackerUseCase: TrackerRequestUseCase,
    private val getAppCountriesUseCase: CountriesUseCase,
    private val updateUserTrackerUseCase: UpdateUserTrackerUseCase
) : BaseViewModel(), UserTrackerListener {

    /**
     * Stays false until basic info loads; while false, loadUserTrackers does nothing and
     * onTrackerDisabled ignores requests.
     */
    private var hasPermission: Boolean = false
    /**
     * Null means no country filter, and it is the only case in which loadUserTrackers fetches from
     * the use case.
     */
    private var selectedCountryCode: String? = null

    private val viewState = MutableLiveData<ViewAction>()
    private val countryList = MutableLiveData<List<CountryPresentation>>()
    private val requestTrackerResult = MutableLiveData<Event<ViewResultBase>>()
    private val canRequestTrackers = MutableLiveData<Boolean>()
    private val hasEnoughPublicTrackers = MutableLiveData<Boolean>()
    private val updateTrackerResult = MutableLiveData<Event<ViewResultBase>>()

    /**
     * Starts as true, so hasEnoughPublicTrackers is null until basic info says otherwise.
     */
    private var noITUser: Boolean = true
    private var countries: List<CountryPresentation> = emptyList()
    /**
     * Cache of the last fetch, filtered locally whenever a country is selected.
     */
    private var userTrackers: List<UserTrackerPresentation> = emptyList()

    init {
        loadUserBasicInfo()
    }

    private fun loadUserBasicInfo() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            // On failure the screen is told trackers cannot be requested, rather than being left
            // with no value.
            canRequestTrackers.value = false
        }

        viewModelScope.launch(exceptionHandler) {
            viewState.postLoading()

            val userBasic = getUserBasicInfoUseCase.execute(false)

            hasPermission = toPresentationUserBasic(userBasic).hasBasicPermission(UserPresentation.Permission.REQUEST_TRACKERS)
            noITUser = userBasic.noITUser
            canRequestTrackers.value = hasPermission

            // Countries are fetched only once per ViewModel; a later reload with a filled list
            // skips straight to the trackers.
            if (countries.isEmpty()) {
                loadCountries()
            } else {
                loadUserTrackers()
            }
        }
    }

    private fun loadCountries() {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            countryList.value = emptyList()
        }) {
            viewState.postLoading()

            // The filter limits the list to countries where trackers are allowed; the cached
            // result also backs the position lookup in onCountrySelected.
            countries = getAppCountriesUseCase.execute(defaultCountriesFilter).map(::mapCountryToPresentation)
            countryList.value = countries

            loadUserTrackers()
        }
    }

    private fun loadUserTrackers() {
        if (hasPermission) {
            if (selectedCountryCode == null) {
                viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
                    handleExceptions(exception)
                    viewState.postError(Submit)
                }) {
                    viewState.postLoading()
                    userTrackers = getUserTrackersUseCase.execute(UserTrackersUseCase.UserTrackersParams(defaultAccess, null)).map(::toUserTrackerPresentation)
                    // The code is read again after the fetch returns, so a country picked while it
                    // was running still filters the result.
                    viewState.postSuccess(selectedCountryCode?.let { code -> userTrackers.filter { it.tracker.country == code } } ?: userTrackers)
                    updatePublicTrackersFlag()
                }
            } else {
                // No network call here; if the cache is still empty, an empty list is posted.
                viewState.postSuccess(userTrackers.filter { it.tracker.country == selectedCountryCode })
            }
        }
    }

    private fun updatePublicTrackersFlag() {
        // Example: public flags true, true, null, false give a count of 2, so false is posted; a
        // third true tracker would make it true. The value is null for noITUser users.
        hasEnoughPublicTrackers.value = if (noITUser) null else userTrackers.count { it.public == true }.let { it >= 3 }
    }

    /**
     * Runs the whole chain again, including the permission check.
     */
    fun reload() {
        loadUserBasicInfo()
    }

    // Position 0 clears the country filter; the other positions are offset by one.
    fun onCountrySelected(position: Int) {
        val countryPosition = position - 1
        // Example: with five countries, position 3 selects countries[2]; a position past the end,
        // or any position while countries is empty, gives null and so no filter.
        selectedCountryCode = if (countries.isNotEmpty() && countryPosition in 0..countries.lastIndex) countries[countryPosition].countryCode else null
        loadUserTrackers()
    }

    fun onUserTrackersChanged() {
        // Recounts public trackers from the cached list.
        updatePublicTrackersFlag()
    }

    fun getViewState(): LiveData<ViewAction> = viewState

    fun getCountryList(): LiveData<List<CountryPresentation>> = countryList

    fun getRequestTrackerResult(): LiveData<Event<ViewResultBase>> = requestTrackerResult

    fun getUpdateTrackerResult(): LiveData<Event<ViewResultBase>> = updateTrackerResult

    fun getCanRequestTrackers(): LiveData<Boolean> = canRequestTrackers

    fun getHasEnoughPublicTrackers(): LiveData<Boolean> = hasEnoughPublicTrackers

    override fun onTrackerEnabled(userTracker: UserTrackerPresentation, position: Int) {
        // Carries the current time and the list position so the observer can place the update.
        mutableEvents.postEvent(UserTrackingState(userTracker, Calendar.getInstance(), position))
    }

    override fun onTrackerDisabled(userTracker: UserTrackerPresentation, position: Int) {
        if (hasPermission) {
            // The prior status is kept, converted by name, so it can be restored if the request
            // fails.
            val status = userTracker.status?.let { UserTrackerPresentation.Status.valueOf(it.name) }

            // The row shows PENDING before the request is sent.
            requestTrackerResult.postEvent(PagedValueState(UserTrackerPresentation.Status.PENDING, position))

            viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
                handleExceptions(exception)
                // Rolls the row back to its previous status, which may be null.
                requestTrackerResult.postEvent(PagedItemsState(status, position))
            }) {
                requestTrackerUseCase.execute(userTracker.tracker.id)
                requestTrackerResult.postEvent(ViewResult(null))
            }
        }
    }

    override fun onTrackerStatusChanged(tracker: UserTrackerPresentation, isEnabled: Boolean, position: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            // Reverts the switch to the tracker's previous public value and recomputes the flag.
            updateTrackerResult.postEvent(PagedItemsState<Boolean?>(tracker.public, position))
            updatePublicTrackersFlag()
        }) {
            // The new switch value is posted before the update call so the row reflects it
            // immediately.
            updateTrackerResult.postEvent(PagedValueState(isEnabled, position))
            // Sends the tracker's own position along with its id and the new enabled value.
            updateUserTrackerUseCase.execute(UpdateUserTrackerUseCase.Params(tracker.tracker.id, tracker.position, isEnabled))
            updateTrackerResult.postEvent(ViewResult(null))
            updatePublicTrackersFlag()
        }
    }

    companion object {
        /**
         * Access filter used for every tracker fetch; the country argument is always null, because
         * country filtering happens locally.
         */
        private val defaultAccess = UserTrackersUseCase.TrackerFilter.ALLOWED
        private val defaultCountriesFilter = CountriesUseCase.CountryFilter.TRACKERS_ALLOWED
    }
}
