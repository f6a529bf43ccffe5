/*
 * Holds one tournament name and exposes it through tournamentNameLiveData; refresh re-sends the
 * stored name to observers.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltalor.android.common.presentation.BaseViewModel

open class TournamentViewModel : BaseViewModel() {

    private val tournamentLive = MutableLiveData<String?>()
    val tournamentNameLiveData: LiveData<String?> get() = tournamentLive
    private var tournamentName: String? = null
        set(value) {
            field = value
            tournamentLive.value = value
        }

    open fun selectTournament(tournament: String) {
        // Empty input clears the name, so observers receive null instead.
        this.tournamentName = if (tournament.isNotEmpty()) tournament else null
    }

    open fun refresh() {
        tournamentLive.value = tournamentName
    }
}
