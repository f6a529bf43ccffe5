/*
 * Uploads a video file and its MIME type through MediaRemote and returns the VideoRemote; unlike
 * the other upload use cases, this class is not open, so it cannot be subclassed.
 */
package com.raltalor.android.usecase

import com.raltalor.android.common.remote.MediaRemote
import com.raltalor.android.common.remote.model.VideoRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import java.io.File

class UploadVideo(private val mediaRemote: MediaRemote) : SuspendUseCase<VideoRemote, UploadVideo.UploadVideoParams>() {

    override suspend fun buildUseCase(params: UploadVideoParams): VideoRemote {
        return mediaRemote.uploadVideo(params.file, params.mime)
    }
    class UploadVideoParams(val file: File, val mime: String)
}
