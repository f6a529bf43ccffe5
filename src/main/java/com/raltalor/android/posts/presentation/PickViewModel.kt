/*
 * Holds one pick text, exposes it through pickLiveData, and lets refresh re-send the stored value
 * to observers.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltalor.android.common.presentation.BaseViewModel

open class PickViewModel : BaseViewModel() {

    private val pickLive = MutableLiveData<String?>()
    val pickLiveData: LiveData<String?> get() = pickLive
    private var pick: String? = null
        set(value) {
            field = value
            pickLive.value = value
        }

    open fun selectPick(pick: String) {
        // Empty input clears the pick, so observers receive null.
        this.pick = if (pick.isNotEmpty()) pick else null
    }

    open fun refresh() {
        pickLive.value = pick
    }
}
