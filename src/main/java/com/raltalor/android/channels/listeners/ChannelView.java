package com.raltalor.android.channels.listeners;

import com.raltalor.android.common.presentation.model.Video;

/**
 * Receives the result of loading a channel video: a video to show or an error text.
 */
public interface ChannelView {

    void showVideo(Video video);

    void showError(String error);

}
