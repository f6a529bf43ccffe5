/*
 * Uploads an image file through MediaRemote with its MIME type and an ImageRemote.ImageType and
 * returns the ImageRemote, with SuspendUseCase running the call on Dispatchers.IO.
 */
package com.raltalor.android.usecase

import com.raltalor.android.common.remote.MediaRemote
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.usecase.SuspendUseCase
import java.io.File

open class UploadImage(private val mediaRemote: MediaRemote) : SuspendUseCase<ImageRemote, UploadImage.UploadImageParams>() {

    override suspend fun buildUseCase(params: UploadImageParams): ImageRemote {
        return mediaRemote.uploadImage(params.file, params.mime, params.type)
    }

    class UploadImageParams(val file: File, val mime: String, val type: ImageRemote.ImageType)
}
