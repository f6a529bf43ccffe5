/*
 * Function-form wrappers the view models use to publish to MutableLiveData: plain ViewAction
 * streams get loading, error and success values, and Event-wrapped streams get loading, error,
 * success and navigation events.
 */
package com.raltalor.android.common.presentation.extensions

import androidx.lifecycle.MutableLiveData
import com.raltalor.android.common.presentation.ProfileEvent
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.Event

// The view models call the LiveData and error extensions in function form, with the receiver as
// the first argument: these hand each call on to the extension.

fun handleExceptions(error: Throwable) = error.handleExceptions()

fun postLoading(liveData: MutableLiveData<ViewAction>) = liveData.postLoading()

/**
 * Unlike its neighbours this one posts directly, wrapping data, which may be null, in a
 * WrappedState, the type also named ErrorState.
 */
fun postError(liveData: MutableLiveData<ViewAction>, data: ViewState?) = liveData.postValue(WrappedState(data))

fun <T> postSuccess(liveData: MutableLiveData<ViewAction>, data: T) = liveData.postSuccess(data)

fun <T> postEvent(liveData: MutableLiveData<Event<T>>, data: T) = liveData.postEvent(data)

/**
 * isOneTime defaults to true here and in postEventError and postEventSuccess, so callers only name
 * it to pass false.
 */
fun postEventLoading(liveData: MutableLiveData<Event<ViewAction>>, isOneTime: Boolean = true) = liveData.postEventLoading(isOneTime)

fun postEventError(liveData: MutableLiveData<Event<ViewAction>>, data: ViewState, isOneTime: Boolean = true) =
    liveData.postEventError(data, isOneTime)

fun <T> postEventSuccess(liveData: MutableLiveData<Event<ViewAction>>, data: T, isOneTime: Boolean = true) =
    liveData.postEventSuccess(data, isOneTime)

fun postNavigation(liveData: MutableLiveData<Event<ProfileEvent>>, data: ProfileEvent) = liveData.postNavigation(data)
