/*
 * Drives a competition start screen: it holds the current CompetitionStartInfo, recomputes whether
 * the user may join whenever that info, the promo code or the user name changes, and publishes
 * results through LiveData. joinCompetitionStartInfoLoaded must run first, since most actions read
 * startInfo and do nothing while it is null. Follow, join and reset-code each launch a coroutine
 * in viewModelScope: post a loading event, call the use case, post success, then store a copy of
 * startInfo that records the outcome. Each of these coroutines gets its own exception handler,
 * which posts an error event instead. Page blocks are fetched for the competition's HOME page and
 * cached in blocks, which getPageBlocks returns.
 */
package com.raltalor.android.competition.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.Confirm
import com.raltalor.android.common.presentation.Hide
import com.raltalor.android.common.presentation.IdNameEvent
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.Refreshing
import com.raltalor.android.common.presentation.ShowText
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.competitions.presentation.model.CompetitionStartInfo
import com.raltalor.android.competitions.usecase.PageBlocksUseCase
import com.raltalor.android.competitions.usecase.ResetCompetitionCodeUseCase
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import com.raltalor.android.form.submission.FormSubmitPresenter
import com.raltalor.android.form.submission.toPageBlockPresentation
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.user.usecase.FollowUserUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * followUserUseCase goes both to FormSubmitPresenter and into a private field, so owner follows
 * here and follows from the parent share one use case.
 */
open class CompetitionStartViewModel(
    private val joinCompetition: UpdateCompetitionUseCase,
    private val followUserUseCase: FollowUserUseCase,
    private val getCompetitionPageBlocks: PageBlocksUseCase,
    private val resetCode: ResetCompetitionCodeUseCase,
    updateFormResponsesUseCase: UpdateFormResponsesUseCase
) : FormSubmitPresenter(updateFormResponsesUseCase, followUserUseCase) {
    /**
     * Mirrors the startInfo field and is written with value rather than posted, so setStartInfo
     * must run on the main thread; viewModelScope coroutines do.
     */
    private val startInfoLiveData = MutableLiveData<CompetitionStartInfo?>()
    private val canJoinLiveData = MutableLiveData<Boolean>()
    /**
     * The Event-wrapped streams carry one-shot results, while pageBlocksLiveData holds the latest
     * block state unwrapped.
     */
    private val followResultLiveData = MutableLiveData<Event<ViewAction>>()
    private val joinResultLiveData = MutableLiveData<Event<ViewAction>>()
    private val pageBlocksLiveData = MutableLiveData<ViewAction>()
    private val promoCodeResultLiveData = MutableLiveData<Event<Boolean>>()
    private val resetCodeResultLiveData = MutableLiveData<Event<ViewAction>>()

    /**
     * Empty until the first successful load, and afterwards whatever updatePageBlocks last stored.
     */
    override fun getPageBlocks(): List<PageBlockPresentation> = blocks

    private var blocks: List<PageBlockPresentation> = emptyList()

    private var startInfo: CompetitionStartInfo? = null
    /**
     * Derived flags: promoCodeValid and bookIdValid are true only when promoCode and userName are
     * non-null and non-empty.
     */
    private var promoCodeValid = false
    private var bookIdValid = false
    private var promoCode: String? = null
    private var userName: String? = null

    open fun shareLink() {
        startInfo?.let { mutableEvents.postNavigation(ShowText(it.linkToShareWithCode)) }
    }

    open fun copyPromoCode() {
        startInfo?.promoCode?.let { mutableEvents.postNavigation(ShowText(it)) }
    }

    open fun followOwner() {
        startInfo?.owner?.let { followUser(it.id) }
    }

    override fun getFormId(): Long? = null

    open fun openPremiumService() {
        startInfo?.premiumService?.let {
            mutableEvents.postNavigation(IdNameEvent(it.id.toLong(), it.name))
        }
    }

    open fun joinCompetitionAction() {
        // userName is either startInfo's bookUserName or the last value from onUsernameChanged,
        // whichever was set most recently.
        startInfo?.let { joinCompetition(it.competitionId, promoCode, userName) }
    }

    open fun resetPromoCodeAction() {
        startInfo?.let { resetCode(competitionId = it.competitionId) }
    }

    open fun markPremiumPurchased() {
        // With no startInfo the copy is null, so setStartInfo(null) posts null and canJoin becomes
        // false.
        setStartInfo(startInfo?.copy(premiumPurchased = true))
    }

    open fun shareCompetition() {
        startInfo?.let {
            mutableEvents.postNavigation(OpenUrl("${it.shareString} ${it.linkToShareWithCode}"))
        }
    }

    open fun onUsernameChanged(username: String) {
        setUserName(username)
    }

    open fun onPromoCodeEntered(code: String) {
        setPromoCode(code)
        // Posts true on every entry, even an empty code; validity only feeds canJoin.
        promoCodeResultLiveData.postEvent(true)
    }

    /**
     * The getters cast to LiveData so observers see read-only streams.
     */
    fun getPromoCodeResult() = promoCodeResultLiveData as LiveData<Event<Boolean>>

    fun getFollowResult() = followResultLiveData as LiveData<Event<ViewAction>>

    fun getJoinResult() = joinResultLiveData as LiveData<Event<ViewAction>>

    fun getResetCodeResult() = resetCodeResultLiveData as LiveData<Event<ViewAction>>

    fun getStartInfo() = startInfoLiveData as LiveData<CompetitionStartInfo?>

    fun getCanJoin() = canJoinLiveData as LiveData<Boolean>

    fun getPageBlocksLiveData() = pageBlocksLiveData as LiveData<ViewAction>

    open fun joinCompetitionStartInfoLoaded(data: CompetitionStartInfo) {
        setStartInfo(data)
        // Must follow setStartInfo, because loadPageBlocks takes the competition id from
        // startInfo.
        loadPageBlocks()
    }

    override fun navigateBack() {
        loadPageBlocks()
    }

    override fun setPageBlocks(newBlocks: List<PageBlockPresentation>) {
        updatePageBlocks(newBlocks)
    }

    open fun refresh() {
        loadPageBlocks()
        // Re-emits the stored info so observers redraw; this also needs the main thread.
        startInfoLiveData.value = startInfo
    }

    private fun followUser(userId: Int) {
        viewModelScope.launch(JoinCompetitionErrorHandler()) {
            followResultLiveData.postEventLoading(false)
            followUserUseCase.execute(FollowUserUseCase.FollowRequest(true, userId))
            followResultLiveData.postEventSuccess(null)
            // Marking followingTheOwner true satisfies the owner condition in canJoin. Because
            // setStartInfo runs, userName is also reset to bookUserName.
            setStartInfo(startInfo?.copy(followingTheOwner = true))
        }
    }

    /**
     * Handles failures of the follow coroutine and posts Submit as the error state on
     * followResultLiveData.
     */
    private inner class JoinCompetitionErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.handleExceptions()
            followResultLiveData.postEventError(Submit)
        }
    }

    private fun loadPageBlocks() {
        // Nothing is loaded without startInfo; the id is captured when the coroutine launches.
        startInfo?.let { competitionStartInfo ->
            viewModelScope.launch(PageBlocksErrorHandler()) {
                pageBlocksLiveData.postLoading()
                val blocks = getCompetitionPageBlocks.execute(
                    PageBlocksUseCase.PageBlocksParams(
                        competitionStartInfo.competitionId,
                        PageBlocksUseCase.PageBlocksParams.PageKind.HOME
                    )
                )
                // Goes through updatePageBlocks, so the cache and the LiveData stay in step.
                updatePageBlocks(blocks.map { it.toPageBlockPresentation() })
            }
        }
    }

    /**
     * A failed block load posts Submit as the error state on pageBlocksLiveData, and the cached
     * blocks stay as they were.
     */
    private inner class PageBlocksErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.handleExceptions()
            pageBlocksLiveData.postError(Submit)
        }
    }

    private fun joinCompetition(
        competitionId: Long,
        promoCode: String?,
        bookUserName: String?
    ) {
        viewModelScope.launch(JoinErrorMapper()) {
            joinResultLiveData.postEventLoading(false)
            joinCompetition.execute(
                UpdateCompetitionUseCase.UpdateCompetitionRequest(
                    competitionId,
                    promoCode,
                    bookUserName
                )
            )
            // The share payload is built from startInfo at success time and is null if startInfo
            // has been cleared meanwhile.
            joinResultLiveData.postEventSuccess(
                startInfo?.let {
                    CompetitionShareInfo(
                        it.bookUserName,
                        it.sportName,
                        it.competitionId,
                        it.competitionName
                    )
                }
            )
            // Setting participation to true also re-runs setStartInfo, which overwrites userName
            // with bookUserName and recomputes canJoin.
            setStartInfo(startInfo?.copy(participation = true))
        }
    }

    // Maps the server error codes of a failed join to the state shown to the user
    @Suppress("ParameterOnNewLine", "MaxLineLength")
    private inner class JoinErrorMapper :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            val errors = exception.handleExceptions()
            // The first matching code wins in the order 3055, 3069, 4007. If errors hold both 3069
            // and 4007, the state is Hide; if none match, it is Submit.
            val viewState = when {
                errors.any { it.code == 3055 } -> {
                    Refreshing
                }
                errors.any { it.code == 3069 } -> Hide
                errors.any { it.code == 4007 } -> {
                    Confirm
                }
                else -> Submit
            }
            joinResultLiveData.postEventError(viewState)
        }
    }

    private fun resetCode(competitionId: Long) {
        viewModelScope.launch(ResetCodeErrorHandler()) {
            resetCodeResultLiveData.postEventLoading(false)
            // The returned code replaces promoCode in startInfo, so copyPromoCode and later shares
            // use the new value.
            val code = resetCode.execute(competitionId)
            resetCodeResultLiveData.postEventSuccess(null)
            setStartInfo(startInfo?.copy(promoCode = code))
        }
    }

    private inner class ResetCodeErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.handleExceptions()
            // Only an error event is posted; startInfo keeps the old promo code.
            resetCodeResultLiveData.postEventError(Submit)
        }
    }

    /**
     * Any change to startInfo overwrites a username typed via onUsernameChanged with info's
     * bookUserName. Null info leaves userName null and bookIdValid false.
     */
    private fun setStartInfo(info: CompetitionStartInfo?) {
        startInfo = info
        startInfoLiveData.value = info
        setUserName(info?.bookUserName)
        updateCanJoin()
    }

    private fun updatePageBlocks(blocks: List<PageBlockPresentation>) {
        this.blocks = blocks
        // postSuccess is used here, while startInfo uses value, so block updates may reach
        // observers later than start info updates.
        pageBlocksLiveData.postSuccess(blocks)
    }

    private fun setPromoCode(code: String?) {
        this.promoCode = code
        // An empty string counts as invalid, the same as null.
        setPromoCodeValid(!code.isNullOrEmpty())
    }

    private fun setPromoCodeValid(valid: Boolean) {
        this.promoCodeValid = valid
        updateCanJoin()
    }

    private fun setBookIdValid(valid: Boolean) {
        this.bookIdValid = valid
        updateCanJoin()
    }

    private fun setUserName(name: String?) {
        this.userName = name
        // bookIdValid only matters in canJoin when startInfo has a non-null bookId.
        setBookIdValid(!name.isNullOrEmpty())
    }

    private fun updateCanJoin() {
        // Called after every change to startInfo, promoCode or userName, so the LiveData always
        // reflects the current flags.
        canJoinLiveData.value = canJoin()
    }

    /**
     * A null hasRole counts as allowed; premiumPurchased and followingTheOwner pass only when
     * exactly true. Example: hasRole null, no promo code required, premiumService set and
     * premiumPurchased null gives false until markPremiumPurchased; a null startInfo gives false.
     */
    private fun canJoin(): Boolean {
        return startInfo?.let {
            (it.hasRole ?: true) &&
                (!it.promoCodeIsRequired || promoCodeValid) &&
                (it.premiumService == null || it.premiumPurchased == true) &&
                (it.owner == null || it.followingTheOwner == true) &&
                (it.bookId == null || bookIdValid)
        } ?: false
    }

    /**
     * The success payload of joinResultLiveData, copied from startInfo once a join has succeeded.
     */
    class CompetitionShareInfo(
        val bookUserName: String?,
        val sportName: String?,
        val competitionId: Long,
        val competitionName: String?
    )
}
