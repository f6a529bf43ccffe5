/*
 * Runs a competition room chat on top of BaseChatViewModel. initialize stores the competition and
 * room ids and then calls init; every fetch, delete and publish first checks both ids and does
 * nothing, or returns false, while either is missing. Pages of 20 messages come from
 * getMessagesUseCase through the base loadMessages, and a refresh starts again with a null cursor.
 * Publishing makes no network call: it posts a CreateCompetitionChatMessageState event that
 * observers of getCreateMessageState act on.
 */
package com.raltalor.android.channels.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.channels.presentation.model.CreateCompetitionChatMessageState
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.channels.remote.model.ChatBaseRemotes
import com.raltalor.android.channels.remote.model.ChatMessageRemote
import com.raltalor.android.f.viewmodel.CompetitionChatMessagesUseCase
import com.raltalor.android.f.viewmodel.DeleteCompetitionChatMessageUseCase
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.core.presentation.event.Event
import com.raltalor.android.posts.presentation.model.TipSelectionCreatePresentation

class CompetitionChatViewModel(
    private val getMessagesUseCase: CompetitionChatMessagesUseCase,
    private val deleteMessageUseCase: DeleteCompetitionChatMessageUseCase,
    getUserBasicInfoUseCase: UserBasicUseCase
) : BaseChatViewModel(getUserBasicInfoUseCase) {

    /**
     * Both stay null until initialize, and every path below checks them before doing anything.
     */
    private var competitionId: Long? = null
    private var roomId: Long? = null
    /**
     * Each publish is wrapped in an Event, so an observer handles it once.
     */
    private val createMessageState = MutableLiveData<Event<CreateCompetitionChatMessageState>>()

    /**
     * Returns the owner's user id, not the message id, and null for other message types or a
     * message without an owner.
     */
    override fun getMessageId(chatMessage: ChatBaseRemotes): Int? =
        if (chatMessage is ChatMessageRemote && (chatMessage.owner != null)) {
            chatMessage.owner!!.id
        } else null

    /**
     * Loads the next page after the given cursor; isRefresh false tells the base to add to the
     * list rather than replace it.
     */
    override fun fetchPage(cursor: String) {
        fetchMessages(
            isRefresh = false,
            request = SearchRequest(
                cursor = cursor,
                limit = 20
            )
        )
    }

    /**
     * A null cursor with isRefresh true loads the first 20 messages again from scratch.
     */
    override fun reloadMessages() {
        fetchMessages(
            isRefresh = true,
            request = SearchRequest(
                cursor = null,
                limit = 20
            )
        )
    }

    /**
     * Other message types map to null. The owner is read with !!, so a ChatMessageRemote without
     * an owner throws here rather than being skipped.
     */
    override fun mapMessage(
        chatMessage: ChatBaseRemotes,
        isFirstUserId: (Int) -> Boolean,
        isLastUserId: (Int) -> Boolean
    ): MessageCHPresentation? =
        if (chatMessage is ChatMessageRemote) chatMessage.mapToMessageCHPresentation(
            currentUserId = currentUser?.id,
            isFirstUser = isFirstUserId(chatMessage.owner!!.id),
            isLastUser = isLastUserId(chatMessage.owner!!.id)
        ) else null

    /**
     * Whenever the base reports that messages have loaded, the first page is fetched again as a
     * refresh.
     */
    override fun onMessagesLoaded() = reloadMessages()

    override fun publish(
        text: String,
        tip: TipSelectionCreatePresentation?,
        imagePath: String?,
        videoPath: String?,
        audioPath: String?
    ) {
        // Only plain text messages (no tip and no media) are posted here.
        if (imagePath == null && videoPath == null && audioPath == null && tip == null) {
            // Without a logged-in user nothing is posted; the same happens when any media or a tip
            // is given.
            currentUser?.id?.let { userId ->
                val competitionId = this.competitionId
                val roomId = this.roomId
                if (competitionId != null && roomId != null) {
                    // The room id is sent as teamId. For example, room 7 in competition 3 becomes
                    // competitionId 3 and teamId 7.
                    createMessageState.postEvent(
                        CreateCompetitionChatMessageState(
                            competitionId = competitionId,
                            teamId = roomId,
                            userLoggedId = userId,
                            message = text
                        )
                    )
                }
            }
        }
    }

    /**
     * Exposes the mutable source as read-only LiveData.
     */
    fun getCreateMessageState(): LiveData<Event<CreateCompetitionChatMessageState>> = createMessageState

    /**
     * Must run before any fetch, because fetches silently do nothing while the ids are null.
     */
    fun initialize(competitionId: Long, roomId: Long) {
        this.competitionId = competitionId
        this.roomId = roomId
        // The ids are set first, so anything init() starts already sees both of them.
        init()
    }

    private fun fetchMessages(isRefresh: Boolean, request: SearchRequest) {
        val competitionId = this.competitionId
        val roomId = this.roomId
        if (competitionId != null && roomId != null) {
            // The use case call is passed as a lambda, so the base decides when it runs and how
            // its result is merged.
            loadMessages(isRefresh) {
                getMessagesUseCase.execute(
                    CompetitionChatMessagesUseCase.CompetitionChatMessagesParams(
                        competitionId = competitionId,
                        chatId = roomId,
                        pagination = request
                    )
                )
            }
        }
    }

    /**
     * Returns true once the use case returns without throwing; any exception reaches the caller.
     * Returns false, with no call made, when either id is missing.
     */
    override suspend fun deleteMessageRemote(messageId: Long): Boolean {
        val competitionId = this.competitionId
        val roomId = this.roomId
        return if (competitionId != null && roomId != null) {
            deleteMessageUseCase.execute(
                DeleteCompetitionChatMessageUseCase.DeleteCompetitionChatMessageParams(
                    competitionId = competitionId,
                    channelId = roomId,
                    messageId = messageId
                )
            )
            true
        } else false
    }
}
