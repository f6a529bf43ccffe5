/*
 * Pairs a presentation message with its list position and a selection flag, which is false by
 * default.
 */
package com.raltalor.android.competitionchat.item

import com.raltalor.android.channels.presentation.model.MessageCHPresentation

class MessageItem(
    val isSelected: Boolean = false,
    val message: MessageCHPresentation,
    val position: Int
)
