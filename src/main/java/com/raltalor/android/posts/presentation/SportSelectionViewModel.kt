/*
 * Tracks at most one selected sport. Toggles from the sports filter either clear the current
 * choice or, when none is held, set it, and every change goes out through sportLiveData via the
 * setter. Each toggle call also posts its position as a one-shot event so the list can redraw that
 * item.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.events.mapper.mapSportsToggleToPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.posts.presentation.contract.SportsToggleSelectionListener

open class SportSelectionViewModel : BaseViewModel(), SportsToggleSelectionListener {

    private val sportLive = MutableLiveData<SportPresentation?>()
    val sportLiveData: LiveData<SportPresentation?> get() = sportLive
    private var selectedSport: SportPresentation? = null
        set(value) {
            field = value
            sportLive.value = value
        }

    private val positionEventLive = MutableLiveData<Event<Int>>()
    val positionEventLiveData: LiveData<Event<Int>> get() = positionEventLive

    /**
     * Tapping an unchecked toggle while another sport is selected changes nothing but still posts
     * the position, so the list redraws that item unchecked.
     */
    override fun onSportsFilterChanged(sport: SportsTogglePresentation, position: Int) {
        if (sport.checked) {
            sport.checked = false
            selectedSport = null
        } else if (selectedSport == null) {
            sport.checked = true
            selectedSport = sport.mapSportsToggleToPresentation()
        }
        positionEventLive.postEvent(position)
    }

    open fun selectSport(presentation: SportPresentation?) {
        selectedSport = presentation
    }

    open fun refresh() {
        sportLive.value = selectedSport
    }
}
