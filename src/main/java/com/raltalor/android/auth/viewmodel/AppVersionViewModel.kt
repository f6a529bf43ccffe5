/*
 * Decides at construction whether the app must update, should update or may go on to the deep
 * link. Init launches loadAppContext, which fetches the remote context and hands it to
 * checkVersion; that posts an update event or calls proceedToUserId, which loads the session and
 * posts OpenDeepLinkNavigation with its user id. A failed context load still proceeds to the user
 * id, while a failed session load posts Refresh to the base class's navigation events.
 */
package com.raltalor.android.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.params.AuthCommand
import com.raltalor.android.auth.params.ForceUpdateNavigation
import com.raltalor.android.auth.params.OpenDeepLinkNavigation
import com.raltalor.android.auth.params.RecommendedUpdateNavigation
import com.raltalor.android.auth.usecase.GetSessionUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Refresh
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.common.remote.model.ContextRemote
import com.raltalor.android.usecase.AppContextUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class AppVersionViewModel(
        getSessionUseCase: GetSessionUseCase,
        getAppContextUseCase: AppContextUseCase,
        private val appVersionName: String
) : BaseViewModel() {

    private val sessionUseCase = getSessionUseCase
    private val appContextUseCase = getAppContextUseCase

    /**
     * Written only inside this class and exposed read-only as result; each command is wrapped in
     * an Event.
     */
    private val mutableResult = MutableLiveData<Event<AuthCommand>>()
    val result: LiveData<Event<AuthCommand>>
        get() = mutableResult

    /**
     * Passed with the CoroutineExceptionHandler key so launch treats it as the coroutine's
     * exception handler; on a session failure it reports the error and asks for a Refresh.
     */
    class UserIdErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: AppVersionViewModel) :
            AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel.mutableEvents.postNavigation(Refresh)
        }
    }

    /**
     * On a context failure, including a version string that cannot be parsed, it reports the error
     * and skips the version check, going straight to the user id.
     */
    class AppContextErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: AppVersionViewModel) :
            AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel.proceedToUserId()
        }
    }

    /**
     * Must stay below the property declarations: viewModelScope runs on Main.immediate, so the
     * coroutine may start before the constructor returns and needs the use cases and mutableResult
     * already set.
     */
    init {
        loadAppContext()
    }

    //Suite pratique qui permet la correcte comparaison des versions de l'application.
    //Il compare chaque partie chiffrée des deux chaînes par valeur numérique.
    private fun isVersionOlderThan(currentVersion: String, otherVersion: String): Boolean {
        val currentSplit = currentVersion.split(".")
        val otherSplit = otherVersion.split(".")
        // Missing parts count as zero. Example: 2.21.4 against 2.22 gives 2 equals 2, then 21 is
        // less than 22, so true; against 2.21 the third part compares 4 with 0, so false.
        val maxSplit = Math.max(currentSplit.lastIndex, otherSplit.lastIndex)
        if (maxSplit < 0) return false
        for (i in 0..maxSplit) {
            // A non-numeric part makes toInt throw, which ends up in AppContextErrorHandler.
            if (currentSplit.getOrElse(i) { "0" }.toInt() < otherSplit.getOrElse(i) { "0" }.toInt()) {
                return true
            } else {
                if (currentSplit.getOrElse(i) { "0" }.toInt() == otherSplit.getOrElse(i) { "0" }.toInt()) {
                    if (i == maxSplit)
                        return false
                } else
                    return false
            }
        }
        return false
    }

    /**
     * Minimum is checked first, so a version below both gets ForceUpdate; a version equal to a
     * threshold is not older.
     */
    private fun checkVersion(remote: ContextRemote) {
        when {
            isVersionOlderThan(appVersionName, remote.androidMinimumVersion) ->
                mutableResult.postEvent(ForceUpdateNavigation)
            isVersionOlderThan(appVersionName, remote.androidRecommendedVersion) ->
                mutableResult.postEvent(RecommendedUpdateNavigation)
            else -> proceedToUserId()
        }
    }

    private fun loadAppContext() {
        viewModelScope.launch(AppContextErrorHandler(CoroutineExceptionHandler, this)) {
            val appContext = appContextUseCase.execute(Unit)
            checkVersion(appContext)
        }
    }

    private fun loadUserId() {
        viewModelScope.launch(UserIdErrorHandler(CoroutineExceptionHandler, this)) {
            val sessionData = sessionUseCase.execute(Unit)
            mutableResult.postEvent(OpenDeepLinkNavigation(sessionData.userId))
        }
    }

    /**
     * Called from both checkVersion and AppContextErrorHandler, so an override changes what
     * follows a passing check and a failed context load.
     */
    open fun proceedToUserId() {
        loadUserId()
    }

}
