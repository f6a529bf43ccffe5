/*
 * Wraps view results as Idle, WrappedState or ValueState actions and posts them to
 * MutableLiveData, either directly or inside an Event whose flag marks it one-time, which is the
 * default. Posting goes through postValue, so these calls work off the main thread, and several
 * quick posts before the main thread runs can collapse into the last value.
 */
package com.raltalor.android.common.presentation.extensions

import androidx.lifecycle.MutableLiveData
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ProfileEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.Event

fun <T> MutableLiveData<Event<T>>.postEvent(data: T, isOneTime: Boolean = true) =
    this.postValue(Event(data, isOneTime))

fun MutableLiveData<Event<ViewAction>>.postEventLoading(isOneTime: Boolean = true) {
    postEvent(data = Idle, isOneTime = isOneTime)
}

fun MutableLiveData<Event<ViewAction>>.postEventError(
    data: ViewState,
    isOneTime: Boolean = true
) {
    postEvent(data = WrappedState(data), isOneTime = isOneTime)
}

fun <T> MutableLiveData<Event<ViewAction>>.postEventSuccess(
    data: T,
    isOneTime: Boolean = true
) {
    postEvent(data = ValueState(data), isOneTime = isOneTime)
}

/**
 * These plain variants carry no one-time flag, so an observer that attaches later receives the
 * last posted state again.
 */
fun MutableLiveData<ViewAction>.postLoading() =
    this.postValue(Idle)

fun MutableLiveData<ViewAction>.postError(data: ViewState) =
    this.postValue(WrappedState(data))

fun <T> MutableLiveData<ViewAction>.postSuccess(data: T) =
    this.postValue(ValueState(data))

/**
 * Navigation events always go out with the default one-time flag.
 */
fun MutableLiveData<Event<ProfileEvent>>.postNavigation(data: ProfileEvent) {
    postEvent(data = data)
}
