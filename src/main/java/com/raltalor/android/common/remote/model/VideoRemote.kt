/*
 * Describes a video by provider, optional preview image, status and audio-only flag; its size,
 * duration, formats and path may be null.
 */
package com.raltalor.android.common.remote.model

class VideoRemote(
    val id: Long,
    val provider: VideoProvider,
    val preview: ImageRemote?,
    val status: VideoStatus,
    val audioOnly: Boolean,
    val width: Int?,
    val height: Int?,
    val duration: Long?,
    val availableFormats: List<String>?,
    val relativePath: String?
) {
    /**
     * YOUTUBE_LIST is its own provider value, separate from YOUTUBE.
     */
    enum class VideoProvider {
        BETMEDIA, YOUTUBE, YOUTUBE_LIST, VIMEO
    }

    /**
     * A video holds exactly one of these four statuses.
     */
    enum class VideoStatus {
        TRANSCODING_PENDING, TRANSCODING, READY, TRANSCODING_ERROR
    }
}
