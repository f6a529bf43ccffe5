/*
 * Loads the intro slide once, when the view model is created, and exposes it as read-only
 * LiveData. The init block posts a loading state, fetches the slide by the SLIDE_INTRO key and
 * posts the mapped presentation. On failure, the handler posts a success with a null value instead
 * of an error state.
 */
package com.raltalor.android.form.submission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.di.factory.GetSlideUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SlideViewModel(
        private val getSlideOfPagesUseCase: GetSlideUseCase,
) : BaseViewModel() {
    private val mutableSlides = MutableLiveData<ViewAction>()
    private val slides: LiveData<ViewAction> = mutableSlides

    init {
        // Runs once per instance, and nothing here fetches again.
        viewModelScope.launch(SlideErrorHandler()) {
            mutableSlides.postLoading()
            val remoteSlide = getSlideOfPagesUseCase.execute(SLIDE_INTRO)
            mutableSlides.postSuccess(remoteSlide.toSlidePresentation())
        }
    }

    fun getSlideLiveData(): LiveData<ViewAction> = slides

    private inner class SlideErrorHandler : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            // A failed load reaches observers as success(null), so they must treat a null value as
            // no slide.
            mutableSlides.postSuccess(null)
        }
    }

    companion object {
        private const val SLIDE_INTRO: String = "intro"
    }
}
