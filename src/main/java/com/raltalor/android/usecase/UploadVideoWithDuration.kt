package com.raltalor.android.usecase

import com.raltalor.android.common.remote.MediaRemote
import com.raltalor.android.common.remote.model.VideoRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import java.io.File

class UploadVideoWithDuration(private val mediaRemote: MediaRemote) : SuspendUseCase<VideoRemote, UploadVideoWithDuration.UploadVideoWithDurationParams>() {

    override suspend fun buildUseCase(params: UploadVideoWithDurationParams): VideoRemote {
        // The duration is nullable and is forwarded as given. Any handling of a null duration
        // belongs to mediaRemote.
        return mediaRemote.uploadVideoWithDuration(params.file, params.mime, params.duration)
    }

    class UploadVideoWithDurationParams(val file: File, val mime: String, val duration: Long?)
}
