/*
 * Suspending uploads of a local file with its MIME type, each returning the remote model of the
 * stored media.
 */
package com.raltalor.android.common.remote

import com.raltalor.android.common.remote.model.DocumentRemote
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.remote.model.VideoRemote
import java.io.File

interface MediaRemote {
    suspend fun uploadDocument(file: File, mimeType: String): DocumentRemote

    suspend fun uploadAudio(file: File, mimeType: String): VideoRemote

    suspend fun uploadImage(file: File, mimeType: String, type: ImageRemote.ImageType): ImageRemote

    /**
     * previewImageId defaults to null, so a video can be uploaded without a preview image.
     */
    suspend fun uploadVideo(file: File, mimeType: String, previewImageId: Long? = null): VideoRemote
}
