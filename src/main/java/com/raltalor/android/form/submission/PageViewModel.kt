/*
 * Loads a landing page by id or alias, keeps the latest page as the form state that
 * FormSubmitPresenter reads, and publishes results through three LiveData streams. The entry
 * points store the key and flags, then fetchPage runs the use case in viewModelScope, and postPage
 * records the page and posts a PageState snapshot. Each coroutine gets its own exception handler:
 * page loads report to pageLiveData, consent acceptance reports to the one-shot result stream, and
 * promotion marking only logs. Fields hold whatever the latest call set, so refreshPage and
 * navigateBack reload the last key and do nothing before one exists.
 */
package com.raltalor.android.form.submission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.Pause
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.model.ErrorBody
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.di.factory.AcceptConsentUseCase
import com.raltalor.android.di.factory.AcceptConsentUseCase.AcceptConsentParams
import com.raltalor.android.di.factory.GetPageUseCase
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.di.factory.ViewPromoUseCase
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.landings.presentation.model.PagePresentation
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * This class aims to get pages from the landings module base on routeId, pageIdOrAlias, reload or promotionId
 *
 * @param getPageUseCase, the use case that requests a page
 * @param viewedPromotionUseCase, the use case that marks the promotion which is shown as viewed
 */
class PageViewModel(
    private val getPageUseCase: GetPageUseCase,
    private val viewedPromotionUseCase: ViewPromoUseCase,
    private val acceptConsentUseCase: AcceptConsentUseCase,
    updateFormResponsesUseCase: UpdateFormResponsesUseCase,
    followUserUseCase: FollowUserUseCase
) : FormSubmitPresenter(updateFormResponsesUseCase, followUserUseCase) {

    /**
     * Key passed to GetPageUseCase; it stays null until a load or showPage call, and fetchPage
     * skips the request while it is null.
     */
    private var pageIdOrAlias: String? = null
    /**
     * Last posted page; getFormId, getPageBlocks and setPageBlocks read it, so block edits build
     * on this copy.
     */
    private var page: PagePresentation? = null
    private var promotionId: Long? = null
    private var routeId: Long? = null
    /**
     * Only loadPageById changes this, so other entry points keep the previous value.
     */
    private var reload: Boolean = false

    private val pageLiveData = MutableLiveData<ViewAction>()
    private val promotionLiveData = MutableLiveData<Boolean>()
    /**
     * Consent results are wrapped in Event so that each is consumed once.
     */
    private val pageResultLiveData = MutableLiveData<Event<ViewAction>>()

    /**
     * Posted on every successful page so the view receives the page together with its route and
     * flags.
     */
    class PageState(
        val page: PagePresentation?,
        val pageId: Long?,
        val routeId: Long?,
        val reload: Boolean
    )

    override fun getFormId(): Long? = page?.id

    override fun navigateBack() {
        fetchPage()
    }

    /**
     * Copies the current page with the new blocks and reposts it; with no page yet, a null page is
     * posted.
     */
    override fun setPageBlocks(newBlocks: List<PageBlockPresentation>) {
        postPage(page?.copy(blocks = newBlocks))
    }

    /**
     * After the shared handling, posts an error event with Submit on the result stream, so the
     * consent observer leaves its loading state.
     */
    private class PostErrorHandler(private val viewModel: PageViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel.pageResultLiveData.postEventError(Submit)
        }
    }

    /**
     * Chooses the first error with code 1051 and shows Pause; otherwise it sends the first error,
     * or a fallback ErrorBody when the list is empty, and shows Submit. For example, codes 400 and
     * 1051 lead to 1051 and Pause.
     */
    private class ServerErrorHandler(private val viewModel: PageViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errors = handleExceptions(exception)
            val timeoutError = errors.firstOrNull { error -> error.code == 1051 }
            timeoutError?.let {
                viewModel.sendServerError(it)
                viewModel.pageLiveData.postError(Pause)
            } ?: run {
                viewModel.sendServerError(errors.firstOrNull() ?: ErrorBody(-1, ""))
                viewModel.pageLiveData.postError(Submit)
            }
        }
    }

    /**
     * Promotion marking is secondary, so failures only go to handleExceptions and nothing reaches
     * the view.
     */
    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
        }
    }

    /**
     * If execute throws, the success post is skipped and PostErrorHandler posts the error event
     * instead.
     */
    fun acceptConsent(timestamp: Long) {
        viewModelScope.launch(PostErrorHandler(this)) {
            pageResultLiveData.postEventLoading(false)
            acceptConsentUseCase.execute(AcceptConsentParams(timestamp))
            pageResultLiveData.postEventSuccess(null)
        }
    }

    fun refreshPage() {
        fetchPage()
    }

    fun getResultLiveData(): LiveData<Event<ViewAction>> = pageResultLiveData

    fun getPageLiveData(): LiveData<ViewAction> = pageLiveData

    fun getPromotionLiveData(): LiveData<Boolean> = promotionLiveData

    fun loadPageById(newRouteId: Long, pageIdOrAlias: String, reload: Boolean) {
        setRouteId(newRouteId)
        this.pageIdOrAlias = pageIdOrAlias
        this.reload = reload
        fetchPage()
    }

    /**
     * A promoId of -1 means no promotion: it becomes null, the flag becomes false and no view is
     * recorded.
     */
    fun loadPageByAlias(pageIdOrAlias: String, promoId: Long?) {
        this.pageIdOrAlias = pageIdOrAlias
        fetchPage()
        markPromotionViewed(promoId.takeIf { it != -1L })
    }

    /**
     * Shows an already loaded page without a request; its id becomes the key, so a later refresh
     * reloads it by id.
     */
    fun showPage(page: PagePresentation) {
        pageIdOrAlias = page.id.toString()
        markPromotionViewed(null)
        postPage(page)
    }

    /**
     * Posts loading, then success; any exception goes to ServerErrorHandler.
     */
    private fun fetchPage() {
        pageIdOrAlias?.let {
            viewModelScope.launch(ServerErrorHandler(this@PageViewModel)) {
                pageLiveData.postLoading()
                val page = getPageUseCase.execute(it)
                postPage(page.toPagePresentation())
            }
        }
    }

    private fun setRouteId(routeId: Long?) {
        this.routeId = routeId
        // setValue must run on the main thread, so loadPageById must be called there.
        this.promotionLiveData.value = false
    }

    private fun markPromotionViewed(promotionId: Long?) {
        this.promotionId = promotionId
        // The flag is true only for a non-null id; this also uses setValue, so the caller must be
        // on the main thread.
        this.promotionLiveData.value = promotionId != null

        promotionId?.let {
            viewModelScope.launch(LoggingExceptionHandler()) {
                viewedPromotionUseCase.execute(promotionId)
            }
        }
    }

    /**
     * The page is stored before posting, so the getters match what observers receive.
     */
    internal fun postPage(page: PagePresentation?) {
        this.page = page
        pageLiveData.postSuccess(PageState(page, promotionId, routeId, reload))
    }

    /**
     * Returns null until a page has been posted.
     */
    override fun getPageBlocks() = page?.blocks
}
