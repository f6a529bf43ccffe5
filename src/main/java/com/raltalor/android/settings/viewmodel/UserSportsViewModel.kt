/*
 * Keeps the sports a user already follows alongside an editable selection of sport toggles, and
 * loads the full sports list with the followed ones marked. setUserSports must run first because
 * it fills the lateinit oldUserSports, which both resetSelection and the load coroutine read. It
 * then calls resetSelection, which copies those sports into the selection and force-loads. Toggle
 * events add entries to or remove them from the selection, and publishSelectedSports pushes the
 * checked ones to the sports LiveData, while load progress and results go to state.
 */
package com.raltalor.android.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.events.mapper.mapSportDataToToggle
import com.raltalor.android.events.mapper.mapSportPresentationToToggle
import com.raltalor.android.events.mapper.mapSportsToggleToPresentation
import com.raltalor.android.sports.toggle.listener.SportsToggleListener
import com.raltalor.android.usecase.SportsUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class UserSportsViewModel(
    private val getSports: SportsUseCase
) : BaseViewModel(), SportsToggleListener {

    private val state = MutableLiveData<ViewAction>()
    private val sports = MutableLiveData<List<SportPresentation>>()
    private val selectedSports = mutableListOf<SportsTogglePresentation>()
    private lateinit var oldUserSports: Set<SportsTogglePresentation>

    private fun loadSports(force: Boolean) {
        // Any failure in the load is passed to handleExceptions, and then state gets an error
        // tagged with Submit.instance.
        val handler = CoroutineExceptionHandler { _, exception ->
            handleExceptions(exception)
            state.postError(Submit.instance)
        }

        viewModelScope.launch(handler) {
            state.postLoading()
            // Sports the user already follows come back marked as checked
            getSports.execute(force).map {
                (it.mapSportDataToToggle(oldUserSports.any { toggle ->
                    toggle.id == it.id
                }))
            }.let {
                // The toggle list goes to state, not to sports. For example, followed ids {1, 3}
                // and fetched sports 1, 2 and 3 give toggles that are checked, unchecked and
                // checked.
                state.postSuccess(it)
            }
        }
    }

    open fun setUserSports(userSports: List<SportPresentation>) {
        oldUserSports = userSports.asSequence().map {
            it.mapSportPresentationToToggle(
                true
            )
        }.toSet()

        selectedSports.addAll(oldUserSports)
        resetSelection()
    }


    override fun onSportsToggleSelected(category: SportsTogglePresentation) {
        // An unchecked toggle removes only the first entry with its id, or nothing if no entry
        // matches, while a checked one is appended.
        if (!category.checked) {
            val index = selectedSports.indexOfFirst { it.id == category.id }
            if (index != -1) {
                selectedSports.removeAt(index)
            }
        } else {
            selectedSports.add(category)
        }
    }

    fun getSports(): LiveData<List<SportPresentation>> = sports

    fun getState(): LiveData<ViewAction> = state

    open fun resetSelection() {
        selectedSports.clear()
        selectedSports += oldUserSports
        loadSports(true)
    }

    open fun publishSelectedSports() {
        // Followed sports start checked, so they stay unless the user unchecks them: with followed
        // {1, 3}, unchecking 3 and checking 5 gives sports 1 and 5.
        sports.value = selectedSports.asSequence()
            .filter { it.checked }
            .map { it.mapSportsToggleToPresentation() }.toList()
    }
}
