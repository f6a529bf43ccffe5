package com.raltalor.android.usecase

import com.raltalor.android.common.remote.MediaRemote
import com.raltalor.android.common.remote.model.VideoRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import java.io.File

class UploadVideoWithDuration(private val mediaRemote: MediaRemote) : SuspendUseCase<VideoRemote, UploadVideoWithDuration.UploadVideoWithDurationParams>() {

    override suspend fun buildUseCase(params: UploadVideoWithDurationParams): VideoRemote {
        // The duration field carries the preview image id; a null one sends no preview part.
        return mediaRemote.uploadVideo(params.file, params.mime, params.duration)
    }

    class UploadVideoWithDurationParams(val file: File, val mime: String, val duration: Long?)
}
