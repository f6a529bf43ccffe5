/*
 * Handles coroutine failures for post loads in one of two modes. Built with a PostsViewModel, a
 * post and a position, it reports the failed item back through that model's deletePostEvents.
 * Built with a PostDetailViewModel, it clears that screen's post and posts a Submit error.
 */
package com.raltalor.android.posts.presentation

import com.raltalor.android.common.presentation.Deselect
import com.raltalor.android.common.presentation.ErrorResult
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.posts.presentation.model.PostPresentation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PostErrorHandler(private val viewModel: PostDetailViewModel?) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * Set only by the secondary constructor, which passes null as the detail view model, so the
     * two modes never mix.
     */
    private var postsViewModel: PostsViewModel? = null
    private var post: PostPresentation? = null
    private var position = 0

    constructor(viewModel: PostsViewModel, post: PostPresentation, position: Int) : this(null) {
        this.postsViewModel = viewModel
        this.post = post
        this.position = position
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Copied to locals so the null checks smart-cast.
        val postsViewModel = postsViewModel
        val post = post
        if (postsViewModel != null && post != null) {
            handleExceptions(exception).also { errors ->
                if (errors.any { it.code == 4014 }) {
                    postsViewModel.deletePostEvents.postEvent(ErrorResult(post, position, Deselect))
                } else {
                    postsViewModel.deletePostEvents.postEvent(PagedItemsState(post, position))
                }
            }
            return
        }
        // With neither mode configured nothing happens, and handleExceptions is not called either.
        val viewModel = viewModel ?: return
        handleExceptions(exception)
        viewModel.post = null
        viewModel._postState.postError(Submit)
    }
}
