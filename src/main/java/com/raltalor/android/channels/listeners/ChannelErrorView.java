/*
 * Follow-action listener that can also show an error code with its message.
 */
package com.raltalor.android.channels.listeners;

import com.raltalor.android.user.follow.FollowActionListener;

public interface ChannelErrorView extends FollowActionListener {

    void showErrorMessage(int code, String message);

}
