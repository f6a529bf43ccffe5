/*
 * Loads the sport list once when the view model is created, holds it as a list of toggles that the
 * user edits, and saves the ids of the checked sports. The sports list is the shared state:
 * loadSports replaces it, onFavoriteChanged rewrites one entry, and saveSports reads it. Every
 * change to the list posts the list to sportsState and then recomputes allSelected. Each coroutine
 * gets its own exception handler, so a failed load reports only on sportsState and a failed save
 * only on saveState.
 */
package com.raltalor.android.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.usecase.SportsUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.events.mapper.mapSportDataToToggle
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.search.mapping.listener.FavoriteChangeListener
import com.raltalor.android.settings.factory.SaveIntegerListUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SportsProfileViewModel(
    private val getSports: SportsUseCase,
    private val updateProfileSports: SaveIntegerListUseCase
) : BaseViewModel(), FavoriteChangeListener {

    private val mutableSportsState = MutableLiveData<ViewAction>()
    val sportsState: LiveData<ViewAction> get() = mutableSportsState

    private val mutableAllSelected = MutableLiveData<Boolean>()
    val allSelected: LiveData<Boolean> get() = mutableAllSelected

    private val mutableSaveState = MutableLiveData<ViewAction>()
    val saveState: LiveData<ViewAction> get() = mutableSaveState

    /**
     * Starts empty until the first load completes, so toggles and saves before then find no
     * entries. The list object itself is what postSuccess receives.
     */
    private var sports: MutableList<SportsTogglePresentation> = mutableListOf()

    init {
        loadSports()
    }

    /**
     * Passes the failure to the shared handleExceptions, then replaces the loading state on
     * sportsState with an error.
     */
    private inner class LoadSportsExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            mutableSportsState.postError(Submit.instance)
        }
    }

    private inner class SaveSportsExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            mutableSaveState.postError(Submit.instance)
        }
    }

    fun loadSports() {
        viewModelScope.launch(LoadSportsExceptionHandler()) {
            mutableSportsState.postLoading()
            // If execute throws, this assignment never runs, so sports keeps its previous contents
            // while the handler posts the error.
            sports = getSports.execute(false)
                .map { it.mapSportDataToToggle(false) }
                .toMutableList()
            mutableSportsState.postSuccess(sports)
            // Runs only after a successful load, so allSelected is not updated when loading fails.
            updateAllSelected()
        }
    }

    // Stores the inverse of the reported state at the given position.
    override fun onFavoriteChanged(position: Int, checked: Boolean) {
        // Positions outside the list, such as -1 or a position left over from an older list, are
        // ignored with nothing posted.
        if (position in sports.indices) {
            val item = sports[position]
            // Builds a new element that keeps id and name, so for checked = true the stored entry
            // becomes unchecked.
            sports[position] = SportsTogglePresentation(item.id, item.name, checked.not())
            mutableSportsState.postSuccess(sports)
            updateAllSelected()
        }
    }

    fun saveSports() {
        viewModelScope.launch(SaveSportsExceptionHandler()) {
            mutableSaveState.postLoading()
            // Keeps list order and takes only checked entries, e.g. [1 checked, 2 unchecked, 3
            // checked] gives [1, 3]. When nothing is checked the empty list is still sent.
            val selected = sports.filter { it.checked }.map { it.id }
            val response = updateProfileSports.execute(selected)
            mutableSaveState.postSuccess(response)
        }
    }

    /**
     * Posts true when at least one sport is checked, so an empty list or a list with nothing
     * checked gives false.
     */
    private fun updateAllSelected() {
        mutableAllSelected.postValue(sports.any { it.checked })
    }
}
