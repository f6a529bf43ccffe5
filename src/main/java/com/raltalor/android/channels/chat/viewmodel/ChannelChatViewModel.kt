/*
 * Drives the chat screen of a single channel, whose owner is set by setProfileId before
 * BaseChatViewModel's init runs. After each load, onMessagesLoaded fetches the owner's public
 * profile, caches it and posts a ChannelHeaderState. It then calls reloadMessages, which fetches
 * the first page only when the channel has a stream and the viewer may send messages. The cached
 * profile and profileId are shared state read by nearly every check. Results go out through
 * LiveData holding one-shot Event wrappers, and channel visibility changes go through
 * settingsState.
 */
package com.raltalor.android.channels.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.raltalor.android.f.viewmodel.ChannelMessagesUseCase
import com.raltalor.android.f.viewmodel.ChannelMessagesUseCase.ChannelMessagesParams
import com.raltalor.android.f.viewmodel.ChannelSettingsUpdateUseCase
import com.raltalor.android.f.viewmodel.ChannelSettingsUpdateUseCase.ChannelSettingsUpdateParams
import com.raltalor.android.f.viewmodel.DeleteChannelMessageUseCase
import com.raltalor.android.channels.listeners.ChannelView
import com.raltalor.android.channels.state.BooleanState
import com.raltalor.android.channels.state.ChatCommand
import com.raltalor.android.channels.state.IntState
import com.raltalor.android.channels.state.UserMentionCommand
import com.raltalor.android.channels.presentation.model.CreateChannelMessageState
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.channels.remote.model.ChatBaseRemotes
import com.raltalor.android.channels.remote.model.MessageCHRemote
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.Video
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.presentation.OpenUrlEvent
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.VideoEvent
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.core.presentation.observer.Event
import com.raltalor.android.posts.presentation.model.TipSelectionCreatePresentation
import com.raltalor.android.user.mapper.UserMapper
import com.raltalor.android.user.usecase.GetPublicProfileUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import com.raltalor.android.settings.domain.model.ChannelSettingsDomain
import com.raltalor.android.settings.domain.model.ChannelSettingsUpdateDomain
import com.raltalor.android.user.presentation.model.PublicProfilePresentation
import com.raltalor.android.user.presentation.model.UserPresentation

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * A ViewModel for  the channel chat
 **/
class ChannelChatViewModel(
        private val getChannelMessagesUseCase: ChannelMessagesUseCase,
        private val updateChannelSettingsUseCase: ChannelSettingsUpdateUseCase,
        private val deleteChannelMessageUseCase: DeleteChannelMessageUseCase,
        getUserBasicInfoUseCase: UserBasicUseCase,
        private val getPublicProfileUseCase: GetPublicProfileUseCase,
        ) : BaseChatViewModel(getUserBasicInfoUseCase),
        ChannelView {

    /**
     * The channel owner's id. It stays null until setProfileId, and while it is null
     * fetchMessages, loadProfile, openUserChat and openUserProfile do nothing.
     */
    private var profileId: Int? = null
    private var isPublicChannel = false
    private var canSeePrivateChannel = false
    private var hasChannelPermission = false
    private var isMe = false

    /**
     * Cached result of loadProfile. While it is null, mapMessage returns null, hasStream is false
     * and the channel counts as public.
     */
    private var profile: PublicProfilePresentation? = null
    /**
     * Carries one-shot commands: the tip permission as BooleanState, a mention as
     * UserMentionCommand and the profile id as IntState.
     */
    private val _actionEvents = MutableLiveData<Event<ChatCommand>>()
    val actionEvents: LiveData<Event<ChatCommand>> get() = _actionEvents

    private val _createMessageEvents =  MutableLiveData<Event<CreateChannelMessageState>>()
    val createMessageEvents: LiveData<Event<CreateChannelMessageState>> get() = _createMessageEvents

    private val _settingsState = MutableLiveData<ViewResultBase>()
    val settingsState: LiveData<ViewResultBase> get() = _settingsState

    private val _headerEvents = MutableLiveData<Event<ChannelHeaderState>>()
    val headerEvents: LiveData<Event<ChannelHeaderState>> get() = _headerEvents

    /**
     * Every message gets the channel owner's profile id, not an id read from the message, and gets
     * null before the profile is loaded.
     */
    override fun getMessageId(chatMessage: ChatBaseRemotes): Int? {
        return profile?.id
    }

    /**
     * Continues from the cursor with pages of 20 and no refresh.
     */
    override fun fetchPage(cursor: String) {
        fetchMessages(false, SearchRequest(cursor, 20))
    }

    private fun fetchMessages(refresh: Boolean, request: SearchRequest) {
        // Returns silently when no channel has been set.
        val profileId = this.profileId ?: return
        loadMessages(refresh) {
            getChannelMessagesUseCase.execute(ChannelMessagesParams(profileId, request))
        }

    }

    /**
     * Checks run in order. With no profile it loads one, which calls back here afterwards. With no
     * stream, or no right to send, nothing is fetched. Otherwise the first page of 20 is refreshed
     * with a null cursor.
     */
    override fun reloadMessages() {
        val profile = profile
        when {
            profile == null -> loadProfile()
          !hasStream()-> {}
            !canSendMessages() -> {}
            else -> fetchMessages(true, SearchRequest(null, 20))
        }
    }

    override fun mapMessage(
        chatMessage: ChatBaseRemotes,
        isFirstUserId: (id: Int) -> Boolean,
        isLastUserId: (id: Int) -> Boolean
    ): MessageCHPresentation? {
        // Only MessageCHRemote items are mapped. The owner and the first/last flags come from the
        // profile's id, not from each message.
        return (chatMessage as? MessageCHRemote)?.let { messageRemote ->
            profile?.let { profile ->
                messageRemote.mapToPresentation(
                    currentUserId = currentUser?.id,
                    owner = UserMapper.toUserSimpleFromPublicProfile(profile),
                    isFirstMessage = isFirstUserId(profile.id),
                    isLastMessage = isLastUserId(profile.id)
                )
            }
        }
    }

    private fun loadProfile() {
        val profileId = this.profileId ?: return
        // A failure goes to handleExceptions and shows the Submit error, and the previous profile
        // stays cached.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            handleExceptions(e)
            showError(Submit)
        }) {
            val profile = UserMapper.toPresentationPublicProfile(getPublicProfileUseCase.execute(profileId))
            // The field must be set before the header is built, because isPrivateChannel,
            // canSendMessages and hasStream read it.
            this@ChannelChatViewModel.profile = profile
            // canUploadVideos is false when there is no current user.
            _headerEvents.postEvent(ChannelHeaderState(
                isCurrentUserProfile(),
                isPrivateChannel(),
                currentUser?.let { currentUser ->
                    hasBasicPermission(
                        currentUser,
                        UserPresentation.Permission.UPLOAD_POST_VIDEOS
                    )
                } ?: false,
                canSendMessages(),
                profile.username,
                profile.avatar,
                hasStream(),
                profile.followers
            ))
            // With the profile now set, reloadMessages skips the profile branch and applies the
            // stream and permission checks.
            reloadMessages()
        }
    }

    override fun onMessagesLoaded() {
        // Every completed message load fetches the profile again.
        loadProfile()
    }

    override fun publish(text: String, tipSelection: TipSelectionCreatePresentation?, imagePath: String?, videoPath: String?, audioPath: String?) {
        // Nothing is posted without a current user. No request is made here: observers get the
        // author data, text and attachment paths to act on.
        currentUser?.also {
            _createMessageEvents.postEvent(
                CreateChannelMessageState(
                    it.username,
                    UserMapper.toUserSimpleFromBasic(it),
                    it.id,
                    text,
                    tipSelection,
                    imagePath,
                    videoPath,
                    audioPath
                )
            )
        }

    }

    override fun openUrl(url: String) {
        mutableEvents.postEvent(OpenUrlEvent(url))
    }

    fun updateChannelVisibility(publicChannel: Boolean) {
        // On failure, settingsState falls back to PagedItemsState with the cached privacy and
        // position -1.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            handleExceptions(e)
            _settingsState.value = PagedItemsState(isPrivateChannel(), -1)
        }) {
            // The requested value is shown before the request is made.
            _settingsState.value = PagedValueState(publicChannel, -1)
            // The old settings come from the cached privacy and the new settings from the
            // requested value, so switching to public sends publicStream false, then true.
            updateChannelSettingsUseCase.execute(
                ChannelSettingsUpdateParams(
                    ChannelSettingsDomain(publicStream = !isPrivateChannel()),
                    ChannelSettingsUpdateDomain(publicStream = publicChannel)
                )
            )
            isPublicChannel = !isPrivateChannel()
            // On success, observers get a ViewResult with null data.
            _settingsState.value  = ViewResult<Any>(null)
        }
    }

    /**
     * True only when a profile is loaded and its privacy is set and not NONE. A null profile or a
     * null streamPrivacy gives false.
     */
    private fun hasStream(): Boolean {
        return profile?.streamPrivacy !=null && profile?.streamPrivacy !=
                PublicProfilePresentation.StreamPrivacy.NONE
    }

    // A private channel is only open to subscribers and to its owner
    private fun canSendMessages(): Boolean {
        // Examples: a private channel with a subscribed viewer gives true, and so does a private
        // channel viewed by its owner. Any other viewer of a private channel gets false. A public
        // channel, or one whose profile hasn't loaded, gives true.
        return when {
            (isPrivateChannel() && profile?.isSubscriber == true) || (
                    isPrivateChannel() && isCurrentUserProfile()
                    )-> true
            isPrivateChannel() && !isCurrentUserProfile() -> false
            else -> true
        }
    }

    /**
     * Posts true only when the current user has CREATE_UNVERIFIED_TIPS, and false when there is no
     * user.
     */
    fun emitTipPermission() {
        _actionEvents.postEvent(BooleanState(currentUser?.let {
            hasBasicPermission(it, UserPresentation.Permission.CREATE_UNVERIFIED_TIPS)
        }
            ?: false))
    }

    fun openUserChat() {
        profileId?.let {
            // The username falls back when the profile hasn't loaded yet.
            _actionEvents.postEvent(UserMentionCommand(it, profile?.username ?: ""))
        }
    }

    fun openUserProfile() {
        profileId?.let {
            _actionEvents.postEvent(IntState(it))
        }
    }

    private fun isCurrentUserProfile(): Boolean {
        // False when either id is null, so a missing profileId never matches a missing user.
        return (profileId != null) && (profileId == currentUser?.id)
    }

    private fun isPrivateChannel(): Boolean {
        // A profile that hasn't loaded counts as public.
        val profile = profile?:return false
        return profile.streamPrivacy == PublicProfilePresentation.StreamPrivacy.PRIVATE
    }

    fun shareProfile() {
        profile?.let {
            // Does nothing until the profile is loaded.
            mutableEvents.postNavigation(UserNameEvent(it.id, it.username))
        }
    }

    override fun showVideo(video: Video) {
        mutableEvents.postEvent(VideoEvent(video))
    }

    fun setProfileId(profileId: Int) {
        // Stored before init so that the fetches it triggers have a channel id.
        this.profileId = profileId
        init()
    }

    override suspend fun deleteMessageRemote(messageId: Long): Boolean {
        // Reports true once the use case returns, and a failure propagates as an exception.
        deleteChannelMessageUseCase.execute(messageId)
        return true
    }

    /**
     * A snapshot posted after each profile load, built from the cached profile and the current
     * user.
     */
    class ChannelHeaderState(
        val isCurrentUser: Boolean,
        val isPrivate: Boolean,
        val canUploadVideos: Boolean,
        val canSendMessages: Boolean,
        val username: String,
        val avatar: ImagePresentation?,
        val hasStream:Boolean,
        val followers: Long?
    )
}
