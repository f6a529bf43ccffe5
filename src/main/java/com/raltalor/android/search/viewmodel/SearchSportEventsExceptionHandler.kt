/*
 * Turns an uncaught failure in a sport-events search coroutine into an error state. The exception
 * first goes to the shared handleExceptions extension, and then the view model's state receives an
 * error carrying Submit.
 */
package com.raltalor.android.search.viewmodel

import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.Submit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key must be CoroutineExceptionHandler's key, as the view model passes it, or coroutines will
 * not use this element as their handler.
 */
class SearchSportEventsExceptionHandler(
  key: CoroutineContext.Key<*>,
  private val viewModel: SearchSportEventsViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    exception.handleExceptions()
    viewModel.mutableSportEventsState.postError(Submit)
  }
}
