/*
 * Callback for a tapped channel message, passed along with its position index.
 */
package com.raltalor.android.channels.listeners;

import com.raltalor.android.channels.presentation.model.MessageCHPresentation;

public interface MessageClickListener {

    void onMessageClick(MessageCHPresentation message, int position);

}
