package com.raltalor.android.common.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.model.ErrorBody
import com.raltalor.android.core.presentation.observer.Event

/**
 * Base implementation for view models, it has 2 LiveData in order to
 * post data to the observers: [events] and [errors].
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * Left public, unlike mutableErrors, so code outside subclasses can post events. events is the
     * same object typed read-only.
     */
    val mutableEvents = MutableLiveData<Event<ProfileEvent>>()
    protected val mutableErrors = MutableLiveData<Event<ViewCommand>>()

    val events: LiveData<Event<ProfileEvent>> = mutableEvents
    val errors: LiveData<Event<ViewCommand>> = mutableErrors

    /**
     * Post [ErrorAction] action to [mutableErrors], built from the code and error of [error].
     *
     * @param error the model the code and error are taken from.
     * @param message a custom message that is included on the [ErrorAction]
     */
    fun sendServerError(error: ErrorBody, message: String? = null) {
        // message defaults to null, so callers without custom text still send the server code and
        // error.
        mutableErrors.postEvent(ErrorAction(error.code, error.error, message))
    }
}
