/*
 * Loads the promotions and consents for a screen and hands each result to the view as a one-shot
 * event on one of three LiveData streams. loadPromotions starts two independent coroutines. One
 * fetches the top-bar promo. The other fetches consents, caches the optional ones in
 * nonRequiredConsents, and then either posts a required consent or fetches the full-screen promo.
 * onConsentSelected reads that cache, so it only sees consents after the full-screen load has
 * assigned them. Each launch has its own exception handler, so a failure is reported only on the
 * stream that handler owns.
 */
package com.raltalor.android.form.submission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.core.presentation.ViewStateError
import com.raltalor.android.core.presentation.ViewStateSuccess
import com.raltalor.android.core.presentation.observer.Event
import com.raltalor.android.di.factory.GetConsentsUseCase
import com.raltalor.android.di.factory.GetRandomPromoUseCase
import com.raltalor.android.di.factory.RejectPromoUseCase
import com.raltalor.android.di.factory.ViewPromoUseCase
import com.raltalor.android.landings.presentation.model.ConsentPresentation
import com.raltalor.android.landings.remote.model.PromotionTypeRemote
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ConsentPromoViewModel(
        private val getPromoUseCase: GetRandomPromoUseCase,
        private val rejectPromoUseCase: RejectPromoUseCase,
        private val viewedPromoUseCase: ViewPromoUseCase,
        private val getConsentsUseCase: GetConsentsUseCase,
) : BaseViewModel() {
    private val topBarLiveData = MutableLiveData<Event<ViewAction>>()
    private val promoLiveData = MutableLiveData<Event<ViewAction>>()
    private val consentLiveData = MutableLiveData<Event<ViewAction>>()
    /**
     * Starts empty and is replaced by loadFullScreenPromo. It stays empty if consent loading fails
     * or has not finished yet.
     */
    private var nonRequiredConsents: List<ConsentPresentation> = emptyList()

    private fun loadFullScreenPromo(versionName: String) {
        // Failures from either the consents call or the full-screen promo call reach
        // ConsentErrorHandler. That handler posts the error on consentLiveData, not on
        // promoLiveData.
        viewModelScope.launch(ConsentErrorHandler()) {
            val consents = getConsentsUseCase.execute(GetConsentsUseCase.GetConsentsParams(null))
            // With consents [A required, B optional, C optional], the cache becomes [B, C], A is
            // posted with a null index, and only the first required consent is ever posted.
            nonRequiredConsents = consents.filter { !it.required }.map { it.toConsentPresentation() }
            // A required consent is shown instead of the full-screen promo
            consents.firstOrNull { it.required }?.toConsentPresentation()?.let { consent ->
                consentLiveData.postEvent(ViewStateSuccess(ConsentEvent(consent)))
            } ?: getPromoUseCase.execute(
                GetRandomPromoUseCase.RandomPromoParams(PromotionTypeRemote.FULL_SCREEN, versionName),
            ).let { promo ->
                promoLiveData.postEvent(ViewStateSuccess(promo.toPromotionPresentation()))
            }
        }
    }

    private fun loadTopBarPromo(versionName: String) {
        // Runs apart from the full-screen load, and its errors surface only on topBarLiveData.
        viewModelScope.launch(TopBarErrorHandler()) {
            getPromoUseCase.execute(
                GetRandomPromoUseCase.RandomPromoParams(PromotionTypeRemote.TOP_BAR, versionName),
            ).let { promo ->
                topBarLiveData.postEvent(ViewStateSuccess(promo.toPromotionPresentation()))
            }
        }
    }

    fun rejectPromo(promoId: Long) {
        // The result is not posted anywhere. A failure only goes through handleExceptions.
        viewModelScope.launch(RejectErrorHandler()) {
            rejectPromoUseCase.execute(promoId)
        }
    }

    fun markPromoViewed(promoId: Long) {
        viewModelScope.launch(ViewedErrorHandler()) {
            viewedPromoUseCase.execute(promoId)
        }
    }

    /**
     * Always pairs the index with the first cached optional consent, whatever the index is. If the
     * cache is empty, the event carries a null presentation.
     */
    fun onConsentSelected(index: Byte) {
        consentLiveData.postEvent(ViewStateSuccess(ConsentEvent(nonRequiredConsents.firstOrNull(), index)))
    }

    /**
     * Both loads are launched at once, so the top-bar and full-screen results may arrive in either
     * order.
     */
    fun loadPromotions(versionName: String) {
        loadTopBarPromo(versionName)
        loadFullScreenPromo(versionName)
    }

    fun getConsentLiveData(): LiveData<Event<ViewAction>> = consentLiveData

    fun getTopBarLiveData(): LiveData<Event<ViewAction>> = topBarLiveData

    fun getPromoLiveData(): LiveData<Event<ViewAction>> = promoLiveData

    /**
     * The index is null for required-consent events and is set only through onConsentSelected.
     */
    class ConsentEvent(val presentation: ConsentPresentation?, val index: Byte? = null)

    private inner class ConsentErrorHandler : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Reports the exception and then posts ViewStateError(Submit) so the consent observer
         * learns the load failed.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            consentLiveData.postEvent(ViewStateError(Submit))
        }
    }

    private inner class TopBarErrorHandler : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Same as ConsentErrorHandler, but the error goes to the top-bar stream only.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            topBarLiveData.postEvent(ViewStateError(Submit))
        }
    }

    private inner class RejectErrorHandler : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Only reports the exception, so observers get no event when rejecting fails.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
        }
    }

    private inner class ViewedErrorHandler : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
        }
    }

}
