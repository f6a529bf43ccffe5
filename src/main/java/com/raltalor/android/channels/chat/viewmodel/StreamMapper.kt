/*
 * Converts remote chat, stream-message and stream-activity models into presentation models,
 * passing nested tip, image, video and link-preview objects through mappers from the events, posts
 * and user modules. Each function is a standalone extension with no shared state. The chat-message
 * mapper depends on the caller to supply the resolved owner and the first/last flags that mark the
 * message's place in its run, while the other two take everything from the remote object.
 */
package com.raltalor.android.channels.chat.viewmodel

import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.channels.presentation.model.UserStreamMessagePresentation
import com.raltalor.android.channels.remote.model.MessageCHRemote
import com.raltalor.android.channels.remote.model.UserStreamActivityRemote
import com.raltalor.android.channels.remote.model.UserStreamMessageRemote
import com.raltalor.android.events.mapper.remoteImageToPresentation
import com.raltalor.android.events.mapper.toLinkPreviewPresentation
import com.raltalor.android.events.mapper.toVideoPresentation
import com.raltalor.android.posts.presentation.mapper.mapToPresentation as toStreamStatsPresentation
import com.raltalor.android.posts.presentation.mapper.mapToPresentation as toTipPresentation
import com.raltalor.android.posts.presentation.model.UserStreamActivityPresentation
import com.raltalor.android.user.mapper.UserMapper.toPresentationUserSimple
import com.raltalor.android.user.presentation.model.UserSimplePresentation

/**
 * isOwner is true only when currentUserId is non-null and equals owner.id, so with currentUserId
 * null the message never counts as the viewer's own. Each optional attachment that is null stays
 * null instead of being mapped.
 */
fun MessageCHRemote.mapToPresentation(currentUserId: Int?,
                                      owner: UserSimplePresentation,
                                      isFirstMessage: Boolean,
                                      isLastMessage: Boolean): MessageCHPresentation {
    return MessageCHPresentation(
        id,
        message,
        creationTime,
        isOwner = currentUserId != null && owner.id == currentUserId,
        tip = tip?.toTipPresentation(),
        image = image?.remoteImageToPresentation(),
        video = video?.toVideoPresentation(),
        preview = preview?.toLinkPreviewPresentation(),
        owner = owner,
        isFirstMessage = isFirstMessage,
        isLastMessage = isLastMessage
    )
}

/**
 * The owner is converted through UserMapper rather than passed in, and hiden is copied as is.
 */
fun UserStreamMessageRemote.mapToPresentation(): UserStreamMessagePresentation {
    return UserStreamMessagePresentation(
        id,
        owner = toPresentationUserSimple(owner),
        message,
        image = image?.remoteImageToPresentation(),
        video = video?.toVideoPresentation(),
        tip = tip?.toTipPresentation(),
        creationTime = creationTime,
        hiden = hiden
    )
}

/**
 * The media flags come from lastMessage.video: a null video makes both the video and audio flags
 * false, audioOnly false gives video true, and audioOnly true gives audio true. Tip and image
 * flags only test for presence.
 */
fun UserStreamActivityRemote.mapToPresentation(): UserStreamActivityPresentation {
    return UserStreamActivityPresentation(
        user.id,
        user.avatar?.remoteImageToPresentation(),
        user.verified,
        user.fullName,
        user.username,
        user.isFollower,
        lastMessage.creationTime,
        recentStats.toStreamStatsPresentation(),
        lastMessage.message,
        lastMessage.tip != null,
        lastMessage.image != null,
        lastMessage.video?.audioOnly == false,
        lastMessage.video?.audioOnly == true,
        user.isFollower
    )
}
