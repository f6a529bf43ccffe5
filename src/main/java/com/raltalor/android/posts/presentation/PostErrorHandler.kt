package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Clearing the post on failure keeps loadUser from setting canEdit from a stale post and drops it
 * from a later fetch.
 */
class PostErrorHandler(private val viewModel: PostDetailViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleExceptions(exception)
        viewModel.post = null
        viewModel._postState.postError(Submit)
    }
}
