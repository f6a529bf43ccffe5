package com.raltalor.android.channels.listeners;

import com.raltalor.android.common.presentation.model.Video;

/**
 * Receives a tapped channel video to show, or the URL of a tapped image to open.
 */
public interface ChannelView {

    void showVideo(Video video);

    void openUrl(String url);

}
