/*
 * Submits a form's responses and toggles user follows from inside a view model, reporting each
 * operation's progress through its own event stream. Both operations launch on the view model
 * scope with a dedicated exception handler that turns failures into error events. Subclasses
 * supply the page blocks, the form id and back navigation, and receive the updated block list
 * after a follow. Submission success either opens the redirect URI or navigates back.
 */
package com.raltalor.android.form.submission

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.ContactFormState
import com.raltalor.android.common.presentation.OpenUriEvent
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.model.ErrorBody
import com.raltalor.android.core.presentation.observer.Event
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.landings.presentation.model.PageBlockTypePresentation
import com.raltalor.android.user.follow.FollowActionListener
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class FormSubmitPresenter(
    private val updateFormResponsesUseCase: UpdateFormResponsesUseCase,
    private val followUserUseCase: FollowUserUseCase,
) : BaseViewModel(), FollowActionListener {

    /**
     * Submission and follow progress use separate streams so observers of one never see the
     * other's loading, success or error events; both are exposed read-only below.
     */
    private val formSubmitState = MutableLiveData<Event<ViewAction>>()
    private val followState = MutableLiveData<Event<ViewAction>>()

    /**
     * Returns null when there are no blocks, in which case a follow result is not propagated to
     * any block.
     */
    abstract fun getPageBlocks(): List<PageBlockPresentation>?

    abstract fun getFormId(): Long?

    open fun submitFormResponses(
        formId: Long,
        responses: Map<Long, Any>,
        imagesToUpload: Map<Long, String>,
        redirectUrl: String?,
        formName: String
    ) {
        // The success payload uses getFormId(), not the formId argument, so the two can differ.
        // toMutableMap gives the use case its own mutable copies of both maps.
        submitForm(
            formIdForBiDataEvent = getFormId(),
            redirectUrl = redirectUrl,
            useCaseParams = UpdateFormResponsesUseCase.UpdateFormResponsesParams(formId, responses.toMutableMap(), imagesToUpload.toMutableMap()),
            formName = formName
        )
    }

    private fun submitForm(
        formIdForBiDataEvent: Long?,
        redirectUrl: String?,
        useCaseParams: UpdateFormResponsesUseCase.UpdateFormResponsesParams,
        formName: String
    ) {
        // Order matters: success is posted only after execute returns, and navigation only after
        // success. If execute throws, both are skipped and SubmitErrorHandler runs instead.
        viewModelScope.launch(SubmitErrorHandler(this, formName)) {
            formSubmitState.postEventLoading(false)
            updateFormResponsesUseCase.execute(useCaseParams)
            formSubmitState.postEventSuccess(Pair(formName, formIdForBiDataEvent))
            // A non-null redirect URL is parsed and sent as a navigation event; without one, the
            // subclass decides where to go back to.
            if (redirectUrl != null) {
                mutableEvents.postNavigation(OpenUriEvent(Uri.parse(redirectUrl)))
            } else {
                navigateBack()
            }
        }
        formSubmitState.postEventLoading(false)
    }

    /**
     * Does nothing, so profile-open requests from follow listeners are ignored here.
     */
    override fun openUserProfile(user: UserSimplePresentation) {
    }

    override fun followUser(isFollowing: Boolean, userId: Int, blockId: Int?) {
        toggleFollow(isFollowing, userId)
    }

    private fun toggleFollow(isFollowing: Boolean, userId: Int) {
        viewModelScope.launch(FollowErrorHandler(this)) {
            followState.postEventLoading(false)
            // The request carries the opposite of the current state; for example, isFollowing =
            // true sends false, an unfollow.
            followUserUseCase.execute(FollowUserUseCase.FollowRequest(!isFollowing, userId))
            followState.postEventSuccess(null)

            // propagate follow state upwards
            getPageBlocks()
                ?.map {
                    // Only USER blocks whose user id matches are copied with the flipped flag;
                    // every other block is passed through unchanged.
                    if (it.blockType == PageBlockTypePresentation.USER &&
                        it.user?.id == userId) {
                        it.copy(following = !isFollowing)
                    } else {
                        it
                    }
                }
                ?.let { setPageBlocks(it) }
        }
    }

    private class SubmitErrorHandler(
        private val presenter: FormSubmitPresenter,
        private val formName: String
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Falls back to an error body with code -1 when handleExceptions yields no entries, then
         * posts an error event tagged with the form name.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            presenter.sendServerError(
                handleExceptions(exception).firstOrNull()
                    ?: ErrorBody(-1, ""),
                formName
            )
            presenter.formSubmitState.postEventError(ContactFormState(formName))
        }
    }

    private class FollowErrorHandler(
        private val presenter: FormSubmitPresenter
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * The result of handleExceptions is discarded; the follow stream only receives a generic
         * Submit error.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            presenter.followState.postEventError(Submit.instance)
        }
    }

    fun getFormSubmitState(): LiveData<Event<ViewAction>> {
        return formSubmitState
    }

    fun getFollowState(): LiveData<Event<ViewAction>> {
        return followState
    }

    abstract fun setPageBlocks(newBlocks: List<PageBlockPresentation>)

    abstract fun navigateBack()
}
