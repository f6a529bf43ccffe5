/*
 * Fetches the first page of featured tips, caches them, and replays them to the screen together
 * with a caller-supplied position. The init block starts a load with no position, which only fills
 * the cache and posts nothing. requestFeaturedTips then either reposts the cache or, if the cache
 * is empty, loads again and posts when that load finishes. On failure the error handler clears the
 * cache, so the next request retries.
 */
package com.raltalor.android.comparator.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.comparator.presentation.model.FeaturedTipPresentation
import com.raltalor.android.comparator.usecase.FeaturedTipsUseCase
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.observer.Event
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FeaturedTipsViewModel(
    private val getFeaturedTipsUseCase: FeaturedTipsUseCase
) : BaseViewModel() {
    companion object {
        private const val INIT_PAGE = 0
        /**
         * Every load uses page 0 with 7 items, so only that first page is ever fetched.
         */
        private const val PAGE_SIZE = 7
    }

    private val tipsState = MutableLiveData<Event<ViewResultBase>>()
    private var featuredTips: List<FeaturedTipPresentation> = emptyList()

    init {
        loadFeaturedTips()
    }

    fun getTipsState(): LiveData<Event<ViewResultBase>> = tipsState

    fun requestFeaturedTips(currentPosition: Int) {
        // Empty means not loaded yet, failed, or an empty result; e.g. requestFeaturedTips(3)
        // before the init load completes launches a second load that posts ViewResult(tips, 3).
        if (featuredTips.isEmpty()) {
            loadFeaturedTips(currentPosition)
        } else {
            tipsState.postEvent(ViewResult(featuredTips, currentPosition))
        }
    }

    private fun loadFeaturedTips(currentPosition: Int? = null) {
        viewModelScope.launch(FeaturedTipsErrorHandler(currentPosition)) {
            val data = getFeaturedTipsUseCase.execute(FeaturedTipsUseCase.FeaturedTipsParams(INIT_PAGE, PAGE_SIZE))
            featuredTips = data.data.map { it.mapToPresentation() }

            currentPosition?.let {
                tipsState.postEvent(ViewResult(featuredTips, currentPosition))
            }
        }
    }

    private inner class FeaturedTipsErrorHandler(
        private val currentPosition: Int? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.handleExceptions()
            featuredTips = emptyList()
            // When a position was given, an empty ViewResult is still posted, so the waiting
            // screen gets a reply.
            currentPosition?.let {
                tipsState.postEvent(ViewResult(featuredTips, currentPosition))
            }
        }
    }
}
