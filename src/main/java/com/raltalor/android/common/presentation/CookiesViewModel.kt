/*
 * Loads cookie data through CookieDomainUseCase and exposes it, mapped to presentation form, as a
 * ViewAction, alongside a url the view can ask to have emitted. setUrl must run before emitUrl,
 * and before a load that can fail, since url is lateinit and both paths read it. Reading it unset
 * throws UninitializedPropertyAccessException.
 */
package com.raltalor.android.common.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.auth.mapper2.mapToPresentation
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.usecase.CookieDomainUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class CookiesViewModel(
        private val loadCookies: CookieDomainUseCase
) : BaseViewModel() {

    internal val mutableCookiesState = MutableLiveData<ViewAction>()

    internal val mutableUrlState = MutableLiveData<String>()

    val cookiesState: LiveData<ViewAction>
        get() = mutableCookiesState

    val urlState: LiveData<String>
        get() = mutableUrlState

    private lateinit var url: String

    private fun fetchCookies(){
        viewModelScope.launch(CookiesExceptionHandler(this)) {
            mutableCookiesState.postLoading()
            // execute(Unit) is awaited and its result mapped before postSuccess; an exception
            // skips this and goes to CookiesExceptionHandler.
            mutableCookiesState.postSuccess(loadCookies.execute(Unit).mapToPresentation())
        }
    }

    open fun setUrl(url: String) {
        this.url = url
    }

    open fun loadCookies() {
        fetchCookies()
    }

    open fun emitUrl() {
        mutableUrlState.value  = url
    }

    class CookiesExceptionHandler(private val viewModel: CookiesViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.handleExceptions()
            viewModel.mutableCookiesState.postError(Stop)
            // On failure urlState still receives the stored url, so the view gets it without a
            // successful cookie load.
            viewModel.mutableUrlState.value = viewModel.url
        }
    }
}
