/*
 * Holds the draft of a post being created or edited and turns each user edit into LiveData for the
 * screen. Every public setter writes into the shared state object, republishes the LiveData it
 * affects, refreshes which attachments may still be added through postActions, and recomputes
 * canPublish through isPostValid. Two coroutines started in init fetch the current user and the
 * sports list, and until the user arrives every permission check reads a null user and answers
 * false. Typing in the message goes through processMention, which may launch a cancellable user
 * search, and insertMention later splices the chosen username back into the message.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.bank.presentation.model.CurrencyPresentation
import com.raltalor.android.bank.presentation.model.PricePresentation
import com.raltalor.android.bookies.presentation.model.UserTrackerPresentation
import com.raltalor.android.common.presentation.extensions.combinedOdds
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.model.OddsPresentation
import com.raltalor.android.common.presentation.model.PriceWithGuaranteedPostPresentation
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.competitions.presentation.model.CreatePostForCompetitionConfig
import com.raltalor.android.usecase.SportsUseCase
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.events.mapper.mapSportDataToPresentation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.posts.presentation.mapper.mapToTipSelection
import com.raltalor.android.posts.presentation.model.CreatePollDuration
import com.raltalor.android.posts.presentation.model.CreatePollOptionCaption
import com.raltalor.android.posts.presentation.model.DataFromViewPresentation
import com.raltalor.android.posts.presentation.model.MultipleTipCreatePresentation
import com.raltalor.android.posts.presentation.model.PollCreatePresentation
import com.raltalor.android.posts.presentation.model.ShowCreateTipWizard
import com.raltalor.android.posts.presentation.model.TipSelectionCreatePresentation
import com.raltalor.android.posts.presentation.options.EditMode
import com.raltalor.android.posts.presentation.options.EmptyState
import com.raltalor.android.posts.presentation.options.ErrorState
import com.raltalor.android.posts.presentation.options.EventState
import com.raltalor.android.posts.presentation.options.FilePathState
import com.raltalor.android.posts.presentation.options.LinkPathState
import com.raltalor.android.posts.presentation.options.LoadingState
import com.raltalor.android.posts.presentation.options.MediaPathState
import com.raltalor.android.posts.presentation.options.RefreshState
import com.raltalor.android.posts.presentation.options.RetryState
import com.raltalor.android.posts.presentation.options.SuccessState
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.di.factory2.SearchUsersUseCase
import com.raltalor.android.search.params.SearchFilter
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * All mutable draft data lives in state; the LiveData fields below only mirror parts of it for
 * observers.
 */
class CreatePostViewModel(
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val getSports: SportsUseCase,
    private val searchUsers: SearchUsersUseCase,
) : BaseViewModel() {

    /**
     * Null until loadSports succeeds; openTipWizard treats null as a cue to load again instead of
     * opening the wizard.
     */
    private var sports: List<SportPresentation>? = null
    /**
     * Null until loadUserBasicInfo finishes, and stays null if it fails; canAddPhoto,
     * canAddTracker, canGuarantee and canSellSubscriptionsFlag all answer false while it is null.
     */
    private var currentUser: UserBasicPresentation? = null

    /**
     * The single mutable draft, starting in EditMode.NEW; getState returns this same object, so
     * changes made through it skip the LiveData updates the setters perform.
     */
    private var state = CreationPostViewModelState(EditMode.NEW, 0, null, DataFromViewPresentation())

    private val canPublish = MutableLiveData<Boolean>()
    private val availableActions = MutableLiveData<Event<Set<EventState>>>()
    private val photoEvent = MutableLiveData<MediaPathState?>()
    private val videoEvent = MutableLiveData<LinkPathState?>()
    private val audioEvent = MutableLiveData<FilePathState?>()
    private val trackerEvent = MutableLiveData<UserTrackerPresentation?>()
    private val canSellSubscriptions = MutableLiveData<Boolean>()
    private val tipWizardEvent = MutableLiveData<Event<ShowCreateTipWizard>>()
    private val multipleTipEvent = MutableLiveData<MultipleTipCreatePresentation?>()
    private val priceEvent = MutableLiveData<Event<PriceWithGuaranteedPostPresentation>>()
    private val priceGuaranteedEvent = MutableLiveData<PriceWithGuaranteedPostPresentation?>()
    private val isPublic = MutableLiveData<Boolean>()
    private val pollEvent = MutableLiveData<PollCreatePresentation?>()
    private val pollOptionCaptionEvent = MutableLiveData<Event<CreatePollOptionCaption>>()
    private val pollDurationEvent = MutableLiveData<Event<CreatePollDuration>>()
    private val canUploadVideos = MutableLiveData<Boolean?>()
    private val userSearchResults = MutableLiveData<ViewAction>()
    private val mentionDismissed = MutableLiveData<Boolean>()
    private val messageWithMention = MutableLiveData<Event<String>>()
    /**
     * Lets each new mention search cancel the one still running, so only the latest query can post
     * results.
     */
    private var searchJob: Job? = null

    /**
     * Defaults are set synchronously before the loads start, so observers see false and an empty
     * action set until the user data arrives.
     */
    init {
        canPublish.value = false
        availableActions.postEvent(emptySet())
        canSellSubscriptions.value = false
        isPublic.value = false
        loadUserBasicInfo()
        loadSports()
    }

    /**
     * Republishes all action flags as one event, each EventState subclass carrying one can-add
     * check, for example SuccessState wraps canAddPhoto and ErrorState wraps canAddPoll. It must
     * be called after any change to attachments, poll, tracker, multiple tip or the current user,
     * or the view keeps offering stale actions.
     */
    private fun postActions() = availableActions.postEvent(setOf(
        EmptyState(canAddTracker()),
        SuccessState(canAddPhoto()),
        RetryState(canAddVideo()),
        LoadingState(canAddAudio()),
        RefreshState(canAddMultipleTip()),
        ErrorState(canAddPoll()),
    ))

    /**
     * Uses setValue, so it must run on the main thread, as every caller here does.
     */
    private fun updatePublishable() {
        canPublish.value = isPostValid()
    }

    private fun loadSports() {
        // On failure sports stays null and the error only reaches handleExceptions.
        viewModelScope.launch(LoadSportsExceptionHandler()) {
            sports = getSports.execute(false).map {
                it.mapSportDataToPresentation()
            }
        }
    }

    /**
     * Nested rather than inner because it touches no view model field.
     */
    private class LoadSportsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
        }
    }

    private fun loadUserBasicInfo() {
        // viewModelScope runs on the main dispatcher, which lets the body set LiveData values
        // directly once the suspending call returns.
        viewModelScope.launch(LoadUserExceptionHandler()) {
            currentUser = UserMapper.toPresentationUserBasic(getUserBasicInfoUseCase.execute(false))
            canSellSubscriptions.value = canSellSubscriptionsFlag()
            canUploadVideos.value = currentUser?.hasBasicPermission(UserPresentation.Permission.UPLOAD_POST_VIDEOS)
            // The action set posted from init was empty; this posts the real flags now that
            // permissions are known.
            postActions()
        }
    }

    private class LoadUserExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
        }
    }

    /**
     * Runs on every message change whose word under the cursor starts with '@', so rapid typing
     * starts many searches and only the newest survives.
     */
    private fun searchUsersForMention(query: String) {
        // Cancel existing search job before start the new one
        searchJob?.cancel()

        // Loading is posted before the request so the view can show progress; success maps each
        // returned user to the simple presentation model.
        searchJob = viewModelScope.launch(SearchUsersExceptionHandler()) {
            userSearchResults.postLoading()

            val remote = searchUsers.execute(
                SearchFilter(query, SearchRequest(null, 20), null, null, emptyList(), emptyList(), null, null, null)
            )

            userSearchResults.postSuccess(remote.data.map { UserMapper.toPresentationUserSimple(it) })
        }
    }

    /**
     * Inner so it can post an error into userSearchResults; cancelling an older search through
     * searchJob does not reach this handler, since coroutine exception handlers ignore
     * CancellationException.
     */
    private inner class SearchUsersExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            userSearchResults.postError(Submit.instance)
        }
    }

    /**
     * Audio is blocked by an existing audio or video but not by a photo.
     */
    private fun canAddAudio(): Boolean = !hasVideo() && !hasAudio()

    /**
     * Needs the image upload permission plus no photo and no video, so it is false until the user
     * has loaded.
     */
    private fun canAddPhoto(): Boolean = (currentUser?.hasBasicPermission(UserPresentation.Permission.UPLOAD_POST_IMAGES)
        ?: false) && !hasPhoto() && !hasVideo()

    /**
     * A multiple tip is offered only once and never alongside a poll.
     */
    private fun canAddMultipleTip(): Boolean = !hasPoll() && state.dataFromView.multipleTip == null

    private fun canSellSubscriptionsFlag(): Boolean =
        currentUser?.hasBasicPermission(UserPresentation.Permission.SALE_SUBSCRIPTIONS) ?: false

    private fun canAddPoll(): Boolean = !hasPoll()

    /**
     * Requires a loaded user whose noITUser is true and no tracker yet.
     */
    private fun canAddTracker(): Boolean = state.dataFromView.tracker == null && currentUser?.noITUser == true

    /**
     * A video excludes every other media kind, and vice versa.
     */
    private fun canAddVideo(): Boolean = !hasPhoto() && !hasVideo() && !hasAudio()

    private fun canGuarantee(): Boolean =
        currentUser?.hasBasicPermission(UserPresentation.Permission.CREATE_GUARANTEED_POSTS) ?: false

    /**
     * Example: type 0, message "hi", no poll and no multiple tip passes the media check, and
     * hasTipSelections is true, but with a competition config whose minOdds is 1.5 the missing tip
     * yields odds 0.0, so isOddsInRange fails and the post cannot be published.
     */
    private fun isPostValid(): Boolean {
        // state.type is 1 after the photo setters, 2 after the video setters and 0 after
        // resetMediaType; audio never changes it, so an audio post falls to the else branch.
        val hasMedia = when (state.type) {
            // photo post
            1 -> hasPhoto()
            // video post
            2 -> hasVideo()
            else -> hasAudio() || state.dataFromView.multipleTip?.selections?.isNotEmpty() == true ||
                    state.dataFromView.message.isNotEmpty()
        }

        return hasTipSelections() && hasMedia && isPollValid() && isOddsInRange()
    }

    /**
     * Selections without a bookEventId are dropped; the result is empty when there is no multiple
     * tip.
     */
    private fun getBookEventIds() = state.dataFromView.multipleTip?.selections?.mapNotNull {
        it.bookEventId
    } ?: emptyList()

    private fun setMediaTypePhoto() {
        state.type = 1
        postActions()
    }

    private fun resetMediaType() {
        state.type = 0
        postActions()
    }

    private fun setMediaTypeVideo() {
        state.type = 2
        postActions()
    }

    fun getState() = state

    /**
     * After clearing, the let on a null price yields null, so observers of priceGuaranteedEvent
     * receive null.
     */
    private fun resetPrice() {
        state.dataFromView.price = null
        state.dataFromView.guaranteePost = false
        priceGuaranteedEvent.value = state.dataFromView.price?.let {
            PriceWithGuaranteedPostPresentation(it, canGuarantee(), state.dataFromView.guaranteePost)
        }
    }

    private fun hasAudio(): Boolean = state.dataFromView.audioPath != null || state.dataFromView.audioId != null

    private fun hasPhoto(): Boolean = state.dataFromView.photoPath != null || state.dataFromView.photoId != null

    private fun hasPoll(): Boolean = state.dataFromView.poll != null

    /**
     * No poll counts as valid; a poll needs at least two options and either an end date or a
     * non-zero duration part.
     */
    private fun isPollValid(): Boolean = state.dataFromView.poll?.let { poll ->
        val areDurationValid = poll.endDate != null || poll.days != 0 || poll.hours != 0 || poll.minutes != 0

        poll.options.size >= 2 && areDurationValid
    } ?: true

    /**
     * True when there is no multiple tip at all; false only when a multiple tip exists with an
     * empty selection list.
     */
    private fun hasTipSelections(): Boolean = state.dataFromView.multipleTip?.selections?.isEmpty() != true

    /**
     * Bounds come from the competition config and are skipped when absent. Example: minOdds 1.5
     * and maxOdds 3.0 accept odds 2.0, while odds 3.5 fails because maxOdds compares below it.
     */
    private fun isOddsInRange(): Boolean {
        val minOdds = state.competitionConfig?.minOdds?.decimalOdds
        val maxOdds = state.competitionConfig?.maxOdds?.decimalOdds
        val odds = state.dataFromView.multipleTip?.odds?.decimalOdds ?: 0.0

        if (minOdds != null && odds.compareTo(minOdds) < 0) return false

        if (maxOdds != null && maxOdds.compareTo(odds) < 0) return false

        return true
    }

    private fun hasVideo(): Boolean = state.dataFromView.videoPath != null || state.dataFromView.videoId != null

    // Searches backwards from startIndex; -1 when startIndex is out of range or the char is not found
    private fun CharSequence.lastIndexOfChar(char: Char, startIndex: Int): Int {
        // Covers cursorPos 0, which callers turn into startIndex -1, and any position past the
        // end.
        if (startIndex !in indices) return -1

        for (index in startIndex downTo 0) {
            if (this[index] == char) return index
        }

        return -1
    }

    // Takes the word under the cursor and starts a user search when it is a mention
    private fun processMention(message: String, cursorPos: Int) {
        // Falls back to the whole message when no space is found on either side. Example: message
        // "hi @jo there" with cursorPos 6 finds a space before at 2 and after at 6, so word is
        // "@jo" and the search runs for "jo".
        var word = message

        val indexSpaceBeforeCursor = message.lastIndexOfChar(' ', cursorPos - 1)
        val indexSpaceAfterCursor = message.indexOf(' ', cursorPos)

        if (indexSpaceBeforeCursor != -1) {
            word = if (indexSpaceAfterCursor != -1) {
                message.substring(indexSpaceBeforeCursor + 1, indexSpaceAfterCursor)
            } else {
                message.substring(indexSpaceBeforeCursor + 1)
            }
        } else {
            if (indexSpaceAfterCursor != -1) {
                word = message.substring(0, indexSpaceAfterCursor)
            }
        }

        if (word.startsWith('@')) {
            searchUsersForMention(word.substring(1))
        } else {
            // Any word not starting with '@' tells the view to close the suggestion list.
            mentionDismissed.value = true
        }
    }

    /**
     * postActions runs because a multiple tip disables adding another one.
     */
    fun setMultipleTip(multipleTip: MultipleTipCreatePresentation) {
        state.dataFromView.multipleTip = multipleTip
        multipleTipEvent.value = state.dataFromView.multipleTip
        postActions()
        updatePublishable()
    }

    fun setAudioPath(uri: String) {
        state.dataFromView.audioPath = uri
        postActions()
        audioEvent.value = FilePathState(uri)
        updatePublishable()
    }

    /**
     * Switching to an uploaded file clears the local path, so hasAudio then depends on audioId.
     */
    fun setAudioFromUrl(urlFile: String, id: Long) {
        state.dataFromView.audioId = id
        state.dataFromView.audioIdUrl = urlFile
        state.dataFromView.audioPath = null

        audioEvent.value = FilePathState(urlFile, true)
        postActions()
        updatePublishable()
    }

    /**
     * The draft stores the inverse flag, so enabled true saves commentsDisabled false.
     */
    fun setCommentsEnabled(enabled: Boolean) {
        state.dataFromView.commentsDisabled = !enabled
    }

    fun setCompetitionConfig(config: CreatePostForCompetitionConfig) {
        state.competitionConfig = config
    }

    /**
     * setMediaTypePhoto must run before updatePublishable, because isPostValid checks the photo
     * only when type is 1.
     */
    fun setPhotoPath(uri: String) {
        state.dataFromView.photoPath = uri
        setMediaTypePhoto()
        photoEvent.value = MediaPathState(uri)
        updatePublishable()
    }

    fun setPhotoFromUrl(urlFile: String, photoId: Long) {
        state.dataFromView.photoId = photoId
        state.dataFromView.photoIdUrl = urlFile
        state.dataFromView.photoPath = null

        setMediaTypePhoto()
        photoEvent.value = MediaPathState(urlFile, true)
        updatePublishable()
    }

    /**
     * The draft is stored and validated before mention handling, so canPublish is current whatever
     * the search does.
     */
    fun setMessage(message: String, cursorPos: Int) {
        state.dataFromView.message = message
        updatePublishable()

        processMention(message, cursorPos)
    }

    /**
     * Only marks the draft for editing; it loads no existing post content.
     */
    fun editPost(position: Int, postId: Long) {
        state.mode = EditMode.EDIT
        state.postPosition = position
        state.postId = postId
    }

    /**
     * A null config keeps any competition config set earlier instead of clearing it.
     */
    fun newPost(config: CreatePostForCompetitionConfig?) {
        state.mode = EditMode.NEW
        if (config != null) {
            state.competitionConfig = config
        }
    }

    /**
     * Leaves nothing to change when no poll exists, but still republishes pollEvent and
     * canPublish.
     */
    fun setPollDuration(days: Int, hours: Int, minutes: Int) {
        state.dataFromView.poll?.let {
            it.days = days
            it.hours = hours
            it.minutes = minutes
        }
        pollEvent.value = state.dataFromView.poll
        updatePublishable()
    }

    fun setUnhideMessage(enabled: Boolean) {
        state.dataFromView.unhideMessage = enabled
    }

    /**
     * The currency is always EUR here, whatever the caller's locale.
     */
    fun setPrice(price: Double, guaranteed: Boolean) {
        state.dataFromView.price = PricePresentation(price, CurrencyPresentation.EUR)
        state.dataFromView.guaranteePost = guaranteed
        priceGuaranteedEvent.value = state.dataFromView.price?.let {
            PriceWithGuaranteedPostPresentation(it, canGuarantee(), state.dataFromView.guaranteePost)
        }
    }

    /**
     * The draft stores public as the inverse of isPrivate while the isPublic LiveData receives
     * isPrivate itself; making the post non-private also clears price and guarantee.
     */
    fun setPublic(isPrivate: Boolean) {
        state.dataFromView.`public` = !isPrivate
        this.isPublic.value = isPrivate
        if (!isPrivate) {
            resetPrice()
        }
    }

    fun setTracker(userTrackerPresentation: UserTrackerPresentation) {
        state.dataFromView.tracker = userTrackerPresentation
        postActions()
        trackerEvent.value = userTrackerPresentation
    }

    fun getAudioEvent(): LiveData<FilePathState?> = audioEvent

    fun getCanPublish(): LiveData<Boolean> = canPublish

    fun getAvailableActions(): LiveData<Event<Set<EventState>>> = availableActions

    fun setVideoPath(uri: String) {
        state.dataFromView.videoPath = uri
        setMediaTypeVideo()
        videoEvent.value = LinkPathState(uri)
        updatePublishable()
    }

    fun setVideoFromUrl(urlFile: String, videoId: Long) {
        state.dataFromView.videoId = videoId
        state.dataFromView.videoIdUrl = urlFile
        state.dataFromView.videoPath = null

        setMediaTypeVideo()
        videoEvent.value = LinkPathState(urlFile, true)
        updatePublishable()
    }

    fun getCanUploadVideos(): LiveData<Boolean?> = canUploadVideos

    fun getMentionDismissed(): LiveData<Boolean> = mentionDismissed

    /**
     * The new poll has no options, no end date and zero duration, so canPublish stays false until
     * two options and a duration are set.
     */
    fun addPoll() {
        state.dataFromView.poll = PollCreatePresentation(arrayListOf(), null, 0, 0, 0, false)
        postActions()
        pollEvent.value = state.dataFromView.poll
        updatePublishable()
    }

    /**
     * The wizard receives the current stake, book and already used book event ids so a further
     * selection can be added to the same multiple tip.
     */
    fun openTipWizard() {
        val events = sports
        if (events != null) {
            ShowCreateTipWizard(
                events,
                state.dataFromView.multipleTip?.stake,
                state.dataFromView.multipleTip?.bookId,
                state.dataFromView.multipleTip?.bookName,
                state.competitionConfig,
                getBookEventIds(),
                currentUser?.hasBasicPermission(UserPresentation.Permission.CREATE_UNVERIFIED_TIPS) ?: false
            ).also {
                tipWizardEvent.postEvent(it)
            }
        } else {
            // No wizard event is posted on this call; the user must tap again once sports have
            // loaded.
            loadSports()
        }
    }

    fun getPhotoEvent(): LiveData<MediaPathState?> = photoEvent

    fun getMultipleTipEvent(): LiveData<MultipleTipCreatePresentation?> = multipleTipEvent

    /**
     * With no price set the view is offered 0.0 EUR as a starting value.
     */
    fun emitPriceState() {
        priceEvent.value = Event(PriceWithGuaranteedPostPresentation(
            state.dataFromView.price ?: PricePresentation(0.0, CurrencyPresentation.EUR),
            canGuarantee(),
            state.dataFromView.guaranteePost
        ))
    }

    fun getPollEvent(): LiveData<PollCreatePresentation?> = pollEvent

    /**
     * Posts nothing when there is no poll.
     */
    fun emitPollDuration() {
        val event = state.dataFromView.poll ?: return

        pollDurationEvent.postEvent(CreatePollDuration(event.days, event.hours, event.minutes))
    }

    fun getPriceGuaranteedEvent(): LiveData<PriceWithGuaranteedPostPresentation?> = priceGuaranteedEvent

    fun getPublicState(): LiveData<Boolean> = isPublic

    /**
     * An index past the end produces a null caption, which the view can treat as a new option.
     */
    fun emitPollOptionCaption(index: Int) {
        pollOptionCaptionEvent.postEvent(
            CreatePollOptionCaption(index, state.dataFromView.poll?.options?.getOrNull(index))
        )
    }

    fun getPollOptionCaptionEvent(): LiveData<Event<CreatePollOptionCaption>> = pollOptionCaptionEvent

    fun getTipWizardEvent(): LiveData<Event<ShowCreateTipWizard>> = tipWizardEvent

    fun getPriceEvent(): LiveData<Event<PriceWithGuaranteedPostPresentation>> = priceEvent

    fun getPollDurationEvent(): LiveData<Event<CreatePollDuration>> = pollDurationEvent

    fun getCanSellSubscriptions(): LiveData<Boolean> = canSellSubscriptions

    fun getUserSearchResults(): LiveData<ViewAction> = userSearchResults

    fun getTrackerEvent(): LiveData<UserTrackerPresentation?> = trackerEvent

    fun getMessageWithMention(): LiveData<Event<String>> = messageWithMention

    fun getVideoEvent(): LiveData<LinkPathState?> = videoEvent

    fun clearPrice() {
        resetPrice()
    }

    /**
     * Clears both the local path and the uploaded id, since hasAudio checks either one.
     */
    fun removeAudio() {
        state.dataFromView.audioPath = null
        state.dataFromView.audioId = null
        state.dataFromView.audioIdUrl = null
        audioEvent.value = null
        postActions()
        updatePublishable()
    }

    /**
     * resetMediaType sets type 0 and reposts the actions, so no separate postActions call is
     * needed.
     */
    fun removePhoto() {
        state.dataFromView.photoPath = null
        state.dataFromView.photoId = null
        state.dataFromView.photoIdUrl = null
        photoEvent.value = null
        resetMediaType()
        updatePublishable()
    }

    fun removePoll() {
        state.dataFromView.poll = null
        pollEvent.value = null
        postActions()
        updatePublishable()
    }

    /**
     * Does nothing without a poll.
     */
    fun setPollOption(caption: String, index: Int) {
        state.dataFromView.poll?.let { poll ->
            try {
                // Example: with two options, index 1 replaces the second caption, while index 5
                // throws and the caption is appended at index 2, not at 5.
                poll.options[index] = caption
            } catch (e: IndexOutOfBoundsException) {
                poll.options.add(caption)
            }
            pollEvent.value = state.dataFromView.poll
            updatePublishable()
        }
    }

    /**
     * An invalid index is ignored and pollEvent is not republished, yet canPublish is still
     * recomputed.
     */
    fun removePollOption(index: Int) {
        state.dataFromView.poll?.let { poll ->
            try {
                poll.options.removeAt(index)
                pollEvent.value = state.dataFromView.poll
            } catch (e: Exception) {
                // Do nothing
            }
            updatePublishable()
        }
    }

    /**
     * Adds to an existing multiple tip or creates one, then recomputes the combined odds and the
     * multiple flag for either path.
     */
    fun addTipSelection(tipSelection: TipSelectionCreatePresentation) {
        if (state.dataFromView.multipleTip != null) {
            try {
                // Each new selection overwrites the stake of the whole multiple tip.
                state.dataFromView.multipleTip?.selections?.add(tipSelection.mapToTipSelection(-1L))
                state.dataFromView.multipleTip?.stake = tipSelection.stake!!
            } catch (e: IllegalArgumentException) {
            }
        } else {
            try {
                // A config set earlier on the view model wins over one carried by the selection.
                if ((state.competitionConfig == null) && (tipSelection.competitionConfig != null)) {
                    state.competitionConfig = tipSelection.competitionConfig
                }
                state.dataFromView.multipleTip = MultipleTipCreatePresentation(
                    false,
                    tipSelection.stake!!,
                    mutableListOf(tipSelection.mapToTipSelection(-1L)),
                    tipSelection.bookId,
                    state.competitionConfig?.id,
                    state.competitionConfig?.avatar,
                    state.competitionConfig?.title,
                    state.competitionConfig?.minOdds,
                    state.competitionConfig?.maxOdds,
                    null,
                    tipSelection.bookName
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                state.dataFromView.multipleTip = null
            }
            // Only the creating branch changes whether a multiple tip can be added, so only it
            // reposts actions.
            postActions()
        }

        // Example: after the second selection, multiple becomes true and odds are rebuilt from
        // both selections through combinedOdds.
        state.dataFromView.multipleTip?.let {
            it.multiple = it.selections.size > 1
            it.odds = OddsPresentation.fromDecimal(it.selections.combinedOdds())
        }
        multipleTipEvent.value = state.dataFromView.multipleTip
        updatePublishable()
    }

    /**
     * An index outside the list leaves the draft untouched, but the tip, actions and canPublish
     * are still republished.
     */
    fun removeTipSelection(index: Int) {

        state.dataFromView.multipleTip?.let {

            val tipSelections = it.selections

            fun removeByIndex() {
                if (it.selections.isNotEmpty()){
                    it.selections.removeAt(index)
                    it.odds = OddsPresentation.fromDecimal(it.selections.combinedOdds())
                }

                // Removing the last selection drops the whole multiple tip, which makes adding one
                // possible again.
                if (it.selections.isEmpty()) {
                    state.dataFromView.multipleTip = null
                } else {
                    it.multiple = it.selections.size > 1
                }
            }

            if (tipSelections.isNotEmpty()) {
                if (index in 0..tipSelections.lastIndex) {
                    removeByIndex()
                }
            }
        }

        multipleTipEvent.value = state.dataFromView.multipleTip
        postActions()
        updatePublishable()
    }

    fun removeTracker() {
        state.dataFromView.tracker = null
        trackerEvent.value = null
        postActions()
    }

    fun removeVideo() {
        state.dataFromView.videoPath = null
        state.dataFromView.videoId = null
        state.dataFromView.videoIdUrl = null
        videoEvent.value = null
        resetMediaType()
        updatePublishable()
    }

    fun insertMention(user: UserSimplePresentation, cursorPos: Int) {
        val indexPrevAt = state.dataFromView.message.lastIndexOfChar('@', cursorPos - 1)
        if (indexPrevAt != -1) {
            state.dataFromView.message =
                state.dataFromView.message.substring(0, indexPrevAt + 1) + user.username + state.dataFromView.message.substring(
                    cursorPos
                ) + " "
            // Sent as a one-shot event so the view rewrites its text field once; nothing happens
            // when no '@' precedes the cursor.
            messageWithMention.postEvent(state.dataFromView.message)
            mentionDismissed.value = true
        }
    }

    /**
     * Replaces any current poll, and the actions are reposted since a poll blocks adding another
     * poll or a multiple tip.
     */
    fun setPoll(poll: PollCreatePresentation) {
        state.dataFromView.poll = poll
        pollEvent.value = state.dataFromView.poll
        postActions()
        updatePublishable()
    }

    companion object
}
