/*
 * Loads a competition's rules-page blocks through PageBlocksUseCase and publishes them as
 * ViewAction states on blocksState, plugging into FormSubmitPresenter by supplying and accepting
 * the block list. configure stores the id and template flag and starts the first fetch, and reload
 * and navigateBack repeat it for the stored id. Each fetch posts loading, then either success with
 * the mapped blocks or, through ErrorHandler, an error. The last published list stays in
 * pageBlocks, so the presenter reads what observers last received.
 */
package com.raltalor.android.competition.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.competitions.usecase.PageBlocksUseCase
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.form.submission.FormSubmitPresenter
import com.raltalor.android.form.submission.toPageBlockPresentation
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Loads the rules page blocks of a competition and exposes them through the
 * [FormSubmitPresenter] wiring.
 */
open class CompetitionPageBlocksViewModel(
    private val getCompetitionPageBlocks: PageBlocksUseCase,
    updateFormResponsesUseCase: UpdateFormResponsesUseCase,
    followUserUseCase: FollowUserUseCase,
) : FormSubmitPresenter(updateFormResponsesUseCase, followUserUseCase) {

    private val _blocksState = MutableLiveData<ViewAction>()
    val blocksState: LiveData<ViewAction>
        get() = _blocksState

    private var pageBlocks: List<PageBlockPresentation> = emptyList()
    /**
     * Null until configure gets a positive id; while null, reload and navigateBack do nothing.
     */
    private var competitionId: Long? = null

    private var isTemplate: Boolean = false

    /** Loads the blocks for the given competition. A non-positive id loads nothing. */
    open fun configure(competitionId: Long, isTemplate: Boolean) {
        // For example, 0 or -3 become null while 42 is kept.
        this.competitionId = competitionId.takeIf { it > 0 }
        this.isTemplate = isTemplate
        // The elvis return leaves configure only after both fields are stored, so isTemplate is
        // updated even when no fetch starts.
        fetchBlocks(competitionId = this.competitionId ?: return)
    }

    /** Re-fetches the current competition's blocks. */
    open fun reload() {
        val cid = competitionId ?: return
        fetchBlocks(competitionId = cid)
    }

    private fun fetchBlocks(competitionId: Long) {
        // A failing use case call is routed to ErrorHandler instead of crashing the scope, so
        // observers see loading followed by either success or error.
        viewModelScope.launch(ErrorHandler()) {
            postLoading(_blocksState)
            val blocks = getCompetitionPageBlocks.execute(
                PageBlocksUseCase.PageBlocksParams(
                    competitionId = competitionId,
                    page = PageBlocksUseCase.PageBlocksParams.PageKind.RULES,
                    isTemplate = isTemplate,
                ),
            )
            publishBlocks(blocks.map { it.toPageBlockPresentation() })
        }
    }

    /**
     * The cache is updated before posting, so getPageBlocks matches the emitted list.
     */
    private fun publishBlocks(newBlocks: List<PageBlockPresentation>) {
        pageBlocks = newBlocks
        postSuccess(_blocksState, newBlocks)
    }

    /**
     * Blocks handed in by the presenter replace the cache and are emitted without a refetch.
     */
    override fun setPageBlocks(newBlocks: List<PageBlockPresentation>) {
        publishBlocks(newBlocks = newBlocks)
    }

    override fun getPageBlocks(): List<PageBlockPresentation> = pageBlocks

    override fun getFormId(): Long? = null

    /**
     * Instead of navigating, this re-fetches the stored competition.
     */
    override fun navigateBack() {
        reload()
    }

    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            // Submit is the payload attached to every error state from this handler.
            postError(_blocksState, Submit)
        }
    }
}
