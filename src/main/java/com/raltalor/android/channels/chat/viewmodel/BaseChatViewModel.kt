/*
 * Keeps a chat's display list: subclasses fetch pages and send messages, while this base class
 * turns paged remote records into a newest-first list of messages and date separators and posts it
 * through messages. Loading the current user comes first and then calls onMessagesLoaded.
 * loadNextPage reuses nextCursor, and a refreshing load resets the cursor, lastCreationTime and
 * lastMarkerId, which otherwise carry over so day breaks and marker runs continue across page
 * boundaries. addMessage and removeMessage edit the same elements list in place. Coroutine
 * failures go to one of three handlers, each posting Submit.instance to a LiveData.
 */
package com.raltalor.android.channels.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.channels.listeners.MessageClickListener
import com.raltalor.android.channels.presentation.model.CHElementPresentation
import com.raltalor.android.channels.presentation.model.DateCHPresentation
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.channels.remote.model.ChatBaseRemotes
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.extensions.areSameDay
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasValidIndex
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.common.remote.model.CursorPaginationRemote
import com.raltalor.android.competitionchat.item.MessageItem
import com.raltalor.android.posts.presentation.model.TipSelectionCreatePresentation
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Each public LiveData is a read-only view of an internal mutable one, so code in this module can
 * post to it directly.
 */
abstract class BaseChatViewModel(private val getUserBasicInfo: UserBasicUseCase) : BaseViewModel(),
    MessageClickListener {

    internal val _messages = MutableLiveData<ViewAction>()
    val messages: LiveData<ViewAction>
        get() = _messages

    internal val _messageSent = MutableLiveData<Event<Boolean>>()
    val messageSent: LiveData<Event<Boolean>>
        get() = _messageSent

    internal val _chatErrors = MutableLiveData<Event<ViewAction>>()
    val chatErrors: LiveData<Event<ViewAction>>
        get() = _chatErrors

    private val _ownerEvents = MutableLiveData<Event<MessageItem>>()
    val ownerEvents: LiveData<Event<MessageItem>>
        get() = _ownerEvents

    // Newest element first; date separators follow the messages of their day
    internal var elements = mutableListOf<CHElementPresentation>()

    /**
     * Null until loadCurrentUser finishes; refresh uses that to decide whether the user must be
     * loaded first.
     */
    protected var currentUser: UserBasicPresentation? = null

    /**
     * A null nextCursor means there is no page to fetch. lastCreationTime is the day of the group
     * being built and lastMarkerId the marker of the last mapped message; both are read when the
     * following page is mapped.
     */
    internal var nextCursor: String? = null
    internal var lastCreationTime: Date? = null
    internal var lastMarkerId: Int? = null

    /**
     * onMessagesLoaded runs only after currentUser is set, so subclasses can compare owners
     * against it.
     */
    private fun loadCurrentUser() {
        viewModelScope.launch(ProfileErrorHandler(this)) {
            val user = getUserBasicInfo.execute(false)
            currentUser = UserMapper.toPresentationUserBasic(user)
            onMessagesLoaded()
        }
    }

    internal fun resetCursor() {
        nextCursor = null
        lastCreationTime = null
        lastMarkerId = null
    }

    open fun init() {
        loadCurrentUser()
    }

    /**
     * While no user is loaded, the left side of the comparison is null.
     */
    override fun onMessageClick(message: MessageCHPresentation, position: Int) =
        _ownerEvents.postEvent(
            MessageItem(currentUser?.id == message.owner.id, message, position)
        )

    /**
     * Does nothing until a response has supplied a cursor, or after the last page.
     */
    open fun loadNextPage() {
        nextCursor?.let(::fetchPage)
    }

    open fun refresh() {
        if (currentUser == null) loadCurrentUser()
        else reloadMessages()
    }

    protected fun showError(error: Submit) = _messages.postError(error)

    /**
     * Each send method forwards one named argument to publish, leaving the others at their
     * defaults.
     */
    open fun sendAudio(path: String) = publish(audioPath = path)

    open fun sendImage(path: String) = publish(imagePath = path)

    open fun sendText(text: String) = publish(text = text)

    open fun sendTipSelection(selection: TipSelectionCreatePresentation) =
        publish(selection = selection)

    open fun sendVideo(path: String) = publish(videoPath = path)

    /**
     * For an empty list this gives [Date(now)] and then [message, Date(now)]. If the top element
     * is already from the message's day, no separator is added.
     */
    open fun addMessage(message: MessageCHPresentation) {
        if (elements.isEmpty() || !areSameDay(elements[0].date, message.date)) {
            elements.add(0, DateCHPresentation(Date()))
        }

        val first = elements.getOrNull(0)

        (first as? MessageCHPresentation)?.let {
            // The newer message from the same owner takes over the start of the run, so the
            // previous top message loses isFirstMessage.
            if (message.owner.id == it.owner.id) {
                elements[0] = it.copy(isFirstMessage = false)
            }
        }
        elements.add(0, message)
        _messages.postSuccess(elements)
        _messageSent.postEvent(true)
    }

    open fun onMessageDeleted(message: MessageCHPresentation, index: Int) {
        removeMessage(message, index)
    }

    /**
     * The index argument is only checked here; inside the coroutine it is shadowed by a fresh
     * lookup by id.
     */
    private fun removeMessage(message: MessageCHPresentation, index: Int) {
        if (hasValidIndex(index, elements)) {
            viewModelScope.launch(SendErrorHandler(this@BaseChatViewModel)) {
                val isOk = deleteMessageRemote(message.id)
                // The list may have changed during the request, so the message's position is
                // looked up again.
                val index = elements.indexOfFirst { (it as? MessageCHPresentation)?.id == message.id }

                if (isOk && index >= 0) {
                    elements.removeAt(index)

                    val oDateAfter = elements.getOrNull(index)

                    // Drop a date separator left without messages of its day
                    if (oDateAfter is DateCHPresentation) {
                        val old = elements.getOrNull(index - 1)
                        if (old != null) {
                            if (old is DateCHPresentation) {
                                elements.removeAt(index)
                            }
                        } else {
                            elements.removeAt(index)
                        }
                    }

                    // If the removed message started an owned run, the next owned message becomes
                    // its start. It qualifies when nothing precedes it, a separator does, or a
                    // non-owner message does.
                    val oOld = elements.getOrNull(index - 1)
                    val oMessage = elements.getOrNull(index)

                    if (oMessage is MessageCHPresentation &&
                        oMessage.isOwner &&
                        oOld.let { old ->
                            old == null || old is DateCHPresentation ||
                                old is MessageCHPresentation && !old.isOwner
                        }
                    ) elements[index] = oMessage.copy(isFirstMessage = true)

                    _messages.postSuccess(elements)
                }
            }
        }
    }

    abstract fun fetchPage(cursor: String)

    abstract fun reloadMessages()

    abstract fun onMessagesLoaded()

    /**
     * A null result skips the record. The two predicates are built in loadMessages.
     */
    abstract fun mapMessage(
        remotes: ChatBaseRemotes,
        ownerChanged: (Int) -> Boolean,
        differsFromNext: (Int) -> Boolean
    ): MessageCHPresentation?

    abstract fun getMessageId(remotes: ChatBaseRemotes): Int?

    abstract suspend fun deleteMessageRemote(id: Long): Boolean

    /**
     * Subclasses send the content; addMessage is the path that puts a sent message into the list.
     */
    abstract fun publish(
        text: String = "",
        selection: TipSelectionCreatePresentation? = null,
        imagePath: String? = null,
        videoPath: String? = null,
        audioPath: String? = null
    )

    /**
     * Records are expected newest first. The page is built in data and then replaces elements on
     * refresh or is appended after them for an older page.
     */
    protected fun loadMessages(
        refresh: Boolean,
        useCase: suspend () -> CursorPaginationRemote<out ChatBaseRemotes>
    ) {
        viewModelScope.launch(ChatLoadErrorHandler(this@BaseChatViewModel)) {
            if (refresh) {
                resetCursor()
                _messages.postLoading()
            }
            val data = mutableListOf<CHElementPresentation>()
            val response = useCase()
            nextCursor = response.nextCursor
            response.data.forEachIndexed { index, remotes ->
                val lastCreationTime = lastCreationTime
                if (lastCreationTime == null) {
                    this@BaseChatViewModel.lastCreationTime = remotes.creationTime
                } else {
                    // When the day changes, the previous day's oldest message gets isLastMessage
                    // and that day's separator is appended. Records from Mon 10:00, Mon 09:00 and
                    // Sun 20:00 give [m1, m2(last), Date(Mon), m3].
                    if (!areSameDay(lastCreationTime, remotes.creationTime)) {
                        data.lastOrNull().let {
                            if (it is MessageCHPresentation)
                                data[data.lastIndex] = it.copy(isLastMessage = true)
                        }
                        data.add(DateCHPresentation(lastCreationTime))
                        this@BaseChatViewModel.lastCreationTime = remotes.creationTime
                    }
                }
                mapMessage(remotes, { marker ->
                    // Differs from the previously mapped message's marker
                    val isDifferent = if (lastMarkerId != null && data.lastOrNull() !is DateCHPresentation) {
                        lastMarkerId != marker
                    } else {
                        true
                    }
                    lastMarkerId = marker
                    isDifferent
                }, { markerId ->
                    // Differs from the id of the next remote in this page
                    val nextIndex = index + 1
                    // Compares with the next record's id on this page. The page's last record
                    // always counts as different, because the following page is not known yet.
                    if (nextIndex >= 0 && response.data.size > nextIndex) {
                        val genericId = getMessageId(response.data[nextIndex])
                        markerId != genericId
                    } else {
                        true
                    }
                })?.let(data::add)
            }

            // On the final page the oldest day still needs its separator. lastCreationTime is set
            // here, because the first record always sets it.
            if (data.isNotEmpty() && nextCursor == null) {
                data.add(DateCHPresentation(lastCreationTime!!))
            }
            if (refresh) elements = data
            else elements.addAll(data)
            _messages.postSuccess(elements)
            // Posts messageSent on refresh as addMessage does, presumably so the screen can react
            // the same way.
            if (refresh) _messageSent.postEvent(true)
        }
    }

    /**
     * Failed page loads replace the messages state with an error and print the stack trace.
     */
    class ChatLoadErrorHandler(private val viewModel: BaseChatViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            exception.printStackTrace()
            viewModel._messages.postError(Submit.instance)
        }
    }

    /**
     * Failed deletions become a one-shot event on chatErrors, so the loaded list in messages stays
     * as it is.
     */
    class SendErrorHandler(private val viewModel: BaseChatViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel._chatErrors.postEventError(Submit.instance)
        }
    }

    /**
     * A failed user load posts an error to messages; onMessagesLoaded is not called, so refresh
     * tries the user again.
     */
    class ProfileErrorHandler(private val viewModel: BaseChatViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleExceptions(exception)
            viewModel._messages.postError(Submit.instance)
        }
    }

    companion object
}
