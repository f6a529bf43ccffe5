/*
 * Turns a remote competition chat message into a presentation message; the owner must be non-null,
 * since both owner!! reads throw a NullPointerException otherwise.
 */
package com.raltalor.android.channels.chat.viewmodel

import com.raltalor.android.user.mapper.UserMapper.toPresentationUserSimple
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.channels.remote.model.ChatMessageRemote

/**
 * The message counts as the viewer's own only when owner id equals currentUserId, so a null
 * currentUserId never matches; the four middle slots are always null.
 */
fun ChatMessageRemote.mapToMessageCHPresentation(
    currentUserId: Int?,
    isFirstUser: Boolean,
    isLastUser: Boolean
): MessageCHPresentation =
    MessageCHPresentation(
        id,
        message,
        creationTime,
        owner!!.id == currentUserId,
        null,
        null,
        null,
        null,
        toPresentationUserSimple(owner!!),
        isFirstUser,
        isLastUser
    )
